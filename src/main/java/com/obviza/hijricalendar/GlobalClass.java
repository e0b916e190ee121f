/*
 * Keeps the app's shared settings and calendar state in one Android Application object, plus
 * static helpers that turn dates into display text. Screens read and write the selected Hijri and
 * Gregorian dates, today's date, the week start, per-weekday flags and numbers, and ad, premium
 * and version counters through plain getter and setter pairs, with no range checks and no storage
 * of their own. get_Date_style parses a yyyy-MM-dd string, converts it with UmmalquraCalendar
 * shifted by the static Changeday, and builds Gregorian, Hijri or combined text. get_day_event
 * maps a 0-based Hijri month and day to an event string resource.
 */
package com.obviza.hijricalendar;

import android.app.Application;
import android.icu.text.SimpleDateFormat;

import androidx.appcompat.app.AppCompatActivity;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Android creates the Application object, so values in its instance fields last as long as the
 * process and are seen by every screen that reaches this object; nothing in this class writes them
 * to storage.
 */
public class GlobalClass extends Application {

    /**
     * One flag per weekday, all false at start; each is changed only through its own setter.
     */
    Boolean Sun_color = false, Mon_color = false, Tue_color = false, Wed_color = false, Thu_color = false,
            Fri_color = false, Sat_color = false;


    /**
     * Default numbering runs from 1 for Sunday to 7 for Saturday. The setters accept any Integer,
     * so the seven values stay distinct only if callers keep them so.
     */
    Integer Sun_new_number = 1, Mon_new_number = 2, Tue_new_number = 3, Wed_new_number = 4,
            Thu_new_number = 5, Fri_new_number = 6, Sat_new_number = 7;
    /**
     * Only in_day starts with a value (1). in_year and in_month start null, so unboxing their
     * getters' results before a setter runs throws NullPointerException.
     */
    Integer in_year, in_month , in_day = 1;
    /**
     * All three start null until a caller stores today's date here.
     */
    Integer in_day_today, in_month_today  , in_year_today;
    /**
     * Gregorian counterparts of the Hijri selection fields above, with the same start values: only
     * in_Gday is 1.
     */
    Integer in_Gyear, in_Gmonth , in_Gday = 1;
    Integer Start_of_week;
    /**
     * Start values: date_type 1, in_selected_date 0 and in_calender_type 2; nothing in this class
     * interprets them.
     */
    Integer date_type = 1, in_selected_date = 0, in_calender_type = 2;


    private  Integer VersionNumber = 0;
    private Integer last_versioncode = -1;
    private  String VersionName= "";

    /**
     * Fixed year bounds, 1357 to 1499 for Hijri and 1938 to 2076 for Gregorian. Because they are
     * final they have getters but no setters.
     */
    final Integer mine_hijri_year=1357 , max_hijri_year=1499, mine_grog_year = 1938 , max_grog_year = 2076;

    /**
     * Static, so a value written through setChangeday on any instance is what get_Date_style,
     * itself static, reads; it starts at 0, which means no shift.
     */
    static int Changeday ;
    Integer Premium= 1;
    Boolean remove_ads= true;
    boolean Root_user =false;

    /**
     * full_screen_count starts at 0 and full_screen_max at 1; the setters store any value without
     * comparing the two.
     */
    Integer full_screen_count =0 , full_screen_max =1;
    /**
     * Both ad counters start at -1 rather than 0.
     */
    Integer InterstitialAd_count=-1;
    Integer ads_count= -1;
    private  Long open_counter=0L;

    static int getChangeday() {
        return Changeday;
    }

    public void setChangeday(int day) {
        Changeday = day;
    }

    public Integer getInterstitialAd_count() {
        return InterstitialAd_count;
    }

    public void setInterstitialAd_count(Integer interstitialAd_count) {
        InterstitialAd_count = interstitialAd_count;
    }

    public Integer getAds_count() {
        return ads_count;
    }

    public void setAds_count(Integer ads_count) {
        this.ads_count = ads_count;
    }

