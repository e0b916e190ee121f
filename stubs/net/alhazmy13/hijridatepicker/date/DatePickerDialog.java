// Stand-in for net.alhazmy13.hijridatepicker (no registry reachable here serves it): what its
// Gregorian and Hijri date dialogs share, written from this app's callers.
package net.alhazmy13.hijridatepicker.date;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import net.alhazmy13.hijridatepicker.PickerDialog;

/**
 * Day, month and year pickers. Months are zero-based, as in java.util.Calendar. The selectable
 * range is the later of the minimum year and minimum date up to the earlier of the maximum year
 * and maximum date, within the calendar's own first and last year.
 */
public abstract class DatePickerDialog extends PickerDialog {
    // The current selection.
    protected int year;
    protected int month;
    protected int day;
    // {year, zero-based month, day}, or null when not set.
    protected int[] minDate;
    protected int[] maxDate;
    private final int firstYear;
    private final int lastYear;
    private int minYear;
    private int maxYear;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private String[] monthNames;

    protected DatePickerDialog(int firstYear, int lastYear) {
        this.firstYear = firstYear;
        this.lastYear = lastYear;
        minYear = firstYear;
        maxYear = lastYear;
    }

    public void setMinYear(int year) {
        minYear = year;
    }

    public void setMaxYear(int year) {
        maxYear = year;
    }

    protected abstract int lengthOfMonth(int year, int month);

    /** The twelve month names in the dialog's locale. */
    protected abstract String[] monthNames();

    @Override
    protected void addPickers(LinearLayout layout) {
        monthNames = monthNames();
        dayPicker = addPicker(layout);
        monthPicker = addPicker(layout);
        yearPicker = addPicker(layout);
        updatePickers();
    }

    @Override
    protected void onPickerChanged() {
        year = yearPicker.getValue();
        month = monthPicker.getValue();
        day = dayPicker.getValue();
        updatePickers();
    }

    /** Clamps the selection into the allowed range and narrows each picker to it. */
    private void updatePickers() {
        int lowYear = Math.min(lastYear, Math.max(firstYear, minYear));
        int[] low = {lowYear, 0, 1};
        if (minDate != null && key(minDate) > key(low)) {
            low = minDate;
        }
        int highYear = Math.max(firstYear, Math.min(lastYear, maxYear));
        int[] high = {highYear, 11, lengthOfMonth(highYear, 11)};
        if (maxDate != null && key(maxDate) < key(high)) {
            high = maxDate;
        }
        if (key(high) < key(low)) {
            high = low;
        }

        year = Math.max(firstYear, Math.min(lastYear, year));
        month = Math.max(0, Math.min(11, month));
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

        setRange(monthPicker, year == low[0] ? low[1] : 0, year == high[0] ? high[1] : 11, monthNames);
        monthPicker.setValue(month);

        int firstDay = year == low[0] && month == low[1] ? low[2] : 1;
        int lastDay = year == high[0] && month == high[1] ? high[2] : lengthOfMonth(year, month);
        setRange(dayPicker, firstDay, lastDay, null);
        dayPicker.setValue(day);
    }

    private static int key(int[] date) {
        return date[0] * 10000 + date[1] * 100 + date[2];
    }
}
