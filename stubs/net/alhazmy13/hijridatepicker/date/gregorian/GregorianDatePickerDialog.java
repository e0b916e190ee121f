// Stand-in for net.alhazmy13.hijridatepicker (no registry reachable here serves it): a small
// Gregorian date picker dialog written from this app's callers.
package net.alhazmy13.hijridatepicker.date.gregorian;

import net.alhazmy13.hijridatepicker.date.DatePickerDialog;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A Gregorian date from 1900 to 2100, unless the caller narrows it.
 */
public class GregorianDatePickerDialog extends DatePickerDialog {

    public interface OnDateSetListener {
        void onDateSet(GregorianDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;

    public GregorianDatePickerDialog() {
        super(1900, 2100);
    }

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

    @Override
    protected void onOk() {
        if (listener != null) {
            listener.onDateSet(this, year, month, day);
        }
    }

    @Override
    protected int lengthOfMonth(int year, int month) {
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected String[] monthNames() {
        return Arrays.copyOf(DateFormatSymbols.getInstance(locale).getMonths(), 12);
    }

    private static int[] toFields(Calendar calendar) {
        GregorianCalendar gregorian = new GregorianCalendar();
        gregorian.setTime(calendar.getTime());
        return new int[] {gregorian.get(Calendar.YEAR), gregorian.get(Calendar.MONTH),
                gregorian.get(Calendar.DAY_OF_MONTH)};
    }
}
