/*
 * Renders the home-screen widget with today's weekday name, the Gregorian date and the Umm al-Qura
 * Hijri date shifted by a user day adjustment; tapping the widget opens MainActivity. onUpdate
 * first loads the stored adjustment from the "setting_file" preferences into GlobalClass, and the
 * static getters of GlobalClass then supply it when the dates are built, so it must be set before
 * any widget is drawn. Each widget id gets a freshly built RemoteViews, which is pushed through
 * AppWidgetManager.
 */
package com.obviza.hijricalendar;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Implementation of App Widget functionality.
 */
public class AppWidget extends AppWidgetProvider {
    GlobalClass globalClass;

    /**
     * Builds the views for one widget id from the current system time and replaces that widget's
     * whole content. The day shift and the Hijri locale come from GlobalClass, not from
     * parameters.
     */
    public void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        GregorianCalendar today = new GregorianCalendar();
        String dayname = today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());

        String g_month_name = today.getDisplayName(GregorianCalendar.MONTH, Calendar.SHORT, Locale.getDefault());
        // Calendar.MONTH is zero-based, hence the +1, so 5 March in an English locale yields "5
        // Mar (3)".
        String gdate = today.get(Calendar.DATE) + " " + g_month_name + " (" + (today.get(Calendar.MONTH) + 1) + ")";
        UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
        // Only the Hijri date is shifted. With an adjustment of -1 on 1 Ramadan, the date moves
        // back to the last day of Sha'ban, and the month number shown drops from 9 to 8.
        ummalquraCalendar.add(Calendar.DATE, GlobalClass.getChangeday());
        // The Hijri month name uses the app's selected locale, while the weekday and the Gregorian
        // month use the device default.
        String h_month_name = ummalquraCalendar.getDisplayName(GregorianCalendar.MONTH, Calendar.SHORT, GlobalClass.getSelectedLocal());
        String hdate = ummalquraCalendar.get(Calendar.DATE) + " " + h_month_name + " (" + (ummalquraCalendar.get(Calendar.MONTH) + 1) + ")";

        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every widget share one PendingIntent. A
        // mutability flag is required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);
        views.setOnClickPendingIntent(R.id.Linear_widget, pendingIntent);

        views.setTextViewText(R.id.txt_widget_dayname, dayname);
        views.setTextViewText(R.id.txt_widget_g, gdate);
        views.setTextViewText(R.id.txt_widget_h, hdate);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The stored adjustment, also when MainActivity has not run in this process.
        ((GlobalClass) context.getApplicationContext()).setChangeday(context.getSharedPreferences("setting_file", Context.MODE_PRIVATE).getInt("adjustment", 0));
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }

        // Builds and pushes the same day name and dates a second time for each id, so the last
        // update each widget receives comes from this loop.
        for (int i = 0; i < appWidgetIds.length; i++) {
            int widgetId = appWidgetIds[i];

            Intent intent = new Intent(context, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget);
            remoteViews.setOnClickPendingIntent(R.id.Linear_widget, pendingIntent);


            GregorianCalendar today = new GregorianCalendar();
            String dayname = today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());

            String g_month_name = today.getDisplayName(GregorianCalendar.MONTH, Calendar.SHORT, Locale.getDefault());

            String gdate = today.get(Calendar.DATE) + " " + g_month_name + " (" + (today.get(Calendar.MONTH) + 1) + ")";

            UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
            ummalquraCalendar.add(Calendar.DATE, GlobalClass.getChangeday());

            String h_month_name = ummalquraCalendar.getDisplayName(GregorianCalendar.MONTH, Calendar.SHORT, GlobalClass.getSelectedLocal());
            String hdate = ummalquraCalendar.get(Calendar.DATE) + " " + h_month_name + " (" + (ummalquraCalendar.get(Calendar.MONTH) + 1) + ")";


            // Update the widget
            remoteViews.setTextViewText(R.id.txt_widget_dayname, dayname);
            remoteViews.setTextViewText(R.id.txt_widget_g, gdate);
            remoteViews.setTextViewText(R.id.txt_widget_h, hdate);
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }

    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
