/*
 * Shows one Gregorian month as a grid of day cells, each also carrying the matching Umm al-Qura
 * Hijri date, a Hijri month name and an event flag. The user can move between months, jump to a
 * searched date, open a day's events and share the grid as an image. All calendar state lives in
 * the shared GlobalClass application object: the shown year and month, today's date, the column
 * number of each weekday, a pending selected day and the type of a searched date. startOftheWeek
 * must run before any grid is built, because Creatcalander copies its header names and weekday
 * numbers. Every rebuild goes through Creatcalander, which fills a fresh list and writes the shown
 * month back to GlobalClass; the list is then wrapped in a new CustomListAdapter, and buttons,
 * swipes and a date result delivered under "requestKey" differ only in the change code they pass.
 */
package com.obviza.hijricalendar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class fragment_calendar_gregorian  extends Fragment {
    GlobalClass globalClass;
    ImageButton img_calendar_next_g ;
    ImageButton img_calendar_previous_g ;
    ImageButton img_calendar_search_g ;
    ImageView img_calendar_logo_g;
    GridView gridView_g;
    /**
     * Seven weekday header items built by startOftheWeek and copied into the first row by every
     * Creatcalander call.
     */
    ArrayList<Item> dayslist;
    String hdate;
    String gdate;
    /**
     * Status code written into each in-month cell as its notInMonth value: 2 when the cell is
     * today, else 0; Creatcalander sets it again for every day.
     */
    Integer noInmonthFalter = 0;
    TextView txt_month_detal_g;
    /**
     * Minimum horizontal travel, in pixels as reported by MotionEvent.getX, between finger down
     * and finger up for the grid to treat the touch as a month swipe.
     */
    static final int MIN_DISTANCE = 150;
    /**
     * x1 is stored on ACTION_DOWN and x2 on ACTION_UP; only their difference is used.
     */
    private float x1,x2;
    /**
     * Cell layout currently drawn with the selected background, or null when no cell is
     * highlighted; the click handler uses it to toggle or move the highlight.
     */
    View Old_cell_view;
    LinearLayout liner_clander_month_show;
    View view;
    /**
     * Overwritten by newitem for every cell; it stays empty unless the cell's Hijri day is the
     * first or last of its month.
     */
    String month_name = "";
    String Tag="gregorian_CF";
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Opened in onCreateView before startOftheWeek reads the week-start key from it.
     */
    public SharedPreferences setting;
    @Override
    public void onResume() {
        // Logs a Firebase screen_view event each time the fragment resumes; mFirebaseAnalytics is
        // assigned in onCreateView, which the fragment lifecycle runs before onResume.
        Bundle params = new Bundle();
        params.putString("screen_name", Tag);
        params.putString("screen_class", "MainActivity");
        mFirebaseAnalytics.logEvent("screen_view", params);
        super.onResume();
    }
    /**
     * Banner ad; share_image hides it while capturing the grid and then restores the visibility it
     * had.
     */
    AdView adView_gregorian;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Receives a chosen date. The handler runs later than this registration, by which point
        // globalClass, txt_month_detal_g and gridView_g have been assigned further down.
        getParentFragmentManager().setFragmentResultListener("requestKey", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle bundle) {
                // The month arrives 1-based: Creatcalander subtracts 1 from it when building the
                // searched date, for either calendar type.
                int year = bundle.getInt("year");
                int month = bundle.getInt("month");
                int day = bundle.getInt("day");
                int type = bundle.getInt("type");
                // Type 1 means the date is Gregorian and is stored in the In_G fields; any other
                // type is treated as an Umm al-Qura date and stored in the Hijri fields. Date_type
                // tells Creatcalander which set to read.
                if(type == 1) {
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
                ArrayList<Item> one_cell_ar = new ArrayList<>();
                // Change code 3 makes Creatcalander jump to the searched date and mark its cell
                // with selected_day 1.
                one_cell_ar = Creatcalander(one_cell_ar , 3);
                // Finds the marked cell and replaces the month header that Creatcalander just
                // wrote with that day's Hijri and Gregorian date strings, e.g. "1445-9-1
                // 2024-3-11"; if no cell is marked, the month header stays.
                for (int i=0;i<one_cell_ar.size();i++) {
                    if(one_cell_ar.get(i).selected_day != 0) {
                        String hdate = one_cell_ar.get(i).item_Hdate;
                        String gdate = one_cell_ar.get(i).item_Gdate;
                        txt_month_detal_g.setText(hdate + " " + gdate);
                    }
                }
                CustomListAdapter adapter = new CustomListAdapter((AppCompatActivity)getActivity(), one_cell_ar);
                gridView_g.setAdapter(adapter);
            }
        });
        view = inflater.inflate(R.layout.fragment_calendar_gregorian, container, false);
        // Private preferences file whose "startoftheweek" entry picks the grid's first column.
        setting = view.getContext().getSharedPreferences("setting_file", Context.MODE_PRIVATE);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        img_calendar_next_g = view.findViewById(R.id.img_calendar_next_g);
        img_calendar_previous_g = view.findViewById(R.id.img_calendar_previous_g);
        img_calendar_search_g = view.findViewById(R.id.img_calendar_search_g);
        liner_clander_month_show = view.findViewById(R.id.liner_clander_month_show);
        txt_month_detal_g = view.findViewById(R.id.txt_month_detal_g);
        // The application object carries the calendar state shared by every method here.
        globalClass = (GlobalClass) getContext().getApplicationContext();
        //////////Ads ///////////
        adView_gregorian = view.findViewById(R.id.adView_gregorian);
        // The banner is hidden when ads are removed, when the user is flagged as root, or when the
        // open counter has not yet passed the ads count; only otherwise is an ad requested and
        // shown.
        if(globalClass.getRemove_ads() == true || globalClass.isRoot_user() == true || globalClass.getOpen_counter() <= globalClass.getAds_count()) {
            adView_gregorian.setVisibility(View.GONE);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView_gregorian.loadAd(adRequest);
            adView_gregorian.setVisibility(View.VISIBLE);
        }
        //////////end Ads ///////////
        GregorianCalendar date = new GregorianCalendar();
        // Both the shown month and today's date start at the device's current date. MONTH is
        // 0-based, the convention Creatcalander expects for In_Gmonth, and the today fields let it
        // give today's cell status 2.
        globalClass.setIn_Gyear(date.get(Calendar.YEAR));
        globalClass.setIn_Gmonth(date.get(Calendar.MONTH));
        globalClass.setIn_Gday(date.get(Calendar.DAY_OF_MONTH));
        globalClass.setIn_year_today(date.get(Calendar.YEAR));
        globalClass.setIn_month_today(date.get(Calendar.MONTH));
        globalClass.setIn_day_today(date.get(Calendar.DAY_OF_MONTH));
        // Must run before the first Creatcalander call, which reads the seven header names from
        // dayslist and the weekday column numbers from GlobalClass.
        startOftheWeek();
        img_calendar_logo_g = view.findViewById(R.id.img_calendar_logo_g);
        img_calendar_logo_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity mainActivity = (MainActivity)requireActivity();
                mainActivity.show_gregorian();
            }
        });
        gridView_g = view.findViewById(R.id.grid_calendar_g);
        ArrayList<Item> one_cell_ar = new ArrayList<>();
        // Change code 0 falls into Creatcalander's default branch, which shows the month of the
        // system date.
        one_cell_ar = Creatcalander(one_cell_ar , 0);
        CustomListAdapter adapter = new CustomListAdapter((AppCompatActivity)getActivity(), one_cell_ar);
        gridView_g.setAdapter(adapter);
        gridView_g.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View cell_view, int position, long id) {
                // Only views tagged "Linear_cell" are handled; a cell whose hidden tag text is
                // "1", or the item at position 0, is ignored.
                if(cell_view.getTag().toString().equals("Linear_cell")) {
                    String celltag = ((TextView) cell_view.findViewById(R.id.txt_cell_tag)).getText().toString();
                    TextView txt_cell_gdate = cell_view.findViewById(R.id.txt_cell_gdate);
                    if (celltag.equals("1") == false && position > 0) {
                        LinearLayout layout = cell_view.findViewById(R.id.Linear_cell);
                        // With nothing highlighted, the tapped cell becomes the selection and its
                        // day's events sheet opens.
                        if (Old_cell_view == null) {
                            Old_cell_view = layout;
                            layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.box_selected));
                            bottom_event_show(txt_cell_gdate.getText().toString());
                        } else {
                            // Tapping the highlighted cell again clears the highlight and resets
                            // the shared selected day to 0, without opening the sheet.
                            if (Old_cell_view == layout) {
                                Old_cell_view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.box_squer));
                                globalClass.setIn_selected_date(0);
                                Old_cell_view = null;
                            } else {
                                // Tapping a different cell moves the highlight there and opens
                                // that day's events.
                                Old_cell_view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.box_squer));
                                Old_cell_view = layout;
                                layout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.box_selected));
                                bottom_event_show(txt_cell_gdate.getText().toString());
                            }
                        }
                    }
                }
            }
        });
        img_calendar_next_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound is checked on the year already shown, before moving: past the maximum
                // year, the next button is hidden instead of advancing. Either way, the previous
                // button is shown again.
                if(globalClass.getIn_Gyear()>globalClass.getMax_grog_year()) {
                    img_calendar_next_g.setVisibility(View.INVISIBLE);
                    img_calendar_previous_g.setVisibility(View.VISIBLE);
                } else {
                    next_month();
                    img_calendar_previous_g.setVisibility(View.VISIBLE);
                }
            }
        });
        img_calendar_previous_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the next button: below the minimum year, the previous button is
                // hidden; otherwise the grid steps back one month, and next is shown again.
                if(globalClass.getIn_Gyear()<globalClass.getMine_grog_year()) {
                    img_calendar_previous_g.setVisibility(View.INVISIBLE);
                    img_calendar_next_g.setVisibility(View.VISIBLE);
                } else {
                    previous_month();
                    img_calendar_next_g.setVisibility(View.VISIBLE);
                }
            }
        });
        ImageButton img_calendar_g_share = view.findViewById(R.id.img_calendar_g_share);
        img_calendar_g_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_image();
            }
        });
        img_calendar_search_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog();
                bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "ModalBottomSheet");
            }
        });
        // Detects horizontal swipes across the grid from the down and up positions alone, ignoring
        // the path in between.
        gridView_g.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = event.getX();
                        float deltaX = x2 - x1;
                        // Example: down at x=400 and up at x=200 gives deltaX=-200, beyond 150, so
                        // it counts as a leftward swipe and shows the next month; travel of 150
                        // pixels or less is ignored.
                        if (Math.abs(deltaX) > MIN_DISTANCE)
                        {
                            if (deltaX < 0)
                            {
                                if(globalClass.getIn_Gyear()>globalClass.getMax_grog_year()) {
                                    img_calendar_next_g.setVisibility(View.INVISIBLE);
                                    img_calendar_previous_g.setVisibility(View.VISIBLE);
                                } else {
                                    next_month();
                                    img_calendar_previous_g.setVisibility(View.VISIBLE);
                                }
                            }
                            else
                            {
                                // A rightward swipe goes back one month under the same year bound
                                // as the previous button.
                                if(globalClass.getIn_Gyear()<globalClass.getMine_grog_year()) {
                                    img_calendar_previous_g.setVisibility(View.INVISIBLE);
                                    img_calendar_next_g.setVisibility(View.VISIBLE);
                                } else {
                                    previous_month();
                                    img_calendar_next_g.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the grid, so item clicks still fire after a
                // short touch.
                return false;
            }
        });
        return  view;
    }
    /**
     * Opens the events sheet for one day, passing the date text of the tapped cell under the
     * "grdate" key.
     */
    private void bottom_event_show(String gregorian_date) {
        Bundle bundle = new Bundle();
        bundle.putString("grdate", gregorian_date);
        BottomSheetDialog_event bottomSheet = new BottomSheetDialog_event();
        bottomSheet.setArguments(bundle);
        bottomSheet.show(getActivity().getSupportFragmentManager(), "ModalBottomSheet");
    }
    /**
     * Change code 1 makes Creatcalander add the month's length to its first day, landing on the
     * first day of the next month; the grid then gets a new adapter.
     */
    private void next_month() {ArrayList<Item> one_cell_ar = new ArrayList<>();
        one_cell_ar = Creatcalander(one_cell_ar , 1);
        CustomListAdapter adapter = new CustomListAdapter((AppCompatActivity)getActivity(), one_cell_ar);
        gridView_g.setAdapter(adapter);
    }
    /**
     * Change code -1 steps one day back from the first of the shown month, landing in the previous
     * month.
     */
    private void previous_month() {
        ArrayList<Item> one_cell_ar = new ArrayList<>();
        one_cell_ar = Creatcalander(one_cell_ar , -1);
        CustomListAdapter adapter = new CustomListAdapter((AppCompatActivity)getActivity(), one_cell_ar);
        gridView_g.setAdapter(adapter);
    }
    /**
     * Rebuilds the seven weekday header items and gives each weekday its column number, 1 for the
     * first column through 7 for the last, in the GlobalClass fields that Creatcalander reads.
     */
    private void startOftheWeek() {
        dayslist = null;
        dayslist = new ArrayList<>();
        String[] dayofweek = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        // The stored value is 0-based, and the +1 maps it onto the Calendar constants, where
        // SUNDAY is 1 and SATURDAY is 7; e.g. a stored 6 selects the Saturday-first layout.
        // getShortWeekdays uses the same 1..7 indexing.
        switch (setting.getInt("startoftheweek", 0)+1) {
            case Calendar.SATURDAY:
                globalClass.setSat_new_number(1);
                globalClass.setSun_new_number(2);
                globalClass.setMon_new_number(3);
                globalClass.setTue_new_number(4);
                globalClass.setWed_new_number(5);
                globalClass.setThu_new_number(6);
                globalClass.setFri_new_number(7);
                // Header items carry the weekday name in the month-name slot and status 3;
                // Creatcalander copies them as the grid's first row.
                dayslist.add(new Item("", dayofweek[7], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[1], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[2], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[3], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[4], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[5], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[6], "","", 3,"","", 0, 0));
                break;
            case Calendar.SUNDAY:
                globalClass.setSun_new_number(1);
                globalClass.setMon_new_number(2);
                globalClass.setTue_new_number(3);
                globalClass.setWed_new_number(4);
                globalClass.setThu_new_number(5);
                globalClass.setFri_new_number(6);
                globalClass.setSat_new_number(7);
                dayslist.add(new Item("", dayofweek[1], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[2], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[3], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[4], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[5], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[6], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[7], "","", 3,"","", 0, 0));
                break;
            case Calendar.MONDAY:
                globalClass.setMon_new_number(1);
                globalClass.setTue_new_number(2);
                globalClass.setWed_new_number(3);
                globalClass.setThu_new_number(4);
                globalClass.setFri_new_number(5);
                globalClass.setSat_new_number(6);
                globalClass.setSun_new_number(7);
                dayslist.add(new Item("", dayofweek[2], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[3], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[4], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[5], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[6], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[7], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[1], "","", 3,"","", 0, 0));
                break;
            case Calendar.TUESDAY:
                globalClass.setTue_new_number(1);
                globalClass.setWed_new_number(2);
                globalClass.setThu_new_number(3);
                globalClass.setFri_new_number(4);
                globalClass.setSat_new_number(5);
                globalClass.setSun_new_number(6);
                globalClass.setMon_new_number(7);
                dayslist.add(new Item("", dayofweek[3], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[4], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[5], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[6], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[7], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[1], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[2], "","", 3,"","", 0, 0));
                break;
            case Calendar.WEDNESDAY:
                globalClass.setWed_new_number(1);
                globalClass.setThu_new_number(2);
                globalClass.setFri_new_number(3);
                globalClass.setSat_new_number(4);
                globalClass.setSun_new_number(5);
                globalClass.setMon_new_number(6);
                globalClass.setTue_new_number(7);
                dayslist.add(new Item("", dayofweek[4], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[5], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[6], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[7], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[1], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[2], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[3], "","", 3,"","", 0, 0));
                break;
            case Calendar.THURSDAY:
                globalClass.setThu_new_number(1);
                globalClass.setFri_new_number(2);
                globalClass.setSat_new_number(3);
                globalClass.setSun_new_number(4);
                globalClass.setMon_new_number(5);
                globalClass.setTue_new_number(6);
                globalClass.setWed_new_number(7);
                dayslist.add(new Item("", dayofweek[5], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[6], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[7], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[1], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[2], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[3], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[4], "","", 3,"","", 0, 0));
                break;
            case Calendar.FRIDAY:
                globalClass.setFri_new_number(1);
                globalClass.setSat_new_number(2);
                globalClass.setSun_new_number(3);
                globalClass.setMon_new_number(4);
                globalClass.setTue_new_number(5);
                globalClass.setWed_new_number(6);
                globalClass.setThu_new_number(7);
                dayslist.add(new Item("", dayofweek[6], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[7], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[1], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[2], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[3], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[4], "","", 3,"","", 0, 0));
                dayslist.add(new Item("", dayofweek[5], "","", 3,"","", 0, 0));
                break;
            // Values outside 0..6 match no case, leaving dayslist empty and the column numbers
            // unchanged.
            default:
                break;
        }
    }
    // change: -1 previous month, 1 next month, 3 searched date, anything else the current month
    private ArrayList<Item> Creatcalander(ArrayList<Item> int_arraday, Integer change) {
        // Header row: copies the weekday names that startOftheWeek prepared.
        for (int i=0;i<7;i++) {
            int_arraday.add(new Item("",dayslist.get(i).item_Month,"","",3,"","", 0, 0));
        }
        GregorianCalendar date = new GregorianCalendar();
        // Starts from day 1 of the month last shown; being on day 1 before any step keeps the -1
        // and +1 moves inside the adjacent months.
        date.set(Calendar.YEAR,globalClass.getIn_Gyear());
        date.set(Calendar.MONTH,globalClass.getIn_Gmonth());
        date.set(Calendar.DAY_OF_MONTH,1);
        switch (change) {
            case -1:
                // Example: from 1 March, one day back is the last day of February, so the previous
                // month is shown.
                date.add(Calendar.DATE, -1);
                break;
            case +1:
                // Example: from 1 February in a 29-day year, adding 29 days reaches 1 March.
                date.add(Calendar.DATE, date.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            case 3:
                if(globalClass.getDate_type() == 1) {
                    // Searched Gregorian date with its month turned 0-based; its day is recorded
                    // as the day to mark in the loop below.
                    date = new GregorianCalendar(globalClass.getIn_Gyear(), globalClass.getIn_Gmonth() - 1, globalClass.getIn_Gday(), 0, 0, 0);
                    globalClass.setIn_selected_date(date.get(Calendar.DAY_OF_MONTH));
                }else {
                    // Searched Hijri date: the day offset from GlobalClass.getChangeday is
                    // subtracted here, the inverse of the addition in newitem, so the marked cell
                    // is the one whose displayed Hijri date is the searched one.
                    UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar(globalClass.getIn_year(), globalClass.getIn_month() - 1, globalClass.getIn_day(), 0, 0, 0);
                    ummalquraCalendar.add(Calendar.DAY_OF_MONTH, (GlobalClass.getChangeday())*-1);
                    date.setTime(ummalquraCalendar.getTime());
                    globalClass.setIn_selected_date(date.get(Calendar.DAY_OF_MONTH));
                }
                break;
            default:
                // Any other code shows the month of the current system date.
                Date sys_date = Calendar.getInstance().getTime();
                date.setTime(sys_date);
                break;
        }
        // Whatever branch ran, the grid is built from the first day of the resulting month.
        date.set(Calendar.DAY_OF_MONTH, 1);
        GregorianCalendar new_brgion = new GregorianCalendar();
        new_brgion.setTime(date.getTime());
        new_brgion.set(Calendar.DAY_OF_MONTH, 1);
        // An English locale is used so the short name matches the case labels below whatever the
        // device language.
        String firstday = date.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, new Locale("en"));
        // Column number, from 1, in which the month's first day falls; it defaults to 1 when no
        // name matches.
        Integer prev_day = 1;
        switch (firstday) {
            case "Sun":
                prev_day = globalClass.getSun_new_number();
                break;
            case "Mon":
                prev_day = globalClass.getMon_new_number();
                break;
            case "Tue":
                prev_day = globalClass.getTue_new_number();
                break;
            case "Wed":
                prev_day = globalClass.getWed_new_number();
                break;
            case "Thu":
                prev_day = globalClass.getThu_new_number();
                break;
            case "Fri":
                prev_day = globalClass.getFri_new_number();
                break;
            case "Sat":
                prev_day = globalClass.getSat_new_number();
                break;
        }
        // Fills the columns before the first day with the days before it. Because newitem moves
        // the calendar it is given, each case first moves new_brgion back prev_day-1 days and then
        // forward one day at a time; e.g. prev_day 4 adds the days three, two and one before the
        // 1st. These cells keep status 1 from newitem.
        switch (prev_day) {
            case 1:
                break;
            case 2:
                ArrayList<Item> itemList = newitem(new_brgion, -1, 1);
                int_arraday.add(new Item(itemList.get(0).item_dayUP, itemList.get(0).item_Month, itemList.get(0).item_dayDown, itemList.get(0).itEvent, itemList.get(0).notInMonth, itemList.get(0).item_Hdate, itemList.get(0).item_Gdate, itemList.get(0).showEvent, 0));
                break;
            case 3:
                ArrayList<Item> itemList2 = newitem(new_brgion, -2, 1);
                int_arraday.add(new Item(itemList2.get(0).item_dayUP, itemList2.get(0).item_Month, itemList2.get(0).item_dayDown, itemList2.get(0).itEvent, itemList2.get(0).notInMonth, itemList2.get(0).item_Hdate, itemList2.get(0).item_Gdate, itemList2.get(0).showEvent, 0));
                for (int x = 1; x <= 1; x++) {
                    ArrayList<Item> itemList3 = newitem(new_brgion, 1, 1);
                    int_arraday.add(new Item(itemList3.get(0).item_dayUP, itemList3.get(0).item_Month, itemList3.get(0).item_dayDown, itemList3.get(0).itEvent, itemList3.get(0).notInMonth, itemList3.get(0).item_Hdate, itemList3.get(0).item_Gdate, itemList3.get(0).showEvent, 0));
                }
                break;
            case 4:
                ArrayList<Item> itemList4 = newitem(new_brgion, -3, 1);
                int_arraday.add(new Item(itemList4.get(0).item_dayUP, itemList4.get(0).item_Month, itemList4.get(0).item_dayDown, itemList4.get(0).itEvent, itemList4.get(0).notInMonth, itemList4.get(0).item_Hdate, itemList4.get(0).item_Gdate, itemList4.get(0).showEvent, 0));
                for (int x = 1; x <= 2; x++) {
                    ArrayList<Item> itemList5 = newitem(new_brgion, 1, 1);
                    int_arraday.add(new Item(itemList5.get(0).item_dayUP, itemList5.get(0).item_Month, itemList5.get(0).item_dayDown, itemList5.get(0).itEvent, itemList5.get(0).notInMonth, itemList5.get(0).item_Hdate, itemList5.get(0).item_Gdate, itemList5.get(0).showEvent, 0));
                }
                break;
            case 5:
                ArrayList<Item> itemList6 = newitem(new_brgion, -4, 1);
                int_arraday.add(new Item(itemList6.get(0).item_dayUP, itemList6.get(0).item_Month, itemList6.get(0).item_dayDown, itemList6.get(0).itEvent, itemList6.get(0).notInMonth, itemList6.get(0).item_Hdate, itemList6.get(0).item_Gdate, itemList6.get(0).showEvent, 0));
                for (int x = 1; x <= 3; x++) {
                    ArrayList<Item> itemList7 = newitem(new_brgion, 1, 1);
                    int_arraday.add(new Item(itemList7.get(0).item_dayUP, itemList7.get(0).item_Month, itemList7.get(0).item_dayDown, itemList7.get(0).itEvent, itemList7.get(0).notInMonth, itemList7.get(0).item_Hdate, itemList7.get(0).item_Gdate, itemList7.get(0).showEvent, 0));
                }
                break;
            case 6:
                ArrayList<Item> itemList8 = newitem(new_brgion, -5, 1);
                int_arraday.add(new Item(itemList8.get(0).item_dayUP, itemList8.get(0).item_Month, itemList8.get(0).item_dayDown, itemList8.get(0).itEvent, itemList8.get(0).notInMonth, itemList8.get(0).item_Hdate, itemList8.get(0).item_Gdate, itemList8.get(0).showEvent, 0));
                for (int x = 1; x <= 4; x++) {
                    ArrayList<Item> itemList9 = newitem(new_brgion, 1, 1);
                    int_arraday.add(new Item(itemList9.get(0).item_dayUP, itemList9.get(0).item_Month, itemList9.get(0).item_dayDown, itemList9.get(0).itEvent, itemList9.get(0).notInMonth, itemList9.get(0).item_Hdate, itemList9.get(0).item_Gdate, itemList9.get(0).showEvent, 0));
                }
                break;
            case 7:
                ArrayList<Item> itemList10 = newitem(new_brgion, -6, 1);
                int_arraday.add(new Item(itemList10.get(0).item_dayUP, itemList10.get(0).item_Month, itemList10.get(0).item_dayDown, itemList10.get(0).itEvent, itemList10.get(0).notInMonth, itemList10.get(0).item_Hdate, itemList10.get(0).item_Gdate, itemList10.get(0).showEvent, 0));
                for (int x = 1; x <= 5; x++) {
                    ArrayList<Item> itemList11 = newitem(new_brgion, 1, 1);
                    int_arraday.add(new Item(itemList11.get(0).item_dayUP, itemList11.get(0).item_Month, itemList11.get(0).item_dayDown, itemList11.get(0).itEvent, itemList11.get(0).notInMonth, itemList11.get(0).item_Hdate, itemList11.get(0).item_Gdate, itemList11.get(0).showEvent, 0));
                }
                break;
        }
        // maxDays is the length of the target month, e.g. 30 for April. new_brgion is then reset
        // to the day before the 1st, so each +1 step in the loop yields days 1 through maxDays in
        // order.
        int maxDays = date.getActualMaximum(Calendar.DAY_OF_MONTH);
        new_brgion.setTime(date.getTime());
        new_brgion.add(Calendar.DAY_OF_MONTH, -1);
        for (int x = 1; x <= maxDays; x++) {
            ArrayList<Item> itemList12 = newitem(new_brgion, 1, 1);
            // Today's cell gets status 2 by comparing the target month with the today fields
            // seeded in onCreateView; every other in-month day gets 0.
            if(date.get(Calendar.YEAR) == globalClass.getIn_year_today() && date.get(Calendar.MONTH) == globalClass.getIn_month_today() && x == globalClass.getIn_day_today()) {
                noInmonthFalter = 2;
            }else {
                noInmonthFalter = 0;
            }
            int check_to_date;
            // A pending selected day is matched once and then cleared in GlobalClass, so only one
            // cell is marked and later rebuilds start unmarked.
            if(globalClass.getIn_selected_date() == x) {
                check_to_date = 1;
                globalClass.setIn_selected_date(0);
            }else {
                check_to_date = 0;
            }
            // Day cells pass 1 to newitem but replace its status with noInmonthFalter and add the
            // selected mark.
            int_arraday.add(new Item(itemList12.get(0).item_dayUP, itemList12.get(0).item_Month, itemList12.get(0).item_dayDown, itemList12.get(0).itEvent, noInmonthFalter, itemList12.get(0).item_Hdate, itemList12.get(0).item_Gdate, itemList12.get(0).showEvent, check_to_date));
        }
        GregorianCalendar new_end = new GregorianCalendar();
        // new_end starts on the last day of the month, and each newitem call below advances it one
        // day into the next month.
        new_end.setTime(date.getTime());
        new_end.set(Calendar.DAY_OF_MONTH, maxDays);
        String lastday = date.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, GlobalClass.getSelectedLocal()).toString();
        // Padding fills whole rows. Lists shorter than 42 items (header plus 5 rows) grow to 42,
        // longer ones grow to 49 (header plus 6 rows), and exactly 42 is left as is. Example: a
        // 31-day month starting in column 7 gives 7+6+31=44, so 5 next-month days bring it to 49.
        if(int_arraday.size()<42) {
            do {
                ArrayList<Item> itemList13 = newitem(new_end, 1, 1);
                int_arraday.add(new Item(itemList13.get(0).item_dayUP, itemList13.get(0).item_Month, itemList13.get(0).item_dayDown, itemList13.get(0).itEvent, itemList13.get(0).notInMonth, itemList13.get(0).item_Hdate, itemList13.get(0).item_Gdate, itemList13.get(0).showEvent, 0));
            } while (int_arraday.size() < 42);
        } else if(int_arraday.size()>42) {
            do {
                ArrayList<Item> itemList14 = newitem(new_end, 1, 1);
                int_arraday.add(new Item(itemList14.get(0).item_dayUP, itemList14.get(0).item_Month, itemList14.get(0).item_dayDown, itemList14.get(0).itEvent, itemList14.get(0).notInMonth, itemList14.get(0).item_Hdate, itemList14.get(0).item_Gdate, itemList14.get(0).showEvent, itemList14.get(0).selected_day));
            } while (int_arraday.size() < 49);
        }
        String month = date.getDisplayName(Calendar.MONTH, Calendar.SHORT , Locale.getDefault());
        // Header text is the localized short month name, the 1-based month number and the year,
        // e.g. "Mar (3) 2024".
        txt_month_detal_g.setText(month + " (" + String.valueOf(date.get(Calendar.MONTH)+1) + ") " + date.get(Calendar.YEAR));
        // Stores the shown month for the next step. Since date sits on day 1, In_Gday becomes 1,
        // and In_Gmonth stays 0-based.
        globalClass.setIn_Gyear(date.get(Calendar.YEAR));
        globalClass.setIn_Gmonth(date.get(Calendar.MONTH));
        globalClass.setIn_Gday(date.get(Calendar.DAY_OF_MONTH));
        return int_arraday;
    }
    /**
     * Moves the given calendar by addday days in place, so callers chain calls to walk through
     * dates, and returns a one-item list describing that day. The Hijri side is the same instant
     * in an Umm al-Qura calendar shifted by GlobalClass.getChangeday days, and day_month becomes
     * the item's status.
     */
    private ArrayList<Item> newitem(GregorianCalendar date, int addday, int day_month) {
        ArrayList<Item> My_Items = new ArrayList<>();
        UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar(GlobalClass.getSelectedLocal());
        date.add(Calendar.DAY_OF_MONTH, addday);
        ummalquraCalendar.setTime(date.getTime());
        // Example: with an offset of -1, a Gregorian day whose computed Hijri date is the 10th is
        // shown as the 9th.
        ummalquraCalendar.add(Calendar.DAY_OF_MONTH, (GlobalClass.getChangeday()));
        int gr_day = date.get(Calendar.DAY_OF_MONTH);
        int day_of_month = ummalquraCalendar.get(Calendar.DAY_OF_MONTH);
        // the Hijri month name is shown only on the first and last day of the month
        if ((day_of_month != 1)&&(day_of_month != ummalquraCalendar.lengthOfMonth())) {
            month_name = "";
        } else {
           month_name = ummalquraCalendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, GlobalClass.getSelectedLocal());
            // The two month names beginning with "ذو" are cut to their second word.
            if(month_name.equals("ذو القعدة")) {
                month_name = "القعدة";
            }
            if(month_name.equals("ذو الحجة")) {
                month_name = "الحجة";
            }
        }
        // Unpadded year-month-day strings with 1-based months, e.g. 2024-3-5; the hdate and gdate
        // fields are overwritten on each call.
        gdate = date.get(Calendar.YEAR)+"-"+(date.get(Calendar.MONTH)+1)+"-"+String.valueOf(gr_day);
        hdate = ummalquraCalendar.get(Calendar.YEAR)+"-"+(ummalquraCalendar.get(Calendar.MONTH)+1)+"-"+ummalquraCalendar.get(Calendar.DAY_OF_MONTH);
        // Item arguments in order: Gregorian day, Hijri month name or empty, Hijri day, event
        // name, status, Hijri date, Gregorian date, event flag, and a selected mark that is 0
        // here.
        My_Items.add(new Item(String.valueOf(gr_day), month_name,String.valueOf(day_of_month),checkevent_name(date,ummalquraCalendar),day_month,hdate,gdate, checkevent(date,ummalquraCalendar), 0));
        return My_Items;
    }
    /**
     * Returns 1 when the event lookup for the cell's Hijri month (0-based) and day gives a
     * non-empty name, else 0.
     */
    private Integer checkevent(GregorianCalendar gregorianCalendar,UmmalquraCalendar ummalquraCalendar) {
        Integer has_event = 0;
        String event_name = GlobalClass.get_day_event(ummalquraCalendar.get(Calendar.MONTH), ummalquraCalendar.get(Calendar.DAY_OF_MONTH), 0, 2, (AppCompatActivity)getActivity());
        if (event_name.length()>0 ) {
            has_event = 1;
        } else {
            has_event = 0;
        }
        return has_event;
    }
    /**
     * Same lookup as checkevent but returns the name itself; newitem calls both, so each cell runs
     * the lookup twice.
     */
    private String checkevent_name(GregorianCalendar gregorianCalendar,UmmalquraCalendar ummalquraCalendar) {
        return GlobalClass.get_day_event(ummalquraCalendar.get(Calendar.MONTH), ummalquraCalendar.get(Calendar.DAY_OF_MONTH), 0, 2, (AppCompatActivity)getActivity());
    }
    /**
     * Draws a view onto a new ARGB_8888 bitmap of its current size, painting its background first,
     * or white when it has none, so the image is not transparent. The view must already be laid
     * out, since Bitmap.createBitmap rejects a zero width or height.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }
    /**
     * Captures the month area as an image and offers it to WhatsApp through a share chooser; a
     * toast is shown when WhatsApp is not found or any share step throws.
     */
    public void share_image() {
        LinearLayout top_linear = view.findViewById(R.id.liner_clander_month_show_g);
        // The ad's current visibility is saved, the ad is removed for the capture, and the saved
        // value is put back afterwards.
        int show_vesibilty = adView_gregorian.getVisibility();
        adView_gregorian.setVisibility(View.GONE);
        View month_view = view.findViewById(R.id.liner_clander_month_father);
        Bitmap bitmap =  getBitmapFromView(month_view);
        top_linear.setVisibility(View.VISIBLE);
        adView_gregorian.setVisibility(show_vesibilty);
        if (bitmap != null){
            if(isAppInstalled("com.whatsapp")) {
                try {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // insertImage stores the bitmap in the shared image collection and returns its
                    // content URI as a string, which becomes the stream extra.
                    String path = MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), bitmap, " ", null);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    // Restricting the intent to the WhatsApp package limits the chooser to that
                    // app; the app_path string is sent along as text.
                    shareIntent.setPackage("com.whatsapp");
                    Uri imageUri = Uri.parse(path);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_path));
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Any exception in the share steps shows the same not-installed toast.
                    Toast.makeText(getActivity(),R.string.Whatsapp_have_not_been_installed, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(),R.string.Whatsapp_have_not_been_installed, Toast.LENGTH_SHORT).show();
            }
        }
    }
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = requireActivity().getPackageManager();
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package manager does not know
            // the package, and that is turned into false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed =true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
