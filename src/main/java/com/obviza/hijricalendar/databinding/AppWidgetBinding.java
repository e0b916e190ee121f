/*
 * Gives typed access to the views of the app_widget layout: an image, three text views and the
 * root LinearLayout, which is also exposed as LinearWidget. The inflate overloads inflate the
 * layout and pass it to bind. bind finds the four children by id in order and throws, naming the
 * resource, at the first one that is absent; otherwise it returns a holder keeping all of them.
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

public final class AppWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout LinearWidget;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView txtWidgetDayname;

  @NonNull
  public final TextView txtWidgetG;

  @NonNull
  public final TextView txtWidgetH;

  private AppWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearWidget,
      @NonNull ImageView imageView2, @NonNull TextView txtWidgetDayname,
      @NonNull TextView txtWidgetG, @NonNull TextView txtWidgetH) {
    this.rootView = rootView;
    this.LinearWidget = LinearWidget;
    this.imageView2 = imageView2;
    this.txtWidgetDayname = txtWidgetDayname;
    this.txtWidgetG = txtWidgetG;
    this.txtWidgetH = txtWidgetH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to the next line, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root comes before the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check runs.
      LinearLayout LinearWidget = (LinearLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.txt_widget_dayname;
      TextView txtWidgetDayname = ViewBindings.findChildViewById(rootView, id);
      if (txtWidgetDayname == null) {
        break missingId;
      }

      id = R.id.txt_widget_g;
      TextView txtWidgetG = ViewBindings.findChildViewById(rootView, id);
      if (txtWidgetG == null) {
        break missingId;
      }

      id = R.id.txt_widget_h;
      TextView txtWidgetH = ViewBindings.findChildViewById(rootView, id);
      if (txtWidgetH == null) {
        break missingId;
      }

      return new AppWidgetBinding((LinearLayout) rootView, LinearWidget, imageView2,
          txtWidgetDayname, txtWidgetG, txtWidgetH);
    }
    // Only reached by a break, so id is the first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
