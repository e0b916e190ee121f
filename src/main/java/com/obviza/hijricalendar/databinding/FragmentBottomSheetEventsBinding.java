/*
 * Gives typed access to the views of the fragment_bottom_sheet_events layout: a list view, two
 * image views and four text views under a LinearLayout root. The inflate overloads inflate the
 * layout and hand it to bind, which can also wrap an existing tree. bind searches for the seven
 * children by id in field order and stops at the first one not found, throwing an exception that
 * names its resource. Only when all seven are present does it return a holder, so every field is
 * non-null.
 */
package com.obviza.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviza.hijricalendar.R;

public final class FragmentBottomSheetEventsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so passing any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evantsBottomAdd;

  @NonNull
  public final ListView evantsBottomListview;

  @NonNull
  public final ImageView imgevantsBottomShare;

  @NonNull
  public final ImageView imgevantsBottomShareWhatspp;

  @NonNull
  public final TextView txtevantsBottomDate;

  @NonNull
  public final TextView txtevantsBottomDay;

  @NonNull
  public final TextView txtevantsBottomDayevent;

  private FragmentBottomSheetEventsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evantsBottomAdd, @NonNull ListView evantsBottomListview,
      @NonNull ImageView imgevantsBottomShare, @NonNull ImageView imgevantsBottomShareWhatspp,
      @NonNull TextView txtevantsBottomDate, @NonNull TextView txtevantsBottomDay,
      @NonNull TextView txtevantsBottomDayevent) {
    this.rootView = rootView;
    this.evantsBottomAdd = evantsBottomAdd;
    this.evantsBottomListview = evantsBottomListview;
    this.imgevantsBottomShare = imgevantsBottomShare;
    this.imgevantsBottomShareWhatspp = imgevantsBottomShareWhatspp;
    this.txtevantsBottomDate = txtevantsBottomDate;
    this.txtevantsBottomDay = txtevantsBottomDay;
    this.txtevantsBottomDayevent = txtevantsBottomDayevent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout parameters. The next line attaches
    // when asked and then relies on parent being non-null.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetEventsBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the block that every failed lookup leaves early. id keeps the id of the view
    // just searched, so after a break it identifies the missing one.
    missingId: {
      id = R.id.evants_bottom_Add;
      TextView evantsBottomAdd = ViewBindings.findChildViewById(rootView, id);
      if (evantsBottomAdd == null) {
        break missingId;
      }

      id = R.id.evants_bottom_listview;
      ListView evantsBottomListview = ViewBindings.findChildViewById(rootView, id);
      if (evantsBottomListview == null) {
        break missingId;
      }

      id = R.id.imgevants_bottom_share;
      ImageView imgevantsBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (imgevantsBottomShare == null) {
        break missingId;
      }

      id = R.id.imgevants_bottom_share_whatspp;
      ImageView imgevantsBottomShareWhatspp = ViewBindings.findChildViewById(rootView, id);
      if (imgevantsBottomShareWhatspp == null) {
        break missingId;
      }

      id = R.id.txtevants_bottom_date;
      TextView txtevantsBottomDate = ViewBindings.findChildViewById(rootView, id);
      if (txtevantsBottomDate == null) {
        break missingId;
      }

      id = R.id.txtevants_bottom_day;
      TextView txtevantsBottomDay = ViewBindings.findChildViewById(rootView, id);
      if (txtevantsBottomDay == null) {
        break missingId;
      }

      id = R.id.txtevants_bottom_dayevent;
      TextView txtevantsBottomDayevent = ViewBindings.findChildViewById(rootView, id);
      if (txtevantsBottomDayevent == null) {
        break missingId;
      }

      // Views are passed in the order the constructor declares them, which matches the lookup
      // order above.
      return new FragmentBottomSheetEventsBinding((LinearLayout) rootView, evantsBottomAdd,
          evantsBottomListview, imgevantsBottomShare, imgevantsBottomShareWhatspp, txtevantsBottomDate,
          txtevantsBottomDay, txtevantsBottomDayevent);
    }
    // Converts the missing id to its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