    public Integer getLast_versioncode() {
        return last_versioncode;
    }

    public void setLast_versioncode(Integer last_versioncode) {
        this.last_versioncode = last_versioncode;
    }

    public Long getOpen_counter() {
        return open_counter;
    }

    public void setOpen_counter(Long open_counter) {
        this.open_counter = open_counter;
    }

    public Integer getFull_screen_count() {
        return full_screen_count;
    }

    public void setFull_screen_count(Integer full_screen_count) {
        this.full_screen_count = full_screen_count;
    }

    public Integer getFull_screen_max() {
        return full_screen_max;
    }

    public void setFull_screen_max(Integer full_screen_max) {
        this.full_screen_max = full_screen_max;
    }

    public boolean isRoot_user() {
        return Root_user;
    }

    public void setRoot_user(boolean root_user) {
        Root_user = root_user;
    }


    public Boolean getRemove_ads() {
        return remove_ads;
    }

    public void setRemove_ads(Boolean remove_ads) {
        this.remove_ads = remove_ads;
    }

    public Integer getVersionNumber() {
        return VersionNumber;
    }

    public void setVersionNumber(Integer versionNumber) {
        VersionNumber = versionNumber;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }


    public Boolean getSun_color() {
        return Sun_color;
    }

    public void setSun_color(Boolean sun_color) {
        Sun_color = sun_color;
    }

    public Boolean getTue_color() {
        return Tue_color;
    }

    public void setTue_color(Boolean tue_color) {
        Tue_color = tue_color;
    }

    public Boolean getWed_color() {
        return Wed_color;
    }

    public void setWed_color(Boolean wed_color) {
        Wed_color = wed_color;
    }

    public Boolean getThu_color() {
        return Thu_color;
    }

    public void setThu_color(Boolean thu_color) {
        Thu_color = thu_color;
    }

    public Boolean getFri_color() {
        return Fri_color;
    }

    public void setFri_color(Boolean fri_color) {
        Fri_color = fri_color;
    }

    public Boolean getSat_color() {
        return Sat_color;
    }

    public void setSat_color(Boolean sat_color) {
        Sat_color = sat_color;
    }

    public Boolean getMon_color() {
        return Mon_color;
    }

    public void setMon_color(Boolean mon_color) {
        Mon_color = mon_color;
    }

    public Integer getMax_hijri_year() {
        return max_hijri_year;
    }

    public Integer getMine_grog_year() {
        return mine_grog_year;
    }

    public Integer getMax_grog_year() {
        return max_grog_year;
    }


    public Integer getPremium() {
        return Premium;
    }

    public void setPremium(Integer premium) {
        Premium = premium;
    }


    public Integer getMine_hijri_year() {
        return mine_hijri_year;
    }

    public Integer getIn_selected_date() {
        return in_selected_date;
    }

    public void setIn_selected_date(Integer in_select_date) {
        this.in_selected_date = in_select_date;
    }

    public Integer getIn_year() {
        return in_year;
    }

    public void setIn_year(Integer in_year) {
        this.in_year = in_year;
    }

    public Integer getIn_month() {
        return in_month;
    }

    public void setIn_month(Integer in_month) {
        this.in_month = in_month;
    }

    public Integer getIn_day() {
        return in_day;
    }

    public void setIn_day(Integer in_day) {
        this.in_day = in_day;
    }

    public Integer getIn_Gyear() {
        return in_Gyear;
    }

    public void setIn_Gyear(Integer in_Gyear) {
        this.in_Gyear = in_Gyear;
    }

    public Integer getIn_Gmonth() {
        return in_Gmonth;
    }

    public void setIn_Gmonth(Integer in_Gmonth) {
        this.in_Gmonth = in_Gmonth;
    }

    public Integer getIn_Gday() {
        return in_Gday;
    }

    public void setIn_Gday(Integer in_Gday) {
        this.in_Gday = in_Gday;
    }

    public Integer getIn_calender_type() {
        return in_calender_type;
    }

