// Stand-in for net.alhazmy13.hijridatepicker (no registry reachable here serves it): a small
// Gregorian date picker dialog written from this app's callers.
package net.alhazmy13.hijridatepicker.date.gregorian;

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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Year, month and day NumberPickers in an AlertDialog. Months are zero-based, as in
 * java.util.Calendar. The selectable range is the later of the minimum year and minimum date up
 * to the earlier of the maximum year and maximum date.
 */
public class GregorianDatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(GregorianDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private static final String KEY_SELECTION = "selection";
    private static final String KEY_YEAR_RANGE = "year_range";
    private static final String KEY_MIN_DATE = "min_date";
    private static final String KEY_MAX_DATE = "max_date";
    private static final String KEY_LOCALE = "locale";

    private OnDateSetListener listener;
    // The current selection; month is zero-based.
    private int year;
    private int month;
    private int day;
    private int minYear = 1900;
    private int maxYear = 2100;
    // {year, zero-based month, day}, or null when not set.
    private int[] minDate;
    private int[] maxDate;
    private Locale locale = Locale.getDefault();

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private String[] monthNames;

    public static GregorianDatePickerDialog newInstance(OnDateSetListener listener, int year,
            int monthOfYear, int dayOfMonth) {
        GregorianDatePickerDialog dialog = new GregorianDatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setMinDate(Calendar calendar) {
        minDate = toFields(calendar);
    }

    public void setMaxDate(Calendar calendar) {
        maxDate = toFields(calendar);
    }

    public void setMinYear(int year) {
        minYear = year;
    }

    public void setMaxYear(int year) {
        maxYear = year;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            int[] selection = savedInstanceState.getIntArray(KEY_SELECTION);
            int[] yearRange = savedInstanceState.getIntArray(KEY_YEAR_RANGE);
            year = selection[0];
            month = selection[1];
            day = selection[2];
            minYear = yearRange[0];
            maxYear = yearRange[1];
            minDate = savedInstanceState.getIntArray(KEY_MIN_DATE);
            maxDate = savedInstanceState.getIntArray(KEY_MAX_DATE);
            locale = Locale.forLanguageTag(savedInstanceState.getString(KEY_LOCALE));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray(KEY_SELECTION, new int[] {year, month, day});
        outState.putIntArray(KEY_YEAR_RANGE, new int[] {minYear, maxYear});
        outState.putIntArray(KEY_MIN_DATE, minDate);
        outState.putIntArray(KEY_MAX_DATE, maxDate);
        outState.putString(KEY_LOCALE, locale.toLanguageTag());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        monthNames = Arrays.copyOf(DateFormatSymbols.getInstance(locale).getMonths(), 12);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        dayPicker = addPicker(layout);
        monthPicker = addPicker(layout);
        yearPicker = addPicker(layout);

        updatePickers();
        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> {
            year = yearPicker.getValue();
            month = monthPicker.getValue();
            day = dayPicker.getValue();
            updatePickers();
        };
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);

        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onDateSet(this, year, month, day);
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

    /** Clamps the selection into the allowed range and narrows each picker to it. */
    private void updatePickers() {
        int[] low = {minYear, Calendar.JANUARY, 1};
        if (minDate != null && key(minDate) > key(low)) {
            low = minDate;
        }
        int[] high = {maxYear, Calendar.DECEMBER, 31};
        if (maxDate != null && key(maxDate) < key(high)) {
            high = maxDate;
        }
        if (key(high) < key(low)) {
            high = low;
        }

        month = Math.max(Calendar.JANUARY, Math.min(Calendar.DECEMBER, month));
        day = Math.max(1, Math.min(lengthOfMonth(year, month), day));
        int[] selection = {year, month, day};
        if (key(selection) < key(low)) {
            selection = low;
        } else if (key(selection) > key(high)) {
            selection = high;
        }
        year = selection[0];
        month = selection[1];
        day = selection[2];

        setRange(yearPicker, low[0], high[0], null);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(year);

        int firstMonth = year == low[0] ? low[1] : Calendar.JANUARY;
        int lastMonth = year == high[0] ? high[1] : Calendar.DECEMBER;
        setRange(monthPicker, firstMonth, lastMonth, monthNames);
        monthPicker.setValue(month);

        int firstDay = year == low[0] && month == low[1] ? low[2] : 1;
        int lastDay = year == high[0] && month == high[1] ? high[2] : lengthOfMonth(year, month);
        setRange(dayPicker, firstDay, lastDay, null);
        dayPicker.setValue(day);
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

    private static int lengthOfMonth(int year, int month) {
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int[] toFields(Calendar calendar) {
        GregorianCalendar gregorian = new GregorianCalendar();
        gregorian.setTime(calendar.getTime());
        return new int[] {gregorian.get(Calendar.YEAR), gregorian.get(Calendar.MONTH),
                gregorian.get(Calendar.DAY_OF_MONTH)};
    }

    private static int key(int[] date) {
        return date[0] * 10000 + date[1] * 100 + date[2];
    }
}
