/*
 * Holds the display strings and integer flags for one day entry, and other code reads the public
 * fields directly.
 */
package com.obviza.hijricalendar;

public class Item
{
    public String item_dayUP ,item_Month ,item_dayDown , itEvent , item_Hdate , item_Gdate;
    public Integer notInMonth,selected_day , showEvent;

    /**
     * The argument order differs from the field order: notInMonth comes fifth and selected_day
     * last.
     */
    public Item(String item_dayUP , String item_Month, String item_dayDown , String itEvent , Integer notInMonth , String item_Hdate , String item_Gdate , Integer showEvent ,Integer selected_day)
    {
        this.item_dayUP = item_dayUP;
        this.item_Month = item_Month;
        this.item_dayDown = item_dayDown;
        this.itEvent= itEvent;
        this.notInMonth= notInMonth;

        this.item_Hdate= item_Hdate;
        this.item_Gdate= item_Gdate;

        this.showEvent= showEvent;
        this.selected_day= selected_day;

    }



}
