/*
 * Holds one event's fields as public values set by the constructor. Its parameters put the
 * reminder flag between the time and the reminder time, an order that differs from the field
 * declarations.
 */
package com.obviza.hijricalendar;

public class events_item {
    public  String   Event_title,Event_details,Event_Hdate,Event_Gdate,Event_Time,Event_reminder_time;
    public  Integer  Event_reminder,Event_repete;
    public events_item(String title,String details,String Hijri_date,String gro_date,String time, Integer reminder,String time_remind,Integer repetend ) {
        this.Event_title = title;
        this.Event_details = details;
        this.Event_Hdate = Hijri_date;
        this.Event_Gdate = gro_date;
        this.Event_Time = time;
        this.Event_reminder = reminder;
        this.Event_reminder_time = time_remind;
        this.Event_repete = repetend;
    }
}
