/*
 * Robolectric tests drive MainActivity through its bottom navigation, settings dialogs and
 * home-screen widget. They check the values stored in "setting_file" and the visible texts against
 * dates computed independently with UmmalquraCalendar and GregorianCalendar. Each test gets a
 * fresh activity from start(), and restarted() follows the intent an activity issues when it
 * finishes itself to apply a setting. Global state that outlives one activity (the day shift in
 * GlobalClass, the default night mode and the default locale) is put back in tearDown.
 */
package com.obviza.hijricalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartSettingsWidgetTest {
    /**
     * Formats the expected Arabic month name after the language switch.
     */
    private static final Locale AR = new Locale("ar");
    private Application app;
    private SharedPreferences prefs;
    /**
     * Saved before each test so tearDown can restore it after the language test changes the
     * default locale.
     */
    private Locale deviceLocale;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("setting_file", Context.MODE_PRIVATE);
        deviceLocale = Locale.getDefault();
    }

    @After
    public void tearDown() {
        // The shift is read through a static getter, so it outlives a single activity and would
        // leak into later tests if not zeroed.
        new GlobalClass().setChangeday(0);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Locale.setDefault(deviceLocale);
    }

    @Test
    public void startShowsTopBarAndHijriGridAndNavigationReachesEveryScreen() {
        MainActivity a = start();
        assertTrue(fragment(a, R.id.fragmentContainertop) instanceof main_topFragment);
        assertTrue(fragment(a, R.id.fragmentContainer_Calendar) instanceof Calendar_fragment);
        nav(a, R.id.BNV_gregorian);
        assertTrue(fragment(a, R.id.fragmentContainer_Calendar) instanceof fragment_calendar_gregorian);
        nav(a, R.id.BNV_tools);
        assertTrue(fragment(a, R.id.fragmentContainer_Calendar) instanceof ToolsFragment);
        nav(a, R.id.BNV_setting);
        assertTrue(fragment(a, R.id.fragmentContainer_Calendar) instanceof SettingFragment);
        nav(a, R.id.BNV_calender);
        assertTrue(fragment(a, R.id.fragmentContainer_Calendar) instanceof Calendar_fragment);
        nav(a, R.id.BNV_events);
        // The events item swaps no fragment; it starts EvaintsActivity, which shows up as the next
        // started intent.
        assertEquals(EvaintsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topBarShowsTodaysDatesMoonAndNextOccasion() {
        MainActivity a = start();
        UmmalquraCalendar h = new UmmalquraCalendar();
        GregorianCalendar g = new GregorianCalendar();
        assertEquals(hijri(0, Locale.ENGLISH), text(a, R.id.txt_topbar_hijri_1));
        assertEquals(String.valueOf(h.get(Calendar.YEAR)), text(a, R.id.txt_topbar_hijri_2));
        assertEquals(g.get(Calendar.DATE) + " " + g.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
                + " (" + (g.get(Calendar.MONTH) + 1) + ")", text(a, R.id.txt_topbar_grog_1));
        assertEquals(String.valueOf(g.get(Calendar.YEAR)), text(a, R.id.txt_topbar_grog_2));
        assertEquals(g.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()),
                text(a, R.id.txt_topbar_dayname));
        // Maps the day of the Hijri month onto 43 moon images: on day 15 of a 30-day month,
        // 43/30*15 = 21.5 rounds to 22, giving moonp22. On the last day of the month n is 43,
        // which wraps to moonp1.
        int n = Math.round(43f / h.lengthOfMonth() * h.get(Calendar.DATE));
        int moonId = a.getResources().getIdentifier("moonp" + (n == 43 ? 1 : n), "drawable", a.getPackageName());
        View moon = a.findViewById(R.id.imgmoon_g);
        assertEquals(View.VISIBLE, moon.getVisibility());
        // Compares the drawable resource the background was created from, not the pixels.
        assertEquals(moonId, shadowOf(moon.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, a.findViewById(R.id.txt_topbar_nextevant).getVisibility());
        assertEquals(nextOccasion(a), text(a, R.id.txt_topbar_nextevant));
    }

    @Test
    public void settingsShowVersionAndThemeDialogStoresAndAppliesTheme() {
        View s = openSettings(start());
        assertEquals("V" + BuildConfig.VERSION_NAME, text(s, R.id.txt_setting_version));
        assertEquals("System default", text(s, R.id.txt_setting_theme));
        // Item 2 is Dark; the stored 2 maps to MODE_NIGHT_YES, the same mapping
        // storedThemeIsAppliedAtStart checks at startup.
        chooseRow(s, R.id.liner_setting_theme, 2);
        assertEquals(2, prefs.getInt("theme", 0));
        assertEquals("Dark", text(s, R.id.txt_setting_theme));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void widgetShowsTodayAndTapOpensMainActivity() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager shadow = shadowOf(manager);
        // createWidget registers an id with the inflated layout, and onUpdate is called directly
        // in place of the system broadcast.
        int id = shadow.createWidget(AppWidget.class, R.layout.app_widget);
        new AppWidget().onUpdate(app, manager, new int[]{id});
        View w = shadow.getViewFor(id);
        GregorianCalendar g = new GregorianCalendar();
        assertEquals(g.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()),
                text(w, R.id.txt_widget_dayname));
        assertEquals(g.get(Calendar.DATE) + " " + g.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
                + " (" + (g.get(Calendar.MONTH) + 1) + ")", text(w, R.id.txt_widget_g));
        assertEquals(hijri(0, Locale.ENGLISH), text(w, R.id.txt_widget_h));
        // The click fires the widget's pending intent, which starts MainActivity through the
        // application, so the intent is read from the application shadow.
        w.findViewById(R.id.Linear_widget).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsKeysAreWrittenReadBackAndHideTopBarParts() {
        // Each checkbox stores its value under its own resource entry name, so
        // getResourceEntryName yields the preference key.
        int[] ids = {R.id.chk_setting_sun, R.id.chk_setting_mon, R.id.chk_setting_tue, R.id.chk_setting_wen,
                R.id.chk_setting_thu, R.id.chk_setting_fri, R.id.chk_setting_sat, R.id.chk_setting_show_both,
                R.id.chk_setting_show_events, R.id.chk_setting_showMoon, R.id.chk_setting_date_convert,
                R.id.chk_setting_daysbetween, R.id.chk_setting_adddate, R.id.chk_setting_agecalcalator,
                R.id.chk_setting_agezodic};
        // Aligned with ids by index: for example, index 6 (chk_setting_sat) defaults to true while
        // the six other weekdays default to false.
        boolean[] defaults = {false, false, false, false, false, false, true, true, true, true, true, false, false, true, true};
        View s = openSettings(start());
        for (int i = 0; i < ids.length; i++) {
            String key = app.getResources().getResourceEntryName(ids[i]);
            CheckBox box = s.findViewById(ids[i]);
            assertEquals(key, defaults[i], box.isChecked());
            // A single click must toggle the box and write the flipped value at once; no save step
            // follows.
            box.performClick();
            assertEquals(key, !defaults[i], prefs.getBoolean(key, defaults[i]));
        }
        // Item 6 stores 6 and is shown as "Saturday", as checked after the restart.
        chooseRow(s, R.id.liner_setting_firstday, 6);
        assertEquals(6, prefs.getInt("startoftheweek", 0));
        // The new activity reads the flipped values: chk_setting_showMoon and
        // chk_setting_show_events are now false, so the moon and the next occasion are gone.
        MainActivity b = start();
        assertEquals(View.GONE, b.findViewById(R.id.imgmoon_g).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.txt_topbar_nextevant).getVisibility());
        View again = openSettings(b);
        for (int i = 0; i < ids.length; i++) {
            CheckBox box = again.findViewById(ids[i]);
            assertEquals(app.getResources().getResourceEntryName(ids[i]), !defaults[i], box.isChecked());
        }
        assertEquals("Saturday", text(again, R.id.txt_setting_firstday));
    }

    @Test
    public void adjustmentDialogStoresRestartsAndShiftsHijriDatesInTopBarAndWidget() {
        MainActivity a = start();
        View s = openSettings(a);
        assertEquals("0", text(s, R.id.txt_setting_adjustment));
        // Item 0 of the adjustment dialog stands for +2: it is stored, applied to the global day
        // shift at once and makes the activity restart itself.
        chooseRow(s, R.id.liner_setting_adjustment, 0);
        assertEquals(2, prefs.getInt("adjustment", 0));
        assertEquals(2, GlobalClass.getChangeday());
        assertEquals("+2", text(s, R.id.txt_setting_adjustment));
        MainActivity b = restarted(a);
        assertEquals(hijri(2, Locale.ENGLISH), text(b, R.id.txt_topbar_hijri_1));
        assertEquals("+2", text(openSettings(b), R.id.txt_setting_adjustment));
        assertEquals(hijri(2, Locale.ENGLISH), widgetHijri());

        // Writing the preference directly and zeroing the in-memory shift leaves only the stored
        // value. This checks that the widget reads the preference itself rather than relying on
        // MainActivity.
        prefs.edit().putInt("adjustment", -1).commit();
        new GlobalClass().setChangeday(0);
        // As after a reboot: the widget updates before MainActivity has run.
        assertEquals(hijri(-1, Locale.ENGLISH), widgetHijri());
        MainActivity c = start();
        assertEquals(hijri(-1, Locale.ENGLISH), text(c, R.id.txt_topbar_hijri_1));
        assertEquals(hijri(-1, Locale.ENGLISH), widgetHijri());
    }

    @Test
    public void languageDialogStoresCodeAndRestartsAndStartAppliesStoredLanguage() {
        MainActivity a = start();
        View s = openSettings(a);
        assertEquals("Device language", text(s, R.id.txt_setting_language));
        // Item 4 stores the code "ar"; the label shown is the fifth entry of langArray.
        chooseRow(s, R.id.liner_setting_language, 4);
        assertEquals("ar", prefs.getString("language", ""));
        assertEquals(app.getResources().getStringArray(R.array.langArray)[4], text(s, R.id.txt_setting_language));
        MainActivity b = restarted(a);
        // The restarted activity applies the stored code to the JVM default locale, so month names
        // are now formatted in Arabic.
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertEquals(hijri(0, AR), text(b, R.id.txt_topbar_hijri_1));

        // An unknown code must leave the device locale in place, so the expected date uses English
        // month names again.
        prefs.edit().putString("language", "xx").commit();
        MainActivity c = start();
        assertEquals(deviceLocale.getLanguage(), Locale.getDefault().getLanguage());
        assertEquals(hijri(0, Locale.ENGLISH), text(c, R.id.txt_topbar_hijri_1));
    }

    @Test
    public void storedThemeIsAppliedAtStart() {
        // Indexed by the stored theme value: 0 follows the system, 1 forces light and 2 forces
        // dark.
        int[] expected = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO,
                AppCompatDelegate.MODE_NIGHT_YES};
        // The order 1, 2, 0 makes each step change the mode from the previous one and ends on the
        // default.
        for (int theme : new int[]{1, 2, 0}) {
            prefs.edit().putInt("theme", theme).commit();
            start();
            assertEquals("theme " + theme, expected[theme], AppCompatDelegate.getDefaultNightMode());
        }
    }

    @Test
    public void commandBoxSetsRootUserAndStartReadsItBack() {
        MainActivity a = start();
        GlobalClass global = (GlobalClass) a.getApplicationContext();
        View s = openSettings(a);
        // Padding the input checks that surrounding spaces do not stop the command from matching;
        // the toast confirms the switch.
        command(s, " ROOT_COMMAND_PLACEHOLDER ");
        assertTrue(global.isRoot_user());
        assertTrue(prefs.getBoolean("Root_user", false));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("root"));
        // Text that matches no command leaves the root flag as it was.
        command(s, "something else");
        assertTrue(global.isRoot_user());
        // Only the in-memory flag is cleared, so the next start must restore it from "Root_user";
        // the version label then gains the "Root" suffix.
        global.setRoot_user(false);
        View again = openSettings(start());
        assertTrue(global.isRoot_user());
        assertEquals("V" + BuildConfig.VERSION_NAME + "Root", text(again, R.id.txt_setting_version));
        // The user command clears both the flag and the stored preference.
        command(again, "USER_COMMAND_PLACEHOLDER");
        assertFalse(global.isRoot_user());
        assertFalse(prefs.getBoolean("Root_user", true));
    }

    @Test
    public void creditsRateFeedbackAndTranslate() {
        MainActivity a = start();
        View s = openSettings(a);
        s.findViewById(R.id.text_setting_credit).performClick();
        // The dialog appears only after the looper runs; its message is every credit line followed
        // by a newline, the last one included.
        ShadowLooper.idleMainLooper();
        StringBuilder credit = new StringBuilder();
        for (String line : app.getResources().getStringArray(R.array.credit)) credit.append(line).append("\n");
        assertEquals(credit.toString(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        s.findViewById(R.id.text_setting_rateUs).performClick();
        // Rating opens an ACTION_VIEW intent on the store details URI for this package.
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.obviza.hijricalendar", rate.getDataString());
        String[] subjects = {"Feedback", "Translation"};
        int[] rows = {R.id.text_setting_feedback, R.id.text_setting_translate};
        for (int i = 0; i < rows.length; i++) {
            s.findViewById(rows[i]).performClick();
            Intent chooser = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // Feedback and translation wrap a mailto SENDTO intent in a chooser; only the end of
            // the subject is checked, matching the row's topic.
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:", mail.getDataString());
            assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(subjects[i]));
        }
    }

    private MainActivity start() {
        // setup() runs create, start, resume and makes the window visible; idling then runs work
        // posted during those steps.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private MainActivity restarted(MainActivity a) {
        // Setting changes that restart call finish and start a new MainActivity; the new one is
        // built from that exact intent so any extras carry over.
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity b = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return b;
    }

    private static void nav(MainActivity a, int item) {
        BottomNavigationView nav = a.findViewById(R.id.bottomNavigationView);
        // Selecting by id triggers the same listener as a tap; idling commits the resulting
        // fragment transaction before callers look up the fragment.
        nav.setSelectedItemId(item);
        ShadowLooper.idleMainLooper();
    }

    private static Fragment fragment(MainActivity a, int container) {
        return a.getSupportFragmentManager().findFragmentById(container);
    }

    private static View openSettings(MainActivity a) {
        nav(a, R.id.BNV_setting);
        // requireView throws if the settings fragment has not created its view yet.
        return fragment(a, R.id.fragmentContainer_Calendar).requireView();
    }

    private static void chooseRow(View screen, int row, int index) {
        screen.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        // The index is the position in the dialog's list; idling before and after lets the dialog
        // show and its click handler finish.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        ShadowLooper.idleMainLooper();
    }

    private static void command(View screen, String text) {
        screen.findViewById(R.id.txt_setting_Calender_cmd).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each call makes a new widget and runs onUpdate, so the text reflects the stored state at the
     * time of the call.
     */
    private String widgetHijri() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(AppWidget.class, R.layout.app_widget);
        new AppWidget().onUpdate(app, manager, new int[]{id});
        return text(shadowOf(manager).getViewFor(id), R.id.txt_widget_h);
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Today's Hijri date shifted by adjustment days, as "day month (number)". */
    private static String hijri(int adjustment, Locale locale) {
        UmmalquraCalendar h = new UmmalquraCalendar();
        // Adding days rolls over month and year, so an adjustment of 2 on the last day of a 29-day
        // month lands on day 2 of the next month.
        h.add(Calendar.DATE, adjustment);
        // MONTH is zero-based, so the ninth month appears as (9).
        return h.get(Calendar.DATE) + " " + h.getDisplayName(Calendar.MONTH, Calendar.SHORT, locale)
                + " (" + (h.get(Calendar.MONTH) + 1) + ")";
    }

    /** Today's occasion (long text), or the next one with "N days" after it. */
    private static String nextOccasion(MainActivity a) {
        UmmalquraCalendar h = new UmmalquraCalendar();
        // Today is looked up with 1 as the third argument and later days with 0. For example, if
        // the nearest occasion is three days ahead, the result is its text followed by " 3 " and
        // the day string.
        String event = GlobalClass.get_day_event(h.get(Calendar.MONTH), h.get(Calendar.DATE), 1, 2, a);
        int days = 0;
        // The loop walks forward one day at a time and relies on some later day having an
        // occasion.
        while (event.isEmpty()) {
            days++;
            h.add(Calendar.DATE, 1);
            event = GlobalClass.get_day_event(h.get(Calendar.MONTH), h.get(Calendar.DATE), 0, 2, a);
        }
        return days == 0 ? event : event + " " + days + " " + a.getString(R.string.day);
    }
}
