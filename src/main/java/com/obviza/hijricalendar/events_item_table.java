/*
 * Holds one stored event as seven public String fields and six public Integer fields. Each is
 * assigned from the constructor argument of the same name, in declaration order.
 */
package com.obviza.hijricalendar;

public class events_item_table {
    public  String   timestamp,title,description,location,from_gra_date,to_gra_date,group_timestamp;
    public  Integer  notification_tm,notification_type,notification_state,type,id_icon,idold_evaint;
    /**
     * The Integer parameters are boxed, so any of them can be null and is stored as null; code
     * that later unboxes such a field would throw.
     */
    public events_item_table(String timestamp,String title,String description,String location,String from_gra_date,String to_gra_date,String group_timestamp,
                             Integer notification_tm,Integer notification_type,Integer notification_state,Integer type,Integer id_icon,Integer idold_evaint ) {
        this.timestamp = timestamp;
        this.title = title;
        this.description = description;
        this.location = location;
        this.from_gra_date = from_gra_date;
        this.to_gra_date = to_gra_date;
        this.group_timestamp = group_timestamp;
        this.notification_tm = notification_tm;
        this.notification_type = notification_type;
        this.notification_state = notification_state;
        this.type=type;
        this.id_icon=id_icon;
        this.idold_evaint=idold_evaint;
    }
}
