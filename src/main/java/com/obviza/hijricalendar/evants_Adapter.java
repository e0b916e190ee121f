/*
 * Feeds a list of events_item_table rows to a list view, one row per element. getView fills each
 * row with the title and description, then parses from_gra_date as yyyy-MM-dd HH:mm. From that it
 * builds a 12-hour time and a date line from GlobalClass.get_Date_style with style 0, which shows
 * both Gregorian and Hijri text. The list is kept by reference, not copied.
 */
package com.obviza.hijricalendar;

import android.annotation.SuppressLint;
import android.icu.text.SimpleDateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class evants_Adapter extends BaseAdapter {

    AppCompatActivity activity;
    ArrayList< events_item_table >E_item;
    GlobalClass globalClass;
    String L_img_log;

    public evants_Adapter(AppCompatActivity activity, ArrayList< events_item_table > e_item , String L_img_log)  {
        this.activity = activity;
        this.E_item=e_item;
        this.L_img_log=L_img_log;
        globalClass = new GlobalClass();
    }


    @Override
    public int getCount() {
        return E_item.size();
    }

    @Override
    public Object getItem(int position) {
        return E_item.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh row with no parent, so no text carries over between
        // positions.
        @SuppressLint({"InflateParams", "ViewHolder"}) View  view= this.activity.getLayoutInflater().inflate(R.layout.layout_cell_event, null);

        TextView txt_title = view.findViewById(R.id.txt_cell_evant_title);
        TextView txt_desc = view.findViewById(R.id.txt_cell_evant_details);
        TextView txt_date = view.findViewById(R.id.txt_cell_evant_date);
        TextView txt_time = view.findViewById(R.id.txt_cell_evant_time);

        txt_title.setText(E_item.get(position).title);
        txt_desc.setText(E_item.get(position).description);

        String Gregorian_date= E_item.get(position).from_gra_date;
        // The stored value must include the time: a date-only string such as "2024-03-05" fails
        // this pattern and leaves every field empty.
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);

        final Calendar CG = new GregorianCalendar();

        String year = "",month = "",day = "",hour = "",minute = "";

        try {
            Date parsedDate = newFormat.parse(Gregorian_date);
            CG.setTime(parsedDate);

            year = String.valueOf(CG.get(Calendar.YEAR));
            // Month and day are not zero-padded, so 5 March 2024 becomes "2024-3-5", which
            // get_Date_style's parse still accepts.
            month = String.valueOf(CG.get(Calendar.MONTH)+1);
            day = String.valueOf(CG.get(Calendar.DAY_OF_MONTH));

            // The 12-hour form that the add dialog shows: 14:05 shows as "02:05 PM".
            hour = new SimpleDateFormat("hh").format(parsedDate);
            minute = new SimpleDateFormat("mm aa").format(parsedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // After a parse failure, hour and minute stay empty and the time reads ":".
        txt_time.setText(hour+":"+minute);
        // After a parse failure this passes "--", which get_Date_style also fails to parse, so the
        // date text becomes empty.
        txt_date.setText(GlobalClass.get_Date_style(year+"-"+month+"-"+day, 0));

        return  view;
    }
}
