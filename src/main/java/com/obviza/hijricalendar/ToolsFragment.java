/*
 * A date tools screen with four panels: converting between Gregorian and UmmalquraCalendar Hijri
 * dates, the years, months and days between two dates, adding or subtracting years, months and
 * days from a date, and an age calculator with an optional zodiac sign. onCreateView binds the
 * views, shows or hides the panels from saved settings, fills every panel with today's date and
 * wires the listeners. Text watchers and dialog buttons then call setup_date, adddate,
 * BetweenTwoDates or the birthday code to refresh the matching result. Both picker dialogs report
 * back through the two onDateSet callbacks, and the shared field wathcdate, set by each click just
 * before a dialog opens, tells the Gregorian callback which panel the date belongs to.
 */
package com.obviza.hijricalendar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.gregorian.GregorianDatePickerDialog;
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

/**
 * One fragment instance listens to both picker dialogs it opens; the Gregorian callback relies on
 * wathcdate to route the result, and the Hijri picker is opened only from the birthday label, so
 * its callback always updates the age panel.
 */
public class ToolsFragment extends Fragment implements GregorianDatePickerDialog.OnDateSetListener, HijriDatePickerDialog.OnDateSetListener {

    /**
     * Preferences from "setting_file", read here only: they decide panel visibility and whether a
     * zodiac sign is added to the age text.
     */
    public SharedPreferences setting;
    private FirebaseAnalytics mFirebaseAnalytics;
    GlobalClass globalClass;

    View rootView;

    /**
     * Today's date in each calendar as text, with one-based months. The Hijri set is moved by
     * GlobalClass.getChangeday() days. These are set once in onCreateView and reused by the reset
     * handlers, pickers and blank-field fills.
     */
    String today_hijiry_year, today_hijiry_month, today_hijiry_day;
    String today_grog_year, today_grog_month, today_grog_day;

    TextView etxt_tools_year, txt_tools_afteradd, txt_tools_birthday_cal;
    ImageView img_tools_year, img_tools_zodic;

    TextView txt_tools_month, txt_tools_days, txt_tools_type, txt_tools_newdate;

    RadioButton radio_tools_hj, radio_tools_gr;
    RadioButton radio_tools_hj_b, radio_tools_gr_b;

    EditText etxt_tools_years, etxt_tools_months, etxt_tools_days;
    RadioButton radio_tools_add, radio_tools_subtrac;
    TextView txt_tools_sdate, txt_tools_edate, txt_tools_totaldate, txt_tools_cdate, txt_tools_birthday, txt_tools_birthday_state;

    LinearLayout Linear_tools_dateconverter, Linear_tools_daysbetween, Linear_tools_addtodate, Linear_tools_age;

    /**
     * Start, end, add-base and birth dates. Months here are zero-based, as in Calendar.MONTH, so 0
     * is January and every label built from them adds one.
     */
    Integer syear, smonth, sday;
    Integer eyear, emonth, eday;
    Integer cyear, cmonth, cday;
    Integer byear, bmonth, bday;

    /**
     * Which panel the next Gregorian picker result belongs to: 1 start date, 2 end date, 3
     * add-base date, 4 birthday. The converter's own pickers set 0, and onDateSet does nothing for
     * 0.
     */
    Integer wathcdate = 0;

    /**
     * Screen name sent with the analytics screen-view event.
     */
    String Tag = "ToolsFragment";

    @Override
    public void onResume() {

        // A screen view is logged each time the fragment resumes; mFirebaseAnalytics must already
        // be set by onCreateView.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", Tag);
        bundle.putString("screen_class", "MainActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // The radio buttons are re-checked from the texts that hold the choices. "1" means
        // Gregorian, and any other text means Hijri.
        if (txt_tools_type.getText().toString().equals("1")) {
            radio_tools_gr.setChecked(true);
        } else {
            radio_tools_hj.setChecked(true);
        }

        if (txt_tools_birthday_state.getText().toString().equals("1")) {
            radio_tools_gr_b.setChecked(true);
        } else {
            radio_tools_hj_b.setChecked(true);
        }


        super.onResume();
    }

    /**
     * Fragments are created through a public no-argument constructor, so none of the setup can
     * take place here.
     */
    public ToolsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tools, container, false);

        setting = rootView.getContext().getSharedPreferences("setting_file", Context.MODE_PRIVATE);

