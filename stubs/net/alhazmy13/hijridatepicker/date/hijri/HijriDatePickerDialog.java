// Stand-in for net.alhazmy13.hijridatepicker (no registry reachable here serves it): a small
// Hijri (Umm al-Qura) date picker dialog written from this app's callers.
package net.alhazmy13.hijridatepicker.date.hijri;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import net.alhazmy13.hijridatepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Map;

/**
 * An Umm al-Qura date (MUHARRAM is month 0) from 1300 to 1600 AH, the years UmmalquraCalendar
 * 2.0.2 can convert, unless the caller narrows it.
 */
public class HijriDatePickerDialog extends DatePickerDialog {

    public interface OnDateSetListener {
        void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;

    public HijriDatePickerDialog() {
        super(1300, 1600);
    }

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

    @Override
    protected void onOk() {
        if (listener != null) {
            listener.onDateSet(this, year, month, day);
        }
    }

    @Override
    protected int lengthOfMonth(int year, int month) {
        return new UmmalquraCalendar(year, month, 1).lengthOfMonth();
    }

    /** Months without a name in the locale show their number. */
    @Override
    protected String[] monthNames() {
        String[] names = new String[12];
        Map<String, Integer> byName = null;
        try {
            byName = new UmmalquraCalendar().getDisplayNames(Calendar.MONTH, Calendar.LONG, locale);
        } catch (RuntimeException e) {
            // No month names for this locale.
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
}