    public void setIn_calender_type(Integer in_calender_type) {
        this.in_calender_type = in_calender_type;
    }

    public Integer getDate_type() {
        return date_type;
    }

    public void setDate_type(Integer type_of_display_date) {
        this.date_type = type_of_display_date;
    }


    public Integer getIn_year_today() {
        return in_year_today;
    }

    public void setIn_year_today(Integer in_year_today) {
        this.in_year_today = in_year_today;
    }

    public Integer getIn_month_today() {
        return in_month_today;
    }

    public void setIn_month_today(Integer in_month_today) {
        this.in_month_today = in_month_today;
    }

    public Integer getIn_day_today() {
        return in_day_today;
    }

    public void setIn_day_today(Integer in_day_today) {
        this.in_day_today = in_day_today;
    }


    public Integer getStart_of_week() {
        return Start_of_week;
    }

    public void setStart_of_week(Integer start_of_week) {
        Start_of_week = start_of_week;
    }

    public Integer getSun_new_number() {
        return Sun_new_number;
    }

    public void setSun_new_number(Integer sun_new_number) {
        Sun_new_number = sun_new_number;
    }

    public Integer getMon_new_number() {
        return Mon_new_number;
    }

    public void setMon_new_number(Integer mon_new_number) {
        Mon_new_number = mon_new_number;
    }

    public Integer getTue_new_number() {
        return Tue_new_number;
    }

    public void setTue_new_number(Integer tue_new_number) {
        Tue_new_number = tue_new_number;
    }

    public Integer getWed_new_number() {
        return Wed_new_number;
    }

    public void setWed_new_number(Integer wed_new_number) {
        Wed_new_number = wed_new_number;
    }

    public Integer getThu_new_number() {
        return Thu_new_number;
    }

    public void setThu_new_number(Integer thu_new_number) {
        Thu_new_number = thu_new_number;
    }

    public Integer getFri_new_number() {
        return Fri_new_number;
    }

    public void setFri_new_number(Integer fri_new_number) {
        Fri_new_number = fri_new_number;
    }

    public Integer getSat_new_number() {
        return Sat_new_number;
    }

    public void setSat_new_number(Integer sat_new_number) {
        Sat_new_number = sat_new_number;
    }

    /**
     * Uses Arabic when the device language code is "ar" or "ur", and English for every other
     * language. get_Date_style applies it only to the Hijri month name.
     */
    static Locale getSelectedLocal() {
        Locale locale;
        if (Locale.getDefault().getLanguage().equals("ar") | Locale.getDefault().getLanguage().equals("ur") )
        {
            locale = new Locale("ar");
        }
        else {
            locale= Locale.ENGLISH;
        }
        return locale;
    }

