/*
 * Drives MainActivity and EvaintsActivity under Robolectric to check the day sheet and events: the
 * sheet's dates, distance, occasion, sharing and event list, adding events through the full-screen
 * dialog, keeping them after restart and after rotation, and the events screen. Events go into
 * DB_sqlit either through the dialogs or directly with insertData_evaint, and are read back with
 * get_evaint_record or through the sheet's list adapter. The sheet is reached either by tapping a
 * grid cell with tapDay or by building it with a "grdate" argument in openSheet; both use the
 * "ModalBottomSheet" tag that sheet() looks up. Pickers in the date and time dialogs are moved
 * through scroll so that their listeners fire. reset() restores the day adjustment and the default
 * time zone after each test.
 */
package com.obviza.hijricalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.alhazmy13.hijridatepicker.time.TimePickerDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The day sheet, adding an event, the events screen; then their rules. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * The default zone at the start of the test, which reset() and the distance test put back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void reset() {
        new GlobalClass().setChangeday(0);
        TimeZone.setDefault(zone);
    }

    @Test
    public void daySheetShowsDatesOccasionSharesAndTheDaysEvents() {
        MainActivity activity = start();
        GregorianCalendar today = new GregorianCalendar();
        GregorianCalendar tomorrow = new GregorianCalendar();
        tomorrow.add(Calendar.DATE, 1);
        DB_sqlit db = new DB_sqlit(activity);
        // Argument order as checked in databaseInsertListAndClean: timestamp, title, description,
        // location, start, end, group, then six numbers.
        db.insertData_evaint("1", "Visit", "", "", iso(today) + " 9:5", iso(today), "1", 0, 0, 0, 0, 0, 0);
        db.insertData_evaint("2", "Other", "", "", iso(tomorrow) + " 9:5", iso(tomorrow), "2", 0, 0, 0, 0, 0, 0);

        View sheet = tapDay(activity, iso(today)).requireView();
        assertBothDates(today, text(sheet, R.id.txtevants_bottom_date));
        // For today the distance line is hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.txtevants_bottom_day).getVisibility());
        ListView list = sheet.findViewById(R.id.evants_bottom_listview);
        // Only today's event is listed, not tomorrow's.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Visit", text(list.getAdapter().getView(0, null, list), R.id.txt_cell_evant_title));

        sheet.findViewById(R.id.imgevants_bottom_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains(text(sheet, R.id.txtevants_bottom_date)));
        // The shared text holds the sheet's date line and ends with the app_path string.
        assertTrue(shared, shared.endsWith(activity.getString(R.string.app_path)));

        sheet.findViewById(R.id.imgevants_bottom_share_whatspp).performClick();
        // Without the com.whatsapp package this share shows a toast instead of starting an
        // activity.
        assertEquals(activity.getString(R.string.Whatsapp_have_not_been_installed), ShadowToast.getTextOfLatestToast());

        sheet(activity).dismiss();
        // The first day with an occasion, this month or a later one (no four months lack one).
        GridView grid = activity.findViewById(R.id.grid_calendar);
        int pos;
        while ((pos = occasionCell(grid)) < 0) {
            activity.findViewById(R.id.img_calendar_next).performClick();
            ShadowLooper.idleMainLooper();
        }
        View cell = grid.getAdapter().getView(pos, null, grid);
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        // The Hijri date is worked out from the cell's Gregorian date with no adjustment, since
        // reset() keeps it at 0.
        hijri.setTime(parse(text(cell, R.id.txt_cell_gdate)).getTime());
        // The expected occasion comes from the same GlobalClass helper, with the 0-based Hijri
        // month and the day.
        String occasion = GlobalClass.get_day_event(hijri.get(Calendar.MONTH), hijri.get(Calendar.DATE), 1, 2, activity);
        grid.performItemClick(cell, pos, pos);
        ShadowLooper.idleMainLooper();
        assertFalse(occasion.isEmpty());
        assertEquals(occasion, text(sheet(activity).requireView(), R.id.txtevants_bottom_dayevent));
    }

    @Test
    public void addedEventsAreListedForTheirDayAndKeptAfterRestart() {
        MainActivity activity = start();
        String today = iso(new GregorianCalendar());
        BottomSheetDialog_event sheet = tapDay(activity, today);
        // A start of 14:05 shows as "02:05 PM"; the second event keeps the time the dialog starts
        // with.
        addEvent(activity, sheet, "Meeting", "Room 4", 14, 5);
        addEvent(activity, sheet, "Lunch", "With Ali", -1, -1);

        ListView list = sheet.requireView().findViewById(R.id.evants_bottom_listview);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Meeting", text(row, R.id.txt_cell_evant_title));
        assertEquals("Room 4", text(row, R.id.txt_cell_evant_details));
        assertEquals("02:05 PM", text(row, R.id.txt_cell_evant_time));
        assertBothDates(new GregorianCalendar(), text(row, R.id.txt_cell_evant_date));
        row = list.getAdapter().getView(1, null, list);
        assertEquals("Lunch", text(row, R.id.txt_cell_evant_title));
        // With no time picked, the row shows 11:12 AM, the same start the next test stores.
        assertEquals("11:12 AM", text(row, R.id.txt_cell_evant_time));
        events_item_table stored = (events_item_table) new DB_sqlit(activity).get_evaint_record().get(0);
        // The start is stored without zero padding ("14:5"), and the end is 30 minutes later.
        assertEquals(today + " 14:5", stored.from_gra_date);
        assertEquals(today + " 14:35", stored.to_gra_date);
        sheet.dismiss();

        String other = null;
        GridView grid = activity.findViewById(R.id.grid_calendar);
        // Walks the grid from position 1 until it finds a day of the shown month other than today.
        for (int i = 1; other == null || other.equals(today); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            other = inMonth(cell) ? text(cell, R.id.txt_cell_gdate) : null;
        }
        // Another day lists none of today's events.
        assertEquals(0, listed(tapDay(activity, other)));

        MainActivity again = start();
        // A new activity reads the same database, so both events are still listed for today.
        assertEquals(2, listed(tapDay(again, today)));
    }

    @Test
    public void addDialogSavesStartAndEndDatesApart() {
        MainActivity activity = start();
        GregorianCalendar from = new GregorianCalendar();
        // Start 10 days ahead and end 12 days ahead, so the two dates are clearly apart.
        from.add(Calendar.DATE, 10);
        GregorianCalendar to = new GregorianCalendar();
        to.add(Calendar.DATE, 12);
        openSheet(activity, 0).requireView().findViewById(R.id.evants_bottom_Add).performClick();
        ShadowLooper.idleMainLooper();
        View add = activity.getSupportFragmentManager().findFragmentByTag("FullscreenDialog_addevent").requireView();
        pickDate(activity, add, R.id.txt_addevaint_Sdate, from);
        pickDate(activity, add, R.id.txt_addevaint_Edate, to);
        // After the Hijri radio is chosen, both fields show their dates in get_Date_style form 2.
        add.findViewById(R.id.radio_add_evaint_hj).performClick();
        assertEquals(GlobalClass.get_Date_style(iso(from), 2), text(add, R.id.txt_addevaint_Sdate));
        assertEquals(GlobalClass.get_Date_style(iso(to), 2), text(add, R.id.txt_addevaint_Edate));
        add.findViewById(R.id.check_add_evaint_allday).performClick();
        for (int row : new int[]{R.id.txt_fulldialog_addevaint_alarm, R.id.txt_fulldialog_addevaint_repeat}) {
            add.findViewById(row).performClick();
            ShadowLooper.idleMainLooper();
            // Item 2 of each list is chosen: the alarm list first, then the repeat list.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        }
        assertEquals("Every week", text(add, R.id.txt_fulldialog_addevaint_repeat));
        add.findViewById(R.id.fullscreen_dialog_action).performClick();
        ShadowLooper.idleMainLooper();

        events_item_table stored = (events_item_table) new DB_sqlit(activity).get_evaint_record().get(0);
        // Picking only dates keeps the dialog's start time, 11:12, and the 30-minute end, 11:42.
        assertEquals(ymd(from) + " 11:12", stored.from_gra_date);
        assertEquals(ymd(to) + " 11:42", stored.to_gra_date);
        // Alarm "15 minutes before" and repeat "Every week" are row 2 of their lists; all day is on.
        assertEquals("2 2 1", stored.notification_tm + " " + stored.notification_type + " " + stored.type);
        ListView list = openSheet(activity, 10).requireView().findViewById(R.id.evants_bottom_listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("11:12 AM", text(list.getAdapter().getView(0, null, list), R.id.txt_cell_evant_time));
        // The event is listed on its start day and not on its end day.
        assertEquals(0, listed(openSheet(activity, 12)));
    }

    @Test
    public void addDialogRestoredAfterRotationSavesAndCloses() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        openSheet(controller.get(), 0).requireView().findViewById(R.id.evants_bottom_Add).performClick();
        ShadowLooper.idleMainLooper();
        // Recreating the activity with the add dialog open must bring the dialog back under its
        // tag.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        View add = fm.findFragmentByTag("FullscreenDialog_addevent").requireView();
        ((TextView) add.findViewById(R.id.txt_fulldialog_addevaint_title)).setText("Rotated");
        add.findViewById(R.id.fullscreen_dialog_action).performClick();
        ShadowLooper.idleMainLooper();
        // Saving from the restored dialog closes it and stores the title typed after recreation.
        assertNull(fm.findFragmentByTag("FullscreenDialog_addevent"));
        assertEquals("Rotated", ((events_item_table) new DB_sqlit(controller.get()).get_evaint_record().get(0)).title);
    }

    @Test
    public void eventsScreenListsAllStoredEventsAndLeadsBackToTheCalendar() {
        MainActivity activity = start();
        DB_sqlit db = new DB_sqlit(activity);
        db.insertData_evaint("1", "Trip", "Mecca", "", "2030-1-5 8:30", "2030-1-5", "1", 0, 0, 0, 0, 0, 0);
        db.insertData_evaint("2", "Exam", "Hall", "", "2031-6-7 10:0", "2031-6-7", "2", 0, 0, 0, 0, 0, 0);

        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.BNV_events);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The events item starts EvaintsActivity rather than showing a fragment.
        assertEquals(EvaintsActivity.class.getName(), intent.getComponent().getClassName());
        EvaintsActivity events = Robolectric.buildActivity(EvaintsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = events.findViewById(R.id.evants_listview);
        // Both stored events are listed, in the order they were inserted.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Trip", text(list.getAdapter().getView(0, null, list), R.id.txt_cell_evant_title));
        assertEquals("Exam", text(list.getAdapter().getView(1, null, list), R.id.txt_cell_evant_title));

        ((BottomNavigationView) events.findViewById(R.id.bottomNavigationView2)).setSelectedItemId(R.id.BNV_calender);
        // The calendar item on the events screen starts MainActivity.
        Intent back = shadowOf(events).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void daySheetDistanceOccasionSettingAndWhatsApp() {
        MainActivity activity = start();
        // Distances are written as "After n days" ahead and "n days ago" behind.
        assertEquals("After 3 days", distance(activity, 3));
        assertEquals("5 days ago", distance(activity, -5));

        // Midnights a whole number of days apart are not a whole number of 24 hours apart
        // across a daylight-saving change.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        // Under a zone with daylight saving, the count across the next and the previous offset
        // change must still be whole days.
        assertEquals("After " + dstChange(1) + " days", distance(activity, dstChange(1)));
        assertEquals(dstChange(-1) + " days ago", distance(activity, -dstChange(-1)));
        // Restored here, before further sheets are opened, so the rest of the test uses the
        // original zone.
        TimeZone.setDefault(zone);

        activity.getSharedPreferences("setting_file", Context.MODE_PRIVATE).edit()
                .putBoolean("chk_setting_show_events", false).commit();
        View sheet = openSheet(activity, 0).requireView();
        assertEquals(View.GONE, sheet.findViewById(R.id.txtevants_bottom_dayevent).getVisibility());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        sheet.findViewById(R.id.imgevants_bottom_share_whatspp).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Once the package is installed, the share goes to com.whatsapp.
        assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }

    @Test
    public void databaseInsertListAndClean() {
        DB_sqlit db = new DB_sqlit(start());
        assertTrue(db.insertData_evaint("t1", "A", "B", "C", "2025-1-2 3:4", "2025-1-2", "g1", 1, 2, 3, 4, 5, 6));
        assertTrue(db.insertData_evaint("t2", "D", "", "", "2025-2-3 4:5", "2025-2-3", "g2", 0, 0, 0, 0, 0, 0));
        List<?> rows = db.get_evaint_record();
        assertEquals(2, rows.size());
        events_item_table r = (events_item_table) rows.get(0);
        // Each stored column comes back in the field that insertData_evaint was given, in the same
        // order.
        assertEquals("t1 A B C 2025-1-2 3:4 2025-1-2 g1 1 2 3 4 5 6",
                String.join(" ", r.timestamp, r.title, r.description, r.location, r.from_gra_date, r.to_gra_date,
                        r.group_timestamp, "" + r.notification_tm, "" + r.notification_type,
                        "" + r.notification_state, "" + r.type, "" + r.id_icon, "" + r.idold_evaint));
        assertEquals("D", ((events_item_table) rows.get(1)).title);
        // clean_record removes every row, and later inserts still work.
        db.clean_record();
        assertEquals(0, db.get_evaint_record().size());
        assertTrue(db.insertData_evaint("t3", "E", "", "", "2025-3-4 5:6", "2025-3-4", "g3", 0, 0, 0, 0, 0, 0));
        assertEquals(1, db.get_evaint_record().size());
    }

    @Test
    public void adapterRowTimeAndDate() {
        MainActivity activity = start();
        String[][] cases = {
                {"2024-03-11 14:05", "02:05 PM", "Mon , 11 Mar (3) 2024 - 1 Ram (9) 1445"},
                {"2024-3-5 9:5", "09:05 AM", "Tue , 5 Mar (3) 2024 - 24 Sha (8) 1445"},
                {"2024-03-11 12:00", "12:00 PM", "Mon , 11 Mar (3) 2024 - 1 Ram (9) 1445"},
                {"2024-03-11", ":", ""},
        };
        ArrayList<events_item_table> items = new ArrayList<>();
        for (String[] c : cases) {
            items.add(new events_item_table("t", "Title", "Desc", "", c[0], "", "", 0, 0, 0, 0, 0, 0));
        }
        ListView parent = new ListView(activity);
        // The adapter is built straight from the list, with no activity flow and no database.
        evants_Adapter adapter = new evants_Adapter(activity, items, "");
        assertEquals(cases.length, adapter.getCount());
        for (int i = 0; i < cases.length; i++) {
            View row = adapter.getView(i, null, parent);
            assertEquals("Title", text(row, R.id.txt_cell_evant_title));
            assertEquals("Desc", text(row, R.id.txt_cell_evant_details));
            assertEquals(cases[i][0], cases[i][1], text(row, R.id.txt_cell_evant_time));
            assertEquals(cases[i][0], cases[i][2], text(row, R.id.txt_cell_evant_date));
        }
    }

    private static MainActivity start() {
        // setup() runs create, start and resume; idling then runs the fragment transaction for the
        // first grid.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static BottomSheetDialog_event sheet(MainActivity activity) {
        return (BottomSheetDialog_event) activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
    }

    /** Taps the Hijri grid's cell for gdate ("yyyy-MM-dd") and returns the sheet it opens. */
    private static BottomSheetDialog_event tapDay(MainActivity activity, String gdate) {
        GridView grid = activity.findViewById(R.id.grid_calendar);
        // Position 0 is skipped; days of other months are skipped too, so a date shown twice is
        // matched only in its own month.
        for (int pos = 1; pos < grid.getAdapter().getCount(); pos++) {
            View cell = grid.getAdapter().getView(pos, null, grid);
            if (inMonth(cell) && text(cell, R.id.txt_cell_gdate).equals(gdate)) {
                grid.performItemClick(cell, pos, pos);
                ShadowLooper.idleMainLooper();
                return sheet(activity);
            }
        }
        throw new AssertionError("no cell for " + gdate);
    }

    private static boolean inMonth(View cell) {
        // Day cells are tagged "Linear_cell", and a txt_cell_tag of "1" marks a day of another
        // month.
        return "Linear_cell".equals(cell.getTag()) && !text(cell, R.id.txt_cell_tag).equals("1");
    }

    private static int occasionCell(GridView grid) {
        for (int pos = 1; pos < grid.getAdapter().getCount(); pos++) {
            View cell = grid.getAdapter().getView(pos, null, grid);
            // Returns the first day of the shown month whose occasion text is not empty, or -1
            // when there is none.
            if (inMonth(cell) && text(cell, R.id.txt_Cell_Event).length() > 0) return pos;
        }
        return -1;
    }

    private static int listed(BottomSheetDialog_event sheet) {
        return ((ListView) sheet.requireView().findViewById(R.id.evants_bottom_listview)).getAdapter().getCount();
    }

    /** Add, title, description, start time through the time picker (hour < 0: keep it), Save. */
    private static void addEvent(MainActivity activity, BottomSheetDialog_event sheet, String title,
                                 String description, int hour, int minute) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Opens the full-screen add dialog from the sheet's Add button.
        sheet.requireView().findViewById(R.id.evants_bottom_Add).performClick();
        ShadowLooper.idleMainLooper();
        View add = fm.findFragmentByTag("FullscreenDialog_addevent").requireView();
        ((TextView) add.findViewById(R.id.txt_fulldialog_addevaint_title)).setText(title);
        ((TextView) add.findViewById(R.id.txt_fulldialog_addevaint_description)).setText(description);
        if (hour >= 0) {
            add.findViewById(R.id.txt_addevaint_Stime).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ((TimePickerDialog) fm.findFragmentByTag("Timepickerdialog")).getDialog();
            List<NumberPicker> pickers = new ArrayList<>();
            pickers(dialog.getWindow().getDecorView(), pickers);
            // Picker 0 is the hour (0 to 23) and picker 1 the minute.
            scroll(pickers.get(0), hour);
            scroll(pickers.get(1), minute);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // The expected text subtracts 12 and writes PM, so this check holds for hours 13 to 23
            // only.
            assertEquals(String.format(Locale.ENGLISH, "%02d:%02d PM", hour - 12, minute),
                    text(add, R.id.txt_addevaint_Stime));
        }
        add.findViewById(R.id.fullscreen_dialog_action).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens a date field's Gregorian picker and picks the day (pickers: day, month, year), then OK. */
    private static void pickDate(MainActivity activity, View add, int field, Calendar day) {
        add.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Datepickerdialog")).getDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        pickers(dialog.getWindow().getDecorView(), pickers);
        // Picker 2 is the year, picker 1 the 0-based month and picker 0 the day.
        scroll(pickers.get(2), day.get(Calendar.YEAR));
        scroll(pickers.get(1), day.get(Calendar.MONTH));
        scroll(pickers.get(0), day.get(Calendar.DATE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void pickers(View view, List<NumberPicker> found) {
        // Depth first, so pickers are found in their order in the view tree.
        if (view instanceof NumberPicker) found.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pickers(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Sets the value as a user's scroll does, telling the picker's listener. */
    private static void scroll(NumberPicker picker, int value) {
        // NumberPicker.setValue does not call the value-change listener, so the internal method is
        // called with notify set to true.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    private static BottomSheetDialog_event openSheet(MainActivity activity, int daysFromToday) {
        GregorianCalendar day = new GregorianCalendar();
        day.add(Calendar.DATE, daysFromToday);
        Bundle args = new Bundle();
        args.putString("grdate", iso(day));
        BottomSheetDialog_event sheet = new BottomSheetDialog_event();
        sheet.setArguments(args);
        // Uses the tag that sheet() looks up, just as a tapped cell does.
        sheet.show(activity.getSupportFragmentManager(), "ModalBottomSheet");
        ShadowLooper.idleMainLooper();
        return sheet;
    }

    private static String distance(MainActivity activity, int daysFromToday) {
        return text(openSheet(activity, daysFromToday).requireView(), R.id.txtevants_bottom_day);
    }

    /** Days (forward for step 1, back for -1) to the first day whose midnight has another UTC offset. */
    private static int dstChange(int step) {
        GregorianCalendar day = new GregorianCalendar();
        // Only the hour is cleared, which is enough to compare the DST offset day by day.
        day.set(Calendar.HOUR_OF_DAY, 0);
        int offset = day.get(Calendar.DST_OFFSET);
        // Needs a default zone whose offset changes at some point, as the zone set in the distance
        // test does.
        for (int n = 1; ; n++) {
            day.add(Calendar.DATE, step);
            if (day.get(Calendar.DST_OFFSET) != offset) return n;
        }
    }

    private static void assertBothDates(GregorianCalendar day, String shown) {
        String gregorian = day.get(Calendar.DATE) + " " + day.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)
                + " (" + (day.get(Calendar.MONTH) + 1) + ") " + day.get(Calendar.YEAR);
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        hijri.setTime(day.getTime());
        String hijriDate = hijri.get(Calendar.DATE) + " " + hijri.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)
                + " (" + (hijri.get(Calendar.MONTH) + 1) + ") " + hijri.get(Calendar.YEAR);
        // Expected form, e.g. "11 Mar (3) 2024 - 1 Ram (9) 1445": Gregorian first, then the Hijri
        // date of the same day.
        assertTrue(shown, shown.contains(gregorian + " - " + hijriDate));
    }

    private static GregorianCalendar parse(String iso) {
        String[] p = iso.split("-");
        // Turns a "yyyy-MM-dd" cell date into a calendar; the month is made 0-based.
        return new GregorianCalendar(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
    }

    /** A date as the add dialog stores it, e.g. "2024-3-5". */
    private static String ymd(Calendar c) {
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE);
    }

    private static String iso(Calendar c) {
        // Zero-padded, as cells, the "grdate" argument and inserted events write dates, e.g.
        // "2024-03-05".
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
