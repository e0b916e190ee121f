/*
 * Binds the views of the fragment_tools layout to typed final fields, so callers reach each
 * control without repeated lookups. Callers get an instance from one of the two inflate methods,
 * which inflate the layout and hand its root to bind, or they call bind directly on a view tree
 * inflated elsewhere. bind looks up each of the twenty-nine inner views by resource id in a fixed
 * order and passes them all to the private constructor. The first view that is not found stops the
 * lookups and becomes a NullPointerException naming that id. Once built, an instance only hands
 * back the same views and keeps no other state.
 */
package com.obviza.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obviza.hijricalendar.R;

/**
 * Holds one reference per bound view. Every field is final and set once in the constructor, so the
 * binding does not follow later changes to the view tree, such as a view removed or replaced after
 * bind.
 */
public final class FragmentToolsBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts the
   * passed view to LinearLayout, so a layout whose root is another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four LinearLayout fields are views found by id inside the root, not the root itself, so
   * each one must carry its own id in the layout.
   */
  @NonNull
  public final LinearLayout LinearToolsAddtodate;

  @NonNull
  public final LinearLayout LinearToolsAge;

  @NonNull
  public final LinearLayout LinearToolsDateconverter;

  @NonNull
  public final LinearLayout LinearToolsDaysbetween;

  /**
   * An ad banner view from Google Mobile Ads. It is only bound here; nothing in this class loads
   * an ad into it.
   */
  @NonNull
  public final AdView adViewToolsUp;

  /**
   * The four EditText fields take raw text input; this class neither reads nor checks their text.
   */
  @NonNull
  public final EditText etxtToolsDays;

  @NonNull
  public final EditText etxtToolsMonths;

  @NonNull
  public final EditText etxtToolsYear;

  @NonNull
  public final EditText etxtToolsYears;

  @NonNull
  public final ImageView imgToolsYear;

  @NonNull
  public final ImageView imgToolsZodic;

  /**
   * Six separate RadioButton references. Whether checking one unchecks another depends on how the
   * layout groups them, not on this class.
   */
  @NonNull
  public final RadioButton radioToolsAdd;

  @NonNull
  public final RadioButton radioToolsGr;

  @NonNull
  public final RadioButton radioToolsGrB;

  @NonNull
  public final RadioButton radioToolsHj;

  @NonNull
  public final RadioButton radioToolsHjB;

  @NonNull
  public final RadioButton radioToolsSubtrac;

  /**
   * Every TextView here is non-null after construction, because bind returns only when all of its
   * lookups have succeeded.
   */
  @NonNull
  public final TextView txtToolsAfteradd;

  @NonNull
  public final TextView txtToolsBirthday;

  @NonNull
  public final TextView txtToolsBirthdayCal;

  @NonNull
  public final TextView txtToolsBirthdayState;

  @NonNull
  public final TextView txtToolsCdate;

  @NonNull
  public final TextView txtToolsDays;

  @NonNull
  public final TextView txtToolsEdate;

  @NonNull
  public final TextView txtToolsMonth;

  @NonNull
  public final TextView txtToolsNewdate;

  @NonNull
  public final TextView txtToolsSdate;

  @NonNull
  public final TextView txtToolsTotaldate;

  @NonNull
  public final TextView txtToolsType;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is a found,
   * non-null view; the arguments are stored as given with no further checks. The argument order
   * must match the call in bind exactly, because many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private FragmentToolsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearToolsAddtodate, @NonNull LinearLayout LinearToolsAge,
      @NonNull LinearLayout LinearToolsDateconverter, @NonNull LinearLayout LinearToolsDaysbetween,
      @NonNull AdView adViewToolsUp, @NonNull EditText etxtToolsDays,
      @NonNull EditText etxtToolsMonths, @NonNull EditText etxtToolsYear,
      @NonNull EditText etxtToolsYears, @NonNull ImageView imgToolsYear,
      @NonNull ImageView imgToolsZodic, @NonNull RadioButton radioToolsAdd,
      @NonNull RadioButton radioToolsGr, @NonNull RadioButton radioToolsGrB,
      @NonNull RadioButton radioToolsHj, @NonNull RadioButton radioToolsHjB,
      @NonNull RadioButton radioToolsSubtrac, @NonNull TextView txtToolsAfteradd,
      @NonNull TextView txtToolsBirthday, @NonNull TextView txtToolsBirthdayCal,
      @NonNull TextView txtToolsBirthdayState, @NonNull TextView txtToolsCdate,
      @NonNull TextView txtToolsDays, @NonNull TextView txtToolsEdate,
      @NonNull TextView txtToolsMonth, @NonNull TextView txtToolsNewdate,
      @NonNull TextView txtToolsSdate, @NonNull TextView txtToolsTotaldate,
      @NonNull TextView txtToolsType) {
    this.rootView = rootView;
    this.LinearToolsAddtodate = LinearToolsAddtodate;
    this.LinearToolsAge = LinearToolsAge;
    this.LinearToolsDateconverter = LinearToolsDateconverter;
    this.LinearToolsDaysbetween = LinearToolsDaysbetween;
    this.adViewToolsUp = adViewToolsUp;
    this.etxtToolsDays = etxtToolsDays;
    this.etxtToolsMonths = etxtToolsMonths;
    this.etxtToolsYear = etxtToolsYear;
    this.etxtToolsYears = etxtToolsYears;
    this.imgToolsYear = imgToolsYear;
    this.imgToolsZodic = imgToolsZodic;
    this.radioToolsAdd = radioToolsAdd;
    this.radioToolsGr = radioToolsGr;
    this.radioToolsGrB = radioToolsGrB;
    this.radioToolsHj = radioToolsHj;
    this.radioToolsHjB = radioToolsHjB;
    this.radioToolsSubtrac = radioToolsSubtrac;
    this.txtToolsAfteradd = txtToolsAfteradd;
    this.txtToolsBirthday = txtToolsBirthday;
    this.txtToolsBirthdayCal = txtToolsBirthdayCal;
    this.txtToolsBirthdayState = txtToolsBirthdayState;
    this.txtToolsCdate = txtToolsCdate;
    this.txtToolsDays = txtToolsDays;
    this.txtToolsEdate = txtToolsEdate;
    this.txtToolsMonth = txtToolsMonth;
    this.txtToolsNewdate = txtToolsNewdate;
    this.txtToolsSdate = txtToolsSdate;
    this.txtToolsTotaldate = txtToolsTotaldate;
    this.txtToolsType = txtToolsType;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; repeated calls yield the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false and then adds the root by hand when attachToParent
   * is true, so the view handed to bind is always the layout's own root rather than the parent. A
   * non-null parent still lets the inflater give the root layout parameters suited to that parent.
   * Passing attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout and inflates nothing itself. The lookups run in
   * field order, and only the first id that fails to resolve is reported, even if several views
   * are missing.
   */
  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds its resource id.
    int id;
    // Each id is assigned before its lookup, so on a break id holds the one that failed. For
    // example, if txt_tools_days is absent, every check through txt_tools_cdate passes and id
    // stays R.id.txt_tools_days.
    missingId: {
      id = R.id.Linear_tools_addtodate;
      // findChildViewById searches the views beneath rootView, so the root's own id is never
      // matched. Because the result is typed through a generic return, a view with this id but of
      // another class throws ClassCastException here rather than yielding null.
      LinearLayout LinearToolsAddtodate = ViewBindings.findChildViewById(rootView, id);
      if (LinearToolsAddtodate == null) {
        break missingId;
      }

      id = R.id.Linear_tools_age;
      LinearLayout LinearToolsAge = ViewBindings.findChildViewById(rootView, id);
      if (LinearToolsAge == null) {
        break missingId;
      }

      id = R.id.Linear_tools_dateconverter;
      LinearLayout LinearToolsDateconverter = ViewBindings.findChildViewById(rootView, id);
      if (LinearToolsDateconverter == null) {
        break missingId;
      }

      id = R.id.Linear_tools_daysbetween;
      LinearLayout LinearToolsDaysbetween = ViewBindings.findChildViewById(rootView, id);
      if (LinearToolsDaysbetween == null) {
        break missingId;
      }

      id = R.id.adView_Tools_up;
      // An AdView with this id is required; a layout without the banner makes bind throw instead
      // of returning a binding with a null ad view.
      AdView adViewToolsUp = ViewBindings.findChildViewById(rootView, id);
      if (adViewToolsUp == null) {
        break missingId;
      }

      id = R.id.etxt_tools_days;
      EditText etxtToolsDays = ViewBindings.findChildViewById(rootView, id);
      if (etxtToolsDays == null) {
        break missingId;
      }

      id = R.id.etxt_tools_months;
      EditText etxtToolsMonths = ViewBindings.findChildViewById(rootView, id);
      if (etxtToolsMonths == null) {
        break missingId;
      }

      id = R.id.etxt_tools_year;
      EditText etxtToolsYear = ViewBindings.findChildViewById(rootView, id);
      if (etxtToolsYear == null) {
        break missingId;
      }

      id = R.id.etxt_tools_years;
      EditText etxtToolsYears = ViewBindings.findChildViewById(rootView, id);
      if (etxtToolsYears == null) {
        break missingId;
      }

      id = R.id.img_tools_year;
      ImageView imgToolsYear = ViewBindings.findChildViewById(rootView, id);
      if (imgToolsYear == null) {
        break missingId;
      }

      id = R.id.img_tools_zodic;
      ImageView imgToolsZodic = ViewBindings.findChildViewById(rootView, id);
      if (imgToolsZodic == null) {
        break missingId;
      }

      id = R.id.radio_tools_add;
      RadioButton radioToolsAdd = ViewBindings.findChildViewById(rootView, id);
      if (radioToolsAdd == null) {
        break missingId;
      }

      id = R.id.radio_tools_gr;
      RadioButton radioToolsGr = ViewBindings.findChildViewById(rootView, id);
      if (radioToolsGr == null) {
        break missingId;
      }

      id = R.id.radio_tools_gr_b;
      RadioButton radioToolsGrB = ViewBindings.findChildViewById(rootView, id);
      if (radioToolsGrB == null) {
        break missingId;
      }

      id = R.id.radio_tools_hj;
      RadioButton radioToolsHj = ViewBindings.findChildViewById(rootView, id);
      if (radioToolsHj == null) {
        break missingId;
      }

      id = R.id.radio_tools_hj_b;
      RadioButton radioToolsHjB = ViewBindings.findChildViewById(rootView, id);
      if (radioToolsHjB == null) {
        break missingId;
      }

      id = R.id.radio_tools_subtrac;
      RadioButton radioToolsSubtrac = ViewBindings.findChildViewById(rootView, id);
      if (radioToolsSubtrac == null) {
        break missingId;
      }

      id = R.id.txt_tools_afteradd;
      TextView txtToolsAfteradd = ViewBindings.findChildViewById(rootView, id);
      if (txtToolsAfteradd == null) {
        break missingId;
      }

      id = R.id.txt_tools_birthday;
      TextView txtToolsBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtToolsBirthday == null) {
        break missingId;
      }

      id = R.id.txt_tools_birthday_cal;
      TextView txtToolsBirthdayCal = ViewBindings.findChildViewById(rootView, id);
      if (txtToolsBirthdayCal == null) {
        break missingId;
      }

      id = R.id.txt_tools_birthday_state;
      TextView txtToolsBirthdayState = ViewBindings.findChildViewById(rootView, id);
      if (txtToolsBirthdayState == null) {
        break missingId;
      }

      id = R.id.txt_tools_cdate;
      TextView txtToolsCdate = ViewBindings.findChildViewById(rootView, id);
      if (txtToolsCdate == null) {
        break missingId;
      }

      id = R.id.txt_tools_days;
      TextView txtToolsDays = ViewBindings.findChildViewById(rootView, id);
      if (txtToolsDays == null) {
        break missingId;
      }

      id = R.id.txt_tools_edate;
      TextView txtToolsEdate = ViewBindings.findChildViewById(rootView, id);
      if (txtToolsEdate == null) {
        break missingId;
      }

      id = R.id.txt_tools_month;
      TextView txtToolsMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtToolsMonth == null) {
        break missingId;
      }

      id = R.id.txt_tools_newdate;
      TextView txtToolsNewdate = ViewBindings.findChildViewById(rootView, id);
      if (txtToolsNewdate == null) {
        break missingId;
      }

      id = R.id.txt_tools_sdate;
      TextView txtToolsSdate = ViewBindings.findChildViewById(rootView, id);
      if (txtToolsSdate == null) {
        break missingId;
      }

      id = R.id.txt_tools_totaldate;
      TextView txtToolsTotaldate = ViewBindings.findChildViewById(rootView, id);
      if (txtToolsTotaldate == null) {
        break missingId;
      }

      id = R.id.txt_tools_type;
      TextView txtToolsType = ViewBindings.findChildViewById(rootView, id);
      if (txtToolsType == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups have succeeded. The root cast comes after the
      // inner checks, so a wrongly typed root surfaces as ClassCastException only when every inner
      // view exists.
      return new FragmentToolsBinding((LinearLayout) rootView, LinearToolsAddtodate,
          LinearToolsAge, LinearToolsDateconverter, LinearToolsDaysbetween, adViewToolsUp,
          etxtToolsDays, etxtToolsMonths, etxtToolsYear, etxtToolsYears, imgToolsYear,
          imgToolsZodic, radioToolsAdd, radioToolsGr, radioToolsGrB, radioToolsHj, radioToolsHjB,
          radioToolsSubtrac, txtToolsAfteradd, txtToolsBirthday, txtToolsBirthdayCal,
          txtToolsBirthdayState, txtToolsCdate, txtToolsDays, txtToolsEdate, txtToolsMonth,
          txtToolsNewdate, txtToolsSdate, txtToolsTotaldate, txtToolsType);
    }
    // This line is reached only by break, so id names the view that was not found. The name has
    // the form "package:type/entry", for example
    // "com.obviza.hijricalendar:id/txt_tools_type".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so a caller that wants to recover must catch that
    // type. The message is the fixed prefix joined with the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
