// Stand-in for net.alhazmy13.hijridatepicker (no registry reachable here serves it): a small
// Hijri (Umm al-Qura) date picker dialog written from this app's callers.
package net.alhazmy13.hijridatepicker.date.hijri;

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

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Umm al-Qura year, month and day NumberPickers in an AlertDialog. Months are zero-based, as in
 * UmmalquraCalendar (MUHARRAM is 0). The selectable range is the later of the minimum year and
 * minimum date up to the earlier of the maximum year and maximum date, within 1300 to 1600 AH.
 */
public class HijriDatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private static final String KEY_SELECTION = "selection";
    private static final String KEY_YEAR_RANGE = "year_range";
    private static final String KEY_MIN_DATE = "min_date";
    private static final String KEY_MAX_DATE = "max_date";
    private static final String KEY_LOCALE = "locale";
    // The years UmmalquraCalendar 2.0.2 can convert, also the default range.
    private static final int FIRST_YEAR = 1300;
    private static final int LAST_YEAR = 1600;

    private OnDateSetListener listener;
    // The current selection; month is zero-based.
    private int year;
    private int month;
    private int day;
    private int minYear = FIRST_YEAR;
    private int maxYear = LAST_YEAR;
    // {year, zero-based month, day}, or null when not set.
    private int[] minDate;
    private int[] maxDate;
    private Locale locale = Locale.getDefault();

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private String[] monthNames;

    public static HijriDatePickerDialog newInstance(OnDateSetListener listener, int year,
            int monthOfYear, int dayOfMonth) {
        HijriDatePickerDialog dialog = new HijriDatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setMinDate(UmmalquraCalendar calendar) {
        minDate = toFields(calendar);
    }

    public void setMaxDate(UmmalquraCalendar calendar) {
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
        monthNames = monthNames(locale);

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
        int firstYear = Math.min(LAST_YEAR, Math.max(FIRST_YEAR, minYear));
        int[] low = {firstYear, UmmalquraCalendar.MUHARRAM, 1};
        if (minDate != null && key(minDate) > key(low)) {
            low = minDate;
        }
        int lastYear = Math.max(FIRST_YEAR, Math.min(LAST_YEAR, maxYear));
        int[] high = {lastYear, UmmalquraCalendar.THUL_HIJJAH,
                lengthOfMonth(lastYear, UmmalquraCalendar.THUL_HIJJAH)};
        if (maxDate != null && key(maxDate) < key(high)) {
            high = maxDate;
        }
        if (key(high) < key(low)) {
            high = low;
        }

        year = Math.max(FIRST_YEAR, Math.min(LAST_YEAR, year));
        month = Math.max(UmmalquraCalendar.MUHARRAM,
                Math.min(UmmalquraCalendar.THUL_HIJJAH, month));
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

        int firstMonth = year == low[0] ? low[1] : UmmalquraCalendar.MUHARRAM;
        int lastMonth = year == high[0] ? high[1] : UmmalquraCalendar.THUL_HIJJAH;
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
        return new UmmalquraCalendar(year, month, 1).lengthOfMonth();
    }

    private static String[] monthNames(Locale locale) {
        String[] names = new String[12];
        Map<String, Integer> byName = null;
        try {
            byName = new UmmalquraCalendar().getDisplayNames(Calendar.MONTH, Calendar.LONG, locale);
        } catch (RuntimeException e) {
            // No month names for this locale: numbers are shown instead.
        }
        if (byName != null) {
            for (Map.Entry<String, Integer> entry : byName.entrySet()) {
                names[entry.getValue()] = entry.getKey();
            }
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i] == null) {
                names[i] = String.valueOf(i + 1);
            }
        }
        return names;
    }

    private static int[] toFields(UmmalquraCalendar calendar) {
        return new int[] {calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    private static int key(int[] date) {
        return date[0] * 10000 + date[1] * 100 + date[2];
    }
}
