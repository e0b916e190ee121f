/*
 * Drives MainActivity under Robolectric to check the Hijri and Gregorian month grids: titles, cell
 * dates, the today and selected marks, arrows and swipes, the search sheet, weekend colours,
 * occasions and sharing a month. Each test gets a fresh activity from start(), which keeps its
 * controller so tearDown can destroy it. The grid is read back through its adapter, either as Item
 * objects or as cell views built fresh by getView. Settings are written straight into the
 * "setting_file" preferences, either before start() or before a cell view is rebuilt. Helpers such
 * as goTo and pick work the search sheet and its picker dialogs the way a user would, idling the
 * main looper after each click so that posted work and fragment transactions finish before the
 * next assertion.
 */
package com.obviza.hijricalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** The Hijri and Gregorian month grids, go to a date, share the month. */
@RunWith(RobolectricTestRunner.class)
public class CalendarGridTest {

    /**
     * Every controller that start() builds is kept here so that tearDown can pause, stop and
     * destroy it.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @After
    public void tearDown() {
        // Live activities stay in AppCompat's static delegate list, which later tests' theme changes recreate.
        for (ActivityController<MainActivity> c : started) {
            c.pause().stop().destroy();
        }
        // Resets the day adjustment through a new GlobalClass, so an adjustment stored by one test
        // does not shift the dates of the next.
        new GlobalClass().setChangeday(0);
    }

    @Test
    public void hijriGridShowsTodaysMonthAndMovesByArrowsAndSwipe() {
        MainActivity a = start();
        GridView grid = a.findViewById(R.id.grid_calendar);
        UmmalquraCalendar today = new UmmalquraCalendar();
        int y = today.get(Calendar.YEAR), m = today.get(Calendar.MONTH);
        // With no "startoftheweek" stored, the weekday header begins on Sunday; today's cell
        // carries today's Hijri date.
        assertEquals(hijriTitle(y, m), title(a));
        List<Item> cells = items(grid);
        assertEquals(new DateFormatSymbols().getShortWeekdays()[Calendar.SUNDAY], cells.get(0).item_Month);
        assertEquals(ymd(today), todayCell(cells).item_Hdate);

        // Trace: next goes to m+1, a leftward swipe (x 300 to 20) to m+2, a rightward swipe back
        // to m+1, and previous to m, where today is marked again.
        a.findViewById(R.id.img_calendar_next).performClick();
        assertEquals(hijriTitle(y, m + 1), title(a));
        swipe(grid, 300, 20);
        assertEquals(hijriTitle(y, m + 2), title(a));
        swipe(grid, 20, 300);
        a.findViewById(R.id.img_calendar_previous).performClick();
        assertEquals(hijriTitle(y, m), title(a));
        assertEquals(ymd(today), todayCell(items(grid)).item_Hdate);
    }

    @Test
    public void gregorianGridShowsTodaysMonthAndMoves() {
        MainActivity a = start();
        showGregorian(a);
        GridView grid = a.findViewById(R.id.grid_calendar_g);
        GregorianCalendar today = new GregorianCalendar();
        assertEquals(gregTitle(today), gtitle(a));
        // The Gregorian grid marks today by its Gregorian date, and a rightward swipe undoes the
        // next arrow.
        assertEquals(ymd(today), todayCell(items(grid)).item_Gdate);

        a.findViewById(R.id.img_calendar_next_g).performClick();
        GregorianCalendar next = new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, 1);
        assertEquals(gregTitle(next), gtitle(a));
        swipe(grid, 20, 300);
        assertEquals(gregTitle(today), gtitle(a));
    }

    @Test
    public void searchSheetRedrawsHijriGridOnPickedDate() {
        MainActivity a = start();
        // Hijri month 9 is picked 1-based; the title then shows the Hijri and Gregorian dates of
        // the picked day instead of the month name.
        goTo(a, R.id.img_calendar_search, false, 1445, 9, 10);
        assertEquals("1445-9-10 2024-3-20", title(a));
        GridView grid = a.findViewById(R.id.grid_calendar);
        Item sel = selectedCell(grid);
        assertEquals("1445-9-10", sel.item_Hdate);
        View cell = grid.getAdapter().getView(items(grid).indexOf(sel), null, grid);
        // The picked day is the grid's only selected cell, and its outer Linear_cell gets the
        // box_selected2 background.
        assertTrue(sameDrawable(a, R.drawable.box_selected2, cell.findViewById(R.id.Linear_cell).getBackground()));
    }

    @Test
    public void searchSheetStartsOnTheCalendarOfItsGrid() {
        MainActivity a = start();
        // Each grid opens the sheet with its own calendar's radio button checked, and the
        // Gregorian sheet fills year, month and day with today.
        assertTrue(((RadioButton) sheet(a, R.id.img_calendar_search).findViewById(R.id.radioB_hijri)).isChecked());
        showGregorian(a);
        View sheet = sheet(a, R.id.img_calendar_search_g);
        assertTrue(((RadioButton) sheet.findViewById(R.id.radioB_greg)).isChecked());
        GregorianCalendar today = new GregorianCalendar();
        assertEquals(ymd(today), text(sheet, R.id.txt_bottomsheet_year) + "-" + text(sheet, R.id.txt_bottomsheet_month)
                + "-" + text(sheet, R.id.txt_bottomsheet_day));
    }

    @Test
    public void hijriGridOpensOnTheMonthThatTheAdjustmentMovesTodayInto() {
        UmmalquraCalendar today = new UmmalquraCalendar();
        // Worked example: in a 30-day month on day 28 the adjustment is 30 - 28 + 1 = 3, so the
        // adjusted Hijri today is day 1 of the next month.
        prefs().edit().putInt("adjustment", today.lengthOfMonth() - today.get(Calendar.DATE) + 1).commit();
        MainActivity a = start();
        assertEquals(hijriTitle(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1), title(a));
        // Even though the grid opens on the next Hijri month, today's cell is still found by the
        // real Gregorian date.
        assertTodayLook(a.findViewById(R.id.grid_calendar), ymd(new GregorianCalendar()));
    }

    @Test
    public void shareMonthImageGoesToWhatsAppOrShowsToast() {
        MainActivity a = start();
        assertSharesMonth(a, R.id.img_calendar_h_share);
    }

    // Rules the screens above rest on.

    @Test
    public void gregorianGridSharesItsMonthToo() {
        MainActivity a = start();
        showGregorian(a);
        assertSharesMonth(a, R.id.img_calendar_g_share);
    }

    @Test
    public void leadingAndTrailingDaysFollowFirstDayOfWeekIn42Or49Cells() {
        // Collects the grid sizes seen over all seven week starts; both 42 and 49 must appear.
        Set<Integer> sizes = new HashSet<>();
        for (int start = 0; start < 7; start++) {
            // Clearing first keeps any other setting out of the check, and a new activity is
            // needed because the week start is read when the grid is built.
            prefs().edit().clear().putInt("startoftheweek", start).commit();
            MainActivity a = start();
            // Ramadan 1445: 30 days from Monday 2024-03-11; March 2024: 31 days from Friday.
            goTo(a, R.id.img_calendar_search, false, 1445, 9, 1);
            // Worked example for start 0: 2024-03-11 is a Monday, so lead = 1 and 7 + 1 + 30 = 38
            // cells fit in 42.
            sizes.add(checkMonth(items(a.findViewById(R.id.grid_calendar)), start, new GregorianCalendar(2024, 2, 11), 30));
            showGregorian(a);
            goTo(a, R.id.img_calendar_search_g, true, 2024, 3, 1);
            // For start 0, 2024-03-01 is a Friday, so lead = 5 and 7 + 5 + 31 = 43 needs 49 cells.
            sizes.add(checkMonth(items(a.findViewById(R.id.grid_calendar_g)), start, new GregorianCalendar(2024, 2, 1), 31));
        }
        assertEquals(new HashSet<>(Arrays.asList(42, 49)), sizes);
    }

    @Test
    public void todayIsMarkedInItsOwnMonthOnly() {
        MainActivity a = start();
        GridView grid = a.findViewById(R.id.grid_calendar);
        GregorianCalendar now = new GregorianCalendar();
        assertTodayLook(grid, ymd(now));
        a.findViewById(R.id.img_calendar_next).performClick();
        // In another month no cell has notInMonth 2, so the today mark is tied to the shown month.
        assertNoToday(items(grid));

        // The Gregorian grid, with the Hijri dates shifted by an adjustment of +1 day.
        prefs().edit().putInt("adjustment", 1).commit();
        a = start();
        showGregorian(a);
        grid = a.findViewById(R.id.grid_calendar_g);
        Item today = assertTodayLook(grid, ymd(now));
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        hijri.add(Calendar.DAY_OF_MONTH, 1);
        // Gregorian today keeps its place, but its Hijri date moves one day ahead.
        assertEquals(ymd(hijri), today.item_Hdate);
        a.findViewById(R.id.img_calendar_previous_g).performClick();
        assertNoToday(items(grid));
    }

    @Test
    public void cellsColourWeekendsGreyOtherMonthsAndNameOccasions() {
        MainActivity a = start();
        goTo(a, R.id.img_calendar_search, false, 1445, 9, 1);
        GridView grid = a.findViewById(R.id.grid_calendar);
        // The expected colour comes from the weekend colour resource.
        int weekend = a.getColor(R.color.weekend);
        // Saturday is the weekend by default.
        assertNotEquals(weekend, dayColour(grid, "1445-9-5")); // Friday 2024-03-15
        assertEquals(weekend, dayColour(grid, "1445-9-6"));    // Saturday 2024-03-16
        // The new weekend days show on the cells without redrawing the grid, because dayColour
        // builds each cell again through getView.
        prefs().edit().putBoolean("chk_setting_fri", true).putBoolean("chk_setting_sat", false).commit();
        assertEquals(weekend, dayColour(grid, "1445-9-5"));
        assertNotEquals(weekend, dayColour(grid, "1445-9-6"));

        // Position 7 is the first day cell after the seven weekday headers; as a day of the month
        // before, it has grey text and the tag "1".
        View lead = grid.getAdapter().getView(7, null, grid); // Sunday 2024-03-10, Sha'ban
        assertEquals(Color.GRAY, ((TextView) lead.findViewById(R.id.txt_dayup)).getCurrentTextColor());
        assertEquals("1", text(lead, R.id.txt_cell_tag));

        View first = cellView(grid, "1445-9-1");
        assertEquals(a.getString(R.string.Ramadan), text(first, R.id.txt_Cell_Event));
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_cell_event).getVisibility());
        // An occasion cell shows the occasion's string and a visible icon; a plain day has empty
        // text and an invisible icon.
        View qadr = cellView(grid, "1445-9-27");
        assertEquals(a.getString(R.string.QadrN), text(qadr, R.id.txt_Cell_Event));
        View plain = cellView(grid, "1445-9-2");
        assertEquals("", text(plain, R.id.txt_Cell_Event));
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.img_cell_event).getVisibility());
    }

    @Test
    public void arrowsAndSwipesStopOneMonthPastTheYearBounds() {
        MainActivity a = start();
        GridView grid = a.findViewById(R.id.grid_calendar);
        View next = a.findViewById(R.id.img_calendar_next);
        View prev = a.findViewById(R.id.img_calendar_previous);
        // Month 11 is picked 1-based, so the grid opens at 0-based month 10 of 1499 and two clicks
        // reach month 0 of 1500.
        goTo(a, R.id.img_calendar_search, false, 1499, 11, 1);
        next.performClick();
        next.performClick();
        assertEquals(hijriTitle(1500, 0), title(a));
        assertEquals(View.VISIBLE, next.getVisibility());
        // At that last month the next arrow becomes invisible, and neither a further click nor a
        // leftward swipe moves the grid.
        next.performClick();
        swipe(grid, 300, 20);
        assertEquals(hijriTitle(1500, 0), title(a));
        assertEquals(View.INVISIBLE, next.getVisibility());
        // Going back one month shows the next arrow again.
        prev.performClick();
        assertEquals(hijriTitle(1499, 11), title(a));
        assertEquals(View.VISIBLE, next.getVisibility());

        // The same limit holds at the start: one month before 1357 can be shown, and after that
        // the previous arrow is hidden and swipes are ignored.
        goTo(a, R.id.img_calendar_search, false, 1357, 1, 1);
        prev.performClick();
        assertEquals(hijriTitle(1356, 11), title(a));
        swipe(grid, 20, 300);
        assertEquals(hijriTitle(1356, 11), title(a));
        assertEquals(View.INVISIBLE, prev.getVisibility());

        showGregorian(a);
        next = a.findViewById(R.id.img_calendar_next_g);
        prev = a.findViewById(R.id.img_calendar_previous_g);
        // The Gregorian grid stops at January 2077 and December 1937, and the opposite arrow stays
        // visible.
        goTo(a, R.id.img_calendar_search_g, true, 2076, 12, 1);
        next.performClick();
        next.performClick();
        assertEquals(gregTitle(new GregorianCalendar(2077, 0, 1)), gtitle(a));
        assertEquals(View.INVISIBLE, next.getVisibility());
        goTo(a, R.id.img_calendar_search_g, true, 1938, 1, 1);
        prev.performClick();
        prev.performClick();
        assertEquals(gregTitle(new GregorianCalendar(1937, 11, 1)), gtitle(a));
        assertEquals(View.INVISIBLE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void searchResultsOfEitherCalendarMarkTheDayOnBothGrids() {
        MainActivity a = start();
        GridView grid = a.findViewById(R.id.grid_calendar);
        // A Gregorian date searched from the Hijri grid still redraws the Hijri grid, and the
        // selected cell is matched by its Hijri date.
        goTo(a, R.id.img_calendar_search, true, 2024, 3, 20);
        assertEquals("1445-9-10 2024-3-20", title(a));
        assertEquals("1445-9-10", selectedCell(grid).item_Hdate);
        goTo(a, R.id.img_calendar_search, false, 1445, 12, 10);
        assertEquals("1445-12-10 2024-6-16", title(a));
        assertEquals("2024-6-16", selectedCell(grid).item_Gdate);
        String today = ymd(new UmmalquraCalendar()) + " " + ymd(new GregorianCalendar());
        // The sheet's today button brings back today's month, and the selected cell is then the
        // today cell.
        sheet(a, R.id.img_calendar_search).findViewById(R.id.txt_bottom_sheet_today).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(today, title(a));
        assertEquals(2, (int) selectedCell(grid).notInMonth);

        showGregorian(a);
        grid = a.findViewById(R.id.grid_calendar_g);
        goTo(a, R.id.img_calendar_search_g, false, 1445, 9, 10);
        assertEquals("1445-9-10 2024-3-20", gtitle(a));
        assertEquals("2024-3-20", selectedCell(grid).item_Gdate);
        goTo(a, R.id.img_calendar_search_g, true, 2024, 2, 29);
        assertEquals("1445-8-19 2024-2-29", gtitle(a));
        View sheet = sheet(a, R.id.img_calendar_search_g);
        // On the Gregorian sheet the Gregorian radio is chosen again before today is pressed,
        // because the previous goTo used the Hijri radio.
        sheet.findViewById(R.id.radioB_greg).performClick();
        sheet.findViewById(R.id.txt_bottom_sheet_today).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(today, gtitle(a));
        assertEquals(2, (int) selectedCell(grid).notInMonth);
    }

    private MainActivity start() {
        // setup() runs the activity through create, start and resume; idling then runs the
        // fragment transaction that shows the first grid.
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        ShadowLooper.idleMainLooper();
        return started.get(started.size() - 1).get();
    }

    private static View sheet(MainActivity a, int searchButton) {
        a.findViewById(searchButton).performClick();
        ShadowLooper.idleMainLooper();
        // The search sheet is a fragment tagged "ModalBottomSheet"; its view is returned so that
        // tests can click inside it.
        return a.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet").requireView();
    }

    private static void assertSharesMonth(MainActivity a, int shareButton) {
        a.findViewById(shareButton).performClick();
        ShadowLooper.idleMainLooper();
        // Without the com.whatsapp package the share button only shows a toast and starts no
        // activity.
        assertEquals(a.getString(R.string.Whatsapp_have_not_been_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(a.getPackageManager()).installPackage(whatsapp);
        // The media store that MediaStore.Images.Media.insertImage writes the image to.
        ShadowContentResolver media = shadowOf(a.getContentResolver());
        // Makes the next insert get id 1, so the image that insertImage stores lands at the URI
        // registered below.
        media.setNextDatabaseIdForInserts(0);
        Uri imageUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // The bytes written to that URI are captured, so a non-empty stream proves the month image
        // was written.
        media.registerOutputStream(imageUri, image);
        a.findViewById(shareButton).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/*", send.getType());
        assertEquals(imageUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(image.size() > 0);
    }

    /** Checks headers, each cell's Gregorian date and notInMonth, and the count (returned). */
    private static int checkMonth(List<Item> cells, int start, Calendar day1, int length) {
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int k = 0; k < 7; k++) {
            // getShortWeekdays is indexed from 1 for Sunday, so the header for week start s at
            // column k names weekday (s + k) % 7 + 1.
            assertEquals(names[(start + k) % 7 + 1], cells.get(k).item_Month);
        }
        // Days of the previous month shown before day 1; DAY_OF_WEEK runs 1 to 7 from Sunday, and
        // adding 7 keeps the remainder from going negative.
        int lead = (day1.get(Calendar.DAY_OF_WEEK) - 1 - start + 7) % 7;
        // Seven header cells plus six weeks make 42; a month that needs more days gets a seventh
        // week, 49.
        int size = 7 + lead + length <= 42 ? 42 : 49;
        assertEquals("start " + start, size, cells.size());
        Calendar c = (Calendar) day1.clone();
        c.add(Calendar.DAY_OF_MONTH, -lead);
        // From the first lead day on, each cell must carry the next Gregorian date in turn.
        for (int k = 7; k < size; k++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            assertEquals(ymd(c), cells.get(k).item_Gdate);
            // Only cells inside the month may have notInMonth other than 1.
            boolean inMonth = k - 7 >= lead && k - 7 < lead + length;
            assertEquals("start " + start + " cell " + k, inMonth, cells.get(k).notInMonth != 1);
        }
        return size;
    }

    private static Item assertTodayLook(GridView grid, String gdate) {
        List<Item> cells = items(grid);
        Item today = todayCell(cells);
        assertEquals(gdate, today.item_Gdate);
        View cell = grid.getAdapter().getView(cells.indexOf(today), null, grid);
        // The today look is the box_today background on the inner Linear_cell_in with white day
        // text.
        assertTrue(sameDrawable(grid.getContext(), R.drawable.box_today, cell.findViewById(R.id.Linear_cell_in).getBackground()));
        assertEquals(Color.WHITE, ((TextView) cell.findViewById(R.id.txt_dayup)).getCurrentTextColor());
        return today;
    }

    private static void assertNoToday(List<Item> cells) {
        for (Item item : cells) {
            assertNotEquals(2, (int) item.notInMonth);
        }
    }

    private static View cellView(GridView grid, String hdate) {
        List<Item> cells = items(grid);
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).item_Hdate.equals(hdate)) {
                return grid.getAdapter().getView(i, null, grid);
            }
        }
        // Fails when no shown cell has that Hijri date.
        throw new AssertionError("no cell " + hdate);
    }

    private static int dayColour(GridView grid, String hdate) {
        return ((TextView) cellView(grid, hdate).findViewById(R.id.txt_dayup)).getCurrentTextColor();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting_file", Context.MODE_PRIVATE);
    }

    private static void showGregorian(MainActivity a) {
        ((BottomNavigationView) a.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.BNV_gregorian);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the search sheet from a grid, picks year, month (1-based) and day, and searches. */
    private static void goTo(MainActivity a, int searchButton, boolean gregorian, int y, int m, int d) {
        View sheet = sheet(a, searchButton);
        sheet.findViewById(gregorian ? R.id.radioB_greg : R.id.radioB_hijri).performClick();
        pick(sheet, R.id.linear_bottomsheet_year, y);
        pick(sheet, R.id.linear_bottomsheet_month, m);
        pick(sheet, R.id.linear_bottomsheet_day, d);
        sheet.findViewById(R.id.img_bottomsheet_search).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void pick(View sheet, int box, int value) {
        // Tapping a box opens a dialog with a NumberPicker; the value is set on it and confirmed
        // with the positive button.
        sheet.findViewById(box).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.picker);
        picker.setValue(value);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void swipe(View grid, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // y = 5 is in the weekday header row, whose taps the grids ignore.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 5, 0));
        // Down and up come 50 ms apart at the same y, so only the x distance counts as a swipe.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    private static List<Item> items(GridView grid) {
        List<Item> list = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            list.add((Item) grid.getAdapter().getItem(i));
        }
        return list;
    }

    private static Item todayCell(List<Item> cells) {
        return only(cells, true);
    }

    private static Item selectedCell(GridView grid) {
        return only(items(grid), false);
    }

    /** The one cell marked today (notInMonth 2) or selected (selected_day != 0). */
    private static Item only(List<Item> cells, boolean today) {
        Item found = null;
        for (Item item : cells) {
            // Today means notInMonth 2; selected means selected_day other than 0.
            if (today ? item.notInMonth == 2 : item.selected_day != 0) {
                // Exactly one cell may be marked: a second match fails here and none fails below.
                assertNull("one marked cell", found);
                found = item;
            }
        }
        assertNotNull("a marked cell", found);
        return found;
    }

    private static boolean sameDrawable(Context c, int res, Drawable d) {
        // Drawables loaded from one resource share a ConstantState, so this matches the resource
        // without comparing pixels.
        return d != null && d.getConstantState() == ContextCompat.getDrawable(c, res).getConstantState();
    }

    private static String title(MainActivity a) {
        return text(a.getWindow().getDecorView(), R.id.txt_month_detal);
    }

    private static String gtitle(MainActivity a) {
        return text(a.getWindow().getDecorView(), R.id.txt_month_detal_g);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** E.g. "Ram (9) 1445"; month is 0-based and may run past 11. */
    private static String hijriTitle(int year, int month) {
        // Worked example: year 1445 with month 13 becomes 1446 with month 1, and month -1 becomes
        // month 11 of the year before.
        UmmalquraCalendar c = new UmmalquraCalendar(year + Math.floorDiv(month, 12), Math.floorMod(month, 12), 1);
        return c.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH) + " (" + (c.get(Calendar.MONTH) + 1) + ") " + c.get(Calendar.YEAR);
    }

    private static String gregTitle(Calendar c) {
        // Gregorian titles use the default locale, while Hijri titles above use English month
        // names.
        return c.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + " (" + (c.get(Calendar.MONTH) + 1) + ") " + c.get(Calendar.YEAR);
    }

    /** A date as the cells write it, e.g. "2024-3-5". */
    private static String ymd(Calendar c) {
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }
}