    /**
     * Style 1 gives the weekday and the Gregorian part, style 2 the weekday and the Hijri part,
     * and any other value both parts joined by " - ". With an English default locale and style 1,
     * "2024-03-05" gives "Tue , 5 Mar (3) 2024": day, short month name, 1-based month number and
     * year.
     */
    static String get_Date_style(String date , Integer Style){

        String result;
        String year , month , day , day_name;
        String Hdate ,Gdate;

        final Calendar CG = new GregorianCalendar();
        // The parse pattern is fixed to English digits, so input must be yyyy-MM-dd whatever the
        // device locale is.
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        try {

            Date parsedDate = newFormat.parse(date);
            CG.setTime(parsedDate);

            year = String.valueOf(CG.get(Calendar.YEAR));
            // Calendar.MONTH is 0-based, hence the +1 for the number shown in parentheses.
            month = String.valueOf(CG.get(Calendar.MONTH)+1);
            day = String.valueOf(CG.get(Calendar.DAY_OF_MONTH));
            day_name = CG.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());

            SimpleDateFormat sdf = new SimpleDateFormat("MMM");
            Gdate= day+" "+sdf.format( CG.getTime() )+" ("+month+") "+year;

            // The Hijri calendar is seeded with the same instant as the Gregorian one and then
            // moved by Changeday days. For example, 1 shows the Hijri date one day later, while
            // the Gregorian text built above stays unchanged.
            UmmalquraCalendar UC = new UmmalquraCalendar();
            UC.setTime(CG.getTime());
            UC.add(Calendar.DAY_OF_MONTH, getChangeday());

            // The Hijri month name follows getSelectedLocal, but the weekday name and the
            // Gregorian "MMM" name use the device default locale, so the two parts can come out in
            // different languages.
            String month_Name = UC.getDisplayName(Calendar.MONTH , Calendar.SHORT , getSelectedLocal());
            Hdate= String.valueOf(UC.get(Calendar.DAY_OF_MONTH))+" "+month_Name+" ("+(UC.get(Calendar.MONTH)+1)+") "+String.valueOf(UC.get(Calendar.YEAR));

            switch (Style){
                case 1:
                    result=   day_name+" , "+Gdate;
                    break;
                case 2:
                    result= day_name+" , "+Hdate;
                    break;
                default:
                    result= day_name+" , "+Gdate+" - "+Hdate;

            }

        } catch (ParseException e) {
            // Logs the stack trace and the rejected input, then returns an empty string, so
            // callers get "" rather than an exception for bad input.
            e.printStackTrace();
            System.out.println("globalclass get_Date_style date:"+date);
            result = "";
        }

        return  result;
    }


    /**
     * Returns the event label for a Hijri date, or "" when the date has none. Month is 0-based, as
     * in HijriDate's month index. D_style 0 picks the short string resource and any other value
     * the long one; for example Month 8 with day 27 yields the QadrN text.
     */
    static String get_day_event(Integer Month, Integer day , Integer D_style , Integer nameday , AppCompatActivity Activty){
        String D_event="";
        // Each month has its own if block, and no two branches share both month and day, so at
        // most one label is assigned.
        if(Month==0 ){
            if(day==1){
                D_event= D_style==0 ? Activty.getString(R.string.hijri_start):Activty.getString(R.string.hijri_start_long) ;
            }
            else if(day==10){
                D_event= D_style==0 ? Activty.getString(R.string.Ashura):Activty.getString(R.string.Ashura_day) ;
            }
        }

        // Month 8 is tested in two separate blocks, for day 1 here and for day 27 further down.
        if(Month==8 ) {
            if (day==1) {
                D_event = D_style == 0 ? Activty.getString(R.string.Ramadan):Activty.getString(R.string.Ramadan_long) ;
            }
        }

        if(Month==2 ) {
            if (day==12) {
                D_event = D_style == 0 ? Activty.getString(R.string.BirthP):Activty.getString(R.string.BirthP_long) ;
            }
        }

        if(Month==6 ) {
            if (day==27) {
                D_event =  D_style == 0 ? Activty.getString(R.string.IsraAndMiraj):Activty.getString(R.string.IsraAndMiraj_long) ;
            }
        }

        if(Month==7 ) {
            if (day==15) {
                D_event =  D_style == 0 ? Activty.getString(R.string.HalfS):Activty.getString(R.string.HalfS_long) ;
            }
        }

        if(Month==8 ) {
            if (day==27) {
                D_event =  D_style == 0 ? Activty.getString(R.string.QadrN):Activty.getString(R.string.QadrN_long) ;
            }
        }

        if(Month==9 ) {
            if (day==1) {
                D_event =  D_style == 0 ? Activty.getString(R.string.EFiter):Activty.getString(R.string.EFiter_long) ;
            }
        }

        // Days 9 and 10 of month 11 give two different labels, chosen by separate ifs.
        if(Month==11 ) {
            if (day==9) {
                D_event = D_style == 0 ? Activty.getString(R.string.Arafat):Activty.getString(R.string.Arafat_long) ;
            }
            if (day==10) {
                D_event =  D_style == 0 ? Activty.getString(R.string.EAdha):Activty.getString(R.string.EAdha_long) ;
            }
        }

        return D_event;

    }

}
