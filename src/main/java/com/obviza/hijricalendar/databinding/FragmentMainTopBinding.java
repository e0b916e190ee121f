/*
 * Binds the top bar layout of the main screen, with its moon image, date labels and a container,
 * to typed fields. inflate loads the layout and passes its root to bind, and bind checks all eight
 * required children by id in a fixed order. It returns a binding only when every child exists;
 * otherwise it throws a NullPointerException naming the first missing id. bind casts the root, so
 * the layout's root must be a LinearLayout.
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

public final class FragmentMainTopBinding implements ViewBinding {
  /**
   * The root handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgmoonG;

  @NonNull
  public final LinearLayout linerClanderTobbarG;

  @NonNull
  public final TextView txtTopbarDayname;

  @NonNull
  public final TextView txtTopbarGrog1;

  @NonNull
  public final TextView txtTopbarGrog2;

  @NonNull
  public final TextView txtTopbarHijri1;

  @NonNull
  public final TextView txtTopbarHijri2;

  @NonNull
  public final TextView txtTopbarNextevant;

  /**
   * Private and unchecked; bind guarantees every argument is non-null before calling it.
   */
  private FragmentMainTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgmoonG,
      @NonNull LinearLayout linerClanderTobbarG, @NonNull TextView txtTopbarDayname,
      @NonNull TextView txtTopbarGrog1, @NonNull TextView txtTopbarGrog2,
      @NonNull TextView txtTopbarHijri1, @NonNull TextView txtTopbarHijri2,
      @NonNull TextView txtTopbarNextevant) {
    this.rootView = rootView;
    this.imgmoonG = imgmoonG;
    this.linerClanderTobbarG = linerClanderTobbarG;
    this.txtTopbarDayname = txtTopbarDayname;
    this.txtTopbarGrog1 = txtTopbarGrog1;
    this.txtTopbarGrog2 = txtTopbarGrog2;
    this.txtTopbarHijri1 = txtTopbarHijri1;
    this.txtTopbarHijri2 = txtTopbarHijri2;
    this.txtTopbarNextevant = txtTopbarNextevant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params, and always with false, so the
    // returned view is the inflated root rather than parent; a true attachToParent with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id first, so a break leaves id holding the failed lookup, and the resource
    // name below matches it.
    missingId: {
      id = R.id.imgmoon_g;
      ImageView imgmoonG = ViewBindings.findChildViewById(rootView, id);
      if (imgmoonG == null) {
        break missingId;
      }

      id = R.id.liner_clander_tobbar_g;
      LinearLayout linerClanderTobbarG = ViewBindings.findChildViewById(rootView, id);
      if (linerClanderTobbarG == null) {
        break missingId;
      }

      id = R.id.txt_topbar_dayname;
      TextView txtTopbarDayname = ViewBindings.findChildViewById(rootView, id);
      if (txtTopbarDayname == null) {
        break missingId;
      }

      id = R.id.txt_topbar_grog_1;
      TextView txtTopbarGrog1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTopbarGrog1 == null) {
        break missingId;
      }

      id = R.id.txt_topbar_grog_2;
      TextView txtTopbarGrog2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTopbarGrog2 == null) {
        break missingId;
      }

      id = R.id.txt_topbar_hijri_1;
      TextView txtTopbarHijri1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTopbarHijri1 == null) {
        break missingId;
      }

      id = R.id.txt_topbar_hijri_2;
      TextView txtTopbarHijri2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTopbarHijri2 == null) {
        break missingId;
      }

      id = R.id.txt_topbar_nextevant;
      TextView txtTopbarNextevant = ViewBindings.findChildViewById(rootView, id);
      if (txtTopbarNextevant == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is of another type,
      // even though every child was found.
      return new FragmentMainTopBinding((LinearLayout) rootView, imgmoonG, linerClanderTobbarG,
          txtTopbarDayname, txtTopbarGrog1, txtTopbarGrog2, txtTopbarHijri1, txtTopbarHijri2,
          txtTopbarNextevant);
    }
    // For example, if both hijri labels were missing, only txt_topbar_hijri_1 is named, because it
    // is looked up before txt_topbar_hijri_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
