/*
 * Shows one Hijri (Umm al-Qura) month as a grid of day cells, each pairing the Hijri day with a
 * Gregorian day shifted by GlobalClass.getChangeday(). The user can page between months, jump to a
 * searched date, tap days to see their events and share a picture of the month. onCreateView reads
 * the week-start setting through startOftheWeek, which has to run before any grid is built.
 * Creatcalander then builds the item list that a CustomListAdapter shows in the GridView, walking
 * one UmmalquraCalendar cursor through the days with newitem. The application-wide GlobalClass
 * holds the shared state: the shown year and month, a pending selected day, the search date type
 * and each weekday's column number.
 */
package com.obviza.hijricalendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class Calendar_fragment extends Fragment {

    /**
     * Holds the seven header cells, one per weekday, in the order chosen by the week-start
     * setting. startOftheWeek fills it, and Creatcalander copies it to the top of every page it
     * builds.
     */
    ArrayList<Item> dayslist;
    TextView txt_month_detal;
    /**
     * Holds the kind of the day cell being added in Creatcalander. It is 2 for the cell whose
     * Gregorian date is the device's current date and 0 for every other day of the shown month.
     * Leading and trailing days keep the 1 that newitem gives them, and header cells use 3.
     */
    Integer noInmonthFalter = 0;
    /**
     * Scratch strings that newitem rewrites for each day, in year-month-day form with a 1-based
     * month and no zero padding.
     */
    String gdate, hdate;
    GridView gridView, GridView_days;
    ImageButton img_calendar_next, img_calendar_previous, img_calendar_search;
    GlobalClass globalClass;
    AdView adView_hijri;
    /**
     * Scratch value that every newitem call overwrites. It holds the Gregorian short month name on
     * a month's first or last Gregorian day and is empty otherwise. Creatcalander's header code
     * declares its own local of the same name.
     */
    String month_name = "";
    ImageView img_calendar_logo_h;

    /**
     * view is the inflated root, which share_image searches for the month layout. Old_cell_view is
     * the day cell now drawn as selected, or null when no cell is highlighted.
     */
    View view, Old_cell_view;

    public SharedPreferences setting;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Sent as the screen name in the analytics event logged by onResume.
     */
    String Tag = "Hijri_CF";

    @Override
    public void onResume() {
        // Logs a screen-view event each time the fragment resumes. mFirebaseAnalytics is assigned
        // in onCreateView, and the fragment lifecycle runs onCreateView before onResume.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, Tag);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        super.onResume();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Receives a date picked elsewhere, sent under "requestKey" with year, month, day and
        // type, and rebuilds the grid on that date's month. Type 1 means the values are Gregorian
        // and any other type is treated as Hijri. In both cases Creatcalander's type 3 branch
        // reads the month as 1-based.
        getParentFragmentManager().setFragmentResultListener("requestKey", this, (requestKey, bundle) -> {
            Integer year = bundle.getInt("year");
            Integer month = bundle.getInt("month");
            Integer day = bundle.getInt("day");
            Integer type = bundle.getInt("type");

            if (type == 1) {
                globalClass.setIn_Gyear(year);
                globalClass.setIn_Gmonth(month);
                globalClass.setIn_Gday(day);
                globalClass.setDate_type(1);
            } else {
                globalClass.setIn_year(year);
                globalClass.setIn_month(month);
                globalClass.setIn_day(day);
                globalClass.setDate_type(2);
            }
            // Type 3 makes Creatcalander flag the searched day with selected_day 1 and rewrite the
            // header with the month title.
            ArrayList<Item> itemlist = new ArrayList<>();
            ArrayList<Item> list;

            list = Creatcalander(itemlist, 3);

            // The flagged cell's dates then replace that title: the Hijri date followed by the
            // Gregorian date, each in the form 1445-9-5.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).selected_day != 0) {
                    String item_Hdate = list.get(i).item_Hdate;
                    String item_Gdate = list.get(i).item_Gdate;
                    txt_month_detal.setText(item_Hdate + " " + item_Gdate);
                }
            }

            CustomListAdapter adapter = new CustomListAdapter((AppCompatActivity) requireActivity(), list);
            gridView.setAdapter(adapter);
        });

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());

        view = inflater.inflate(R.layout.fragment_calendar, container, false);

        img_calendar_next = view.findViewById(R.id.img_calendar_next);
        img_calendar_previous = view.findViewById(R.id.img_calendar_previous);
        img_calendar_search = view.findViewById(R.id.img_calendar_search);

        // The preferences file has to be opened before startOftheWeek runs below, because that
        // method reads the week-start value from it.
        setting = view.getContext().getSharedPreferences("setting_file", Context.MODE_PRIVATE);

        // GlobalClass is the application object, so the values stored in it outlive this
        // fragment's view.
        globalClass = (GlobalClass) requireContext().getApplicationContext();

        liner_clander_month_show = view.findViewById(R.id.liner_clander_month_show);
        txt_month_detal = view.findViewById(R.id.txt_month_detal);
        adView_hijri = view.findViewById(R.id.adView_hijri);

        // The banner stays hidden when ads were removed, for a root user, or while
        // getOpen_counter() is not above getAds_count(). For example, with an ads count of 3 the
        // ad loads only once the counter reaches 4.
        if (globalClass.getRemove_ads() || globalClass.isRoot_user() || globalClass.getOpen_counter() <= globalClass.getAds_count()) {
            adView_hijri.setVisibility(View.GONE);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView_hijri.loadAd(adRequest);
            adView_hijri.setVisibility(View.VISIBLE);
        }

        // A new UmmalquraCalendar holds the current moment, so the reads below give today's Hijri
        // year, 0-based month index and day.
        UmmalquraCalendar calendar = new UmmalquraCalendar();

        // This is a placeholder header, and its month part is the 0-based index. Creatcalander
        // replaces it with the month title when the first grid is built below.
        String selected_text = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        txt_month_detal.setText(selected_text);

        // The In_* values start at today. The *_today copies keep today's Hijri date in
        // GlobalClass while the In_* values move as the user pages.
        globalClass.setIn_year(calendar.get(Calendar.YEAR));
        globalClass.setIn_month(calendar.get(Calendar.MONTH));
        globalClass.setIn_day(calendar.get(Calendar.DAY_OF_MONTH));

        globalClass.setIn_year_today(calendar.get(Calendar.YEAR));
        globalClass.setIn_month_today(calendar.get(Calendar.MONTH));
        globalClass.setIn_day_today(calendar.get(Calendar.DAY_OF_MONTH));

        // This call has to come before the first Creatcalander call, because it fills dayslist and
        // the weekday column numbers that the grid build reads.
        startOftheWeek();

        img_calendar_logo_h = view.findViewById(R.id.img_calendar_logo_h);
        // The logo hands off to MainActivity.show_hijri(), so the cast requires the host activity
        // to be a MainActivity.
        img_calendar_logo_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) requireActivity()).show_hijri();
            }
        });

        gridView = view.findViewById(R.id.grid_calendar);

        ArrayList<Item> itemlist = new ArrayList<>();

        ArrayList<Item> list;

        // Type 0 takes Creatcalander's default branch, which opens on today's Hijri month after
        // the day shift.
        list = Creatcalander(itemlist, 0);
        CustomListAdapter adapter = new CustomListAdapter((AppCompatActivity) requireActivity(), list);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only cells tagged "Linear_cell" react. Among them, a cell whose hidden tag text
                // is "1" is ignored.
                if (view.getTag().toString().equals("Linear_cell")) {
                    TextView txt_cell_tag = view.findViewById(R.id.txt_cell_tag);
                    String tag_cell = txt_cell_tag.getText().toString();

                    TextView txt_date = view.findViewById(R.id.txt_cell_gdate);
                    if (tag_cell.equals("1")) {
                        // no need
                    } else {
                        // Position 0 is skipped. In every list Creatcalander builds, positions 0
                        // to 6 are the weekday header.
                        if (position > 0) {
                            LinearLayout cellLayout = view.findViewById(R.id.Linear_cell);
                            // At most one cell is highlighted at a time. A first tap highlights
                            // the cell and opens the event sheet for its Gregorian date text.
                            if (Old_cell_view == null) {
                                Old_cell_view = cellLayout;
                                cellLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.box_selected));

                                String grdate = txt_date.getText().toString();
                                bottom_event_show(grdate);
                            } else {
                                // Tapping the highlighted cell again clears the highlight and the
                                // pending selected date. Tapping a different cell moves the
                                // highlight and opens that cell's events.
                                if (Old_cell_view == cellLayout) {
                                    Old_cell_view.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.box_squer));
                                    Old_cell_view = null;
                                    globalClass.setIn_selected_date(0);
                                } else {
                                    Old_cell_view.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.box_squer));
                                    Old_cell_view = cellLayout;
                                    Old_cell_view.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.box_selected));
                                    String grdate = txt_date.getText().toString();
                                    bottom_event_show(grdate);
                                }
                            }
                        }
                    }
                }
            }
        });

        img_calendar_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound check uses In_year, the year of the month now shown as Creatcalander
                // left it. Once that year is past getMax_hijri_year(), the next button hides and
                // no page is built.
                if(globalClass.getIn_year()>globalClass.getMax_hijri_year()){
                    img_calendar_next.setVisibility(View.INVISIBLE);
                    img_calendar_previous.setVisibility(View.VISIBLE);
                } else {
                    next_month();
                    img_calendar_previous.setVisibility(View.VISIBLE);
                }
            }
        });

        img_calendar_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the next button: once the shown year is below getMine_hijri_year(),
                // the previous button hides and no page is built.
                if (globalClass.getIn_year() < globalClass.getMine_hijri_year()) {
                    img_calendar_previous.setVisibility(View.INVISIBLE);
                    img_calendar_next.setVisibility(View.VISIBLE);
                } else {
                    previous_month();
                    img_calendar_next.setVisibility(View.VISIBLE);
                }
            }
        });

        ImageButton btn_share = view.findViewById(R.id.img_calendar_h_share);
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_image();
            }
        });

        img_calendar_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog();
                bottomSheetDialog.show(requireActivity().getSupportFragmentManager(), "ModalBottomSheet");
            }
        });

        gridView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A horizontal swipe across the grid pages months just like the arrow buttons,
                // with the same year bounds.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = event.getX();
                        // A positive value means the finger moved right; the distances are in
                        // pixels from MotionEvent.getX. For example, down at 400 and up at 200
                        // gives -200, which passes the 150 threshold and counts as a right-to-left
                        // swipe, so the grid pages forward.
                        float swip = x2 - x1;
                        // calculate the distance between x1 and x2
                        if (Math.abs(swip) > MIN_DISTANCE) {
                            // Right to left swipe action
                            if (x2 < x1) {
                                if (globalClass.getIn_year() > globalClass.getMax_hijri_year()) {
                                    img_calendar_next.setVisibility(View.INVISIBLE);
                                    img_calendar_previous.setVisibility(View.VISIBLE);
                                } else {
                                    next_month();
                                    img_calendar_previous.setVisibility(View.VISIBLE);
                                }
                            }
                            // Left to right swipe action
                            else {
                                if (globalClass.getIn_year() < globalClass.getMine_hijri_year()) {
                                    img_calendar_previous.setVisibility(View.INVISIBLE);
                                    img_calendar_next.setVisibility(View.VISIBLE);
                                } else {
                                    previous_month();
                                    img_calendar_next.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the GridView, so taps still reach the item
                // click listener.
                return false;
            }
        });

        return view;
    }

    /**
     * The minimum horizontal travel in pixels for a touch to count as a swipe. x1 and x2 hold the
     * x positions at finger down and up.
     */
    static final int MIN_DISTANCE = 150;
    private float x1, x2;

    /**
     * Opens the event sheet and passes it the tapped cell's Gregorian date text under the key
     * "grdate".
     */
    private void bottom_event_show(String grdate) {
        Bundle bundle = new Bundle();
        bundle.putString("grdate", grdate);
        BottomSheetDialog_event bottomSheetDialog = new BottomSheetDialog_event();
        bottomSheetDialog.setArguments(bundle);
        bottomSheetDialog.show(requireActivity().getSupportFragmentManager(), "ModalBottomSheet");
    }

    /**
     * Builds the page that follows the shown month and installs a new adapter. Creatcalander
     * starts from the month stored in GlobalClass and stores the new one.
     */
    private void next_month() {
        ArrayList<Item> itemlist = new ArrayList<>();
        ArrayList<Item> list;
        list = Creatcalander(itemlist, 1);
        CustomListAdapter adapter = new CustomListAdapter((AppCompatActivity) requireActivity(), list);
        gridView.setAdapter(adapter);
    }

    /**
     * Builds the page before the shown month in the same way, using Creatcalander type -1.
     */
    private void previous_month() {
        ArrayList<Item> itemlist = new ArrayList<>();
        ArrayList<Item> list;
        list = Creatcalander(itemlist, -1);
        CustomListAdapter adapter = new CustomListAdapter((AppCompatActivity) requireActivity(), list);
        gridView.setAdapter(adapter);
    }

    /**
     * Sets each weekday's grid column, from 1 to 7, starting at the user's chosen first day of the
     * week, and builds the matching header labels in dayslist.
     */
    private void startOftheWeek() {
        dayslist = null;
        dayslist = new ArrayList<>();
        // getShortWeekdays returns eight entries: index 0 is empty, and indices 1 to 7 follow
        // Calendar.SUNDAY to Calendar.SATURDAY. That is why the cases below index from 1.
        String[] daysOfWeek = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        // The stored value is 0-based, so adding 1 turns 0 into Calendar.SUNDAY and 6 into
        // Calendar.SATURDAY. A value outside 0 to 6 matches no case and leaves dayslist empty, but
        // Creatcalander needs seven entries.
        int startOfWeek = setting.getInt("startoftheweek", 0);
        // Each case gives the start day column 1 and the days that follow columns 2 to 7, and adds
        // the header labels in the same order. For example, a stored 1 (Monday) gives Monday
        // column 1 and Sunday column 7, with headers running from Mon to Sat and then Sun.
        switch (startOfWeek + 1) {
            case Calendar.SUNDAY:
                globalClass.setSun_new_number(1);
                globalClass.setMon_new_number(2);
                globalClass.setTue_new_number(3);
                globalClass.setWed_new_number(4);
                globalClass.setThu_new_number(5);
                globalClass.setFri_new_number(6);
                globalClass.setSat_new_number(7);
                // A header item carries the weekday label in its month slot and has kind 3; its
                // other text fields are empty.
                dayslist.add(new Item("", daysOfWeek[1], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[2], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[3], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[4], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[5], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[6], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[7], "", "", 3, "", "", 0, 0));
                break;
            case Calendar.MONDAY:
                globalClass.setMon_new_number(1);
                globalClass.setTue_new_number(2);
                globalClass.setWed_new_number(3);
                globalClass.setThu_new_number(4);
                globalClass.setFri_new_number(5);
                globalClass.setSat_new_number(6);
                globalClass.setSun_new_number(7);
                dayslist.add(new Item("", daysOfWeek[2], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[3], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[4], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[5], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[6], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[7], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[1], "", "", 3, "", "", 0, 0));
                break;
            case Calendar.TUESDAY:
                globalClass.setTue_new_number(1);
                globalClass.setWed_new_number(2);
                globalClass.setThu_new_number(3);
                globalClass.setFri_new_number(4);
                globalClass.setSat_new_number(5);
                globalClass.setSun_new_number(6);
                globalClass.setMon_new_number(7);
                dayslist.add(new Item("", daysOfWeek[3], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[4], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[5], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[6], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[7], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[1], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[2], "", "", 3, "", "", 0, 0));
                break;
            case Calendar.WEDNESDAY:
                globalClass.setWed_new_number(1);
                globalClass.setThu_new_number(2);
                globalClass.setFri_new_number(3);
                globalClass.setSat_new_number(4);
                globalClass.setSun_new_number(5);
                globalClass.setMon_new_number(6);
                globalClass.setTue_new_number(7);
                dayslist.add(new Item("", daysOfWeek[4], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[5], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[6], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[7], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[1], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[2], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[3], "", "", 3, "", "", 0, 0));
                break;
            case Calendar.THURSDAY:
                globalClass.setThu_new_number(1);
                globalClass.setFri_new_number(2);
                globalClass.setSat_new_number(3);
                globalClass.setSun_new_number(4);
                globalClass.setMon_new_number(5);
                globalClass.setTue_new_number(6);
                globalClass.setWed_new_number(7);
                dayslist.add(new Item("", daysOfWeek[5], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[6], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[7], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[1], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[2], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[3], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[4], "", "", 3, "", "", 0, 0));
                break;
            case Calendar.FRIDAY:
                globalClass.setFri_new_number(1);
                globalClass.setSat_new_number(2);
                globalClass.setSun_new_number(3);
                globalClass.setMon_new_number(4);
                globalClass.setTue_new_number(5);
                globalClass.setWed_new_number(6);
                globalClass.setThu_new_number(7);
                dayslist.add(new Item("", daysOfWeek[6], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[7], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[1], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[2], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[3], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[4], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[5], "", "", 3, "", "", 0, 0));
                break;
            case Calendar.SATURDAY:
                globalClass.setSat_new_number(1);
                globalClass.setSun_new_number(2);
                globalClass.setMon_new_number(3);
                globalClass.setTue_new_number(4);
                globalClass.setWed_new_number(5);
                globalClass.setThu_new_number(6);
                globalClass.setFri_new_number(7);
                dayslist.add(new Item("", daysOfWeek[7], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[1], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[2], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[3], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[4], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[5], "", "", 3, "", "", 0, 0));
                dayslist.add(new Item("", daysOfWeek[6], "", "", 3, "", "", 0, 0));
                break;
        }
    }

    /**
     * Builds one month page into itemlist and returns it. The page is seven header cells, then
     * leading days of the previous month, every day of the chosen month, and then trailing days
     * until the list holds 42 or 49 entries. type picks the month: -1 for the previous one, 1 for
     * the next, 3 for a searched date, and anything else for today's month. The method also
     * rewrites the header text and stores the shown month's first day in GlobalClass.
     */
    private ArrayList<Item> Creatcalander(ArrayList<Item> itemlist, Integer type) {
        int i;
        // The header row is copied from dayslist, so startOftheWeek must have filled it first.
        for (i = 0; i < 7; i++) {
            itemlist.add(new Item("", dayslist.get(i).item_Month, "", "", 3, "", "", 0, 0));
        }

        UmmalquraCalendar calendar = new UmmalquraCalendar();
        GregorianCalendar greg_calendar;
        String firstDayName;

        // Paging starts from the 1st of the month last stored in In_year and In_month, which is a
        // 0-based index as this method saves it. Type 3 builds its own calendar below.
        if (type != 3) {
            calendar = new UmmalquraCalendar(globalClass.getIn_year(), globalClass.getIn_month(), 1);
        }

        switch (type) {
            case -1:
                // One day before the 1st is the last day of the previous month.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case 1:
                // Adding a month's length to its 1st lands on the 1st of the next month. For
                // example, day 1 of a 30-day month plus 30 days gives day 1 of the following
                // month.
                calendar.add(Calendar.DAY_OF_MONTH, calendar.lengthOfMonth());
                break;
            case 3:
                // A Gregorian search date has a 1-based month. It is moved forward by
                // getChangeday() days before conversion, which is the same shift that pairs each
                // Hijri cell with its Gregorian date. The resulting Hijri day becomes the pending
                // selection.
                if (globalClass.getDate_type() == 1) {
                    int day, month, year;

                    year = globalClass.getIn_Gyear();
                    month = globalClass.getIn_Gmonth();
                    day = globalClass.getIn_Gday();

                    GregorianCalendar newgreg = new GregorianCalendar(year, month - 1, day, 0, 0, 0);
                    newgreg.add(Calendar.DAY_OF_MONTH, GlobalClass.getChangeday());

                    calendar.setTime(newgreg.getTime());

                    globalClass.setIn_selected_date(calendar.get(Calendar.DAY_OF_MONTH));
                } else {
                    // A Hijri search date also arrives with a 1-based month, hence the -1. Its day
                    // becomes the pending selection.
                    calendar = new UmmalquraCalendar(globalClass.getIn_year(), globalClass.getIn_month() - 1, globalClass.getIn_day());

                    globalClass.setIn_selected_date(calendar.get(Calendar.DAY_OF_MONTH));
                }

                break;
            default:
                // Today's Hijri month, shifted by getChangeday() days as the top bar shows it.
                calendar.setTime(Calendar.getInstance().getTime());
                calendar.add(Calendar.DAY_OF_MONTH, GlobalClass.getChangeday());
                break;
        }
        // Whichever branch ran, calendar is now the 1st of the chosen month, and the rest of the
        // method works from it.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        greg_calendar = new GregorianCalendar();

        // temp_calendar is the cursor that newitem moves one step at a time. greg_calendar becomes
        // the Gregorian date paired with the 1st, found by undoing the day shift.
        UmmalquraCalendar temp_calendar = new UmmalquraCalendar();
        temp_calendar.setTime(calendar.getTime());
        temp_calendar.set(Calendar.DAY_OF_MONTH, 1);
        greg_calendar.setTime(temp_calendar.getTime());
        greg_calendar.add(Calendar.DAY_OF_MONTH, GlobalClass.getChangeday() * -1);

        // The weekday name is taken in English so the switch below can match fixed abbreviations
        // in any device language.
        firstDayName = greg_calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, new Locale("en"));

        // This is the grid column, from 1 to 7, of the month's first day under the chosen week
        // start. It stays 1 if no name matches.
        int firstDayNumber = 1;  // المتغير الذي سيحتوي على الرقم المحدد

        // استخدام switch للتعامل مع أجزاء من السلسلة
        switch (firstDayName) {
            case "Sun":
                firstDayNumber = globalClass.getSun_new_number();
                break;
            case "Mon":
                firstDayNumber = globalClass.getMon_new_number();
                break;
            case "Tue":
                firstDayNumber = globalClass.getTue_new_number();
                break;
            case "Wed":
                firstDayNumber = globalClass.getWed_new_number();
                break;
            case "Thu":
                firstDayNumber = globalClass.getThu_new_number();
                break;
            case "Fri":
                firstDayNumber = globalClass.getFri_new_number();
                break;
            case "Sat":
                firstDayNumber = globalClass.getSat_new_number();
                break;
        }

        ArrayList<Item> item = new ArrayList<>();

        // pad the first week with the days before the start of the month
        switch (firstDayNumber) {
            // A first day in column n needs n-1 leading cells. The cursor steps back n-1 days,
            // then moves forward one day at a time. For example, column 4 steps back 3 days to the
            // 28th of a 30-day month and adds the 28th, 29th and 30th. Column 1 adds nothing.
            // Leading cells keep kind 1 from newitem, and afterwards the cursor sits on the day
            // before the 1st.
            case 2:
                // case 1
                item = newitem(temp_calendar, -1, 1);
                // newitem returns a one-element list, and its item is copied into a new Item with
                // selected_day 0.
                itemlist.add(new Item(item.get(0).item_dayUP, item.get(0).item_Month, item.get(0).item_dayDown, item.get(0).itEvent, item.get(0).notInMonth, item.get(0).item_Hdate, item.get(0).item_Gdate, item.get(0).showEvent, 0));

                break;
            case 3:
                // case 2
                item = newitem(temp_calendar, -2, 1);
                itemlist.add(new Item(item.get(0).item_dayUP, item.get(0).item_Month, item.get(0).item_dayDown, item.get(0).itEvent, item.get(0).notInMonth, item.get(0).item_Hdate, item.get(0).item_Gdate, item.get(0).showEvent, 0));

                for (i = 1; i <= 1; i++) {
                    item = newitem(temp_calendar, 1, 1);
                    itemlist.add(new Item(item.get(0).item_dayUP, item.get(0).item_Month, item.get(0).item_dayDown, item.get(0).itEvent, item.get(0).notInMonth, item.get(0).item_Hdate, item.get(0).item_Gdate, item.get(0).showEvent, 0));

                }

                break;
            case 4:
                // case 3
                item = newitem(temp_calendar, -3, 1);
                itemlist.add(new Item(item.get(0).item_dayUP, item.get(0).item_Month, item.get(0).item_dayDown, item.get(0).itEvent, item.get(0).notInMonth, item.get(0).item_Hdate, item.get(0).item_Gdate, item.get(0).showEvent, 0));

                for (i = 1; i <= 2; i++) {
                    item = newitem(temp_calendar, 1, 1);
                    itemlist.add(new Item(item.get(0).item_dayUP, item.get(0).item_Month, item.get(0).item_dayDown, item.get(0).itEvent, item.get(0).notInMonth, item.get(0).item_Hdate, item.get(0).item_Gdate, item.get(0).showEvent, 0));

                }

                break;
            case 5:
                // case 4
                item = newitem(temp_calendar, -4, 1);
                itemlist.add(new Item(item.get(0).item_dayUP, item.get(0).item_Month, item.get(0).item_dayDown, item.get(0).itEvent, item.get(0).notInMonth, item.get(0).item_Hdate, item.get(0).item_Gdate, item.get(0).showEvent, 0));

                for (i = 1; i <= 3; i++) {
                    item = newitem(temp_calendar, 1, 1);
                    itemlist.add(new Item(item.get(0).item_dayUP, item.get(0).item_Month, item.get(0).item_dayDown, item.get(0).itEvent, item.get(0).notInMonth, item.get(0).item_Hdate, item.get(0).item_Gdate, item.get(0).showEvent, 0));
                }

                break;
            case 6:
                // case 5
                item = newitem(temp_calendar, -5, 1);
                itemlist.add(new Item(item.get(0).item_dayUP, item.get(0).item_Month, item.get(0).item_dayDown, item.get(0).itEvent, item.get(0).notInMonth, item.get(0).item_Hdate, item.get(0).item_Gdate, item.get(0).showEvent, 0));

                for (i = 1; i <= 4; i++) {
                    item = newitem(temp_calendar, 1, 1);
                    itemlist.add(new Item(item.get(0).item_dayUP, item.get(0).item_Month, item.get(0).item_dayDown, item.get(0).itEvent, item.get(0).notInMonth, item.get(0).item_Hdate, item.get(0).item_Gdate, item.get(0).showEvent, 0));
                }

                break;
            case 7:
                // case 6
                item = newitem(temp_calendar, -6, 1);
                itemlist.add(new Item(item.get(0).item_dayUP, item.get(0).item_Month, item.get(0).item_dayDown, item.get(0).itEvent, item.get(0).notInMonth, item.get(0).item_Hdate, item.get(0).item_Gdate, item.get(0).showEvent, 0));

                for (i = 1; i <= 5; i++) {
                    item = newitem(temp_calendar, 1, 1);
                    itemlist.add(new Item(item.get(0).item_dayUP, item.get(0).item_Month, item.get(0).item_dayDown, item.get(0).itEvent, item.get(0).notInMonth, item.get(0).item_Hdate, item.get(0).item_Gdate, item.get(0).showEvent, 0));
                }
                break;
        }

        // This is the number of day cells the loop below adds for the shown month, 29 or 30 in the
        // Hijri calendar.
        int Max_day_of_current_month = calendar.lengthOfMonth();

        // The cursor is reset to the day before the 1st, so the loop's first +1 step lands on day
        // 1 however far the padding moved it.
        temp_calendar.setTime(calendar.getTime());
        temp_calendar.add(Calendar.DAY_OF_MONTH, -1);

        // The formatter turns each cell's Gregorian string back into a date. today and cellDate
        // are compared field by field, so the time of day is ignored.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        final Calendar today = Calendar.getInstance();
        final Calendar cellDate = Calendar.getInstance();
        for (i = 1; i <= Max_day_of_current_month; i++) {

            item = newitem(temp_calendar, 1, 1);

            try {
                // item_Gdate is not zero-padded (e.g. "2024-3-5"), which this pattern still
                // parses. If parsing fails, cellDate keeps its previous value.
                cellDate.setTime(formatter.parse(item.get(0).item_Gdate));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // This compares the cell's Gregorian date, not its Hijri day, with the device's
            // current date.
            if (cellDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cellDate.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                    cellDate.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                noInmonthFalter = 2;
            } else {
                noInmonthFalter = 0;
            }

            //add a filed for border if the a date is has been selected
            Integer selected;
            // Only the day that matches the pending selection is flagged. Resetting the selection
            // to 0 here also lets the header text below be written.
            if (globalClass.getIn_selected_date() == i) {
                selected = 1;
                globalClass.setIn_selected_date(0);
            } else {
                selected = 0;
            }
            itemlist.add(new Item(item.get(0).item_dayUP, item.get(0).item_Month, item.get(0).item_dayDown, item.get(0).itEvent, noInmonthFalter, item.get(0).item_Hdate, item.get(0).item_Gdate, item.get(0).showEvent, selected));
        }
        UmmalquraCalendar calendar_lastday = new UmmalquraCalendar();
        calendar_lastday.setTime(calendar.getTime());
        calendar_lastday.set(Calendar.DAY_OF_MONTH, Max_day_of_current_month);
        String Days_name = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, GlobalClass.getSelectedLocal());
        Days_name = Days_name.toString();

        greg_calendar.setTime(calendar_lastday.getTime());

        // The grid holds 7 header cells plus either 5 or 6 week rows. Lists shorter than 42 are
        // filled with the following days up to 42, and longer ones up to 49; a list of exactly 42
        // is left as it is. For example, a 30-day month starting in column 7 has 7 + 6 + 30 = 43
        // entries and gets 6 trailing days to reach 49. A 29-day month starting in column 1 has 36
        // entries and gets 6 more to reach 42.
        if (itemlist.size() < 42) {
            do {
                item = newitem(temp_calendar, 1, 1);
                itemlist.add(new Item(item.get(0).item_dayUP, item.get(0).item_Month, item.get(0).item_dayDown, item.get(0).itEvent, item.get(0).notInMonth, item.get(0).item_Hdate, item.get(0).item_Gdate, item.get(0).showEvent, 0));
            } while (itemlist.size() < 42);
        } else if (itemlist.size() > 42) {
            do {
                item = newitem(temp_calendar, 1, 1);
                itemlist.add(new Item(item.get(0).item_dayUP, item.get(0).item_Month, item.get(0).item_dayDown, item.get(0).itEvent, item.get(0).notInMonth, item.get(0).item_Hdate, item.get(0).item_Gdate, item.get(0).showEvent, item.get(0).selected_day));
            } while (itemlist.size() < 49);
        }

        // The header shows the short month name, the 1-based month number and the year, so month
        // index 8 of 1445 gives "(9) 1445" after the name. It is skipped while a pending selection
        // has not been used up by the loop above.
        if (globalClass.getIn_selected_date() == 0) {
            String month_name = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, GlobalClass.getSelectedLocal());
            int month_number = calendar.get(Calendar.MONTH) + 1;
            Integer year_number = calendar.get(Calendar.YEAR);
            txt_month_detal.setText(month_name + " (" + month_number + ") " + year_number);
        }
        // Stores the 1st of the shown month, with In_month as a 0-based index and In_day as 1. The
        // paging branches above and the next and previous bound checks read these values.
        globalClass.setIn_year(calendar.get(Calendar.YEAR));
        globalClass.setIn_month(calendar.get(Calendar.MONTH));
        globalClass.setIn_day(calendar.get(Calendar.DAY_OF_MONTH));

        return itemlist;
    }

    /**
     * Moves the caller's calendar by the given number of days and describes the day it reaches as
     * one Item in a one-element list. Because the passed cursor itself is changed, repeated calls
     * walk through the month. monthDeferent becomes the item's kind, and selected_day is always 0.
     */
    private ArrayList<Item> newitem(UmmalquraCalendar calendar, Integer days, Integer monthDeferent) {
        ArrayList<Item> itemlist = new ArrayList<>();

        GregorianCalendar greg_data = new GregorianCalendar();

        calendar.add(Calendar.DAY_OF_MONTH, days);

        greg_data.setTime(calendar.getTime());
        // Subtracting getChangeday() gives the Gregorian date shown beside this Hijri day. For
        // example, with a shift of 1, each Hijri cell shows the Gregorian day before the Gregorian
        // date of the same moment.
        greg_data.add(Calendar.DAY_OF_MONTH, GlobalClass.getChangeday() * -1);

        Integer item_dayUP = calendar.get(Calendar.DAY_OF_MONTH);
        Integer item_dayDown = greg_data.get(Calendar.DAY_OF_MONTH);

        // A Gregorian month label appears only on the first and last Gregorian day of a month,
        // such as the 1st and the 31st of a 31-day month. The "MMM" pattern uses the default
        // locale.
        if (item_dayDown == 1 || item_dayDown == greg_data.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM");
            month_name = sdf.format(greg_data.getTime());
        } else {
            month_name = "";
        }

        // Month numbers here are 1-based and not padded, so index 8, day 5 of 1445 gives
        // "1445-9-5". Creatcalander parses gdate back to find the current date.
        hdate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + item_dayUP.toString();
        gdate = greg_data.get(Calendar.YEAR) + "-" + (greg_data.get(Calendar.MONTH) + 1) + "-" + greg_data.get(Calendar.DAY_OF_MONTH);

        // The event name and the event flag both come from GlobalClass.get_day_event, called with
        // the Hijri month index and day.
        itemlist.add(new Item(item_dayUP.toString(), month_name, item_dayDown.toString(), check_event_name(calendar, greg_data), monthDeferent, hdate, gdate, check_event(calendar, greg_data), 0));

        return itemlist;
    }

    /**
     * Returns 1 when GlobalClass.get_day_event gives a non-empty name for this Hijri month index
     * and day, and 0 otherwise. Only the Hijri date is passed to the lookup.
     */
    private Integer check_event(UmmalquraCalendar calendar, GregorianCalendar gregorianCalendar) {
        String event_name;
        Integer event_tag = 0;
        event_name = GlobalClass.get_day_event(calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 2, (AppCompatActivity) requireActivity());
        if (event_name.length() > 0) {
            event_tag = 1;
        }
        return event_tag;
    }

    /**
     * Returns the event text for this Hijri month index and day. An empty string means no event,
     * which is the case check_event tests with length.
     */
    private String check_event_name(UmmalquraCalendar calendar, GregorianCalendar gregorianCalendar) {
        String event_name;
        event_name = GlobalClass.get_day_event(calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 2, (AppCompatActivity) requireActivity());
        return event_name;
    }

    LinearLayout liner_clander_month_show;

    /**
     * Captures the month layout as a bitmap with the ad banner hidden, then offers the image to
     * WhatsApp through a chooser along with the app link text. The banner's visibility is saved
     * first and restored right after the capture.
     */
    public void share_image() {
        int savedAdVisibility;

        Bitmap calendarBitmap;
        LinearLayout calendarLayout = null;

        savedAdVisibility = adView_hijri.getVisibility();
        adView_hijri.setVisibility(View.GONE);

        calendarLayout = view.findViewById(R.id.liner_clander_h_month_father);
        // The layout has to be laid out already, since getBitmapFromView sizes the bitmap from its
        // current width and height.
        calendarBitmap = getBitmapFromView(calendarLayout);
        calendarLayout.setVisibility(View.VISIBLE);

        // إعادة إظهار الإعلان إلى حالته الأصلية
        adView_hijri.setVisibility(savedAdVisibility);

        if (calendarBitmap != null) {
            // The image is shared only with WhatsApp. When that package is missing, only a toast
            // is shown.
            if (isAppInstalled("com.whatsapp")) {
                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    calendarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    // insertImage writes the bitmap to the shared image store and returns its
                    // content URI as a string, which becomes the EXTRA_STREAM. Any exception while
                    // building or starting the share is caught and reported with a toast.
                    String path = MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), calendarBitmap, "", null);

                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("image/*");
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                    String app_link = getString(R.string.app_path);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, app_link);
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(requireActivity(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(requireActivity(), R.string.Whatsapp_have_not_been_installed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Draws the view into a new ARGB bitmap of its current size: first its background, or solid
     * white when it has none, then the view itself. A width or height of zero makes
     * Bitmap.createBitmap throw.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);

        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Checks whether packageName is installed by asking PackageManager for its info. A
     * NameNotFoundException means it was not found, so the method returns false.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = requireActivity().getPackageManager();
        boolean app_installed;
        try {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

}
