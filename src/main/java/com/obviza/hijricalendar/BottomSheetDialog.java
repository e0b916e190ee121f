/*
 * Bottom sheet that lets the user pick a year, month and day in either the Umm al-Qura Hijri or
 * the Gregorian calendar and hands the choice back to the fragment that opened it. On creation it
 * works out today's date in both calendars as strings, checks the starting calendar's radio button
 * and fills the three text fields with today's date through setup_txt_date. Tapping a field opens
 * a NumberPicker dialog that writes a number back into that field. The search and today actions
 * read the three fields, pack them with a calendar type code into a Bundle and post it as a
 * fragment result under "requestKey" before dismissing.
 */
package com.obviza.hijricalendar;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The three text fields are the only store of the picked date: every picker writes a number there
 * as text, and every result reads it back with Integer.valueOf, so they hold plain decimal digits.
 */
public class BottomSheetDialog extends BottomSheetDialogFragment {

    RadioButton radioB_hijri, radioB_greg;
    LinearLayout linear_bottomsheet_year, linear_bottomsheet_month, linear_bottomsheet_day;
    ImageButton img_bottomsheet_search;
    TextView txt_bottomsheet_year, txt_bottomsheet_month, txt_bottomsheet_day, txt_bottom_sheet_Cancel, txt_bottom_sheet_today;

    /**
     * Today's date as decimal strings, computed once in onCreateView; the Hijri set has its month
     * made 1-based and includes the GlobalClass.getChangeday() offset, while the Gregorian set has
     * no offset.
     */
    String today_hijiry_year, today_hijiry_month, today_hijiry_day;
    String today_grog_year, today_grog_month, today_grog_day;
    /**
     * Fragment-local GlobalClass created in onCreateView; the date_type stored here records the
     * selected calendar (1 Gregorian, 2 Hijri) and is read back in onResume.
     */
    GlobalClass globalClass;

    @Override
    public void onStart() {

        super.onStart();
        // Gregorian is checked first, but onResume runs after onStart and re-checks the button
        // matching date_type, so the final selection comes from date_type.
        radioB_greg.setChecked(true);
    }

    @Override
    public void onResume() {
        // Only the radio button is restored here; the text fields keep whatever they currently
        // show.
        if (globalClass.getDate_type() == 1) {
            radioB_greg.setChecked(true);

        } else {
            radioB_hijri.setChecked(true);
        }

        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_layout, container, false);
        radioB_hijri = view.findViewById(R.id.radioB_hijri);
        radioB_greg = view.findViewById(R.id.radioB_greg);
        linear_bottomsheet_year = view.findViewById(R.id.linear_bottomsheet_year);
        linear_bottomsheet_month = view.findViewById(R.id.linear_bottomsheet_month);
        linear_bottomsheet_day = view.findViewById(R.id.linear_bottomsheet_day);
        img_bottomsheet_search = view.findViewById(R.id.img_bottomsheet_search);
        txt_bottomsheet_year = view.findViewById(R.id.txt_bottomsheet_year);
        txt_bottomsheet_month = view.findViewById(R.id.txt_bottomsheet_month);
        txt_bottomsheet_day = view.findViewById(R.id.txt_bottomsheet_day);
        txt_bottom_sheet_Cancel = view.findViewById(R.id.txt_bottom_sheet_Cancel);
        txt_bottom_sheet_today = view.findViewById(R.id.txt_bottom_sheet_today);

        // Created before the radio checks and listeners below, which all call setDate_type on it.
        globalClass = new GlobalClass();
        //set up initial date to today
        UmmalquraCalendar uc = new UmmalquraCalendar();
        // Shifts the Hijri date by the application's day offset before reading it; with an offset
        // of 1, Hijri day 14 of a month becomes day 15, while the Gregorian date below is not
        // shifted.
        uc.add(Calendar.DATE, GlobalClass.getChangeday());
        today_hijiry_year = String.valueOf(uc.get(UmmalquraCalendar.YEAR));
        // UmmalquraCalendar months count from 0 like java.util.Calendar, so 1 is added: the ninth
        // Hijri month is read as 8 and stored as "9".
        today_hijiry_month = String.valueOf(uc.get(UmmalquraCalendar.MONTH) + 1);
        today_hijiry_day = String.valueOf(uc.get(UmmalquraCalendar.DATE));

        GregorianCalendar gregorian_calander = new GregorianCalendar();
        today_grog_year = String.valueOf(gregorian_calander.get(Calendar.YEAR));
        // Calendar.MONTH is also 0-based, so January is read as 0 and stored as "1".
        today_grog_month = String.valueOf(gregorian_calander.get(Calendar.MONTH) + 1);
        today_grog_day = String.valueOf(gregorian_calander.get(Calendar.DAY_OF_MONTH));

