/*
 * Binds the layout_cell layout: a LinearLayout root plus eight views found inside it. inflate
 * builds the layout and calls bind; bind looks up each inner view by id in order and throws
 * NullPointerException naming the first id it cannot find. Unlike the other fields, LinearCell is
 * the root view itself, so the same object is reachable through both getRoot() and LinearCell.
 */
package com.obviza.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviza.hijricalendar.R;

public final class LayoutCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, not a separate inner view, so a change made through
   * either field affects the one view.
   */
  @NonNull
  public final LinearLayout LinearCell;

  @NonNull
  public final LinearLayout LinearCellIn;

  @NonNull
  public final ImageView imgCellEvent;

  @NonNull
  public final TextView txtCellEvent;

  @NonNull
  public final TextView txtCellGdate;

  @NonNull
  public final TextView txtCellHdate;

  @NonNull
  public final TextView txtCellTag;

  @NonNull
  public final TextView txtDayDown;

  @NonNull
  public final TextView txtDayup;

  @NonNull
  public final TextView txtMonthName;

  /**
   * Private. bind has checked every argument for null before calling, and it passes the same
   * reference as rootView and LinearCell.
   */
  private LayoutCellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearCell,
      @NonNull LinearLayout LinearCellIn, @NonNull ImageView imgCellEvent,
      @NonNull TextView txtCellEvent, @NonNull TextView txtCellGdate,
      @NonNull TextView txtCellHdate, @NonNull TextView txtCellTag, @NonNull TextView txtDayDown,
      @NonNull TextView txtDayup, @NonNull TextView txtMonthName) {
    this.rootView = rootView;
    this.LinearCell = LinearCell;
    this.LinearCellIn = LinearCellIn;
    this.imgCellEvent = imgCellEvent;
    this.txtCellEvent = txtCellEvent;
    this.txtCellGdate = txtCellGdate;
    this.txtCellHdate = txtCellHdate;
    this.txtCellTag = txtCellTag;
    this.txtDayDown = txtDayDown;
    this.txtDayup = txtDayup;
    this.txtMonthName = txtMonthName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true. A
   * true flag with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      // The root is taken directly instead of looked up by id, because the lookups below search
      // only views beneath rootView and would not find the root. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout LinearCell = (LinearLayout) rootView;

      id = R.id.Linear_cell_in;
      LinearLayout LinearCellIn = ViewBindings.findChildViewById(rootView, id);
      if (LinearCellIn == null) {
        break missingId;
      }

      id = R.id.img_cell_event;
      ImageView imgCellEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgCellEvent == null) {
        break missingId;
      }

      // The resource id keeps its mixed case, txt_Cell_Event, while the field is named
      // txtCellEvent. A layout id spelled any other way counts as a missing view here.
      id = R.id.txt_Cell_Event;
      TextView txtCellEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtCellEvent == null) {
        break missingId;
      }

      id = R.id.txt_cell_gdate;
      TextView txtCellGdate = ViewBindings.findChildViewById(rootView, id);
      if (txtCellGdate == null) {
        break missingId;
      }

      id = R.id.txt_cell_hdate;
      TextView txtCellHdate = ViewBindings.findChildViewById(rootView, id);
      if (txtCellHdate == null) {
        break missingId;
      }

      id = R.id.txt_cell_tag;
      TextView txtCellTag = ViewBindings.findChildViewById(rootView, id);
      if (txtCellTag == null) {
        break missingId;
      }

      id = R.id.txt_day_down;
      TextView txtDayDown = ViewBindings.findChildViewById(rootView, id);
      if (txtDayDown == null) {
        break missingId;
      }

      id = R.id.txt_dayup;
      TextView txtDayup = ViewBindings.findChildViewById(rootView, id);
      if (txtDayup == null) {
        break missingId;
      }

      id = R.id.txt_month_name;
      TextView txtMonthName = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthName == null) {
        break missingId;
      }

      // rootView is cast a second time here, and LinearCell already holds the cast root, so both
      // arguments are one object.
      return new LayoutCellBinding((LinearLayout) rootView, LinearCell, LinearCellIn, imgCellEvent,
          txtCellEvent, txtCellGdate, txtCellHdate, txtCellTag, txtDayDown, txtDayup, txtMonthName);
    }
    // Because LinearCell comes from the root, only the eight inner ids can reach this line; for
    // example, a missing txt_dayup gives a message ending in id/txt_dayup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
