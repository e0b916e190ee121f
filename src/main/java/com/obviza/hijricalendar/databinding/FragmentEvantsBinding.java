/*
 * Binds the events layout: a list view and a text label under a LinearLayout root. bind looks up
 * both children by ID and returns a binding holding both, or throws a NullPointerException naming
 * the first one missing.
 */
package com.obviza.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviza.hijricalendar.R;

public final class FragmentEvantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView evantsListview;

  @NonNull
  public final TextView textView2;

  private FragmentEvantsBinding(@NonNull LinearLayout rootView, @NonNull ListView evantsListview,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.evantsListview = evantsListview;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_evants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvantsBinding bind(@NonNull View rootView) {
    int id;
    // If evants_listview is absent, the break runs while id holds its ID, so textView2 is never
    // looked up and the message names the list view.
    missingId: {
      id = R.id.evants_listview;
      ListView evantsListview = ViewBindings.findChildViewById(rootView, id);
      if (evantsListview == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentEvantsBinding((LinearLayout) rootView, evantsListview, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
