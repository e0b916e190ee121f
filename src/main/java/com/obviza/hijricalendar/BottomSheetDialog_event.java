/*
 * Bottom sheet showing one day's details for a Gregorian date passed in the "grdate" argument as
 * yyyy-MM-dd. When that argument is present, it shows the formatted date, optionally the label of
 * the matching Hijri day's event, and how many days the date lies from today. ShowData lists the
 * stored events starting on grdate. The add button opens FullscreenDialog_addevent for the same
 * date, and that dialog's callback calls ShowData again so the list refreshes. Two share buttons
 * send the shown texts as plain text: one through any chooser target, the other limited to
 * WhatsApp.
 */
package com.obviza.hijricalendar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class BottomSheetDialog_event extends BottomSheetDialogFragment {
    TextView
            evants_bottom_Add,
            txtevants_bottom_date, txtevants_bottom_day, txtevants_bottom_dayevent;
    ListView evants_bottom_listview;
    public GlobalClass globalClass;
    ImageView imgevants_bottom_share,imgevants_bottom_share_whatspp;
    /**
     * Date this sheet describes, in yyyy-MM-dd form; shared by the header, ShowData and the
     * add-event dialog.
     */
    String grdate = "";
    public SharedPreferences setting;
    View view;

    @Override
    public void onStart() {

        super.onStart();

    }


    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom_sheet_events, container, false);
        // The preferences file is read only for chk_setting_show_events, which defaults to true,
        // so events show until the setting is turned off.
        setting = view.getContext().getSharedPreferences("setting_file", Context.MODE_PRIVATE);
        // Uses the application object, so the Application class must be GlobalClass or this cast
        // throws.
        globalClass = (GlobalClass) requireContext().getApplicationContext();
        evants_bottom_listview = view.findViewById(R.id.evants_bottom_listview);
        evants_bottom_Add = view.findViewById(R.id.evants_bottom_Add);
        txtevants_bottom_date = view.findViewById(R.id.txtevants_bottom_date);
        txtevants_bottom_dayevent = view.findViewById(R.id.txtevants_bottom_dayevent);
        txtevants_bottom_day = view.findViewById(R.id.txtevants_bottom_day);
        imgevants_bottom_share = view.findViewById(R.id.imgevants_bottom_share);
        imgevants_bottom_share_whatspp = view.findViewById(R.id.imgevants_bottom_share_whatspp);

        //get date
        if (!getArguments().getString("grdate", "").equals("")) {
            grdate = getArguments().getString("grdate", "");

            txtevants_bottom_date.setText(GlobalClass.get_Date_style(grdate, 0));

            Calendar first = Calendar.getInstance();
            // Today at 00:00:00 in the device's time zone, the reference point for the day count
            // below.
            first.set(first.get(Calendar.YEAR), first.get(Calendar.MONTH), first.get(Calendar.DATE), 0, 0, 0);
            long today_mile = first.getTimeInMillis();


            GregorianCalendar c = new GregorianCalendar();
            // Locale.ENGLISH keeps the pattern's digits and the parsing independent of the device
            // locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String year = "", month = "", day = "";
            try {
                c.setTime(dateFormat.parse(grdate));
                year = String.valueOf(c.get(Calendar.YEAR));
                // Left 0-based because it is handed straight back to Calendar.set further down.
                month = String.valueOf(c.get(Calendar.MONTH));
                day = String.valueOf(c.get(Calendar.DATE));


                if (setting.getBoolean("chk_setting_show_events", true)) {
                    // Converts the same instant to Umm al-Qura and applies the same day offset
                    // BottomSheetDialog uses for today's Hijri date, so the event lookup matches
                    // that Hijri day.
                    UmmalquraCalendar uc = new UmmalquraCalendar();
                    uc.setTime(c.getTime());
                    uc.add(Calendar.DATE, GlobalClass.getChangeday());
                    // The Hijri month passed here is still 0-based, as UmmalquraCalendar returns
                    // it.
                    String ev = GlobalClass.get_day_event(uc.get(UmmalquraCalendar.MONTH), uc.get(UmmalquraCalendar.DATE), 1, 2, (AppCompatActivity) getActivity());
                    txtevants_bottom_dayevent.setText(ev);
                } else {
                    // With the setting off, the event line is hidden rather than filled.
                    txtevants_bottom_dayevent.setVisibility(View.GONE);
                }



            } catch (ParseException e) {
                e.printStackTrace();
            }

            // reuse the same calendar so the leftover milliseconds cancel out in the difference
            first.set(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day), 0, 0, 0);
            long Selected_mile = first.getTimeInMillis();

            // Whole days between the two midnights, with 86400000 ms per day. Example: 3 days
            // ahead gives 259200000 / 86400000 = 3. Rounded, since a daylight-saving change
            // between the two makes the span an hour longer or shorter.
            long diff = Math.round((Selected_mile - today_mile) / 86400000.0);

            // A positive count means the date is in the future and a negative one means the past;
            // on today itself the line is hidden.
            if (diff > 0) {
                txtevants_bottom_day.setText(getString(R.string.after) + " " + String.valueOf(Math.abs(diff)) + " " + getString(R.string.days));
            } else if (diff < 0) {
                txtevants_bottom_day.setText(String.valueOf(Math.abs(diff)) + " " + getString(R.string.days_ago));
            } else {
                txtevants_bottom_day.setVisibility(View.GONE);
            }
        }
        //event listener
        imgevants_bottom_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Builds one plain-text message with the event label, the date and the day
                    // count on separate lines, followed by the app name and the app_path text.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String sh;

                    sh = txtevants_bottom_dayevent.getText().toString() + "\n";
                    sh += txtevants_bottom_date.getText().toString() + "\n";
                    sh += txtevants_bottom_day.getText().toString() + "\n";
                    sh += getResources().getString(R.string.app_name) + "\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sh + getString(R.string.app_path));

                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
        imgevants_bottom_share_whatspp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The package is looked up first, so a missing WhatsApp gives a toast instead of
                // opening the share.
                if(isAppInstalled("com.whatsapp")) {
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        // setPackage limits the intent to that one package; the message body is
                        // built the same way as in the general share.
                        shareIntent.setPackage("com.whatsapp");
                        shareIntent.setType("text/plain");

                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_path));
                        String sh;

                        sh = txtevants_bottom_dayevent.getText().toString() + "\n";
                        sh += txtevants_bottom_date.getText().toString() + "\n";
                        sh += txtevants_bottom_day.getText().toString() + "\n";
                        sh += getResources().getString(R.string.app_name) + "\n";
                        shareIntent.putExtra(Intent.EXTRA_TEXT, sh + getString(R.string.app_path));

                        startActivity(Intent.createChooser(shareIntent, "choose one"));
                    } catch (Exception e) {
                    }
                }else{
                    Toast.makeText(getActivity(), R.string.Whatsapp_have_not_been_installed, Toast.LENGTH_SHORT).show();
                }
            }
        });

        evants_bottom_listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle ListView touch events.
                v.onTouchEvent(event);
                // Returning true marks the event consumed after the list has already handled it
                // through onTouchEvent, so the list scrolls inside the sheet.
                return true;
            }
        });

        evants_bottom_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add dialog gets the same date, and its callback refreshes this list once it
                // reports an action.
                Bundle bundle = new Bundle();
                bundle.putString("grdate", grdate);
                FullscreenDialog_addevent dialog = FullscreenDialog_addevent.newInstance();
                dialog.setArguments(bundle);
                dialog.setCallback(new FullscreenDialog_addevent.Callback() {
                    @Override
                    public void onActionClick(String msg) {
                        ShowData();
                    }
                });
                dialog.show(requireActivity().getSupportFragmentManager(), "FullscreenDialog_addevent");
            }
        });
        // Fills the list at creation; the add dialog's callback repeats this later.
        ShowData();

        ((MainActivity) requireActivity()).full_screen_count();
        return view;

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false; any returned info counts as installed.
     */
    private boolean isAppInstalled(String packageName) {
        Context context = requireActivity();
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
    /**
     * Lists the stored events that start on this sheet's date.
     */
    public void ShowData() {
        ArrayList<events_item_table> day_events = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Reads every stored event record through a new DB_sqlit helper and casts each one to
        // events_item_table.
        for (Object record : new DB_sqlit(getContext()).get_evaint_record()) {
            events_item_table item = (events_item_table) record;
            try {
                // Parsing stops after the day, so the start time that follows it is passed over.
                if (dateFormat.parse(item.from_gra_date).equals(dateFormat.parse(grdate))) {
                    // Both sides parse to midnight of their day, so Date.equals compares calendar
                    // days.
                    day_events.add(item);
                }
            } catch (ParseException e) {
                // A record whose date does not parse is logged and left out of the list.
                e.printStackTrace();
            }
        }
        // A new adapter replaces the old one on every call, which is how ShowData refreshes the
        // list.
        evants_bottom_listview.setAdapter(new evants_Adapter((AppCompatActivity) getActivity(), day_events, ""));
    }
}
