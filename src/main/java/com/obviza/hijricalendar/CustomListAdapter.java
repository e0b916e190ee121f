/*
 * Builds one calendar grid cell per Item for an adapter-backed view. getView inflates a cell
 * layout and fills its texts from the Item at that position. It hides parts and colors weekend day
 * numbers from booleans in the "setting_file" preferences, then restyles the cell by notInMonth
 * and selected_day. Preferences are read on every getView call, so a changed setting shows on the
 * next redraw. Later steps override earlier ones: out-of-month grey replaces a weekend color, and
 * a selected background replaces the out-of-month one; notInMonth 3 returns a separate weekday
 * header layout instead.
 */
package com.obviza.hijricalendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

public class CustomListAdapter extends BaseAdapter {

    AppCompatActivity activity;
    ArrayList<Item> items;
    Context context;
    GlobalClass globalClass;
    /**
     * Opened once in the constructor from the private "setting_file" store; every key getView
     * reads comes from here.
     */
    public SharedPreferences setting;

    public CustomListAdapter(AppCompatActivity activity, ArrayList<Item> items)
    {
        this.activity = activity;
        this.items = items;
        this.globalClass = new GlobalClass();
        this.context = activity.getBaseContext();
        this.setting = activity.getSharedPreferences("setting_file",Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an Item's id changes when items are inserted before
        // it or the list is reordered.
        return position;
    }

    /**
     * Inflates a new cell layout on each call and fills it from items.get(position); for
     * notInMonth 3 a header view is returned instead of this cell.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View myView = inflater.inflate(R.layout.layout_cell,null);

        TextView txt_dayup, txt_day_down, txt_month_name, txt_hdate, txt_gdate, txt_tag,txtCellEvent;
        LinearLayout linear_cell,linearCellIn;
        ImageView imgCellEvent;

        txt_dayup = myView.findViewById(R.id.txt_dayup);
        txt_month_name = myView.findViewById(R.id.txt_month_name);
        txt_day_down = myView.findViewById(R.id.txt_day_down);
        txt_hdate = myView.findViewById(R.id.txt_cell_hdate);
        txt_gdate = myView.findViewById(R.id.txt_cell_gdate);
        txt_tag = myView.findViewById(R.id.txt_cell_tag);
        txtCellEvent = myView.findViewById(R.id.txt_Cell_Event);
        linearCellIn = myView.findViewById(R.id.Linear_cell_in);
        imgCellEvent = myView.findViewById(R.id.img_cell_event);
        linear_cell = myView.findViewById(R.id.Linear_cell);

        // Both flags default to true, so a missing key keeps the lower day, month name and event
        // text shown; INVISIBLE still keeps their space in the layout.
        if(setting.getBoolean("chk_setting_show_both" , true) == false)
        {
            txt_day_down.setVisibility(View.INVISIBLE);
            txt_month_name.setVisibility(View.INVISIBLE);
        }
        if(setting.getBoolean("chk_setting_show_events" , true) == false)
        {
            txtCellEvent.setVisibility(View.INVISIBLE);
        }

        // Only showEvent 1 turns the event icon on; out-of-month cells hide it again further down.
        if(items.get(position).showEvent == 1){

            imgCellEvent.setVisibility(View.VISIBLE);
        }

        txt_dayup.setText(items.get(position).item_dayUP);
        txt_month_name.setText(items.get(position).item_Month);
        txt_day_down.setText(items.get(position).item_dayDown);
        txt_hdate.setText(items.get(position).item_Hdate);
        txt_gdate.setText(items.get(position).item_Gdate);
        txtCellEvent.setText(items.get(position).itEvent);


        // item_Gdate must be in yyyy-MM-dd form. Otherwise the ParseException is printed, no
        // weekend color is applied, and the rest of getView still runs.
        String gradate = items.get(position).item_Gdate.toString();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(format.parse(gradate));
            int dow = cal.get(Calendar.DAY_OF_WEEK);
            // Each weekday has its own preference key, and Saturday alone defaults to true, so
            // with no stored settings only Saturday cells get the weekend color.
            int weekendColor = context.getColor(R.color.weekend);

            // Color the day number when its weekday is marked as weekend in settings
            switch (dow){
                case Calendar.SUNDAY:
                    if(setting.getBoolean("chk_setting_sun" , false) == true){
                        txt_dayup.setTextColor(weekendColor);
                    }
                    break;
                case Calendar.MONDAY:
                    if(setting.getBoolean("chk_setting_mon" , false) == true){
                        txt_dayup.setTextColor(weekendColor);
                    }
                    break;
                case Calendar.TUESDAY:
                    if(setting.getBoolean("chk_setting_tue" , false) == true){
                        txt_dayup.setTextColor(weekendColor);
                    }
                    break;
                case Calendar.WEDNESDAY:
                    if(setting.getBoolean("chk_setting_wen" , false) == true){
                        txt_dayup.setTextColor(weekendColor);
                    }
                    break;
                case Calendar.THURSDAY:
                    if(setting.getBoolean("chk_setting_thu" , false) == true){
                        txt_dayup.setTextColor(weekendColor);
                    }
                    break;
                case Calendar.FRIDAY:
                    if(setting.getBoolean("chk_setting_fri" , false) == true){
                        txt_dayup.setTextColor(weekendColor);
                    }
                    break;
                case Calendar.SATURDAY:
                    if(setting.getBoolean("chk_setting_sat" , true) == true){
                        txt_dayup.setTextColor(weekendColor);
                    }
                    break;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // notInMonth 1 is a day outside the shown month. Grey numbers and a hidden icon override
        // both the weekend color and showEvent set above, and the tag text becomes "1".
        if(items.get(position).notInMonth == 1){
            txt_dayup.setTextColor(Color.GRAY);
            txt_day_down.setTextColor(Color.GRAY);
            imgCellEvent.setVisibility(View.INVISIBLE);
            linear_cell.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_squer_sold));
            txt_tag.setText("1");
        }
        // notInMonth 2 styles the current day: white text and the today box go on the inner
        // layout, so a selected-day background on the outer layout can still apply with it.
        if(items.get(position).notInMonth == 2){
            txt_dayup.setTextColor(Color.WHITE);
            txt_day_down.setTextColor(Color.WHITE);
            txt_month_name.setTextColor(Color.WHITE);
            if(!txtCellEvent.getText().equals("")){
                txtCellEvent.setTextColor(context.getColor(R.color.white));
            }
            linearCellIn.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_today));
        }

        // Any nonzero selected_day sets the outer background, replacing the out-of-month
        // background set above.
        if(items.get(position).selected_day != 0){
            linear_cell.setBackground(ContextCompat.getDrawable(activity,R.drawable.box_selected2));
        }

        // Header cell showing a weekday name
        if(items.get(position).notInMonth == 3)
        {
            // The cell built above is dropped; the header only shows item_Month, so header Items
            // carry the weekday name in that field.
            View headerView = inflater.inflate(R.layout.layout_cell_forday,null);
            TextView txt_day_name;
            txt_day_name = headerView.findViewById(R.id.txt_day_name);
            txt_day_name.setText(items.get(position).item_Month);

           return headerView;
        }

        return myView;
    }
}