        // Sets the starting calendar from the application's getIn_calender_type(), which the grid
        // shown sets: 1 means Gregorian (date_type 1), any other value means Hijri (date_type 2).
        if (((GlobalClass) requireContext().getApplicationContext()).getIn_calender_type() == 1) {
            radioB_greg.setChecked(true);
            globalClass.setDate_type(1);
        } else {
            radioB_hijri.setChecked(true);
            globalClass.setDate_type(2);
        }

        // Called only after one radio button has been checked, since it chooses the calendar by
        // reading radioB_hijri.
        setup_txt_date();

        radioB_hijri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching calendar resets all three fields to today in the new calendar, so any
                // earlier picks are discarded.
                globalClass.setDate_type(2);
                setup_txt_date();
            }
        });

        radioB_greg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalClass.setDate_type(1);
                setup_txt_date();
            }
        });

        txt_bottom_sheet_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet without posting a fragment result, so the "requestKey" listener
                // is not called.
                dismiss();
            }
        });

        txt_bottom_sheet_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the fields with today's date in the checked calendar, then sends it the
                // same way the search button does.
                if (radioB_hijri.isChecked()) {
                    txt_bottomsheet_year.setText(today_hijiry_year);
                    txt_bottomsheet_month.setText(today_hijiry_month);
                    txt_bottomsheet_day.setText(today_hijiry_day);
                    globalClass.setIn_selected_date(0);

                } else {
                    txt_bottomsheet_year.setText(today_grog_year);
                    txt_bottomsheet_month.setText(today_grog_month);
                    txt_bottomsheet_day.setText(today_grog_day);
                    globalClass.setIn_selected_date(0);


                }
                //send function result
                Bundle result = new Bundle();
                // The fields were just set from the today strings, so these parses always see
                // plain digits.
                result.putInt("year", Integer.valueOf(txt_bottomsheet_year.getText().toString()));
                result.putInt("month", Integer.valueOf(txt_bottomsheet_month.getText().toString()));
                result.putInt("day", Integer.valueOf(txt_bottomsheet_day.getText().toString()));
                // The type code follows date_type: 1 for Gregorian, 2 for Hijri.
                if (radioB_greg.isChecked()) {
                    result.putInt("type", 1);
                } else {
                    result.putInt("type", 2);
                }
                // Posted to the parent fragment manager, so the receiver must have registered a
                // listener for "requestKey" there; dismiss comes only after the result is posted.
                getParentFragmentManager().setFragmentResult("requestKey", result);
                dismiss();
            }
        });

        linear_bottomsheet_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_daylist();
            }
        });
        linear_bottomsheet_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_monthlist();

            }
        });
        linear_bottomsheet_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_yearlist();
            }
        });

        // Sends the date the fields currently show; its range rests on the pickers, which cap the
        // day at the month's length and reset the day to 1 when the month or year changes.
        img_bottomsheet_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //send function result
                Bundle result = new Bundle();
                result.putInt("year", Integer.valueOf(txt_bottomsheet_year.getText().toString()));
                result.putInt("month", Integer.valueOf(txt_bottomsheet_month.getText().toString()));
                result.putInt("day", Integer.valueOf(txt_bottomsheet_day.getText().toString()));
                if (radioB_greg.isChecked()) {
                    result.putInt("type", 1);
                } else {
                    result.putInt("type", 2);
                }
                getParentFragmentManager().setFragmentResult("requestKey", result);
                dismiss();
            }
        });

        return view;
    }

    /**
     * Overwrites the three fields with today's date in whichever calendar is checked; called at
     * creation and on each radio click.
     */
    public void setup_txt_date() {
        if (radioB_hijri.isChecked()) {
            txt_bottomsheet_year.setText(today_hijiry_year);
            txt_bottomsheet_month.setText(today_hijiry_month);
            txt_bottomsheet_day.setText(today_hijiry_day);
        } else {
            txt_bottomsheet_year.setText(today_grog_year);
            txt_bottomsheet_month.setText(today_grog_month);
            txt_bottomsheet_day.setText(today_grog_day);

        }
    }

    /**
     * The NumberPicker holds the values 1 to 12 but shows a month name beside each number, and
     * confirming writes the number, not the name, to the month field.
     */
    private void show_monthlist() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialog_view = getActivity().getLayoutInflater().inflate(R.layout.dialog_picker, null); //this is custom view in xml
        builder.setView(dialog_view);
        builder.setTitle(R.string.select_month);
        //names of month
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] month_names = dfs.getMonths();
        String[] englishmonth = new String[12];
        for (int i = 0; i <= 11; i++) {
            englishmonth[i] = month_names[i] + "(" + (i + 1) + ")";
        }
        String[] Hijri_englishmonth = {
                "Muharram(1)",
                "Safar(2)",
                "Rabi' al-Awwal(3)",
                "Rabi' al-Thani(4)",
                "Jumada al-Ula(5)",
                "Jumada al-Akhirah(6)",
                "Rajab(7)",
                "Sha'ban(8)",
                "Ramadhan(9)",
                "Shawwal(10)",
                "Thul-Qi'dah(11)",
                "Thul-Hijjah(12)"};

        // The Hijri labels are swapped for Arabic ones only when the default language code is
        // "ar"; every other language keeps the transliterated list.
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if (language.equals("ar")) {
            Hijri_englishmonth[0] = "محرم(1)";
            Hijri_englishmonth[1] = "صفر(2)";
            Hijri_englishmonth[2] = "ربيع الأول(3)";
            Hijri_englishmonth[3] = "ربيع الثاني(4)";
            Hijri_englishmonth[4] = "جمادى الأولى(5)";
            Hijri_englishmonth[5] = "جمادى الآخرة(6)";
            Hijri_englishmonth[6] = "رجب(7)";
            Hijri_englishmonth[7] = "شعبان(8)";
            Hijri_englishmonth[8] = "رمضان(9)";
            Hijri_englishmonth[9] = "شوال(10)";
            Hijri_englishmonth[10] = "ذو القعدة(11)";
            Hijri_englishmonth[11] = "ذو الحجة(12)";
        }


        //find an ID in a custom xml
        final NumberPicker picker = dialog_view.findViewById(R.id.picker);

        // setDisplayedValues needs one label per value from min to max, so both arrays hold twelve
        // entries for the range 1 to 12; the picker opens on today's month, not the month
        // currently in the field.
        if (radioB_hijri.isChecked()) {
            picker.setMinValue(1);
            picker.setMaxValue(12);
            picker.setValue(Integer.valueOf(today_hijiry_month));
            picker.setDisplayedValues(Hijri_englishmonth);

        } else {
            picker.setMinValue(1);
            picker.setMaxValue(12);
            picker.setValue(Integer.valueOf(today_grog_month));
            picker.setDisplayedValues(englishmonth);
        }

        builder.setPositiveButton(R.string.select, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The day is reset to 1 so a day picked for a longer month, such as 31, cannot
                // carry over into a shorter one.
                txt_bottomsheet_month.setText(String.valueOf(picker.getValue()));
                txt_bottomsheet_day.setText(String.valueOf(1));


            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * The year range comes from the minimum and maximum years GlobalClass returns for the checked
     * calendar, and the picker opens on today's year rather than the field's value.
     */
    private void show_yearlist() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialog_view = getActivity().getLayoutInflater().inflate(R.layout.dialog_picker, null); //this is custom view in xml
        builder.setView(dialog_view);
        builder.setTitle(R.string.select_year);

        //find an ID in a custom xml
        final NumberPicker picker = dialog_view.findViewById(R.id.picker);
        if (radioB_hijri.isChecked()) {
            picker.setMinValue(globalClass.getMine_hijri_year());
            picker.setMaxValue(globalClass.getMax_hijri_year());
            picker.setValue(Integer.valueOf(today_hijiry_year));

        } else {
            picker.setMinValue(globalClass.getMine_grog_year());
            picker.setMaxValue(globalClass.getMax_grog_year());
            picker.setValue(Integer.valueOf(today_grog_year));
        }

        builder.setPositiveButton(R.string.select, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txt_bottomsheet_year.setText(String.valueOf(picker.getValue()));
                // Resets the day for the same reason as the month dialog: a different year can
                // shorten the month, as with February 29.
                txt_bottomsheet_day.setText(String.valueOf(1));
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * The day range depends on the year and month already in the fields, so it is recomputed every
     * time this dialog opens.
     */
    private void show_daylist() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialog_view = getActivity().getLayoutInflater().inflate(R.layout.dialog_picker, null); //this is custom view in xml
        builder.setView(dialog_view);
        builder.setTitle(R.string.select_day);

        //find an ID in a custom xml
        final NumberPicker picker = dialog_view.findViewById(R.id.picker);
        if (radioB_hijri.isChecked()) {
            //find day count
            UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar(Integer.valueOf(txt_bottomsheet_year.getText().toString()), Integer.valueOf(txt_bottomsheet_month.getText().toString()) - 1, 1);
            picker.setMinValue(1);
            picker.setMaxValue(ummalquraCalendar.lengthOfMonth());
            picker.setValue(1);

        } else {
            //find day count
            GregorianCalendar gregorianCalendar = new GregorianCalendar(Integer.valueOf(txt_bottomsheet_year.getText().toString()), Integer.valueOf(txt_bottomsheet_month.getText().toString()) - 1, 1);
            picker.setMinValue(1);
            picker.setMaxValue(gregorianCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            picker.setValue(1);
        }

        builder.setPositiveButton(R.string.select, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the day field changes here; the year and month stay as chosen.
                txt_bottomsheet_day.setText(String.valueOf(picker.getValue()));

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


}
