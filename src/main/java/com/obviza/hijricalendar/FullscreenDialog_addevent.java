/*
 * Collects a new event's title, description, location, start and end date and time, all-day flag,
 * alarm and repeat choice in a full-screen dialog, then saves them as one row through DB_sqlit.
 * Dates come from a Gregorian or a Hijri picker, depending on the radio button. The chosen days
 * are kept as Gregorian strings in grdate (start) and Edate (end), while the text fields only show
 * the rendering. onClick sets clickSdate or clickStime just before opening a picker, and the
 * shared onDateSet and onTimeSet callbacks read that flag to decide whether the result goes to the
 * start or the end. Picking a start also resets the end.
 */
package com.obviza.hijricalendar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.gregorian.GregorianDatePickerDialog;
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;
import net.alhazmy13.hijridatepicker.time.TimePickerDialog;

/**
 * Implements the click, date and time listener interfaces itself, so the same instance is passed
 * as the listener to every picker and receives all their results.
 */
public class FullscreenDialog_addevent extends DialogFragment implements View.OnClickListener, HijriDatePickerDialog.OnDateSetListener, GregorianDatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Stays null until setCallback is called; the action button checks for that before using it.
     */
    private Callback callback;
    TextView txt_fulldialog_addevaint_title, txt_fulldialog_addevaint_description, txt_fulldialog_addevaint_location, txt_fulldialog_addevaint_alarm, txt_fulldialog_addevaint_repeat
            ,txt_addevaint_Sdate, txt_addevaint_Stime, txt_addevaint_Edate, txt_addevaint_Etime;
    CheckBox check_add_evaint_allday;
    LinearLayout liner_addevent_time;
    RadioButton radio_add_evaint_gr, radio_add_evaint_hj;
    View view;
    /**
     * Start date as a Gregorian "year-month-day" string with a 1-based month; it feeds the saved
     * start and the minimum date of the end picker.
     */
    String grdate;
    GlobalClass globalClass;
    /**
     * 1 means the next picker result belongs to the start field and 0 means the end field; the
     * value must be set before the picker is shown.
     */
    Integer clickSdate = 0, clickStime = 0;
    /**
     * Stime is overwritten by every time pick, start or end, so add_events does not use it. Etime
     * is an unpadded "H:m" string, such as "9:5" for 09:05.
     */
    String Sdate, Stime, Edate, Etime,alarm_choose,repeat_choose;
    // The rows picked in the alarm and repeat lists; the labels start on rows 1 and 0.
    Integer alarm_row = 1, repeat_row = 0;
    /**
     * The chosen start time; it builds the saved start and sets the minimum of the end-time
     * picker.
     */
    Integer sHOUR, sMINUTE;

    DB_sqlit db;

    /**
     * Both start as empty strings, so add_events writes an empty date rather than the text "null"
     * when no date was passed or picked.
     */
    public FullscreenDialog_addevent() {
        grdate = "";
        Edate = "";
    }

    /**
     * Returns a bare instance; the caller must attach an arguments bundle, because onCreateView
     * reads getArguments() without a null check.
     */
    static FullscreenDialog_addevent newInstance() {
        return new FullscreenDialog_addevent();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run in onCreate, before the dialog window is built, for the full-screen
        // theme to take effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fullscreen_dialog_addevent, container, false);

        // A new database helper is created each time the view is inflated and is used only by
        // add_events.
        db = new DB_sqlit(getContext());

        ImageButton close = view.findViewById(R.id.fullscreen_dialog_close);
        ImageButton action = view.findViewById(R.id.fullscreen_dialog_action);
        txt_fulldialog_addevaint_title = view.findViewById(R.id.txt_fulldialog_addevaint_title);
        txt_fulldialog_addevaint_description = view.findViewById(R.id.txt_fulldialog_addevaint_description);
        txt_fulldialog_addevaint_location = view.findViewById(R.id.txt_fulldialog_addevaint_location);
        txt_addevaint_Sdate = view.findViewById(R.id.txt_addevaint_Sdate);
        txt_addevaint_Stime = view.findViewById(R.id.txt_addevaint_Stime);
        txt_addevaint_Edate = view.findViewById(R.id.txt_addevaint_Edate);
        txt_addevaint_Etime = view.findViewById(R.id.txt_addevaint_Etime);
        liner_addevent_time=view.findViewById(R.id.liner_addevent_time);
        radio_add_evaint_gr=view.findViewById(R.id.radio_add_evaint_gr);
        radio_add_evaint_hj=view.findViewById(R.id.radio_add_evaint_hj);
        check_add_evaint_allday=view.findViewById(R.id.check_add_evaint_allday);
        txt_fulldialog_addevaint_alarm =view.findViewById(R.id.txt_fulldialog_addevaint_alarm);
        txt_fulldialog_addevaint_repeat =view.findViewById(R.id.txt_fulldialog_addevaint_repeat);


        // The instance is needed for the max-year getters, while the date-style and locale helpers
        // are called statically.
        globalClass = new GlobalClass();

        close.setOnClickListener(this);
        action.setOnClickListener(this);
        txt_addevaint_Sdate.setOnClickListener(this);
        txt_addevaint_Stime.setOnClickListener(this);
        txt_addevaint_Edate.setOnClickListener(this);
        txt_addevaint_Etime.setOnClickListener(this);
        txt_fulldialog_addevaint_alarm.setOnClickListener(this);
        txt_fulldialog_addevaint_repeat.setOnClickListener(this);

        // A non-empty "grdate" argument seeds both the start and the end date and shows both in
        // style 1.
        if (!getArguments().getString("grdate", "").equals("")) {
            grdate = getArguments().getString("grdate", "");
            Edate = grdate;
            String datestyle = GlobalClass.get_Date_style(grdate, 1);
            txt_addevaint_Sdate.setText(datestyle);
            txt_addevaint_Edate.setText(datestyle);

        }

        // Switching calendars re-renders the start field from grdate and the end field from Edate,
        // using style 1 for the Gregorian radio and style 2 for the Hijri one.
        radio_add_evaint_gr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String datestyle = GlobalClass.get_Date_style(grdate, 1);
                txt_addevaint_Sdate.setText(datestyle);
                txt_addevaint_Edate.setText(GlobalClass.get_Date_style(Edate, 1));
            }
        });


        Calendar now = Calendar.getInstance();

        SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
        SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm aa");

        // Default start is 11:12, so sHOUR and sMINUTE are 11 and 12. The parse and format below
        // show it in 12-hour form, and the end is derived as 11:42.
        Stime = 11 + ":" + 12;
        sHOUR = 11;
        sMINUTE = 12;
        try {
            Date _24HourDt = _24HourSDF.parse(Stime);
            String time12 = _12HourSDF.format(_24HourDt);
            txt_addevaint_Stime.setText(time12);

            now.setTime(_24HourDt);
            now.add(Calendar.MINUTE, 30);
            String endTime12 = _12HourSDF.format(now.getTime());
            // The end time string is built from the calendar fields without padding, so it has the
            // same unpadded form that onTimeSet produces.
            Etime = now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE);
            txt_addevaint_Etime.setText(endTime12);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Checking all-day only hides the time row; add_events still saves the start and end times
        // alongside the all-day flag.
        check_add_evaint_allday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    liner_addevent_time.setVisibility(View.GONE);
                }
                else{
                    liner_addevent_time.setVisibility(View.VISIBLE);
                }
            }
        });


        radio_add_evaint_hj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String datestyle = GlobalClass.get_Date_style(grdate, 2);
                txt_addevaint_Sdate.setText(datestyle);
                txt_addevaint_Edate.setText(GlobalClass.get_Date_style(Edate, 2));
            }
        });


        return view;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fullscreen_dialog_close:
                dismiss();
                break;
            // The event is saved before the dialog closes, and nothing checks the insert result. A
            // dialog restored after a rotation has no callback.
            case R.id.fullscreen_dialog_action:
                add_events();
                if (callback != null) {
                    callback.onActionClick(txt_fulldialog_addevaint_title.getText().toString());
                }
                dismiss();
                break;
            // Marks the pick as the start, so onDateSet also copies it into the end date and the
            // end field.
            case R.id.txt_addevaint_Sdate:
                clickSdate = 1;
                if (radio_add_evaint_gr.isChecked()) {
                    showGr_dalog();
                } else {
                    showHijry_dalog();
                }
                break;
            // Marks the pick as the start time, so onTimeSet also sets the end to thirty minutes
            // later.
            case R.id.txt_addevaint_Stime:
                clickStime = 1;
                showtime_dalog();
                break;
            // Marks the pick as the end; the picker then uses the start date as its minimum.
            case R.id.txt_addevaint_Edate:
                clickSdate = 0;
                if (radio_add_evaint_gr.isChecked()) {
                    showGr_dalog();
                } else {
                    showHijry_dalog();
                }
                break;
            // Marks the pick as the end time; showtime_dalog then limits the picker to times from
            // the start onward.
            case R.id.txt_addevaint_Etime:
                clickStime = 0;
                showtime_dalog();
                break;
            case R.id.txt_fulldialog_addevaint_alarm:
                showAlertDialog_notif();
                break;
            case R.id.txt_fulldialog_addevaint_repeat:
                showAlertDialog_repeat();
                break;
        }
    }

    private void add_events() {
        Calendar now = Calendar.getInstance();
        Date date = now.getTime();

        // unique id built from the current timestamp
        Date noww = Calendar.getInstance().getTime();
        // Locale.ENGLISH keeps the digits ASCII. The id has one-second resolution, so two events
        // saved within the same second get the same id.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        String idUnique = df.format(noww);

        String title=txt_fulldialog_addevaint_title.getText().toString();
        String description=txt_fulldialog_addevaint_description.getText().toString();
        String location=txt_fulldialog_addevaint_location.getText().toString();
        // The start comes from sHOUR and sMINUTE rather than Stime, because Stime also holds the
        // last end-time pick. For example, grdate "yyyy-3-5" with a 9:05 start gives "yyyy-3-5
        // 9:5".
        String sdate=grdate + " " + sHOUR + ":" + sMINUTE;
        String edate=Edate + " " + Etime;
        String crt=idUnique;
        // Stored as 1 for all-day and 0 otherwise.
        Integer allday=check_add_evaint_allday.isChecked() ? 1 : 0;
        Integer sun=0;
        Integer notiState=0;
        Integer tue=0;
        Integer idIcon=0;
        Integer idEvaintold=0;

        // The start date is saved from grdate with the start time, as evants_Adapter reads it, and
        // the end date from Edate with the end time. The row id also serves as the crt value. The
        // alarm row goes to notification_tm, the repeat row to notification_type and all-day to type.
        Boolean data_to_sql=db.insertData_evaint(idUnique,title,description,location,sdate,edate,crt,alarm_row,repeat_row,notiState,allday,idIcon,idEvaintold);

    }

    private void showAlertDialog_notif(){
        AlertDialog.Builder dialogBuilder;
        // The label order defines the numbers saved: alarm_row is the index into this array, so
        // inserting or reordering labels changes the meaning of stored rows.
        final String[] alarmLabels ={"None", "on time", "15 minutes before", "30 minutes before", "1 hours before", "2 hours before", "1 day before", "1 week before"};

        dialogBuilder = new AlertDialog.Builder(getContext());

        dialogBuilder.setTitle("Add notification");

        // Row 1 is highlighted every time the list opens, whatever was picked before.
        dialogBuilder.setSingleChoiceItems(alarmLabels, 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The row index is what gets saved; alarm_choose keeps a short code for the same
                // choice.
                alarm_row = which;
                switch (which) {
                    case 0:
                        alarm_choose="n";
                        break;
                    case 1:
                        alarm_choose="on";
                        break;
                    case 2:
                        alarm_choose="15m";
                        break;
                    case 3:
                        alarm_choose="30m";
                        break;
                    case 4:
                        alarm_choose="1h";
                        break;
                    case 5:
                        alarm_choose="2h";
                        break;
                    case 6:
                        alarm_choose="1d";
                        break;
                    case 7:
                        alarm_choose="1w";
                        break;
                }

                txt_fulldialog_addevaint_alarm.setText(alarmLabels[which]);
                // One tap both records the choice and closes the list, so no confirm button is
                // needed.
                dialog.cancel();
            }
        });

        // Cancel, or a touch outside the list, leaves the previous alarm_row and label unchanged.
        dialogBuilder.setNegativeButton("Cancel", null);

        AlertDialog alertDialogObject = dialogBuilder.create();

        alertDialogObject.setCanceledOnTouchOutside(true);

        alertDialogObject.show();

    }

    private void showAlertDialog_repeat(){
        AlertDialog.Builder dialogBuilder;
        // As with alarms, repeat_row is the index into this array, so the order of the labels
        // fixes what each saved number means.
        final String[] repeatLabels ={"Does not repeat", "Every day", "Every week", "Every month", "Every year"};

        dialogBuilder = new AlertDialog.Builder(getContext());

        dialogBuilder.setTitle("Repeat");

        // Row 0 ("Does not repeat") is highlighted every time the list opens, whatever was picked
        // before.
        dialogBuilder.setSingleChoiceItems(repeatLabels, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The row index goes to the database; repeat_choose holds a short code for the
                // same choice.
                repeat_row = which;
                switch (which) {
                    case 0:
                        repeat_choose="n";
                        break;
                    case 1:
                        repeat_choose="ed";
                        break;
                    case 2:
                        repeat_choose="ew";
                        break;
                    case 3:
                        repeat_choose="em";
                        break;
                    case 4:
                        repeat_choose="1y";
                        break;
                }

                txt_fulldialog_addevaint_repeat.setText(repeatLabels[which]);
                dialog.cancel();
            }
        });

        // Cancelling keeps the earlier repeat_row and label.
        dialogBuilder.setNegativeButton("Cancel", null);

        AlertDialog alertDialogObject = dialogBuilder.create();

        alertDialogObject.setCanceledOnTouchOutside(true);

        alertDialogObject.show();

    }

    private void showtime_dalog() {
        // The picker opens at the current clock time, not at the previously chosen time.
        Calendar now = Calendar.getInstance();

        TimePickerDialog tpd = TimePickerDialog.newInstance(
                this,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                false
        );
        // For an end pick, times before the chosen start are blocked; the limit does not depend on
        // whether the end date is a later day.
        if (clickStime == 0) {
            tpd.setMinTime(sHOUR, sMINUTE,0);
        }
        tpd.setLocale(Locale.ENGLISH);
        // Showing the picker needs the hosting activity, so this must only be called while the
        // dialog is attached.
        tpd.show(getActivity().getSupportFragmentManager(), "Timepickerdialog");
    }

    private void showGr_dalog() {

        Calendar now = Calendar.getInstance();

        GregorianDatePickerDialog dpd = GregorianDatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Initial day selection
        );


        // Days before today cannot be picked. For an end pick, this minimum is then replaced by
        // the start date.
        dpd.setMinDate(Calendar.getInstance());
        if (clickSdate == 0) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            GregorianCalendar Sday = new GregorianCalendar();
            //Set date StartDate
            try {
                // If grdate is empty or cannot be parsed, ParseException is caught and the minimum
                // stays at today.
                Sday.setTime(simpleDateFormat.parse(grdate));
                dpd.setMinDate(Sday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The upper year limits for both pickers come from the GlobalClass instance.
        dpd.setMaxYear(globalClass.getMax_grog_year());
        dpd.setLocale(GlobalClass.getSelectedLocal());
        dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");

    }

    private void showHijry_dalog() {

        // A fresh UmmalquraCalendar holds today's Hijri date; it is both the initial selection and
        // the minimum.
        UmmalquraCalendar umm = new UmmalquraCalendar();
        HijriDatePickerDialog dpd = HijriDatePickerDialog.newInstance(this, umm.get(Calendar.YEAR), umm.get(Calendar.MONTH), umm.get(Calendar.DAY_OF_MONTH));
        dpd.setMinDate(umm);
        if (clickSdate == 0) {
            // end date may not be before the start date
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            GregorianCalendar Sday = new GregorianCalendar();
            //Set date StartDate
            try {
                // The Gregorian start string is parsed, then converted through its Date into a
                // Hijri calendar, so the end picker's minimum is the same day in Hijri terms.
                Sday.setTime(simpleDateFormat.parse(grdate));
                UmmalquraCalendar hijriSday = new UmmalquraCalendar();
                hijriSday.setTime(Sday.getTime());
                dpd.setMinDate(hijriSday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        dpd.setMaxYear(globalClass.getMax_hijri_year());
        dpd.setLocale(GlobalClass.getSelectedLocal());

        dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
    }


    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String date = "";
        UmmalquraCalendar hijri_date = new UmmalquraCalendar(year, monthOfYear, dayOfMonth);

        // Builds text such as "Sun, 5 Ram(9) 1445", using the selected locale for the weekday and
        // month names; the number in brackets is the 1-based month.
        date += hijri_date.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, GlobalClass.getSelectedLocal()) + ", ";

        date += String.valueOf(dayOfMonth) + " ";
        date += hijri_date.getDisplayName(Calendar.MONTH, Calendar.SHORT, GlobalClass.getSelectedLocal()) + "(" + (monthOfYear+1) + ") ";
        date += String.valueOf(year);

        // A start pick also replaces the end field, so the end never shows a day before a newly
        // chosen start.
        if (clickSdate == 1) {
            txt_addevaint_Sdate.setText(date);
            txt_addevaint_Edate.setText(date);

        } else {
            txt_addevaint_Edate.setText(date);
        }

        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        // The Hijri pick is converted through its Date, so the stored strings stay Gregorian
        // whichever picker was used.
        gregorianCalendar.setTime(hijri_date.getTime());
        // grdate (start) and Edate (end) are always stored as a Gregorian year-month-day with a
        // 1-based month and no zero padding, whichever calendar was used to pick. For example, a
        // Hijri pick that converts to the fifth of March gives "yyyy-3-5".
        Edate = gregorianCalendar.get(Calendar.YEAR) + "-" + (gregorianCalendar.get(Calendar.MONTH) + 1) + "-" + gregorianCalendar.get(Calendar.DAY_OF_MONTH);
        // Edate is set on every pick; grdate follows only on a start pick.
        if (clickSdate == 1) {
            grdate = Edate;
        }
    }


    @Override
    public void onDateSet(GregorianDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // Sdate holds whichever date was just picked, start or end, in the same unpadded 1-based
        // form as grdate.
        Sdate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        GregorianCalendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        // The display pattern matches the Hijri text shape, such as "Tue, 05 Mar(3) yyyy", but it
        // uses the default locale rather than the selected one.
        String date_view = new SimpleDateFormat("EE, dd MMM(M) yyyy").format(calendar.getTime());
        // Edate is set on every pick, so a start pick also resets the end date to the start.
        Edate = Sdate;
        if (clickSdate == 1) {
            grdate = Sdate;
            txt_addevaint_Sdate.setText(date_view);
            txt_addevaint_Edate.setText(date_view);
        } else {
            txt_addevaint_Edate.setText(date_view);
        }

    }

    /**
     * Implemented by the host to learn that an event was saved; it receives only the title text.
     */
    public interface Callback {
        void onActionClick(String msg);
    }


    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // The picked time becomes an unpadded "H:m" string, such as "14:5", and is then parsed so
        // it can be shown in 12-hour form, here "02:05 PM".
        Stime = hourOfDay + ":" + minute;
        SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
        SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm aa");


        try {
            Date _24HourDt = _24HourSDF.parse(Stime);
            String time12 = _12HourSDF.format(_24HourDt);

            // A start pick sets the end to thirty minutes later. For example, 23:45 gives an Etime
            // of "0:15" while Edate stays on the same day.
            if (clickStime == 1) {
                sHOUR = hourOfDay;
                sMINUTE = minute;

                txt_addevaint_Stime.setText(time12);
                Calendar now = Calendar.getInstance();
                now.setTime(_24HourDt);
                now.add(Calendar.MINUTE, 30);
                String endTime12 = _12HourSDF.format(now.getTime());
                Etime = now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE);

                txt_addevaint_Etime.setText(endTime12);

            } else {
                // An end pick replaces only the end time; the start values are left as they are.
                Etime = Stime;
                txt_addevaint_Etime.setText(time12);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
