/*
 * Binds the add-event dialog layout to typed view fields so callers can reach every control
 * without their own id lookups. A caller either inflates the layout through one of the inflate
 * methods, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * each required child by id in a fixed order and builds the binding only when all eighteen are
 * found; otherwise it throws a NullPointerException naming the first id that failed. An instance
 * only holds view references and does no work of its own, and bind casts the root, so the layout's
 * root must be a LinearLayout.
 */
package com.obviza.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviza.hijricalendar.R;

public final class FragmentFullscreenDialogAddeventBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain LinearLayout, so the cardView id must sit on a LinearLayout in the layout or
   * the lookup's generic cast fails.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final CheckBox checkAddEvaintAllday;

  @NonNull
  public final ImageButton fullscreenDialogAction;

  @NonNull
  public final ImageButton fullscreenDialogClose;

  @NonNull
  public final LinearLayout linerAddeventTime;

  @NonNull
  public final RadioButton radioAddEvaintGr;

  @NonNull
  public final RadioButton radioAddEvaintHj;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView txtAddevaintAlarm;

  @NonNull
  public final TextView txtAddevaintEdate;

  @NonNull
  public final TextView txtAddevaintEtime;

  @NonNull
  public final TextView txtAddevaintSdate;

  @NonNull
  public final TextView txtAddevaintStime;

  @NonNull
  public final TextView txtFulldialogAddevaintAlarm;

  @NonNull
  public final EditText txtFulldialogAddevaintDescription;

  @NonNull
  public final EditText txtFulldialogAddevaintLocation;

  @NonNull
  public final TextView txtFulldialogAddevaintRepeat;

  @NonNull
  public final EditText txtFulldialogAddevaintTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores the references unchecked
   * because bind has already rejected every null.
   */
  private FragmentFullscreenDialogAddeventBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull CheckBox checkAddEvaintAllday,
      @NonNull ImageButton fullscreenDialogAction, @NonNull ImageButton fullscreenDialogClose,
      @NonNull LinearLayout linerAddeventTime, @NonNull RadioButton radioAddEvaintGr,
      @NonNull RadioButton radioAddEvaintHj, @NonNull TextView textView4,
      @NonNull TextView txtAddevaintAlarm, @NonNull TextView txtAddevaintEdate,
      @NonNull TextView txtAddevaintEtime, @NonNull TextView txtAddevaintSdate,
      @NonNull TextView txtAddevaintStime, @NonNull TextView txtFulldialogAddevaintAlarm,
      @NonNull EditText txtFulldialogAddevaintDescription,
      @NonNull EditText txtFulldialogAddevaintLocation, @NonNull TextView txtFulldialogAddevaintRepeat,
      @NonNull EditText txtFulldialogAddevaintTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkAddEvaintAllday = checkAddEvaintAllday;
    this.fullscreenDialogAction = fullscreenDialogAction;
    this.fullscreenDialogClose = fullscreenDialogClose;
    this.linerAddeventTime = linerAddeventTime;
    this.radioAddEvaintGr = radioAddEvaintGr;
    this.radioAddEvaintHj = radioAddEvaintHj;
    this.textView4 = textView4;
    this.txtAddevaintAlarm = txtAddevaintAlarm;
    this.txtAddevaintEdate = txtAddevaintEdate;
    this.txtAddevaintEtime = txtAddevaintEtime;
    this.txtAddevaintSdate = txtAddevaintSdate;
    this.txtAddevaintStime = txtAddevaintStime;
    this.txtFulldialogAddevaintAlarm = txtFulldialogAddevaintAlarm;
    this.txtFulldialogAddevaintDescription = txtFulldialogAddevaintDescription;
    this.txtFulldialogAddevaintLocation = txtFulldialogAddevaintLocation;
    this.txtFulldialogAddevaintRepeat = txtFulldialogAddevaintRepeat;
    this.txtFulldialogAddevaintTitle = txtFulldialogAddevaintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenDialogAddeventBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are dropped and the caller must set them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenDialogAddeventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose: the inflater still uses parent to build layout
    // params, but returns the inflated root rather than the parent, which is the view bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_fullscreen_dialog_addevent, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenDialogAddeventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed; the
    // block is left only by that break or by the return.
    missingId: {
      id = R.id.cardView;
      // The lookup searches only the children of rootView, not rootView itself, and returns null
      // when nothing has the id.
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.check_add_evaint_allday;
      CheckBox checkAddEvaintAllday = ViewBindings.findChildViewById(rootView, id);
      if (checkAddEvaintAllday == null) {
        break missingId;
      }

      id = R.id.fullscreen_dialog_action;
      ImageButton fullscreenDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenDialogAction == null) {
        break missingId;
      }

      id = R.id.fullscreen_dialog_close;
      ImageButton fullscreenDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenDialogClose == null) {
        break missingId;
      }

      id = R.id.liner_addevent_time;
      LinearLayout linerAddeventTime = ViewBindings.findChildViewById(rootView, id);
      if (linerAddeventTime == null) {
        break missingId;
      }

      id = R.id.radio_add_evaint_gr;
      RadioButton radioAddEvaintGr = ViewBindings.findChildViewById(rootView, id);
      if (radioAddEvaintGr == null) {
        break missingId;
      }

      id = R.id.radio_add_evaint_hj;
      RadioButton radioAddEvaintHj = ViewBindings.findChildViewById(rootView, id);
      if (radioAddEvaintHj == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.txt_addevaint_alarm;
      TextView txtAddevaintAlarm = ViewBindings.findChildViewById(rootView, id);
      if (txtAddevaintAlarm == null) {
        break missingId;
      }

      id = R.id.txt_addevaint_Edate;
      TextView txtAddevaintEdate = ViewBindings.findChildViewById(rootView, id);
      if (txtAddevaintEdate == null) {
        break missingId;
      }

      id = R.id.txt_addevaint_Etime;
      TextView txtAddevaintEtime = ViewBindings.findChildViewById(rootView, id);
      if (txtAddevaintEtime == null) {
        break missingId;
      }

      id = R.id.txt_addevaint_Sdate;
      TextView txtAddevaintSdate = ViewBindings.findChildViewById(rootView, id);
      if (txtAddevaintSdate == null) {
        break missingId;
      }

      id = R.id.txt_addevaint_Stime;
      TextView txtAddevaintStime = ViewBindings.findChildViewById(rootView, id);
      if (txtAddevaintStime == null) {
        break missingId;
      }

      id = R.id.txt_fulldialog_addevaint_alarm;
      TextView txtFulldialogAddevaintAlarm = ViewBindings.findChildViewById(rootView, id);
      if (txtFulldialogAddevaintAlarm == null) {
        break missingId;
      }

      id = R.id.txt_fulldialog_addevaint_description;
      EditText txtFulldialogAddevaintDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtFulldialogAddevaintDescription == null) {
        break missingId;
      }

      id = R.id.txt_fulldialog_addevaint_location;
      EditText txtFulldialogAddevaintLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtFulldialogAddevaintLocation == null) {
        break missingId;
      }

      id = R.id.txt_fulldialog_addevaint_repeat;
      TextView txtFulldialogAddevaintRepeat = ViewBindings.findChildViewById(rootView, id);
      if (txtFulldialogAddevaintRepeat == null) {
        break missingId;
      }

      id = R.id.txt_fulldialog_addevaint_title;
      EditText txtFulldialogAddevaintTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFulldialogAddevaintTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentFullscreenDialogAddeventBinding((LinearLayout) rootView, cardView,
          checkAddEvaintAllday, fullscreenDialogAction, fullscreenDialogClose, linerAddeventTime,
          radioAddEvaintGr, radioAddEvaintHj, textView4, txtAddevaintAlarm, txtAddevaintEdate,
          txtAddevaintEtime, txtAddevaintSdate, txtAddevaintStime, txtFulldialogAddevaintAlarm,
          txtFulldialogAddevaintDescription, txtFulldialogAddevaintLocation,
          txtFulldialogAddevaintRepeat, txtFulldialogAddevaintTitle);
    }
    // Turns the int id into its full resource name in package:type/entry form, so a missing title
    // field yields a message ending in id/txt_fulldialog_addevaint_title. Because lookups run in a
    // fixed order, only the first missing view is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
