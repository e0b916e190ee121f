/*
 * Binds the layout_cell_event layout, whose root is a CardView, to nine inner views: three
 * ImageView fields and six TextView fields. inflate creates the layout and passes its root to
 * bind, which finds each view by resource id in a fixed order. The binding is built only when
 * every view is present. The first missing id ends the lookups and is thrown as a
 * NullPointerException carrying its resource name.
 */
package com.obviza.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviza.hijricalendar.R;

public final class LayoutCellEventBinding implements ViewBinding {
  /**
   * The CardView root, returned by getRoot. bind casts it to CardView only after all nine lookups
   * succeed, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The fields imageView, imageView3, imageView7, textView11 and textView12 carry the layout's ids
   * unchanged, so each field name is its resource id as written.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * The four txtCellEvant fields match the ids txt_cell_evant_*, spelled as in the layout; any
   * lookup of these views by id must use that spelling.
   */
  @NonNull
  public final TextView txtCellEvantDate;

  @NonNull
  public final TextView txtCellEvantDetails;

  @NonNull
  public final TextView txtCellEvantTime;

  @NonNull
  public final TextView txtCellEvantTitle;

  /**
   * Private; bind is the only caller and passes the views in field order. Neighbouring parameters
   * of one type, such as the four txtCellEvant views, would still compile if swapped, so the call
   * in bind must keep this order.
   */
  private LayoutCellEventBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView3, @NonNull ImageView imageView7, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView txtCellEvantDate,
      @NonNull TextView txtCellEvantDetails, @NonNull TextView txtCellEvantTime,
      @NonNull TextView txtCellEvantTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.imageView7 = imageView7;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.txtCellEvantDate = txtCellEvantDate;
    this.txtCellEvantDetails = txtCellEvantDetails;
    this.txtCellEvantTime = txtCellEvantTime;
    this.txtCellEvantTitle = txtCellEvantTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the CardView root gets no layout parameters from a container and
   * is attached nowhere.
   */
  @NonNull
  public static LayoutCellEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only to supply layout parameters during inflation. The root joins it through
   * addView, and only when attachToParent is true; a true flag with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutCellEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cell_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nine lookups against rootView. Their order decides which id is reported when several
   * views are missing, because the first failure stops the rest.
   */
  @NonNull
  public static LayoutCellEventBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.txt_cell_evant_date;
      TextView txtCellEvantDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCellEvantDate == null) {
        break missingId;
      }

      id = R.id.txt_cell_evant_details;
      TextView txtCellEvantDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtCellEvantDetails == null) {
        break missingId;
      }

      id = R.id.txt_cell_evant_time;
      TextView txtCellEvantTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCellEvantTime == null) {
        break missingId;
      }

      id = R.id.txt_cell_evant_title;
      TextView txtCellEvantTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCellEvantTitle == null) {
        break missingId;
      }

      return new LayoutCellEventBinding((CardView) rootView, imageView, imageView3, imageView7,
          textView11, textView12, txtCellEvantDate, txtCellEvantDetails, txtCellEvantTime,
          txtCellEvantTitle);
    }
    // For example, an absent txt_cell_evant_time yields
    // "com.obviza.hijricalendar:id/txt_cell_evant_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
