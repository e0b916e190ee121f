/*
 * Drives MainActivity under Robolectric through its tools screen and checks the date converter,
 * days-between, add-or-subtract and age-with-zodiac sections by the text they show, then checks
 * the static date rules of GlobalClass and HijriDate directly. Helpers open the screen, click
 * views, type text and answer the number and date picker dialogs, and each one idles the main
 * looper afterwards so that posted work and listeners have run before any text is read.
 * Preferences in "setting_file" are committed before openTools, ahead of the activity's creation.
 * Tests change the Hijri day change and the default time zones, and reset restores both after
 * every test.
 */
package com.obviza.hijricalendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ToolsAndDateRulesTest {
    /**
     * Set by openTools or by a direct setupActivity call; every view helper looks its ids up in
     * this activity.
     */
    private MainActivity activity;
    /**
     * JUnit makes a new instance for each test, so this holds the default zone from before the
     * running test changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void reset() {
        // dateStyleRules moves the day change to -1 and 1; the static get_Date_style reads it, so
        // without this the next test's Hijri dates would stay shifted.
        new GlobalClass().setChangeday(0);
        TimeZone.setDefault(zone);
        // Clearing ICU's cached default lets it follow the restored java.util default again.
        android.icu.util.TimeZone.setICUDefault(null);
    }

    // The tools screen opens from the bottom bar, shows the default sections and converts today.
    @Test
    public void toolsScreenOpensWithTodayConverted() {
        openTools();
        assertEquals(View.VISIBLE, view(R.id.Linear_tools_dateconverter).getVisibility());
        assertEquals(View.GONE, view(R.id.Linear_tools_daysbetween).getVisibility());
        assertEquals(View.GONE, view(R.id.Linear_tools_addtodate).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.Linear_tools_age).getVisibility());
        // The converter starts in Hijri-to-Gregorian mode on today's date, so the Gregorian result
        // is today in the screen's own format.
        assertEquals("Gregorian: " + gregorianText(new GregorianCalendar()), text(R.id.txt_tools_newdate));
        // With no birthday picked the age line still shows a sign and element pair, joined by a
        // hyphen.
        assertTrue(text(R.id.txt_tools_birthday_cal).matches("Zodiac: \\w+-\\w+"));
    }

    // The stored Hijri adjustment shifts the Hijri side of get_Date_style, and only it.
    @Test
    public void storedAdjustmentShiftsHijriSide() {
        RuntimeEnvironment.getApplication().getSharedPreferences("setting_file", 0).edit()
                .putInt("adjustment", 1).commit();
        openTools();
        // The adjustment leaves the Gregorian side untouched.
        assertEquals("Gregorian: " + gregorianText(new GregorianCalendar()), text(R.id.txt_tools_newdate));
        // Switching to Gregorian input converts today the other way.
        click(R.id.radio_tools_gr);
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        // The expected Hijri date is today's Umm al-Qura date moved by the stored adjustment of 1,
        // while the weekday still comes from the unshifted Gregorian today.
        hijri.add(Calendar.DATE, 1);
        assertEquals("Hijri: " + dayName(new GregorianCalendar()) + " , " + hijri.get(Calendar.DATE) + " "
                + hijri.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH) + " ("
                + (hijri.get(Calendar.MONTH) + 1) + ") " + hijri.get(Calendar.YEAR), text(R.id.txt_tools_newdate));
    }

    /**
     * Runs Hijri-to-Gregorian first, the screen's starting mode, then Gregorian-to-Hijri, both at
     * and past the bound years.
     */
    @Test
    public void converterBothWaysInsideAndOutsideLibraryRange() {
        openTools();
        // Each of these ids opens a number dialog; pickNumber sets its wheel and presses OK.
        pickNumber(R.id.img_tools_year, 1447);
        pickNumber(R.id.txt_tools_month, 1);
        pickNumber(R.id.txt_tools_days, 30);
        assertEquals("Gregorian: Fri , 25 Jul (7) 2025", text(R.id.txt_tools_newdate));
        // Day 30 is kept when only the year changes. The expected 5 Aug is one day after 29
        // Muharram 1446 (4 Aug), so the day runs on into Safar instead of being clamped to 29.
        setText(R.id.etxt_tools_year, "1446"); // Muharram 1446 has 29 days
        assertEquals("Gregorian: Mon , 5 Aug (8) 2024", text(R.id.txt_tools_newdate));
        pickNumber(R.id.img_tools_year, 1357); // bound years: Umm al-Qura as in the grids, day reset to 1
        // This pair is checked again in reverse in the Gregorian half below.
        assertEquals("Gregorian: Fri , 4 Mar (3) 1938", text(R.id.txt_tools_newdate));
        pickNumber(R.id.img_tools_year, 1499);
        pickNumber(R.id.txt_tools_month, 12);
        assertEquals("Gregorian: Thu , 29 Oct (10) 2076", text(R.id.txt_tools_newdate));

        // The same year, month and day controls now take a Gregorian date.
        click(R.id.radio_tools_gr);
        setText(R.id.etxt_tools_year, "2024");
        pickNumber(R.id.txt_tools_month, 3);
        pickNumber(R.id.txt_tools_days, 11);
        // 11 March 2024 is 1 Ramadan 1445, the same pair that dateStyleRules checks.
        assertEquals("Hijri: Mon , 1 Ram (9) 1445", text(R.id.txt_tools_newdate));
        pickNumber(R.id.img_tools_year, 1938);
        pickNumber(R.id.txt_tools_days, 4);
        // Reverses the earlier bound-year case: 4 March 1938 gives back 1 Muharram 1357.
        assertEquals("Hijri: Fri , 1 Muh (1) 1357", text(R.id.txt_tools_newdate));
        pickNumber(R.id.img_tools_year, 2076);
        // Month 3 and day 4 stay from before, so this converts 4 March 2076.
        assertEquals("Hijri: Sun , 25 Rab-I (3) 1499", text(R.id.txt_tools_newdate));
        setText(R.id.etxt_tools_year, "600");
        // A year this far outside the range gets a plain numeric form with a BC suffix instead of
        // the named style.
        assertEquals("Hijri: 10 - 12 - 23 BC", text(R.id.txt_tools_newdate));
        setText(R.id.etxt_tools_year, "");
        // An empty year clears the result and does not fail.
        assertEquals("", text(R.id.txt_tools_newdate));
    }

    @Test
    public void sectionsFollowSettingsAndDaysBetweenCountsCalendarDates() {
        // Turns two sections on and three off, against the defaults shown in the first test.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting_file", 0).edit()
                .putBoolean("chk_setting_date_convert", false).putBoolean("chk_setting_daysbetween", true)
                .putBoolean("chk_setting_adddate", true).putBoolean("chk_setting_agecalcalator", false)
                .putBoolean("chk_setting_agezodic", false).commit();
        openTools();
        assertEquals(View.GONE, view(R.id.Linear_tools_dateconverter).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.Linear_tools_daysbetween).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.Linear_tools_addtodate).getVisibility());
        assertEquals(View.GONE, view(R.id.Linear_tools_age).getVisibility());
        // With the age and zodiac switches off, the age line stays empty.
        assertEquals("", text(R.id.txt_tools_birthday_cal));

        // Each row is start, end, expected text and an optional zone. Swapping the ends gives the
        // same text. 2022-1-1 to 2023-2-5 is 1 year to 2023-1-1, 1 month to 2-1, then 4 days, 365
        // + 31 + 4 = 400 days; from 2024 the leap year makes it 401. A span under a month shows no
        // total, and a zero day part leaves two spaces before the bracket.
        String[][] cases = {
                {"2022-1-1", "2023-2-5", "1 years 1 months 4 days ( 400 days )"},
                {"2023-2-5", "2022-1-1", "1 years 1 months 4 days ( 400 days )"},
                {"2024-3-1", "2024-3-11", "10 days"},
                {"2024-1-1", "2025-2-5", "1 years 1 months 4 days ( 401 days )"},
                {"2024-2-1", "2024-3-1", "1 months  ( 29 days )"},
                {"2024-1-1", "2024-12-31", "11 months 30 days ( 365 days )"},
                {"1985-3-20", "2026-12-17", "41 years 8 months 27 days ( 15247 days )"}, // 27 days from 2026-11-20
                {"2024-5-1", "2024-5-11", "10 days", "America/New_York"},
                {"2024-3-1", "2024-4-1", "1 months  ( 31 days )", "Europe/Paris"}}; // summer time from 31 March
        for (String[] c : cases) {
            // On a device TimeZone.setDefault also clears ICU's default, which the dates are parsed in.
            TimeZone.setDefault(c.length > 3 ? TimeZone.getTimeZone(c[3]) : zone);
            android.icu.util.TimeZone.setICUDefault(null);
            pickDate(R.id.txt_tools_sdate, c[0]);
            pickDate(R.id.txt_tools_edate, c[1]);
            // The message names the failing pair.
            assertEquals(c[0] + " to " + c[1], c[2], text(R.id.txt_tools_totaldate));
        }
    }

    @Test
    public void addAndSubtractLeaveDaysBetweenAlone() {
        openTools();
        pickDate(R.id.txt_tools_sdate, "2022-1-1");
        pickDate(R.id.txt_tools_edate, "2023-2-5");
        pickDate(R.id.txt_tools_cdate, "2023-1-31");
        // After a pick the chosen date field shows the zero-padded form.
        assertEquals("2023-01-31", text(R.id.txt_tools_cdate));
        // With no amounts typed, the result is the chosen date itself.
        assertEquals("Tue, 31 Jan (1) 2023", text(R.id.txt_tools_afteradd));
        setText(R.id.etxt_tools_months, "1");
        setText(R.id.etxt_tools_days, "1");
        // 31 January plus one month clamps to 28 February in 2023, and one more day makes 1 March.
        assertEquals("Wed, 1 Mar (3) 2023", text(R.id.txt_tools_afteradd));
        click(R.id.radio_tools_subtrac);
        // Subtracting gives 31 January minus one month, 31 December, minus one day, 30 December
        // 2022.
        assertEquals("Fri, 30 Dec (12) 2022", text(R.id.txt_tools_afteradd));
        setText(R.id.etxt_tools_years, "60");
        assertEquals("Sun, 30 Dec (12) 1962", text(R.id.txt_tools_afteradd));
        setText(R.id.etxt_tools_years, "3000");
        // 2022 minus 3000 is year -978 counted astronomically, which is 979 B.C. because there is
        // no year zero.
        assertEquals("Sat, 30 Dec (12) 979 B.C.", text(R.id.txt_tools_afteradd));
        // Another tool's date pick must not move the days-between start.
        pickDate(R.id.txt_tools_birthday, "1990-6-15");
        pickDate(R.id.txt_tools_edate, "2023-2-5");
        // Still counts from the 2022-1-1 start picked above.
        assertEquals("1 years 1 months 4 days ( 400 days )", text(R.id.txt_tools_totaldate));
    }

    @Test
    public void gregorianAgeBorrowsAndZodiacBoundaries() {
        openTools();
        Calendar now = new GregorianCalendar();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH), day = now.get(Calendar.DATE);
        // 36 years back, then 1 to 4 months back, on the same day up to the 28th.
        for (int back = 0; back <= 4; back++) {
            // The day is capped at 28 so that every month has it; a negative month rolls back into
            // the previous year because GregorianCalendar is lenient.
            Calendar birth = new GregorianCalendar(back == 0 ? year - 36 : year, month - back, Math.min(day, 28));
            pickDate(R.id.txt_tools_birthday, new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH).format(birth.getTime()));
            // Days left are today's day minus the capped day, for example 2 when today is the
            // 30th, and 0 up to the 28th.
            int[] expected = {back == 0 ? 36 : 0, back, day - Math.min(day, 28)};
            String age = "Age:" + ageText(expected) + " Zodiac: ";
            // The actual text is the failure message.
            assertTrue(text(R.id.txt_tools_birthday_cal), text(R.id.txt_tools_birthday_cal).startsWith(age));
        }

        // The three arrays share indexes from Capricorn; firstDays[i] is the first day of
        // signs[i].
        String[] signs = {"Capricorn-Earth", "Aquarius-Air", "Pisces-Water", "Aries-Fire", "Taurus-Earth",
                "Gemini-Air", "Cancer-Water", "Leo-Fire", "Virgo-Earth", "Libra-Air", "Scorpio-Water",
                "Sagittarius-Fire"};
        int[] images = {R.drawable.zodiac_capricorn, R.drawable.zodiac_aquarius, R.drawable.zodiac_pisces,
                R.drawable.zodiac_aries, R.drawable.zodiac_taurus, R.drawable.zodiac_gemini,
                R.drawable.zodiac_cancer, R.drawable.zodiac_leo, R.drawable.zodiac_virgo, R.drawable.zodiac_libra,
                R.drawable.zodiac_scorpio, R.drawable.zodiac_sagittarius};
        String[] firstDays = {"12-22", "1-20", "2-18", "3-20", "4-20", "5-21", "6-21", "7-23", "8-23", "9-23",
                "10-23", "11-22"};
        for (int i = 0; i < 12; i++) {
            String[] md = firstDays[i].split("-");
            Calendar first = new GregorianCalendar(1990, Integer.parseInt(md[0]) - 1, Integer.parseInt(md[1]));
            assertZodiac(first, signs[i], images[i]);
            // The day before a sign's first day belongs to the sign before it; (i + 11) % 12 wraps
            // Capricorn back to Sagittarius, so 19 January 1990 must read Capricorn.
            first.add(Calendar.DATE, -1);
            assertZodiac(first, signs[(i + 11) % 12], images[(i + 11) % 12]);
        }
        // 29 February 1992 lies between Pisces' first day, 18 February, and Aries', 20 March.
        assertZodiac(new GregorianCalendar(1992, 1, 29), signs[2], images[2]);
    }

    @Test
    public void hijriAgeBorrowsDaysAndMonthsFromAdjustedToday() {
        RuntimeEnvironment.getApplication().getSharedPreferences("setting_file", 0).edit()
                .putInt("adjustment", 2).commit();
        openTools();
        // Switches the birthday input to the Hijri calendar.
        click(R.id.radio_tools_hj_b);
        UmmalquraCalendar today = new UmmalquraCalendar();
        // The expected Hijri today includes the stored adjustment of 2 days.
        today.add(Calendar.DATE, 2);
        int year = today.get(Calendar.YEAR), month = today.get(Calendar.MONTH);
        String todayText = year + "-" + (month + 1) + "-" + today.get(Calendar.DATE);
        assertEquals(todayText, text(R.id.txt_tools_birthday));
        // In Hijri mode the zodiac image stays hidden until a date is picked.
        assertEquals(View.INVISIBLE, view(R.id.img_tools_zodic).getVisibility());
        pickDate(R.id.txt_tools_birthday, "1440-5-20"); // 26 January 2019
        // The sign comes from the Gregorian date, 26 January, which falls in Aquarius, from 20
        // January.
        assertTrue(text(R.id.txt_tools_birthday_cal).endsWith(" Zodiac: Aquarius-Air"));
        assertEquals(View.VISIBLE, view(R.id.img_tools_zodic).getVisibility());
        pickDate(R.id.txt_tools_birthday, todayText); // the picker reaches the adjusted today
        assertEquals(todayText, text(R.id.txt_tools_birthday));

        // The first of this month, then the 29th with 1 and 2 months left after the day borrow.
        for (UmmalquraCalendar birth : new UmmalquraCalendar[] {new UmmalquraCalendar(year, month, 1),
                new UmmalquraCalendar(year - 10, (month + 10) % 12, 29),
                new UmmalquraCalendar(year - 10, (month + 9) % 12, 29)}) {
            pickDate(R.id.txt_tools_birthday, birth.get(Calendar.YEAR) + "-" + (birth.get(Calendar.MONTH) + 1)
                    + "-" + birth.get(Calendar.DATE));
            // Each age is checked against hijriAge, worked out from the adjusted today.
            assertTrue(text(R.id.txt_tools_birthday_cal), text(R.id.txt_tools_birthday_cal)
                    .startsWith(ageText(hijriAge(birth, today)) + " Zodiac: "));
        }
    }

    @Test
    public void dateStyleRules() {
        // Style 1 gives only the Gregorian part, 2 only the Hijri part and 0 both, joined by " -
        // ".
        assertEquals("Mon , 11 Mar (3) 2024", GlobalClass.get_Date_style("2024-03-11", 1));
        assertEquals("Mon , 1 Ram (9) 1445", GlobalClass.get_Date_style("2024-3-11", 2));
        assertEquals("Mon , 11 Mar (3) 2024 - 1 Ram (9) 1445", GlobalClass.get_Date_style("2024-03-11", 0));
        // Input that does not split into year, month and day by hyphens gives an empty string.
        assertEquals("", GlobalClass.get_Date_style("--", 0));
        assertEquals("", GlobalClass.get_Date_style("2024/03/11", 1));
        new GlobalClass().setChangeday(-1);
        // A day change of -1 moves only the Hijri part, to the day before 1 Ramadan.
        assertEquals("Mon , 11 Mar (3) 2024 - 29 Sha (8) 1445", GlobalClass.get_Date_style("2024-03-11", 0));
        new GlobalClass().setChangeday(1);
        // A day change of +1 carries the Hijri part over into Shawwal.
        assertEquals("Tue , 9 Apr (4) 2024 - 1 Shw (10) 1445", GlobalClass.get_Date_style("2024-04-09", 0));
    }

    @Test
    public void dayEventRules() {
        // The activity only supplies the string resources.
        activity = Robolectric.setupActivity(MainActivity.class);
        // Each pair is a zero-based Hijri month and a day, so {8, 1} is 1 Ramadan.
        int[][] days = {{0, 1}, {0, 10}, {2, 12}, {6, 27}, {7, 15}, {8, 1}, {8, 27}, {9, 1}, {11, 9}, {11, 10}};
        int[][] names = {{R.string.hijri_start, R.string.hijri_start_long}, {R.string.Ashura, R.string.Ashura_day},
                {R.string.BirthP, R.string.BirthP_long}, {R.string.IsraAndMiraj, R.string.IsraAndMiraj_long},
                {R.string.HalfS, R.string.HalfS_long}, {R.string.Ramadan, R.string.Ramadan_long},
                {R.string.QadrN, R.string.QadrN_long}, {R.string.EFiter, R.string.EFiter_long},
                {R.string.Arafat, R.string.Arafat_long}, {R.string.EAdha, R.string.EAdha_long}};
        for (int i = 0; i < days.length; i++) {
            // A third argument of 0 asks for the short name and 1 for the long one.
            assertEquals(activity.getString(names[i][0]), GlobalClass.get_day_event(days[i][0], days[i][1], 0, 2, activity));
            assertEquals(activity.getString(names[i][1]), GlobalClass.get_day_event(days[i][0], days[i][1], 1, 2, activity));
        }
        // Days next to an event day, and the tenth of the month before Dhu al-Hijjah, give no
        // name.
        for (int[] none : new int[][] {{0, 2}, {1, 1}, {8, 2}, {9, 10}, {11, 11}, {10, 10}}) {
            assertEquals("", GlobalClass.get_day_event(none[0], none[1], 1, 2, activity));
        }
    }

    @Test
    public void hijriDateConversions() {
        // getHijriToMelady takes day, month, year and returns Gregorian day, month, year.
        assertArrayEquals(new int[] {15, 7, 622}, HijriDate.getHijriToMelady(1, 1, 1)); // Julian calendar
        assertArrayEquals(new int[] {5, 1, 1, 1}, HijriDate.getMeladyToHijri(15, 7, 622));
        // 4 and 15 October 1582 are one day apart across the Julian-to-Gregorian switch, so they
        // map to consecutive Hijri days, 17 and 18 Ramadan 990.
        assertArrayEquals(new int[] {5, 17, 9, 990}, HijriDate.getMeladyToHijri(4, 10, 1582));
        assertArrayEquals(new int[] {6, 18, 9, 990}, HijriDate.getMeladyToHijri(15, 10, 1582));
        assertArrayEquals(new int[] {2, 2, 9, 1445}, HijriDate.getMeladyToHijri(11, 3, 2024));
        for (int year : new int[] {2, 500, 1000, 1356, 1357, 1499, 1500, 2000}) {
            for (int month = 1; month <= 12; month++) {
                // The tabular rule makes 11 years in each 30 leap: for year 2, (22 + 14) % 30 = 6,
                // which is below 11.
                boolean leap = (11 * year + 14) % 30 < 11;
                // Odd months have 30 days and even months 29, except Dhu al-Hijjah, which has 30
                // in a leap year.
                int last = month % 2 == 1 || (month == 12 && leap) ? 30 : 29;
                for (int day : new int[] {1, last}) {
                    int[] g = HijriDate.getHijriToMelady(day, month, year);
                    // Only h[1] to h[3] are compared; h[0] is not part of the date.
                    int[] h = HijriDate.getMeladyToHijri(g[0], g[1], g[2]);
                    assertArrayEquals(day + "-" + month + "-" + year, new int[] {day, month, year},
                            new int[] {h[1], h[2], h[3]});
                }
            }
        }
        // Inside the library's range the tabular dates stay within two days of Umm al-Qura, both ways.
        for (int year = 1358; year <= 1498; year += 7) {
            for (int month = 0; month < 12; month++) {
                // The 15th keeps both calendars away from month edges, where a day's offset would
                // change the month.
                UmmalquraCalendar u = new UmmalquraCalendar(year, month, 15);
                int[] g = HijriDate.getHijriToMelady(15, month + 1, year);
                assertTrue(Math.abs(daysFrom(u, new GregorianCalendar(g[2], g[1] - 1, g[0]))) <= 2);
                GregorianCalendar ug = new GregorianCalendar();
                ug.setTime(u.getTime());
                int[] h = HijriDate.getMeladyToHijri(ug.get(Calendar.DATE), ug.get(Calendar.MONTH) + 1, ug.get(Calendar.YEAR));
                assertTrue(Math.abs(daysFrom(u, new UmmalquraCalendar(h[3], h[2] - 1, h[1]))) <= 2);
            }
        }
    }

    /**
     * Selecting the tab commits the tools screen, and idling the looper lets it finish building
     * before views are looked up.
     */
    private void openTools() {
        activity = Robolectric.setupActivity(MainActivity.class);
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigationView);
        nav.setSelectedItemId(R.id.BNV_tools);
        ShadowLooper.idleMainLooper();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Setting text fires the field's text listeners, and idling lets their results reach the
     * screen.
     */
    private void setText(int id, String value) {
        ((TextView) view(id)).setText(value);
        ShadowLooper.idleMainLooper();
    }

    private void pickNumber(int id, int value) {
        click(id);
        // The latest dialog is the one the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.picker)).setValue(value);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    // Sets the stand-in picker's year, month and day (its pickers are day, month, year) and presses OK.
    private void pickDate(int id, String yearMonthDay) {
        click(id);
        // The date dialog is a DialogFragment found by the tag the app shows it under.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        android.app.AlertDialog dialog = (android.app.AlertDialog) picker.getDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in view order, depth first.
        collectPickers(dialog.getWindow().getDecorView(), wheels);
        String[] ymd = yearMonthDay.split("-");
        // Year goes first and day last, so that the day wheel's range is already the one for the
        // final month when the day is set.
        turn(wheels.get(2), Integer.parseInt(ymd[0]));
        turn(wheels.get(1), Integer.parseInt(ymd[1]) - 1);
        turn(wheels.get(0), Integer.parseInt(ymd[2]));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * NumberPicker.setValue does not call the change listener, so the listener is taken from the
     * shadow and called by hand; without that the dialog's selection would not change before OK.
     */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static void collectPickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void assertZodiac(Calendar birthday, String sign, int image) {
        String date = new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH).format(birthday.getTime());
        pickDate(R.id.txt_tools_birthday, date);
        assertTrue(date, text(R.id.txt_tools_birthday_cal).endsWith(" Zodiac: " + sign));
        // Compares the resource id the zodiac image's background was created from.
        assertEquals(date, image, shadowOf(view(R.id.img_tools_zodic).getBackground()).getCreatedFromResId());
    }

    private static String dayName(Calendar c) {
        // Uses the default locale, as the screen does.
        return c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }

    private static String gregorianText(Calendar c) {
        // "MMM" here also follows the default locale.
        return dayName(c) + " , " + c.get(Calendar.DATE) + " " + new SimpleDateFormat("MMM").format(c.getTime())
                + " (" + (c.get(Calendar.MONTH) + 1) + ") " + c.get(Calendar.YEAR);
    }

    // Field by field; a day borrow takes the length of the Hijri month before now's month.
    private static int[] hijriAge(Calendar birth, Calendar now) {
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int months = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        int days = now.get(Calendar.DATE) - birth.get(Calendar.DATE);
        // Normalises months before the day borrow so that the borrow's decrement can be caught
        // again below.
        if (months < 0) {
            months += 12;
            years--;
        }
        if (days < 0) {
            months--;
            // The borrow uses the month before now's month; for Muharram, index 0, that is month
            // 11 of the year before.
            days += UmmalquraCalendar.lengthOfMonth(now.get(Calendar.YEAR) - (now.get(Calendar.MONTH) == 0 ? 1 : 0),
                    (now.get(Calendar.MONTH) + 11) % 12);
        }
        // Catches the month count falling to -1 after the day borrow.
        if (months < 0) {
            months += 12;
            years--;
        }
        return new int[] {years, months, days};
    }

    private static int daysFrom(Calendar from, Calendar to) {
        // Rounding absorbs an hour gained or lost to summer time.
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000.0);
    }

    private static String ageText(int[] age) {
        // Zero parts are left out, and the years and months parts keep their trailing space, as
        // the screen's text does.
        return (age[0] != 0 ? age[0] + " years " : "") + (age[1] != 0 ? age[1] + " months " : "")
                + (age[2] != 0 ? age[2] + " days" : "");
    }
}
