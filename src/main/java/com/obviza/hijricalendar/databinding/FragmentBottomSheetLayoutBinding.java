/*
 * Wraps the inflated bottom-sheet layout and gives typed access to its views: the day, month and
 * year rows and their labels, the Gregorian and Hijri radio buttons, the search button, and the
 * today and cancel labels. Callers obtain an instance in one of two ways. They can call inflate,
 * which builds the tree from the layout resource and passes it to bind. They can also call bind
 * directly on a tree that is already inflated. bind resolves each child by resource ID in a fixed
 * order and returns a binding only once every lookup has succeeded; otherwise it throws. getRoot
 * hands back the whole tree so a caller can display or attach it.
 */
package com.obviza.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviza.hijricalendar.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind.
 */
public final class FragmentBottomSheetLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and exposed through getRoot. bind casts the root
   * to LinearLayout, so the layout must use that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBottomsheetSearch;

  @NonNull
  public final LinearLayout linearBottomsheetDay;

  @NonNull
  public final LinearLayout linearBottomsheetMonth;

  @NonNull
  public final LinearLayout linearBottomsheetYear;

  @NonNull
  public final RadioButton radioBGreg;

  @NonNull
  public final RadioButton radioBHijri;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtBottomSheetCancel;

  @NonNull
  public final TextView txtBottomSheetToday;

  @NonNull
  public final TextView txtBottomsheetDay;

  @NonNull
  public final TextView txtBottomsheetMonth;

  @NonNull
  public final TextView txtBottomsheetYear;

  /**
   * The constructor is private so that only bind can create a binding, after all of its lookups
   * have returned non-null views.
   */
  private FragmentBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBottomsheetSearch, @NonNull LinearLayout linearBottomsheetDay,
      @NonNull LinearLayout linearBottomsheetMonth, @NonNull LinearLayout linearBottomsheetYear,
      @NonNull RadioButton radioBGreg, @NonNull RadioButton radioBHijri,
      @NonNull TextView textView8, @NonNull TextView txtBottomSheetCancel,
      @NonNull TextView txtBottomSheetToday, @NonNull TextView txtBottomsheetDay,
      @NonNull TextView txtBottomsheetMonth, @NonNull TextView txtBottomsheetYear) {
    this.rootView = rootView;
    this.imgBottomsheetSearch = imgBottomsheetSearch;
    this.linearBottomsheetDay = linearBottomsheetDay;
    this.linearBottomsheetMonth = linearBottomsheetMonth;
    this.linearBottomsheetYear = linearBottomsheetYear;
    this.radioBGreg = radioBGreg;
    this.radioBHijri = radioBHijri;
    this.textView8 = textView8;
    this.txtBottomSheetCancel = txtBottomSheetCancel;
    this.txtBottomSheetToday = txtBottomSheetToday;
    this.txtBottomsheetDay = txtBottomsheetDay;
    this.txtBottomsheetMonth = txtBottomsheetMonth;
    this.txtBottomsheetYear = txtBottomsheetYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params; attaching, when
    // requested, happens explicitly on the next lines. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a break leaves the block, it still holds the ID
    // of the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the return and falls through to
    // the throw below. The label shares the name of the local string further down, which Java
    // allows because labels live in their own namespace.
    missingId: {
      id = R.id.img_bottomsheet_search;
      // findChildViewById searches below rootView for the ID; a null result means the layout has
      // no view with that ID.
      ImageButton imgBottomsheetSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomsheetSearch == null) {
        break missingId;
      }

      id = R.id.linear_bottomsheet_day;
      LinearLayout linearBottomsheetDay = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomsheetDay == null) {
        break missingId;
      }

      id = R.id.linear_bottomsheet_month;
      LinearLayout linearBottomsheetMonth = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomsheetMonth == null) {
        break missingId;
      }

      id = R.id.linear_bottomsheet_year;
      LinearLayout linearBottomsheetYear = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomsheetYear == null) {
        break missingId;
      }

      id = R.id.radioB_greg;
      RadioButton radioBGreg = ViewBindings.findChildViewById(rootView, id);
      if (radioBGreg == null) {
        break missingId;
      }

      id = R.id.radioB_hijri;
      RadioButton radioBHijri = ViewBindings.findChildViewById(rootView, id);
      if (radioBHijri == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txt_bottom_sheet_Cancel;
      TextView txtBottomSheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomSheetCancel == null) {
        break missingId;
      }

      id = R.id.txt_bottom_sheet_today;
      TextView txtBottomSheetToday = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomSheetToday == null) {
        break missingId;
      }

      id = R.id.txt_bottomsheet_day;
      TextView txtBottomsheetDay = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomsheetDay == null) {
        break missingId;
      }

      id = R.id.txt_bottomsheet_month;
      TextView txtBottomsheetMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomsheetMonth == null) {
        break missingId;
      }

      id = R.id.txt_bottomsheet_year;
      TextView txtBottomsheetYear = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomsheetYear == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBottomSheetLayoutBinding((LinearLayout) rootView, imgBottomsheetSearch,
          linearBottomsheetDay, linearBottomsheetMonth, linearBottomsheetYear, radioBGreg,
          radioBHijri, textView8, txtBottomSheetCancel, txtBottomSheetToday, txtBottomsheetDay,
          txtBottomsheetMonth, txtBottomsheetYear);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. Only the
    // first missing view in lookup order is reported. For example, if both radioB_greg and
    // textView8 are absent, id holds radioB_greg's ID when the break runs, so only that view is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block; it signals a layout that
    // does not contain a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
