// Stand-in for net.alhazmy13.hijridatepicker (no registry reachable here serves it): what its
// date and time dialogs share, written from this app's callers.
package net.alhazmy13.hijridatepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Arrays;
import java.util.Locale;

/**
 * A row of NumberPickers in an AlertDialog; OK hands the picked values to the caller's listener,
 * Cancel only closes.
 */
public abstract class PickerDialog extends DialogFragment {
    protected Locale locale = Locale.getDefault();

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /** Adds this dialog's pickers to the row and sets their first values. */
    protected abstract void addPickers(LinearLayout layout);

    /** Reads the pickers after the user turned one, then narrows them to what may be picked. */
    protected abstract void onPickerChanged();

    protected abstract void onOk();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setGravity(Gravity.CENTER);
        addPickers(layout);
        return new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    protected NumberPicker addPicker(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(layout.getContext());
        // No typing: a typed value would not reach the fields before OK is pressed.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((view, oldValue, newValue) -> onPickerChanged());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) (8 * layout.getResources().getDisplayMetrics().density);
        params.setMargins(margin, 0, margin, 0);
        layout.addView(picker, params);
        return picker;
    }

    /** labels, when given, are indexed by value. */
    protected static void setRange(NumberPicker picker, int min, int max, String[] labels) {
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
