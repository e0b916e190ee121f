/*
 * Converts between Gregorian and Hijri dates with plain arithmetic rather than a calendar library.
 * calcMeladyToHijri does the work: it turns a Gregorian day, 1-based month and year into a Julian
 * day number, rebuilds the Gregorian date from that number, and then derives a tabular Hijri date.
 * calendar, writeIslamicDate and getMeladyToHijri wrap it and repack its eight-value array.
 * getHijriToMelady goes the other way with integer arithmetic.
 */
package com.obviza.hijricalendar;

import java.util.Calendar;

public class HijriDate {


    /**
     * Reads today's date from the device clock. Calendar months are 0-based, hence the +1 before
     * conversion.
     */
    static double[] calendar(boolean isGregorian) {
        Calendar jc = Calendar.getInstance();
        if (isGregorian) {
            jc.setTimeInMillis(jc.getTimeInMillis());
        }
        int jd = jc.get(Calendar.DAY_OF_MONTH),
                jm = jc.get(Calendar.MONTH),
                jy = jc.get(Calendar.YEAR);
        return calcMeladyToHijri(jd, jm+1, jy);
    }

    /**
     * Returns {weekday, Hijri day, Hijri month, Hijri year} with weekday and month made 1-based,
     * so Sunday is 1.
     */
    static int[] writeIslamicDate(){
        double[] hDate = calendar(true);

        int weekDay = (int) hDate[4],
                hDay = (int) hDate[5],
                hMonth = (int) hDate[6],
                hYear = (int) hDate[7];
        return new int[]{weekDay + 1, hDay, hMonth + 1, hYear};
    }

    static int[] getMeladyToHijri(int day, int month, int year){
        double[] hDate = calcMeladyToHijri(day, month, year);

        int weekDay = (int) hDate[4],
                hDay = (int) hDate[5],
                hMonth = (int) hDate[6],
                hYear = (int) hDate[7];
        return new int[]{weekDay+1, hDay, hMonth+1, hYear};
    }

    /**
     * Returns {Gregorian day, 0-based month, year, jd-1, weekday with 0 for Sunday, Hijri day,
     * 0-based Hijri month, Hijri year}. For 5 March 2024, jd is 2460375, the weekday slot is 2
     * (Tuesday), and the Hijri values are day 25, month index 7, year 1445.
     */
    static double[] calcMeladyToHijri(double day, double month, double year){

        // January and February count as months 13 and 14 of the previous year, so the leap day
        // falls at the end of the counted year.
        if(month < 3) {
            year -= 1;
            month += 12;
        }

        double a = Math.floor(year / 100);
        double b = 2 - a + Math.floor(a / 4);
        if(year < 1583) b = 0;
        if(year == 1582) {
            if(month > 10)  b = -10;
            if(month == 10) {
                b = 0;
                if(day > 4) b = -10;
            }
        }

        double jd = Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524;

        b = 0;
        if(jd > 2299160){
            a = Math.floor((jd - 1867216.25) / 36524.25);
            b = 1 + a - Math.floor(a / 4);
        }
        double bb = jd + b + 1524;
        double cc = Math.floor((bb - 122.1) / 365.25);
        double dd = Math.floor(365.25 * cc);
        double ee = Math.floor((bb - dd) / 30.6001);
        double gday = (bb - dd) - Math.floor(30.6001 * ee);
        double gmonth = ee - 1;
        if(ee > 13) {
            cc += 1;
            gmonth = ee - 13;
        }
        double gyear = cc - 4716;


        // ----- Calculating Hijri date -----
        double wd = gmod(jd + 1, 7) + 1;
        // b counts blocks of 10631 days, each worth 30 Hijri years (hy = 30*b + n), and n counts
        // years of 10631/30 days inside the block. For jd 2460375: a = 512291, b = 48, n = 5, j =
        // 232, k = 8.
        a = jd - 1948084;
        b = Math.floor(a / 10631);
        double n = Math.floor((a - 10631 * b - 0.1335) / 354.3666666666667);
        double j = a - (10631 * b) - Math.floor((354.3666666666667 * n) + 0.1335);
        double k = Math.floor((j + 28.5001) / 29.5);
        if(k == 13) k = 12;
        double hy = 30 * b + n;
        double hm = k - 1;
        double hd = j - Math.floor(29.5001 * k - 29);


        return new double[]{gday, gmonth-1, gyear, jd-1, wd-1, hd, hm, hy};
    }

    /**
     * Returns {day, month, year}. Day numbers above 2299160, the same cutover used in
     * calcMeladyToHijri, go through the Gregorian branch and lower ones through the Julian branch.
     */
    static int[] getHijriToMelady(int day, int month, int year) {
        int jd = (year * 11 + 3) / 30 + 354 * year + 30 * month - (month - 1) / 2 + day + 1948440 - 386;
        int dd, mm, yy;
        if(jd > 2299160){
            int l = jd + 68569;
            int n = (4 * l) / 146097;
            l = l - (146097 * n + 3) / 4;
            int i = (4000 * (l + 1)) / 1461001;
            l = l - (1461 * i) / 4 + 31;
            int j = (80 * l) / 2447;
            dd = l - (2447 * j) / 80;
            l = j / 11;
            mm = j + 2 - (12 * l);
            yy = 100 * (n - 49) + i + l;
        }
        else {
            int l = jd + 1402;
            int n = (l - 1) / 1461;
            l = l - 1461 * n;
            int i = (l - 1) / 365 - l / 1461;
            l = l - 365 * i + 30;
            int j = (80 * l) / 2447;
            dd = l - (2447 * j) / 80;
            l = j / 11;
            mm = j + 2 - (12 * l);
            yy = 4 * n + i + l - 4716;
        }
        return new int[]{dd, mm, yy};
    }

    /**
     * A modulo that stays non-negative for negative n; for example gmod(-1, 7) is 6.
     */
    static double gmod(double n, double m) {
        return ((n%m)+m)%m;
    }


}
