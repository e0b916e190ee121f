/*
 * Keeps calendar events in one SQLite table, evaint_table, inside data.db through
 * SQLiteOpenHelper. The helper opens the file when first needed and calls onCreate on first use,
 * or onUpgrade when the stored version is below DATABASE_VERSION. insertData_evaint writes one row
 * from thirteen values, and get_evaint_record reads every row back into events_item_table objects
 * in the same column order. clean_record empties the table by dropping and recreating it. The
 * table declares no key, so inserting the same values twice gives two rows.
 */
package com.obviza.hijricalendar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DB_sqlit  extends SQLiteOpenHelper {

    String TAG="DB_sqlit";
    public static final String DBname="data.db";
    /**
     * Raising this number makes the next open run onUpgrade, which discards all stored events.
     */
    private static final int DATABASE_VERSION=2;

    public DB_sqlit(Context context){
        super(context,DBname,null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // IF NOT EXISTS lets onUpgrade and clean_record reuse this after their drop. Dates and
        // timestamps are stored as TEXT, so any SQL comparison or sort on them follows string
        // order.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS evaint_table (timestamp TEXT, title TEXT, description TEXT, location TEXT,"
                + " from_gra_date TEXT, to_gra_date TEXT, group_timestamp TEXT, notification_tm INTEGER, notification_type INTEGER,"
                + " notification_state INTEGER, type INTEGER, id_icon INTEGER, idold_evaint INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The table is dropped whatever the old and new version numbers are, then made again empty.
        // Rows are discarded, not migrated.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS evaint_table");
        onCreate(sqLiteDatabase);
    }

    public void clean_record(){
        // Removes every event by dropping the table and recreating it through onCreate, leaving
        // the schema exactly as onCreate defines it.
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("DROP TABLE IF EXISTS evaint_table");
        this.onCreate(db);
    }

    public boolean insertData_evaint(String timestamp,String title,String description,String location,
                                     String fromGraDate,String toGraDate,String groupTimestamp,
                                     Integer notiTime,Integer notiType,Integer notiState,
                                     Integer type,Integer idIcon,Integer idEvaintold)
    {
        //به دیتابیس دسترسی داریم
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Keys must match the column names in onCreate; a null String or Integer argument is
        // stored as SQL NULL.
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", timestamp);
        contentValues.put("title", title);
        contentValues.put("description", description);
        contentValues.put("location", location);
        contentValues.put("from_gra_date", fromGraDate);
        contentValues.put("to_gra_date", toGraDate);
        contentValues.put("group_timestamp", groupTimestamp);
        contentValues.put("notification_tm", notiTime);
        contentValues.put("notification_type", notiType);
        contentValues.put("notification_state", notiState);
        contentValues.put("type", type);
        contentValues.put("id_icon", idIcon);
        contentValues.put("idold_evaint", idEvaintold);
//add insert data
        long result = sqLiteDatabase.insert("evaint_table",null,contentValues);
        // SQLiteDatabase.insert returns -1 on failure instead of throwing, so false is the only
        // error signal callers get.
        if(result==-1)
            return false;
        else
            return true;
    }

    /**
     * Returns a raw ArrayList whose elements are events_item_table, so callers must cast; with no
     * ORDER BY the row order is whatever SQLite returns.
     */
    public ArrayList get_evaint_record() {
        ArrayList evaintList = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor crs = db.rawQuery("select * from evaint_table", null);

        // On an empty table moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        crs.moveToFirst();
        while (!crs.isAfterLast()) {

            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so the
            // table must have the schema from onCreate.
            String timestamp = crs.getString(crs.getColumnIndexOrThrow("timestamp"));
            String title = crs.getString(crs.getColumnIndexOrThrow("title"));
            String description = crs.getString(crs.getColumnIndexOrThrow("description"));
            String location = crs.getString(crs.getColumnIndexOrThrow("location"));
            String from_gra_date = crs.getString(crs.getColumnIndexOrThrow("from_gra_date"));
            String to_gra_date = crs.getString(crs.getColumnIndexOrThrow("to_gra_date"));
            String group_timestamp = crs.getString(crs.getColumnIndexOrThrow("group_timestamp"));
            Integer notification_tm = crs.getInt(crs.getColumnIndexOrThrow("notification_tm"));
            Integer notification_type = crs.getInt(crs.getColumnIndexOrThrow("notification_type"));
            Integer notification_state = crs.getInt(crs.getColumnIndexOrThrow("notification_state"));
            Integer type = crs.getInt(crs.getColumnIndexOrThrow("type"));
            Integer id_icon = crs.getInt(crs.getColumnIndexOrThrow("id_icon"));
            Integer idold_evaint = crs.getInt(crs.getColumnIndexOrThrow("idold_evaint"));


            // Arguments follow the table's column order; swapping two of the same type would
            // compile but mix up fields.
            events_item_table item = new events_item_table(
                    timestamp,
                    title,
                    description,
                    location,
                    from_gra_date,
                    to_gra_date,
                    group_timestamp,
                    notification_tm,
                    notification_type,
                    notification_state,
                    type,
                    id_icon,
                    idold_evaint
            );

            evaintList.add(item);
            crs.moveToNext();
        }
        crs.close();
        return evaintList;
    }

    /**
     * Exposes the schema version without opening the database.
     */
    public static int getDatabaseVersion() {
        return DATABASE_VERSION;
    }

}
