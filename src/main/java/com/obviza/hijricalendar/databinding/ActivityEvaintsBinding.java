/*
 * Gives typed access to the three views of the activity_evaints layout: a bottom navigation bar
 * and two fragment containers. Both inflate overloads inflate the layout and then hand the new
 * tree to bind, which can also be called on a view tree that already exists. bind looks each
 * required child up by id in a fixed order and throws at the first one it cannot find. When all
 * are present it returns a holder whose final fields keep those views.
 */
package com.obviza.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obviza.hijricalendar.R;

public final class ActivityEvaintsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView2;

  @NonNull
  public final FragmentContainerView fragmentContainerView3;

  @NonNull
  public final FragmentContainerView fragmentContainerView4;

  private ActivityEvaintsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView2,
      @NonNull FragmentContainerView fragmentContainerView3,
      @NonNull FragmentContainerView fragmentContainerView4) {
    this.rootView = rootView;
    this.bottomNavigationView2 = bottomNavigationView2;
    this.fragmentContainerView3 = fragmentContainerView3;
    this.fragmentContainerView4 = fragmentContainerView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters. Attaching
    // is done on the next line and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaintsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the missing view,
    // so the error path below reports the right one.
    missingId: {
      id = R.id.bottomNavigationView2;
      BottomNavigationView bottomNavigationView2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView2 == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView3;
      FragmentContainerView fragmentContainerView3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView3 == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView4;
      FragmentContainerView fragmentContainerView4 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView4 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityEvaintsBinding((ConstraintLayout) rootView, bottomNavigationView2,
          fragmentContainerView3, fragmentContainerView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
