/*
 * Gives typed access to the views of the activity_main layout: a bottom navigation bar, two
 * fragment containers, two text views, a top bar layout and the root itself. The inflate overloads
 * inflate the layout and pass the tree to bind, which can also wrap a tree that already exists.
 * bind looks the six child views up by id in field order. At the first one missing it throws with
 * that id's resource name; otherwise it builds a holder whose final fields keep the views.
 */
package com.obviza.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obviza.hijricalendar.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FragmentContainerView fragmentContainerCalendar;

  @NonNull
  public final FragmentContainerView fragmentContainertop;

  @NonNull
  public final TextView homeMassage;

  @NonNull
  public final LinearLayout layoutMainTopbar;

  /**
   * Not found by id: bind fills this from the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextView txtMainRemoveads;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FragmentContainerView fragmentContainerCalendar,
      @NonNull FragmentContainerView fragmentContainertop, @NonNull TextView homeMassage,
      @NonNull LinearLayout layoutMainTopbar, @NonNull RelativeLayout linearLayout,
      @NonNull TextView txtMainRemoveads) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.fragmentContainerCalendar = fragmentContainerCalendar;
    this.fragmentContainertop = fragmentContainertop;
    this.homeMassage = homeMassage;
    this.layoutMainTopbar = layoutMainTopbar;
    this.linearLayout = linearLayout;
    this.txtMainRemoveads = txtMainRemoveads;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The next line does so when asked, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id. The
    // code after the block turns that id into a resource name for the exception message.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer_Calendar;
      FragmentContainerView fragmentContainerCalendar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerCalendar == null) {
        break missingId;
      }

      id = R.id.fragmentContainertop;
      FragmentContainerView fragmentContainertop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainertop == null) {
        break missingId;
      }

      id = R.id.home_massage;
      TextView homeMassage = ViewBindings.findChildViewById(rootView, id);
      if (homeMassage == null) {
        break missingId;
      }

      id = R.id.layout_main_topbar;
      LinearLayout layoutMainTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainTopbar == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this step has no missing-view case. A root that
      // is not a RelativeLayout throws ClassCastException here instead of the missing-view
      // exception.
      RelativeLayout linearLayout = (RelativeLayout) rootView;

      id = R.id.txt_main_removeads;
      TextView txtMainRemoveads = ViewBindings.findChildViewById(rootView, id);
      if (txtMainRemoveads == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigationView,
          fragmentContainerCalendar, fragmentContainertop, homeMassage, layoutMainTopbar,
          linearLayout, txtMainRemoveads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