        // The application object, cast to GlobalClass, supplies the year bounds, the ad flags and
        // the open counters used below.
        globalClass = (GlobalClass) requireContext().getApplicationContext();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());

        etxt_tools_year = rootView.findViewById(R.id.etxt_tools_year);
        txt_tools_month = rootView.findViewById(R.id.txt_tools_month);
        txt_tools_days = rootView.findViewById(R.id.txt_tools_days);
        txt_tools_type = rootView.findViewById(R.id.txt_tools_type);

        txt_tools_sdate = rootView.findViewById(R.id.txt_tools_sdate);
        txt_tools_edate = rootView.findViewById(R.id.txt_tools_edate);
        txt_tools_totaldate = rootView.findViewById(R.id.txt_tools_totaldate);

        txt_tools_cdate = rootView.findViewById(R.id.txt_tools_cdate);
        txt_tools_afteradd = rootView.findViewById(R.id.txt_tools_afteradd);

        txt_tools_birthday= rootView.findViewById(R.id.txt_tools_birthday);
        txt_tools_birthday_state= rootView.findViewById(R.id.txt_tools_birthday_state);
        txt_tools_birthday_cal= rootView.findViewById(R.id.txt_tools_birthday_cal);

        etxt_tools_years = rootView.findViewById(R.id.etxt_tools_years);
        etxt_tools_months = rootView.findViewById(R.id.etxt_tools_months);
        etxt_tools_days = rootView.findViewById(R.id.etxt_tools_days);
        txt_tools_newdate = rootView.findViewById(R.id.txt_tools_newdate);

        radio_tools_hj = rootView.findViewById(R.id.radio_tools_hj);
        radio_tools_gr = rootView.findViewById(R.id.radio_tools_gr);
        radio_tools_hj_b = rootView.findViewById(R.id.radio_tools_hj_b);
        radio_tools_gr_b = rootView.findViewById(R.id.radio_tools_gr_b);
        img_tools_year = rootView.findViewById(R.id.img_tools_year);
        img_tools_zodic = rootView.findViewById(R.id.img_tools_zodic);
        // The zodiac image starts with no source; getzodic sets its background later.
        img_tools_zodic.setImageResource(ResourcesCompat.ID_NULL);
        radio_tools_add = rootView.findViewById(R.id.radio_tools_add);
        radio_tools_subtrac = rootView.findViewById(R.id.radio_tools_subtrac);

        Linear_tools_dateconverter = rootView.findViewById(R.id.Linear_tools_dateconverter);
        Linear_tools_daysbetween = rootView.findViewById(R.id.Linear_tools_daysbetween);
        Linear_tools_addtodate = rootView.findViewById(R.id.Linear_tools_addtodate);
        Linear_tools_age = rootView.findViewById(R.id.Linear_tools_age);

        // Ad and panel setup use the views found above, so these calls must follow the lookups.
        setup_ads_banner();

        setup_setting();

        // Today's Hijri date is moved forward by the adjustment days before it is read, and its
        // month is made one-based.
        UmmalquraCalendar hijri_calendar = new UmmalquraCalendar();
        hijri_calendar.add(Calendar.DATE, GlobalClass.getChangeday());
        today_hijiry_year = String.valueOf(hijri_calendar.get(UmmalquraCalendar.YEAR));
        today_hijiry_month = String.valueOf(hijri_calendar.get(UmmalquraCalendar.MONTH) + 1);
        today_hijiry_day = String.valueOf(hijri_calendar.get(UmmalquraCalendar.DATE));

        GregorianCalendar gregorian_calendar = new GregorianCalendar();
        today_grog_year = String.valueOf(gregorian_calendar.get(GregorianCalendar.YEAR));
        today_grog_month = String.valueOf(gregorian_calendar.get(GregorianCalendar.MONTH) + 1);
        today_grog_day = String.valueOf(gregorian_calendar.get(GregorianCalendar.DAY_OF_MONTH));

        // Unpadded text such as "2024-3-5" is shared as the first value of the start, end,
        // add-base and birthday labels.
        String cdate_text = today_grog_year + "-" + today_grog_month + "-" + today_grog_day;

        txt_tools_sdate.setText(cdate_text);
        syear = Integer.valueOf(today_grog_year);
        // smonth is zero-based. Start, end and add-base all begin as today, so the first
        // difference is zero and the days-between text starts empty.
        smonth = Integer.valueOf(today_grog_month) - 1;
        sday = Integer.valueOf(today_grog_day);
        eyear = syear;
        emonth = smonth;
        eday = sday;

        cyear = syear;
        cmonth = smonth;
        cday = sday;

        etxt_tools_year.setText(today_grog_year);
        // BetweenTwoDates reads the integer fields rather than the labels, so it can run before
        // the end label is filled.
        BetweenTwoDates();

        txt_tools_edate.setText(cdate_text);
        // adddate parses txt_tools_cdate, so that label has to be set before the call.
        txt_tools_cdate.setText(cdate_text);
        adddate();

        txt_tools_birthday.setText(cdate_text);

        // With the zodiac setting on (default true), the age line first shows the sign for today's
        // Gregorian month and day; getzodic also makes the image visible.
        if (setting.getBoolean("chk_setting_agezodic", true)) {
            String zodicstr= getString(R.string.zodiac)+": "+getzodic(Integer.valueOf(today_grog_month),sday);
            txt_tools_birthday_cal.setText(zodicstr);
        }else{
            txt_tools_birthday_cal.setText("");
        }

        if (txt_tools_type.getText().toString().equals("1")) {
            radio_tools_gr.setChecked(true);
        } else {
            radio_tools_hj.setChecked(true);
        }

        // Fills the converter with today's date in the checked calendar and converts it once.
        setup_txt_date();

        // The converter's day, month and year controls set wathcdate to 0, a value onDateSet
        // ignores.
        txt_tools_days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wathcdate = 0;
                show_daylist();
            }
        });

        txt_tools_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wathcdate = 0;
                show_monthlist();
            }
        });

        etxt_tools_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wathcdate = 0;
            }
        });
        img_tools_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wathcdate = 0;
                show_yearlist();
            }
        });

        // Each date label records its panel in wathcdate before opening the shared Gregorian
        // picker, so onDateSet can store the result in the right fields.
        txt_tools_sdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wathcdate = 1;
                showGr_dalog();
            }
        });
        txt_tools_edate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wathcdate = 2;
                showGr_dalog();
            }
        });
        txt_tools_cdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wathcdate = 3;
                showGr_dalog();
            }
        });
        // The birthday label opens the picker for the checked birthday calendar. A Hijri result
        // goes to the Hijri onDateSet, which does not read wathcdate.
        txt_tools_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wathcdate = 4;
                if(radio_tools_gr_b.isChecked()) {
                    showGr_dalog();
                }
                if(radio_tools_hj_b.isChecked()) {
                    showHijry_dalog();
                }
            }
        });
        // Setting the year fires setup_date through the watcher while the old month and day are
        // still in place. Month and day are then cleared, and setup_txt_date rewrites all three
        // with today's values and converts them, which is the result left on screen.
        radio_tools_gr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_tools_type.setText("1");
                etxt_tools_year.setText(today_grog_year);
                txt_tools_days.setText("");
                txt_tools_month.setText("");
                setup_txt_date();
            }
        });
        radio_tools_hj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_tools_type.setText("2");
                etxt_tools_year.setText(today_hijiry_year);
                txt_tools_days.setText("");
                txt_tools_month.setText("");
                setup_txt_date();
            }
        });
        // Switching the birthday calendar resets the label to today in that calendar and clears
        // the age text and zodiac image until a birth date is picked.
        radio_tools_gr_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_tools_birthday_state.setText("1");
                String date_birthday= today_grog_year + "-" + today_grog_month + "-" + today_grog_day;
                txt_tools_birthday.setText(date_birthday);
                txt_tools_birthday_cal.setText("");
                img_tools_zodic.setVisibility(View.INVISIBLE);
            }
        });
        radio_tools_hj_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_tools_birthday_state.setText("2");
                String date_birthday= today_hijiry_year+"-"+ today_hijiry_month + "-" + today_hijiry_day;
                txt_tools_birthday.setText(date_birthday);
                txt_tools_birthday_cal.setText("");
                img_tools_zodic.setVisibility(View.INVISIBLE);
            }
        });
        // Every change to the year text, whether typed or set in code, reruns setup_date; an
        // emptied year clears the result.
        etxt_tools_year.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                setup_date();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Add and subtract share adddate, which reads the checked radio to choose the sign.
        radio_tools_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adddate();
            }
        });
        radio_tools_subtrac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adddate();
            }
        });
        // Each amount field recomputes on every edit, and an emptied field counts as zero.
        etxt_tools_days.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                adddate();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        etxt_tools_months.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                adddate();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        etxt_tools_years.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                adddate();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        return rootView;
    }

    /**
     * The banner stays hidden when ads are removed, the user is flagged as root, or the open
     * counter has not passed the ads count. For example, a counter of 3 against a count of 5 keeps
     * it hidden; otherwise an ad request is loaded and shown.
     */
    private void setup_ads_banner() {
        AdView mAdView = rootView.findViewById(R.id.adView_Tools_up);
        if (globalClass.getRemove_ads() || globalClass.isRoot_user() || globalClass.getOpen_counter() <= globalClass.getAds_count()) {
            mAdView.setVisibility(View.GONE);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 2 converts Hijri to Gregorian and type 1 the reverse, the same codes convert_date
     * takes.
     */
    public void setup_txt_date() {

        if (radio_tools_hj.isChecked()) {
            etxt_tools_year.setText(today_hijiry_year);
            txt_tools_month.setText(today_hijiry_month);
            txt_tools_days.setText(today_hijiry_day);
            convert_date(today_hijiry_year, today_hijiry_month, today_hijiry_day, 2);
        } else {
            etxt_tools_year.setText(today_grog_year);
            txt_tools_month.setText(today_grog_month);
            txt_tools_days.setText(today_grog_day);
            convert_date(today_grog_year, today_grog_month, today_grog_day, 1);
        }
    }

    private void show_yearlist() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_picker, null);
        builder.setView(dialogView);
        builder.setTitle(R.string.select_year);

        final NumberPicker picker = dialogView.findViewById(R.id.picker);

        // The picker range equals the inclusive bounds convert_date checks, so a year chosen here
        // always takes the calendar-library path there.
        if (radio_tools_hj.isChecked()) {
            picker.setMinValue(globalClass.getMine_hijri_year());
            picker.setMaxValue(globalClass.getMax_hijri_year());
            picker.setValue(Integer.valueOf(today_hijiry_year));
        } else {
            picker.setMinValue(globalClass.getMine_grog_year());
            picker.setMaxValue(globalClass.getMax_grog_year());
            picker.setValue(Calendar.getInstance().get(Calendar.YEAR));
        }
        builder.setPositiveButton(R.string.select, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Setting the year already triggers setup_date through the watcher. The day is
                // then reset to 1, which exists in every month, and the date is converted again
                // with it.
                etxt_tools_year.setText(String.valueOf(picker.getValue()));
                txt_tools_days.setText(String.valueOf(1));
                setup_date();
            }
        });
        builder.create().show();
    }

    private void show_monthlist() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_picker, null);
        builder.setView(dialogView);
        builder.setTitle(R.string.select_month);

        // Gregorian month names come from the default locale, each followed by its number, for
        // example "March(3)".
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months_name = dfs.getMonths();

        String[] months_name_number = new String[12];
        for (int t = 0; t <= 11; t++) {
            months_name_number[t] = months_name[t] + "(" + (t + 1) + ")";
        }

        // Hijri names are fixed in English and replaced by Arabic when the default language is
        // "ar". Both arrays hold 12 entries, matching the 1 to 12 range given to
        // setDisplayedValues.
        String[] months_name_hj_en = {"Muharram(1)", "Safar(2)", "Rabi' al-Awwal(3)", "Rabi' al-Thani(4)", "Jumada al-Ula(5)",
                "Jumada al-Akhirah(6)", "Rajab(7)", "Sha'ban(8)", "Ramadhan(9)", "Shawwal(10)", "Thul-Qi'dah(11)", "Thul-Hijjah(12)"};

        if (Locale.getDefault().getLanguage().equals("ar")) {
            months_name_hj_en[0] = "محرم(1)";
            months_name_hj_en[1] = "صفر(2)";
            months_name_hj_en[2] = "ربيع الأول(3)";
            months_name_hj_en[3] = "ربيع الثاني(4)";
            months_name_hj_en[4] = "جمادى الأولى(5)";
            months_name_hj_en[5] = "جمادى الآخرة(6)";
            months_name_hj_en[6] = "رجب(7)";
            months_name_hj_en[7] = "شعبان(8)";
            months_name_hj_en[8] = "رمضان(9)";
            months_name_hj_en[9] = "شوال(10)";
            months_name_hj_en[10] = "ذو القعدة(11)";
            months_name_hj_en[11] = "ذو الحجة(12)";

        }
        final NumberPicker picker = dialogView.findViewById(R.id.picker);
        // The Hijri picker gets no starting value, so it opens at its minimum of 1; the Gregorian
        // one opens at today's month.
        if (radio_tools_hj.isChecked()) {

            picker.setMinValue(1);
            picker.setMaxValue(12);
            picker.setDisplayedValues(months_name_hj_en);
        } else {
            picker.setMinValue(1);
            picker.setMaxValue(12);
            picker.setValue(Integer.valueOf(today_grog_month));

            picker.setDisplayedValues(months_name_number);
        }

        builder.setPositiveButton(R.string.select, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The day is reset to 1 before converting, since the previous day may not exist in
                // the new month.
                txt_tools_month.setText(String.valueOf(picker.getValue()));
                txt_tools_days.setText(String.valueOf(1));
                setup_date();
            }
        });
        builder.create().show();
    }

    /**
     * Defaults: the converter and age panels show and the days-between and add-date panels stay
     * hidden unless turned on.
     */
    public void setup_setting() {
        if (setting.getBoolean("chk_setting_date_convert", true)) {
            Linear_tools_dateconverter.setVisibility(View.VISIBLE);
        } else {
            Linear_tools_dateconverter.setVisibility(View.GONE);
        }
        if (setting.getBoolean("chk_setting_daysbetween", false)) {
            Linear_tools_daysbetween.setVisibility(View.VISIBLE);
        } else {
            Linear_tools_daysbetween.setVisibility(View.GONE);
        }
        if (setting.getBoolean("chk_setting_adddate", false)) {
            Linear_tools_addtodate.setVisibility(View.VISIBLE);
        } else {
            Linear_tools_addtodate.setVisibility(View.GONE);
        }
        if (setting.getBoolean("chk_setting_agecalcalator", true)) {
            Linear_tools_age.setVisibility(View.VISIBLE);
        } else {
            Linear_tools_age.setVisibility(View.GONE);
        }
    }

    /**
     * A blank year clears the result. Otherwise a blank month or day is filled from today in the
     * checked calendar, so the conversion always gets three numbers.
     */
    private void setup_date() {
        if (etxt_tools_year.getText().length() == 0) {
            txt_tools_newdate.setText("");
        } else {
            if (radio_tools_hj.isChecked()) {
                if (txt_tools_month.getText().length() == 0) {
                    txt_tools_month.setText(today_hijiry_month);
                }
                if (txt_tools_days.getText().length() == 0) {
                    txt_tools_days.setText(today_hijiry_day);
                }
                convert_date(etxt_tools_year.getText().toString(), txt_tools_month.getText().toString(), txt_tools_days.getText().toString(), 2);
            } else {
                if (txt_tools_month.getText().length() == 0) {
                    txt_tools_month.setText(today_grog_month);
                }
                if (txt_tools_days.getText().length() == 0) {
                    txt_tools_days.setText(today_grog_day);
                }
                convert_date(etxt_tools_year.getText().toString(), txt_tools_month.getText().toString(), txt_tools_days.getText().toString(), 1);
            }
        }
    }

    /**
     * Converts a one-based year, month and day given as text, either Gregorian to Hijri (type 1)
     * or Hijri to Gregorian (type 2), and writes the labelled result into txt_tools_newdate.
     */
    private String convert_date(String year, String month, String day, Integer type) {
        String new_date = "";

        // The year is parsed once, and each branch compares it with the bounds of the calendar it
        // converts from.
        Integer year_inter = Integer.valueOf(year);
        if (type == 1) {//miladi to hijri
            // Only years within the inclusive bounds, the year picker's own limits, use the calendar
            // libraries. Anything outside goes to after_limit.
            if (year_inter <= globalClass.getMax_grog_year() && year_inter >= globalClass.getMine_grog_year()) {
                Integer month_inter = Integer.valueOf(month) ;
                String date_text = year + "-" + month_inter + "-" + day;
                // The text GlobalClass.get_Date_style returns for mode 2 is shown under the Hijri
                // label.
                String styled_date = GlobalClass.get_Date_style(date_text, 2);
                txt_tools_newdate.setText(getString(R.string.Hijri) + ": " + styled_date);
            } else {
                after_limit(year, month, day, type);
            }
        } else {//hijri to miladi

            if (year_inter <= globalClass.getMax_hijri_year() && year_inter >= globalClass.getMine_hijri_year()) {
                // Months in the text fields are one-based, and UmmalquraCalendar takes them
                // zero-based.
                // Day 1 plus the days after it: a day past the month's end (a 30 kept from another
                // month or year) rolls into the next month, as on the Gregorian side.
                UmmalquraCalendar calendar = new UmmalquraCalendar(Integer.valueOf(year), Integer.valueOf(month) - 1, 1, 0, 0, 0);
                calendar.add(Calendar.DATE, Integer.valueOf(day) - 1);
                GregorianCalendar cal_g = new GregorianCalendar();

                // adjust by changeday
                calendar.add(Calendar.DATE, (GlobalClass.getChangeday() * -1));
                // Subtracting the adjustment undoes the forward shift applied to today's Hijri
                // date in onCreateView, so today's Hijri date converts back to today's Gregorian
                // date.
                cal_g.setTime(calendar.getTime());
                // A one-based Gregorian text such as "2024-3-5" is built and then passed through
                // get_Date_style with mode 1.
                String styled_date = cal_g.get(GregorianCalendar.YEAR) + "-" + (cal_g.get(GregorianCalendar.MONTH) + 1) + "-" + cal_g.get(GregorianCalendar.DAY_OF_MONTH);
                styled_date = GlobalClass.get_Date_style(styled_date, 1);

                txt_tools_newdate.setText(getString(R.string.Gregorian) + ": " + styled_date);

            } else {
                after_limit(year, month, day, type);
            }

        }

        return new_date;
    }

    /**
     * Handles years outside the bounds with HijriDate's arrays, read by index. Gregorian to Hijri
     * prints entries 1, 2 and 3 and uses entry 3 for the bc mark; Hijri to Gregorian prints
     * entries 0, 1 and 2 and uses entry 2.
     */
    private void after_limit(String year, String month, String day, Integer type) {
        int m_day = Integer.parseInt(day);
        int m_month = Integer.parseInt(month);
        int m_year = Integer.parseInt(year);

        if (type == 1) {//miladi to Hijry
            int[] data = HijriDate.getMeladyToHijri(m_day, m_month, m_year);

            String before = "";
            if (data[3] < 0) {
                before += (getString(R.string.bc));
            }
            // The sign moves into the bc label, so a value of -5 is shown as 5 followed by the bc
            // text.
            data[3] = Math.abs(data[3]);

            String new_date = data[1] + " - " + data[2] + " - " + data[3] + " " + before;

            txt_tools_newdate.setText(getString(R.string.Hijri) + ": " + new_date);

        } else if (type == 2) {//hijri to Miladi
            int[] data = HijriDate.getHijriToMelady(m_day, m_month, m_year);

            String before = "";
            if (data[2] < 0) {
                before += (getString(R.string.bc));
            }
            data[2] = Math.abs(data[2]);

            String new_date = data[0] + " - " + data[1] + " - " + data[2] + before;

            txt_tools_newdate.setText(getString(R.string.Gregorian) + ": " + new_date);

        }


    }

    /**
     * Caps the day picker at the real month length. A Hijri year within bounds uses lengthOfMonth,
     * and one outside falls back to 30. Gregorian uses getActualMaximum, giving 29 for February
     * 2024 and 28 for February 2023.
     */
    private void show_daylist() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_picker, null);
        builder.setView(dialogView);
        builder.setTitle(R.string.select_day);

        final NumberPicker picker = dialogView.findViewById(R.id.picker);

        if (radio_tools_hj.isChecked()) {
            // A blank year is refilled with today's year first, because the month length depends
            // on it; setting it also fires setup_date through the watcher.
            if (etxt_tools_year.getText().length() == 0) {
                etxt_tools_year.setText(today_hijiry_year);
            }
            Integer year_inter = Integer.valueOf(etxt_tools_year.getText().toString());
            Integer last_day = 30;
            if (year_inter <= globalClass.getMax_hijri_year() && year_inter >= globalClass.getMine_hijri_year()) {
                // The month text is one-based and the library takes it zero-based, hence the minus
                // one.
                UmmalquraCalendar init_u = new UmmalquraCalendar(year_inter, Integer.valueOf(txt_tools_month.getText().toString()) - 1, 1);
                last_day = init_u.lengthOfMonth();
            }

            picker.setMinValue(1);
            picker.setMaxValue(last_day);
            picker.setValue(1);

        } else {
            if (etxt_tools_year.getText().length() == 0) {
                etxt_tools_year.setText(today_grog_year);
            }
            GregorianCalendar init_g = new GregorianCalendar(Integer.valueOf(etxt_tools_year.getText().toString()), Integer.valueOf(txt_tools_month.getText().toString()) - 1, 1);
            picker.setMinValue(1);
            picker.setMaxValue(init_g.getActualMaximum(Calendar.DAY_OF_MONTH));
            picker.setValue(1);
        }

        builder.setPositiveButton(R.string.select, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen day is stored and then converted with the current year and month.
                txt_tools_days.setText(String.valueOf(picker.getValue()));
                setup_date();
            }
        });
        builder.create().show();
    }

    /**
     * Opens on today's adjusted Hijri date, with the month zero-based as the library reports it.
     * The maximum date of today keeps a birth date out of the future, and the earliest year comes
     * from GlobalClass.
     */
    private void showHijry_dalog() {
        UmmalquraCalendar now = new UmmalquraCalendar();
        now.add(Calendar.DATE, GlobalClass.getChangeday());
        HijriDatePickerDialog dpd = HijriDatePickerDialog.newInstance(
                ToolsFragment.this,
                now.get(UmmalquraCalendar.YEAR),
                now.get(UmmalquraCalendar.MONTH),
                now.get(UmmalquraCalendar.DAY_OF_MONTH)
        );

        dpd.setMaxDate(now);
        dpd.setMinYear(globalClass.getMine_hijri_year());
        dpd.setLocale(GlobalClass.getSelectedLocal());
        dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    private void showGr_dalog() {
        // The Gregorian picker starts at today, with its year range taken from the GlobalClass
        // bounds.
        Calendar now = Calendar.getInstance(Locale.ENGLISH);
        GregorianDatePickerDialog dpd = GregorianDatePickerDialog.newInstance(
                ToolsFragment.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        dpd.setMinYear(globalClass.getMine_grog_year());
        dpd.setMaxYear(globalClass.getMax_grog_year());

        // Birthday picks are capped at yesterday, while the other panels may pick future dates.
        if(wathcdate==4) {//birthday
            Calendar today=Calendar.getInstance();
            today.add(Calendar.DATE,-1);
            dpd.setMaxDate(today);
        }

        dpd.setLocale(GlobalClass.getSelectedLocal());
        dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * monthOfYear is zero-based. Each branch stores the date in its own fields, writes the label
     * with month plus one and recomputes only its own panel; wathcdate 0 changes nothing.
     */
    @Override
    public void onDateSet(GregorianDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        if (wathcdate == 1) {
            syear = year;
            smonth = monthOfYear;
            sday = dayOfMonth;
            txt_tools_sdate.setText(syear + "-" + (smonth + 1) + "-" + sday);
            BetweenTwoDates();
        } else if (wathcdate == 2) {
            eyear = year;
            emonth = monthOfYear;
            eday = dayOfMonth;
            txt_tools_edate.setText(eyear + "-" + (emonth + 1) + "-" + eday);
            BetweenTwoDates();
        } else if (wathcdate == 3) {
            cyear = year;
            cmonth = monthOfYear;
            cday = dayOfMonth;
            String month = String.valueOf(cmonth + 1);
            String day = cday.toString();

            // Zero padding makes the label match the "yyyy-MM-dd" pattern adddate parses. For
            // example, 2024 with month index 2 and day 5 becomes "2024-03-05".
            if ((cmonth + 1) < 10) {
                month = "0" + month;
            }

            if (cday < 10) {
                day = "0" + day;
            }

            txt_tools_cdate.setText(cyear + "-" + month + "-" + day);
            adddate();
        }else if (wathcdate == 4) {
            byear = year;
            bmonth = monthOfYear;
            bday = dayOfMonth;
            txt_tools_birthday.setText(byear + "-" + (bmonth + 1) + "-" + bday);
            getbirthday();
        }
    }

    /**
     * Reads the base date back from its label, applies the signed amounts and shows weekday, day,
     * short month name, month number and year, for example "Fri, 1 Mar (3) 2024" in an English
     * locale.
     */
    private void adddate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date startDate = null;
        try {
            // If parsing fails, startDate stays null and the previous result stays shown.
            startDate = simpleDateFormat.parse(txt_tools_cdate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (startDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            Integer add_years = 0, add_months = 0, add_days = 0;
            if (!etxt_tools_years.getText().toString().equals("")) {
                add_years = Integer.valueOf(etxt_tools_years.getText().toString());
            }
            if (!etxt_tools_months.getText().toString().equals("")) {
                add_months = Integer.valueOf(etxt_tools_months.getText().toString());
            }
            if (!etxt_tools_days.getText().toString().equals("")) {
                add_days = Integer.valueOf(etxt_tools_days.getText().toString());
            }
            // Subtract negates all three amounts, so the same add steps move backwards.
            if (radio_tools_subtrac.isChecked()) {
                add_years = add_years * -1;
                add_months = add_months * -1;
                add_days = add_days * -1;
            }

            // Any exception from the adds or the formatting is caught and leaves the previous
            // result text in place.
            try {
                // Years, then months, then days, and the order matters at month ends. 2024-01-30
                // plus one month is clamped to 2024-02-29, and one more day gives 2024-03-01;
                // adding the day first would reach 2024-01-31 and then 2024-02-29.
                calendar.add(Calendar.YEAR, add_years);
                calendar.add(Calendar.MONTH, add_months);
                calendar.add(Calendar.DATE, add_days);
                String month_name = new SimpleDateFormat("MMM").format(calendar.getTime());
                String week = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
                String ret_date_str = calendar.get(Calendar.DAY_OF_MONTH) + " " + month_name + " (" + (calendar.get(Calendar.MONTH) + 1) + ") " + calendar.get(Calendar.YEAR);
                String beforemili = "";
                // A date moved before year 1 falls in the BC era and gets " B.C." appended.
                if (calendar.get(Calendar.ERA) == GregorianCalendar.BC) {
                    beforemili = " B.C.";
                }
                String new_date = week + ", " + ret_date_str + beforemili;
                txt_tools_afteradd.setText(new_date);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the span between start and end as years, months and days, plus the total days when
     * they are at least a month apart. For 2024-01-01 to 2024-03-15, date_span gives {0, 2, 14}
     * and diffDays 74, shown as 2 months 14 days ( 74 days ) with localized words.
     */
    public void BetweenTwoDates() {
        if (!txt_tools_sdate.getText().equals("_ _ _ _/_ _/_ _") && !txt_tools_edate.getText().equals("_ _ _ _/_ _/_ _")) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date startDate = null;
            try {
                // Both dates are rebuilt from the integer fields with one-based months and parsed
                // to local midnight.
                startDate = simpleDateFormat.parse(syear + "-" + (smonth + 1) + "-" + sday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date endDate = null;
            try {
                endDate = simpleDateFormat.parse(eyear + "-" + (emonth + 1) + "-" + eday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diffDays = 0;
            if (startDate != null && endDate != null) {
                long diff = endDate.getTime() - startDate.getTime();
                // The absolute value makes the order of the two dates irrelevant, and the
                // rounding keeps a day shortened or lengthened by a daylight-saving change.
                diffDays = Math.round(Math.abs(diff) / 86400000.0);
            }

            int[] span;

            // The earlier date goes first because date_span needs start not after end. Together
            // with the absolute diffDays, swapping start and end gives the same text.
            if (startDate.compareTo(endDate) > 0) {
                //startdate is greater than last date
                span = date_span(endDate, startDate);
            } else {
                //Endate is greater than start date
                span = date_span(startDate, endDate);
            }

            // Zero parts are left out, so equal dates give an empty text. The total is added only
            // when years or months is nonzero, since days alone are already the total.
            int years = span[0];
            String diff_text = "";
            if (years != 0) {
                diff_text += years + " " + getString(R.string.years) + " ";
            }
            int months = span[1];
            if (months != 0) {
                diff_text += months + " " + getString(R.string.months) + " ";
            }
            int days = span[2];
            if (days != 0) {
                diff_text += days + " " + getString(R.string.days);
            }
            if (years != 0 || months != 0) {
                diff_text += " ( " + diffDays + " " + getString(R.string.days) + " )";
            }

            txt_tools_totaldate.setText(diff_text);
        }
    }

    /**
     * Whole years, then whole months from startDate while they do not pass endDate, then the days
     * left, rounded as diffDays is. startDate is not after endDate; both are at midnight.
     */
    private static int[] date_span(Date startDate, Date endDate) {
        Calendar step = Calendar.getInstance(), end = Calendar.getInstance();
        step.setTime(startDate);
        end.setTime(endDate);
        // Counts calendar-month steps between the two dates. For 2020-01-31 to 2020-03-01, months
        // is 2 and step becomes 2020-03-31, which is after the end, so months drops to 1. Step
        // then becomes 2020-02-29, clamped to the month end, and the days left are 1, giving {0,
        // 1, 1}.
        int months = (end.get(Calendar.YEAR) - step.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - step.get(Calendar.MONTH);
        step.add(Calendar.MONTH, months);
        // Step always lands in the end date's month, so when it passes the end, taking back a
        // single month is enough.
        if (step.after(end)) {
            step.setTime(startDate);
            step.add(Calendar.MONTH, --months);
        }
        // Months are split into years and leftover months, so 27 becomes 2 years 3 months.
        return new int[]{months / 12, months % 12, (int) Math.round((endDate.getTime() - step.getTimeInMillis()) / 86400000.0)};
    }

    /**
     * Age from the Gregorian birth fields to today, counted by date_span. The zodiac sign from the
     * birth month and day is added when the setting is on.
     */
    public void getbirthday(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date startDate = null;
        try {
            startDate = simpleDateFormat.parse(byear + "-" + (bmonth + 1) + "-" + bday);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String newage = "";

        newage+=getString(R.string.age)+":";

        // Today is rebuilt from year, month and day, so it sits at midnight like the parsed birth
        // date, as date_span expects.
        Calendar now = Calendar.getInstance();
        // This uses the same count as BetweenTwoDates, from the birth date to today's date.
        int[] span = date_span(startDate, new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE)).getTime());

        int years = span[0];
        if (years != 0) {
            newage += years + " " + getString(R.string.years) + " ";
        }
        int months = span[1];
        if (months != 0) {
            newage += months + " " + getString(R.string.months) + " ";
        }

        int days = span[2];
        if (days != 0) {
            newage += days + " " + getString(R.string.days);
        }

        // getzodic takes a one-based month, so bmonth is shifted.
        Integer month = bmonth + 1;
        if (setting.getBoolean("chk_setting_agezodic", true)) {

            newage += " " + getString(R.string.zodiac) + ": ";
            newage +=getzodic(month,bday);
        }

        txt_tools_birthday_cal.setText(newage);

    }

    /**
     * Age for a Hijri birth date, found by subtracting year, month and day against today's
     * adjusted Hijri date with borrowing. With today 1445-03-10 and birth 1440-05-20, the year
     * difference is 5 and the month difference is -2, so the months become 10 and the years 4. The
     * day difference is -10, so the months become 9 and the days 20 when the month before today's
     * has 30 days.
     */
    @Override
    public void onDateSet(HijriDatePickerDialog view, int h_year, int monthOfYear, int dayOfMonth) {

        UmmalquraCalendar now_u = new UmmalquraCalendar();
        // Today is shifted by the adjustment, as in the converter and the picker's maximum.
        now_u.add(Calendar.DATE, GlobalClass.getChangeday());
        txt_tools_birthday.setText(h_year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

        Integer year_now=now_u.get(UmmalquraCalendar.YEAR);
        Integer month_now=now_u.get(UmmalquraCalendar.MONTH)+1;
        Integer day_now=now_u.get(UmmalquraCalendar.DATE);

        Integer month=monthOfYear+1;

        Integer year=year_now-h_year;
        Integer month_c=month_now-month;
        Integer day_c=day_now-dayOfMonth;

        if (month_c < 0) {
            month_c = 12 + month_c;
            year = year - 1;
        }

        // A negative day borrows one month and adds the length of the month before today's month,
        // the month that today less its day of the month falls in.
        if (day_c < 0) {
            month_c = month_c - 1;
            now_u.add(Calendar.DATE, -day_now);
            day_c = day_c + now_u.lengthOfMonth();
        }
        // The second check catches a month count pushed to -1 by the day borrow. A birth in
        // today's month on a later day gives 0 - 1, which becomes 11 months, and the year count
        // drops by one.
        if (month_c < 0) {
            month_c = 12 + month_c;
            year = year - 1;
        }

        String newage= "";
        if (year !=0) {
            newage += year + " " + getString(R.string.years) + " ";
        }
        if (month_c !=0) {
            newage += month_c + " " + getString(R.string.months) + " ";
        }
        if (day_c !=0) {
            newage += day_c + " " + getString(R.string.days);
        }

        if (setting.getBoolean("chk_setting_agezodic", true)) {

            // The Hijri birth date, with its month zero-based as the picker gives it, is converted
            // to a Gregorian month and day for the zodiac lookup; no adjustment days are applied
            // here.
            UmmalquraCalendar input = new UmmalquraCalendar(h_year, monthOfYear, dayOfMonth);
            GregorianCalendar cal_g = new GregorianCalendar();
            cal_g.setTime(input.getTime());
           Integer month_g=cal_g.get(GregorianCalendar.MONTH)+1;

            newage += " " + getString(R.string.zodiac) + ": ";
            // The image is hidden first, and getzodic makes it visible again when it sets the
            // sign's background.
            img_tools_zodic.setVisibility(View.INVISIBLE);
            newage +=getzodic(month_g,cal_g.get(Calendar.DAY_OF_MONTH));
        }

        txt_tools_birthday_cal.setText(newage);
    }

    /**
     * Maps a one-based Gregorian month and day to a "sign-element" text from string resources and
     * sets the matching image background; March 21, for example, gives Aries with fire. Each call
     * clears the image source and makes it visible. A pair matching no range returns an empty text
     * and keeps the earlier background.
     */
    private String getzodic(Integer month_g,Integer day_g){
        String fire=getString(R.string.fire);
        String earth=getString(R.string.earth);
        String air=getString(R.string.air);
        String water=getString(R.string.water);
        String sign="";

        img_tools_zodic.setImageResource(ResourcesCompat.ID_NULL);
        img_tools_zodic.setVisibility(View.VISIBLE);

        // Capricorn spans the year end, December 22 to 31 plus January 1 to 19. Every later range
        // likewise joins the end of one month to the start of the next.
        if ((month_g== 12 && day_g >= 22 && day_g <= 31) || (month_g == 1 && day_g >= 1 && day_g <= 19)) {
            sign+=(getString(R.string.Capricorn) + "-" + earth);
            img_tools_zodic.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.zodiac_capricorn,null));
            //zodiac_capricorn
        } else if ((month_g == 1 && day_g >= 20 && day_g <= 31) || (month_g == 2 && day_g >= 1 && day_g <= 17)) {
            sign+=(getString(R.string.Aquarius) + "-" + air);
            img_tools_zodic.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.zodiac_aquarius,null));
            //zodiac_aquarius
        } else if ((month_g == 2 && day_g >= 18 && day_g <= 29) || (month_g == 3 && day_g >= 1 && day_g <= 19)) {
            // The range above runs through February 29, so a leap-day birth counts as Pisces.
            sign+=(getString(R.string.Pisces) + "-" + water);
            img_tools_zodic.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.zodiac_pisces,null));
            //zodiac_pisces
        } else if ((month_g == 3 && day_g >= 20 && day_g <= 31) || (month_g == 4 && day_g >= 1 && day_g <= 19)) {
            sign+=(getString(R.string.Aries) + "-" + fire);
            img_tools_zodic.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.zodiac_aries,null));
            //zodiac_aries
        } else if ((month_g == 4 && day_g >= 20 && day_g <= 30) || (month_g == 5 && day_g >= 1 && day_g <= 20)) {
            sign+=(getString(R.string.Taurus) + "-" + earth);
            img_tools_zodic.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.zodiac_taurus,null));
            //zodiac_taurus
        } else if ((month_g == 5 && day_g >= 21 && day_g <= 31) || (month_g == 6 && day_g >= 1 && day_g <= 20)) {
            sign+=(getString(R.string.Gemini) + "-" + air);
            img_tools_zodic.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.zodiac_gemini,null));
            //zodiac_gemini
        } else if ((month_g == 6 && day_g >= 21 && day_g <= 30) || (month_g == 7 && day_g >= 1 && day_g <= 22)) {
            sign+=(getString(R.string.Cancer) + "-" + water);
            img_tools_zodic.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.zodiac_cancer,null));
            //zodiac_cancer
        } else if ((month_g == 7 && day_g >= 23 && day_g <= 31) || (month_g == 8 && day_g >= 1 && day_g <= 22)) {
            sign+=(getString(R.string.Leo) + "-" + fire);
            img_tools_zodic.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.zodiac_leo,null));
            //zodiac_leo
        } else if ((month_g == 8 && day_g >= 23 && day_g <= 31) || (month_g == 9 && day_g >= 1 && day_g <= 22)) {
            sign+=(getString(R.string.Virgo) + "-" + earth);
            img_tools_zodic.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.zodiac_virgo,null));
            //zodiac_virgo
        } else if ((month_g == 9 && day_g >= 23 && day_g <= 30) || (month_g == 10 && day_g >= 1 && day_g <= 22)) {
            sign+=(getString(R.string.Libra) + "-" + air);
            img_tools_zodic.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.zodiac_libra,null));
            //zodiac_libra
        } else if ((month_g == 10 && day_g >= 23 && day_g <= 31) || (month_g == 11 && day_g >= 1 && day_g <= 21)) {
            sign+=(getString(R.string.Scorpio) + "-" + water);
            img_tools_zodic.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.zodiac_scorpio,null));
            //zodiac_scorpio
        } else if ((month_g == 11 && day_g >= 22 && day_g <= 30) || (month_g == 12 && day_g >= 1 && day_g <= 21)) {
            sign+=(getString(R.string.Sagittarius) + "-" + fire);
            img_tools_zodic.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.zodiac_sagittarius,null));
            //zodiac_sagittarius
        }
        // The text holds a single sign, since the ranges are checked in order and only the first
        // match applies.
        return sign;
    }
}
