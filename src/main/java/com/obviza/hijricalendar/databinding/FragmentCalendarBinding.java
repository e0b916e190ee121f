/*
 * Binds the Hijri calendar month layout: an ad banner, the day grid, share, next, previous and
 * search buttons, a logo, the month display container and a month detail label. inflate builds the
 * tree from the layout resource and passes it to bind. bind resolves each child by ID and throws
 * on the first one that is absent. linerClanderHMonthFather is not looked up at all; it is the
 * root cast to LinearLayout, so it and getRoot return the same object.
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

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adViewHijri;

  @NonNull
  public final GridView gridCalendar;

  @NonNull
  public final ImageButton imgCalendarHShare;

  @NonNull
  public final ImageView imgCalendarLogoH;

  @NonNull
  public final ImageButton imgCalendarNext;

  @NonNull
  public final ImageButton imgCalendarPrevious;

  @NonNull
  public final ImageButton imgCalendarSearch;

  /**
   * This field is the same object as rootView, so no lookup can fail for it, and changes made
   * through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout linerClanderHMonthFather;

  @NonNull
  public final LinearLayout linerClanderMonthShow;

  @NonNull
  public final TextView txtMonthDetal;

  private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull AdView adViewHijri,
      @NonNull GridView gridCalendar, @NonNull ImageButton imgCalendarHShare,
      @NonNull ImageView imgCalendarLogoH, @NonNull ImageButton imgCalendarNext,
      @NonNull ImageButton imgCalendarPrevious, @NonNull ImageButton imgCalendarSearch,
      @NonNull LinearLayout linerClanderHMonthFather, @NonNull LinearLayout linerClanderMonthShow,
      @NonNull TextView txtMonthDetal) {
    this.rootView = rootView;
    this.adViewHijri = adViewHijri;
    this.gridCalendar = gridCalendar;
    this.imgCalendarHShare = imgCalendarHShare;
    this.imgCalendarLogoH = imgCalendarLogoH;
    this.imgCalendarNext = imgCalendarNext;
    this.imgCalendarPrevious = imgCalendarPrevious;
    this.imgCalendarSearch = imgCalendarSearch;
    this.linerClanderHMonthFather = linerClanderHMonthFather;
    this.linerClanderMonthShow = linerClanderMonthShow;
    this.txtMonthDetal = txtMonthDetal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the parent's layout
    // params without attaching early. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw below; the block itself can only end in
    // the return.
    missingId: {
      id = R.id.adView_hijri;
      // The ad banner is required like every other child: a layout without adView_hijri makes bind
      // throw before the grid is even looked up.
      AdView adViewHijri = ViewBindings.findChildViewById(rootView, id);
      if (adViewHijri == null) {
        break missingId;
      }

      id = R.id.grid_calendar;
      GridView gridCalendar = ViewBindings.findChildViewById(rootView, id);
      if (gridCalendar == null) {
        break missingId;
      }

      id = R.id.img_calendar_h_share;
      ImageButton imgCalendarHShare = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarHShare == null) {
        break missingId;
      }

      id = R.id.img_calendar_logo_h;
      ImageView imgCalendarLogoH = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarLogoH == null) {
        break missingId;
      }

      id = R.id.img_calendar_next;
      ImageButton imgCalendarNext = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarNext == null) {
        break missingId;
      }

      id = R.id.img_calendar_previous;
      ImageButton imgCalendarPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarPrevious == null) {
        break missingId;
      }

      id = R.id.img_calendar_search;
      ImageButton imgCalendarSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarSearch == null) {
        break missingId;
      }

      // The root layout itself is the month container.
      LinearLayout linerClanderHMonthFather = (LinearLayout) rootView;

      // The root step just before this one neither sets id nor checks for null. id is reassigned
      // here, so a missing month display view is still reported under its own name.
      id = R.id.liner_clander_month_show;
      LinearLayout linerClanderMonthShow = ViewBindings.findChildViewById(rootView, id);
      if (linerClanderMonthShow == null) {
        break missingId;
      }

      id = R.id.txt_month_detal;
      TextView txtMonthDetal = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthDetal == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. rootView is passed twice: once as the private root
      // and once as linerClanderHMonthFather.
      return new FragmentCalendarBinding((LinearLayout) rootView, adViewHijri, gridCalendar,
          imgCalendarHShare, imgCalendarLogoH, imgCalendarNext, imgCalendarPrevious,
          imgCalendarSearch, linerClanderHMonthFather, linerClanderMonthShow, txtMonthDetal);
    }
    // id holds the ID of the lookup that returned null; for example, a missing txt_month_detal
    // produces a message with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
