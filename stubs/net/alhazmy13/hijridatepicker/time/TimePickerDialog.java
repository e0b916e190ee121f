// Stand-in for net.alhazmy13.hijridatepicker (no registry reachable here serves it): a small
// time picker dialog written from this app's callers.
package net.alhazmy13.hijridatepicker.time;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import net.alhazmy13.hijridatepicker.PickerDialog;

import java.text.DateFormatSymbols;

/**
 * Hour and minute pickers. The hour picker runs 0 to 23, labelled "12 AM" to "11 PM" unless
 * 24-hour mode was asked for. The picked second is always 0.
 */
public class TimePickerDialog extends PickerDialog {

    public interface OnTimeSetListener {
        void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second);
    }

    private OnTimeSetListener listener;
    private int hour;
    private int minute;
    private boolean is24HourMode;
    // The earliest selectable time in minutes after midnight.
    private int minMinuteOfDay;

    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private String[] hourLabels;

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay,
            int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        dialog.hour = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    /** Times before hour:minute:second cannot be picked; a nonzero second rounds up a minute. */
    public void setMinTime(int hour, int minute, int second) {
        minMinuteOfDay = Math.min(23 * 60 + 59, hour * 60 + minute + (second > 0 ? 1 : 0));
    }

    @Override
    protected void addPickers(LinearLayout layout) {
        hourLabels = new String[24];
        String[] amPm = DateFormatSymbols.getInstance(locale).getAmPmStrings();
        for (int h = 0; h < 24; h++) {
            hourLabels[h] = is24HourMode
                    ? String.format(locale, "%02d", h)
                    : String.format(locale, "%d %s", h % 12 == 0 ? 12 : h % 12, amPm[h / 12]);
        }
        hourPicker = addPicker(layout);
        minutePicker = addPicker(layout);
        minutePicker.setFormatter(value -> String.format(locale, "%02d", value));
        updatePickers();
    }

    @Override
    protected void onPickerChanged() {
        hour = hourPicker.getValue();
        minute = minutePicker.getValue();
        updatePickers();
    }

    @Override
    protected void onOk() {
        if (listener != null) {
            listener.onTimeSet(this, hour, minute, 0);
        }
    }

    /** Clamps the selection to the minimum time and narrows both pickers to it. */
    private void updatePickers() {
        hour = Math.max(0, Math.min(23, hour));
        minute = Math.max(0, Math.min(59, minute));
        if (hour * 60 + minute < minMinuteOfDay) {
            hour = minMinuteOfDay / 60;
            minute = minMinuteOfDay % 60;
        }
        int minHour = minMinuteOfDay / 60;
        setRange(hourPicker, minHour, 23, hourLabels);
        hourPicker.setValue(hour);
        setRange(minutePicker, hour == minHour ? minMinuteOfDay % 60 : 0, 59, null);
        minutePicker.setValue(minute);
    }
}
