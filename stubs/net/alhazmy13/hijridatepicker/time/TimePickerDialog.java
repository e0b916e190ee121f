// Stand-in for net.alhazmy13.hijridatepicker (no registry reachable here serves it): a small
// time picker dialog written from this app's callers.
package net.alhazmy13.hijridatepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

/**
 * Hour and minute NumberPickers in an AlertDialog. The hour picker runs 0 to 23, labelled
 * "12 AM" to "11 PM" unless 24-hour mode was asked for. The picked second is always 0.
 */
public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second);
    }

    private static final String KEY_STATE = "state";
    private static final String KEY_LOCALE = "locale";

    private OnTimeSetListener listener;
    private int hour;
    private int minute;
    private boolean is24HourMode;
    // The earliest selectable time in minutes after midnight.
    private int minMinuteOfDay;
    private Locale locale = Locale.getDefault();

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

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            int[] state = savedInstanceState.getIntArray(KEY_STATE);
            hour = state[0];
            minute = state[1];
            is24HourMode = state[2] != 0;
            minMinuteOfDay = state[3];
            locale = Locale.forLanguageTag(savedInstanceState.getString(KEY_LOCALE));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray(KEY_STATE,
                new int[] {hour, minute, is24HourMode ? 1 : 0, minMinuteOfDay});
        outState.putString(KEY_LOCALE, locale.toLanguageTag());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        hourLabels = new String[24];
        String[] amPm = DateFormatSymbols.getInstance(locale).getAmPmStrings();
        for (int h = 0; h < 24; h++) {
            hourLabels[h] = is24HourMode
                    ? String.format(locale, "%02d", h)
                    : String.format(locale, "%d %s", h % 12 == 0 ? 12 : h % 12, amPm[h / 12]);
        }

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        hourPicker = addPicker(layout);
        minutePicker = addPicker(layout);
        minutePicker.setFormatter(value -> String.format(locale, "%02d", value));

        updatePickers();
        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> {
            hour = hourPicker.getValue();
            minute = minutePicker.getValue();
            updatePickers();
        };
        hourPicker.setOnValueChangedListener(onChange);
        minutePicker.setOnValueChangedListener(onChange);

        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onTimeSet(this, hour, minute, 0);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static NumberPicker addPicker(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(layout.getContext());
        // No typing: a typed value would not reach the fields before OK is pressed.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) (8 * layout.getResources().getDisplayMetrics().density);
        params.setMargins(margin, 0, margin, 0);
        layout.addView(picker, params);
        return picker;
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

    private static void setRange(NumberPicker picker, int min, int max, String[] labels) {
        boolean labelsMissing = labels != null && picker.getDisplayedValues() == null;
        if (picker.getMinValue() == min && picker.getMaxValue() == max && !labelsMissing) {
            return;
        }
        // Labels must be cleared first: NumberPicker indexes them by value while the range changes.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        if (labels != null) {
            picker.setDisplayedValues(Arrays.copyOfRange(labels, min, max + 1));
        }
    }
}
