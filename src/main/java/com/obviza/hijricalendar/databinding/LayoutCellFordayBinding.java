/*
 * Binds the layout_cell_forday layout: a LinearLayout root with a single TextView inside, found by
 * its id. inflate builds the layout and passes its root to bind. bind throws NullPointerException
 * naming txt_day_name when that view is absent, so any returned binding holds both views.
 */
package com.obviza.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviza.hijricalendar.R;

public final class LayoutCellFordayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDayName;

  /**
   * Private; bind supplies both arguments after confirming that the text view is present.
   */
  private LayoutCellFordayBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDayName) {
    this.rootView = rootView;
    this.txtDayName = txtDayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellFordayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true. A true flag with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutCellFordayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cell_forday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellFordayBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.txt_day_name;
      TextView txtDayName = ViewBindings.findChildViewById(rootView, id);
      if (txtDayName == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new LayoutCellFordayBinding((LinearLayout) rootView, txtDayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
