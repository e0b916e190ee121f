/*
 * Binds the Gregorian calendar month layout with the same structure as the Hijri one. It holds an
 * ad banner, the day grid, share, next, previous and search buttons, a logo, the month display
 * container and a month detail label. inflate builds the tree and passes it to bind. bind resolves
 * the children by ID in a fixed order and throws a NullPointerException that names the first
 * missing view. The month container field is the root itself rather than a looked-up child, so it
 * refers to the same view that getRoot returns.
 */
package com.obviza.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obviza.hijricalendar.R;

public final class FragmentCalendarGregorianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adViewGregorian;

  @NonNull
  public final GridView gridCalendarG;

  @NonNull
  public final ImageButton imgCalendarGShare;

  @NonNull
  public final ImageView imgCalendarLogoG;

  @NonNull
  public final ImageButton imgCalendarNextG;

  @NonNull
  public final ImageButton imgCalendarPreviousG;

  @NonNull
  public final ImageButton imgCalendarSearchG;

  /**
   * This field holds the root view itself, assigned in bind without a lookup, so it cannot trigger
   * the missing-view error.
   */
  @NonNull
  public final LinearLayout linerClanderMonthFather;

  @NonNull
  public final LinearLayout linerClanderMonthShowG;

  @NonNull
  public final TextView txtMonthDetalG;

  private FragmentCalendarGregorianBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adViewGregorian, @NonNull GridView gridCalendarG,
      @NonNull ImageButton imgCalendarGShare, @NonNull ImageView imgCalendarLogoG,
      @NonNull ImageButton imgCalendarNextG, @NonNull ImageButton imgCalendarPreviousG,
      @NonNull ImageButton imgCalendarSearchG, @NonNull LinearLayout linerClanderMonthFather,
      @NonNull LinearLayout linerClanderMonthShowG, @NonNull TextView txtMonthDetalG) {
    this.rootView = rootView;
    this.adViewGregorian = adViewGregorian;
    this.gridCalendarG = gridCalendarG;
    this.imgCalendarGShare = imgCalendarGShare;
    this.imgCalendarLogoG = imgCalendarLogoG;
    this.imgCalendarNextG = imgCalendarNextG;
    this.imgCalendarPreviousG = imgCalendarPreviousG;
    this.imgCalendarSearchG = imgCalendarSearchG;
    this.linerClanderMonthFather = linerClanderMonthFather;
    this.linerClanderMonthShowG = linerClanderMonthShowG;
    this.txtMonthDetalG = txtMonthDetalG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentCalendarGregorianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarGregorianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the explicit addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar_gregorian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarGregorianBinding bind(@NonNull View rootView) {
    // id tracks the most recent lookup so that the error path can name the view that was absent.
    int id;
    // Each failed lookup breaks out of this block; only a run where every lookup succeeds reaches
    // the return.
    missingId: {
      id = R.id.adView_gregorian;
      // The Gregorian ad banner is checked first. If it is absent, none of the later views are
      // looked up and the message names adView_gregorian.
      AdView adViewGregorian = ViewBindings.findChildViewById(rootView, id);
      if (adViewGregorian == null) {
        break missingId;
      }

      id = R.id.grid_calendar_g;
      GridView gridCalendarG = ViewBindings.findChildViewById(rootView, id);
      if (gridCalendarG == null) {
        break missingId;
      }

      id = R.id.img_calendar_g_share;
      ImageButton imgCalendarGShare = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarGShare == null) {
        break missingId;
      }

      id = R.id.img_calendar_logo_g;
      ImageView imgCalendarLogoG = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarLogoG == null) {
        break missingId;
      }

      id = R.id.img_calendar_next_g;
      ImageButton imgCalendarNextG = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarNextG == null) {
        break missingId;
      }

      id = R.id.img_calendar_previous_g;
      ImageButton imgCalendarPreviousG = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarPreviousG == null) {
        break missingId;
      }

      id = R.id.img_calendar_search_g;
      ImageButton imgCalendarSearchG = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarSearchG == null) {
        break missingId;
      }

      // The root layout itself is the month container.
      LinearLayout linerClanderMonthFather = (LinearLayout) rootView;

      // The root assignment just above leaves id unchanged, so this line resets it before the
      // month display lookup.
      id = R.id.liner_clander_month_show_g;
      LinearLayout linerClanderMonthShowG = ViewBindings.findChildViewById(rootView, id);
      if (linerClanderMonthShowG == null) {
        break missingId;
      }

      id = R.id.txt_month_detal_g;
      TextView txtMonthDetalG = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthDetalG == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws; the same root object also fills the
      // linerClanderMonthFather slot.
      return new FragmentCalendarGregorianBinding((LinearLayout) rootView, adViewGregorian,
          gridCalendarG, imgCalendarGShare, imgCalendarLogoG, imgCalendarNextG, imgCalendarPreviousG,
          imgCalendarSearchG, linerClanderMonthFather, linerClanderMonthShowG, txtMonthDetalG);
    }
    // The numeric ID is resolved to its full resource name so the exception message names the
    // specific view, such as txt_month_detal_g.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
