/*
 * Fills the main screen's top bar with the Hijri and Gregorian dates, the weekday, an optional
 * moon image and an optional next-event line. onCreateView inflates the layout, opens the
 * setting_file preferences and calls top_bar, which finds every view before using any. The Hijri
 * date comes from an UmmalquraCalendar shifted by GlobalClass.getChangeday() days; the Gregorian
 * date is today, unshifted. Two preference flags, both true by default, choose whether change_moon
 * and getnextevant run or their views are hidden.
 */
package com.obviza.hijricalendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class main_topFragment extends Fragment {
    View view;
    TextView txt_topbar_hijri_1, txt_topbar_hijri_2, txt_topbar_grog_1, txt_topbar_grog_2, txt_topbar_dayname, txt_topbar_nextevant;
    public SharedPreferences setting;
    GlobalClass globalClass;
    ImageView imgmoon_g;

    public main_topFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_main_top, container, false);
        setting = view.getContext().getSharedPreferences("setting_file", Context.MODE_PRIVATE);
        top_bar();
        return view;
    }

    private void top_bar() {
        txt_topbar_hijri_1 = view.findViewById(R.id.txt_topbar_hijri_1);
        txt_topbar_hijri_2 = view.findViewById(R.id.txt_topbar_hijri_2);
        txt_topbar_grog_1 = view.findViewById(R.id.txt_topbar_grog_1);
        txt_topbar_grog_2 = view.findViewById(R.id.txt_topbar_grog_2);
        txt_topbar_dayname = view.findViewById(R.id.txt_topbar_dayname);
        txt_topbar_nextevant = view.findViewById(R.id.txt_topbar_nextevant);
        imgmoon_g = view.findViewById(R.id.imgmoon_g);
        setting = view.getContext().getSharedPreferences("setting_file", Context.MODE_PRIVATE);
        UmmalquraCalendar calendar = new UmmalquraCalendar(GlobalClass.getSelectedLocal());
        // The same offset is applied again in getnextevant, so the moon image and the event search
        // follow the shifted date.
        calendar.add(Calendar.DATE, GlobalClass.getChangeday());
        try {

            String monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, GlobalClass.getSelectedLocal());
            // Months are zero-based, hence the +1: day 5 of month index 8 reads as 5, the short
            // name, then (9). A failure is only printed, and top_bar continues.
            txt_topbar_hijri_1.setText(calendar.get(Calendar.DATE) + " " + monthName + " (" + (calendar.get(Calendar.MONTH) + 1) + ")");

        } catch (Exception e) {
            System.out.println(e.toString());
            System.out.println("tobFragment line51");
        }

        Boolean show_moon = setting.getBoolean("chk_setting_showMoon", true);
        if (show_moon) {
            change_moon(calendar.get(Calendar.DATE), calendar.lengthOfMonth());
        } else {
            imgmoon_g.setVisibility(View.GONE);
        }
        txt_topbar_hijri_2.setText(String.valueOf(calendar.get(Calendar.YEAR)));

        Calendar calendar_g = new GregorianCalendar();
        txt_topbar_grog_2.setText(String.valueOf(calendar_g.get(Calendar.YEAR)));
        txt_topbar_dayname.setText(String.valueOf(calendar_g.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
        // The Gregorian month name uses ICU formatting in the default locale, not
        // GlobalClass.getSelectedLocal().
        String month_name = new SimpleDateFormat("MMM").format(calendar_g.getTime());

        txt_topbar_grog_1.setText(calendar_g.get(Calendar.DATE) + " " + month_name + " (" + (calendar_g.get(Calendar.MONTH) + 1) + ")");

        Boolean show_events = setting.getBoolean("chk_setting_show_events", true);
        if (show_events) {
            getnextevant();
            txt_topbar_nextevant.setVisibility(View.VISIBLE);
        } else {
            txt_topbar_nextevant.setVisibility(View.GONE);
        }

    }

    /**
     * Scales the Hijri day onto 43 steps and picks drawable moonpN. Day 10 of 30 gives 43/30 × 10
     * ≈ 14.3, rounded to 14. The last day reaches 43 and wraps to 1, like day 1, so 29- and 30-day
     * months use 1 to 42.
     */
    private void change_moon(Integer dayOfMonth, Integer daysInMonth) {
        int h_moon = 43;
        float images_per_day = h_moon / daysInMonth.floatValue();
        int moon_pict = Math.round(images_per_day * dayOfMonth);
        if (moon_pict == 43) {
            moon_pict = 1;
        }

        // Resolved by name at run time, so a moonpN drawable must exist for each value the formula
        // yields.
        int id_moon = getResources().getIdentifier("moonp" + moon_pict, "drawable", requireActivity().getPackageName());

        Drawable newimg = ResourcesCompat.getDrawable(this.getResources(), id_moon, null);
        imgmoon_g.setBackground(newimg);
    }

    /**
     * Queries the shifted date with third argument 1, then each later day with 0, until some text
     * comes back. i counts the days ahead, so an event three days away shows its text, 3 and the
     * localized word for day.
     */
    private void getnextevant() {
        // get next evant do find if can find evant in next day
        UmmalquraCalendar calendar = new UmmalquraCalendar(new Locale("ar"));
        calendar.add(Calendar.DATE, GlobalClass.getChangeday());
        int i = 0;
        String evant_text = GlobalClass.get_day_event(calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 1, 2, (AppCompatActivity) getActivity());
        if (evant_text.length() == 0) {
            while (true) {
                i++;
                calendar.add(Calendar.DATE, 1);
                evant_text = GlobalClass.get_day_event(calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 2, (AppCompatActivity) getActivity());
                if (evant_text.length() != 0) {
                    break;
                }
            }
        }
        if (i > 0) {
            txt_topbar_nextevant.setText(evant_text + " " + i + " " + getResources().getString(R.string.day));
        } else {
            txt_topbar_nextevant.setText(evant_text);
        }

    }
}
