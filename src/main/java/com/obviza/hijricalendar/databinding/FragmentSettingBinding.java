/*
 * Holds typed references to the views of the settings layout, so callers reach each view without
 * looking it up again. A binding is made by going inflate, then bind, then the private
 * constructor. inflate builds the view tree from the layout resource and may attach it to a
 * parent. bind then finds every required child by id and either builds the binding or throws,
 * naming the first id it could not find. All fields are final and set once, so a binding always
 * points at the tree it was bound to.
 */
package com.obviza.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obviza.hijricalendar.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Its instances can only
 * come from the static inflate and bind methods, because the constructor is private.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is LinearLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only keeps this reference; nothing in this class loads or configures the ad view.
   */
  @NonNull
  public final AdView adViewSetting;

  /**
   * This and the other public view fields can be read without null checks, because bind refuses to
   * build a binding while any of them is missing.
   */
  @NonNull
  public final CheckBox chkSettingAdddate;

  @NonNull
  public final CheckBox chkSettingAgecalcalator;

  @NonNull
  public final CheckBox chkSettingAgezodic;

  @NonNull
  public final CheckBox chkSettingDateConvert;

  @NonNull
  public final CheckBox chkSettingDaysbetween;

  /**
   * The checkboxes named after days are stored in alphabetical order of their names (Fri, Mon,
   * Sat, then Sun, Thu, Tue, Wen), not in week order. Code should refer to them by name, not by
   * position.
   */
  @NonNull
  public final CheckBox chkSettingFri;

  @NonNull
  public final CheckBox chkSettingMon;

  @NonNull
  public final CheckBox chkSettingSat;

  @NonNull
  public final CheckBox chkSettingShowBoth;

  @NonNull
  public final CheckBox chkSettingShowEvents;

  @NonNull
  public final CheckBox chkSettingShowMoon;

  @NonNull
  public final CheckBox chkSettingSun;

  @NonNull
  public final CheckBox chkSettingThu;

  @NonNull
  public final CheckBox chkSettingTue;

  @NonNull
  public final CheckBox chkSettingWen;

  /**
   * These layouts are plain references. No listeners or state are attached to them here.
   */
  @NonNull
  public final LinearLayout linerSettingAdjustment;

  @NonNull
  public final LinearLayout linerSettingFirstday;

  @NonNull
  public final LinearLayout linerSettingLanguage;

  @NonNull
  public final LinearLayout linerSettingTheme;

  /**
   * The text views named text… and txt… are two separate groups of ids. Both groups are required
   * in the same way by bind.
   */
  @NonNull
  public final TextView textSettingCredit;

  @NonNull
  public final TextView textSettingFeedback;

  @NonNull
  public final TextView textSettingOurapp;

  @NonNull
  public final TextView textSettingRateUs;

  @NonNull
  public final TextView textSettingTranslate;

  @NonNull
  public final TextView txtSettingAdjustment;

  @NonNull
  public final TextView txtSettingCalenderCmd;

  @NonNull
  public final TextView txtSettingFirstday;

  @NonNull
  public final TextView txtSettingLanguage;

  @NonNull
  public final TextView txtSettingTheme;

  @NonNull
  public final TextView txtSettingVersion;

  /**
   * Only bind calls this constructor, after it has checked every argument for null. It stores the
   * arguments as they are, without copying or checking them again.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull AdView adViewSetting,
      @NonNull CheckBox chkSettingAdddate, @NonNull CheckBox chkSettingAgecalcalator,
      @NonNull CheckBox chkSettingAgezodic, @NonNull CheckBox chkSettingDateConvert,
      @NonNull CheckBox chkSettingDaysbetween, @NonNull CheckBox chkSettingFri,
      @NonNull CheckBox chkSettingMon, @NonNull CheckBox chkSettingSat,
      @NonNull CheckBox chkSettingShowBoth, @NonNull CheckBox chkSettingShowEvents,
      @NonNull CheckBox chkSettingShowMoon, @NonNull CheckBox chkSettingSun,
      @NonNull CheckBox chkSettingThu, @NonNull CheckBox chkSettingTue, @NonNull CheckBox chkSettingWen,
      @NonNull LinearLayout linerSettingAdjustment, @NonNull LinearLayout linerSettingFirstday,
      @NonNull LinearLayout linerSettingLanguage, @NonNull LinearLayout linerSettingTheme,
      @NonNull TextView textSettingCredit, @NonNull TextView textSettingFeedback,
      @NonNull TextView textSettingOurapp, @NonNull TextView textSettingRateUs,
      @NonNull TextView textSettingTranslate, @NonNull TextView txtSettingAdjustment,
      @NonNull TextView txtSettingCalenderCmd, @NonNull TextView txtSettingFirstday,
      @NonNull TextView txtSettingLanguage, @NonNull TextView txtSettingTheme,
      @NonNull TextView txtSettingVersion) {
    this.rootView = rootView;
    this.adViewSetting = adViewSetting;
    this.chkSettingAdddate = chkSettingAdddate;
    this.chkSettingAgecalcalator = chkSettingAgecalcalator;
    this.chkSettingAgezodic = chkSettingAgezodic;
    this.chkSettingDateConvert = chkSettingDateConvert;
    this.chkSettingDaysbetween = chkSettingDaysbetween;
    this.chkSettingFri = chkSettingFri;
    this.chkSettingMon = chkSettingMon;
    this.chkSettingSat = chkSettingSat;
    this.chkSettingShowBoth = chkSettingShowBoth;
    this.chkSettingShowEvents = chkSettingShowEvents;
    this.chkSettingShowMoon = chkSettingShowMoon;
    this.chkSettingSun = chkSettingSun;
    this.chkSettingThu = chkSettingThu;
    this.chkSettingTue = chkSettingTue;
    this.chkSettingWen = chkSettingWen;
    this.linerSettingAdjustment = linerSettingAdjustment;
    this.linerSettingFirstday = linerSettingFirstday;
    this.linerSettingLanguage = linerSettingLanguage;
    this.linerSettingTheme = linerSettingTheme;
    this.textSettingCredit = textSettingCredit;
    this.textSettingFeedback = textSettingFeedback;
    this.textSettingOurapp = textSettingOurapp;
    this.textSettingRateUs = textSettingRateUs;
    this.textSettingTranslate = textSettingTranslate;
    this.txtSettingAdjustment = txtSettingAdjustment;
    this.txtSettingCalenderCmd = txtSettingCalenderCmd;
    this.txtSettingFirstday = txtSettingFirstday;
    this.txtSettingLanguage = txtSettingLanguage;
    this.txtSettingTheme = txtSettingTheme;
    this.txtSettingVersion = txtSettingVersion;
  }

  /**
   * Returns the same root instance on every call: the view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree that has no parent. Because the parent is null, the layout parameters
   * declared on the layout's root element are not turned into parent-specific params by the
   * inflater.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the inflater returns the layout's own
    // root rather than the parent. Passing true would make bind receive the parent, and the cast
    // to LinearLayout and the child lookups would then target the wrong view. The parent is still
    // passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation finishes. bind still gets the layout root, not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all required ids, whether that view came from inflate or
   * was inflated elsewhere. If an id is missing it throws NullPointerException. If the root is not
   * a LinearLayout, the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labelled block turns every failed lookup into a jump past the return and on to the error
    // path below. Because the lookups run in a fixed order, only the first missing id gets
    // reported. For example, if chk_setting_mon and txt_setting_theme are both absent, the six
    // lookups before chk_setting_mon succeed. id then holds R.id.chk_setting_mon when the break
    // runs, and only that name appears in the message.
    missingId: {
      id = R.id.adView_setting;
      // The generic return type lets each assignment choose its view class without an explicit
      // cast. If a view with this id has a different class, the assignment fails with
      // ClassCastException instead of returning null.
      AdView adViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (adViewSetting == null) {
        break missingId;
      }

      // Every lookup follows the same pattern: set id first, then search, then break on null.
      // Setting id before the search is what lets the error path name this view.
      id = R.id.chk_setting_adddate;
      CheckBox chkSettingAdddate = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingAdddate == null) {
        break missingId;
      }

      id = R.id.chk_setting_agecalcalator;
      CheckBox chkSettingAgecalcalator = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingAgecalcalator == null) {
        break missingId;
      }

      id = R.id.chk_setting_agezodic;
      CheckBox chkSettingAgezodic = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingAgezodic == null) {
        break missingId;
      }

      id = R.id.chk_setting_date_convert;
      CheckBox chkSettingDateConvert = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingDateConvert == null) {
        break missingId;
      }

      id = R.id.chk_setting_daysbetween;
      CheckBox chkSettingDaysbetween = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingDaysbetween == null) {
        break missingId;
      }

      id = R.id.chk_setting_fri;
      CheckBox chkSettingFri = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingFri == null) {
        break missingId;
      }

      id = R.id.chk_setting_mon;
      CheckBox chkSettingMon = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingMon == null) {
        break missingId;
      }

      id = R.id.chk_setting_sat;
      CheckBox chkSettingSat = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingSat == null) {
        break missingId;
      }

      id = R.id.chk_setting_show_both;
      CheckBox chkSettingShowBoth = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingShowBoth == null) {
        break missingId;
      }

      id = R.id.chk_setting_show_events;
      CheckBox chkSettingShowEvents = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingShowEvents == null) {
        break missingId;
      }

      id = R.id.chk_setting_showMoon;
      CheckBox chkSettingShowMoon = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingShowMoon == null) {
        break missingId;
      }

      id = R.id.chk_setting_sun;
      CheckBox chkSettingSun = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingSun == null) {
        break missingId;
      }

      id = R.id.chk_setting_thu;
      CheckBox chkSettingThu = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingThu == null) {
        break missingId;
      }

      id = R.id.chk_setting_tue;
      CheckBox chkSettingTue = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingTue == null) {
        break missingId;
      }

      id = R.id.chk_setting_wen;
      CheckBox chkSettingWen = ViewBindings.findChildViewById(rootView, id);
      if (chkSettingWen == null) {
        break missingId;
      }

      // These lookups return the containers themselves, not their children. Views nested inside
      // them are found by the same search from the root.
      id = R.id.liner_setting_adjustment;
      LinearLayout linerSettingAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (linerSettingAdjustment == null) {
        break missingId;
      }

      id = R.id.liner_setting_firstday;
      LinearLayout linerSettingFirstday = ViewBindings.findChildViewById(rootView, id);
      if (linerSettingFirstday == null) {
        break missingId;
      }

      id = R.id.liner_setting_language;
      LinearLayout linerSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (linerSettingLanguage == null) {
        break missingId;
      }

      id = R.id.liner_setting_theme;
      LinearLayout linerSettingTheme = ViewBindings.findChildViewById(rootView, id);
      if (linerSettingTheme == null) {
        break missingId;
      }

      id = R.id.text_setting_credit;
      TextView textSettingCredit = ViewBindings.findChildViewById(rootView, id);
      if (textSettingCredit == null) {
        break missingId;
      }

      id = R.id.text_setting_feedback;
      TextView textSettingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textSettingFeedback == null) {
        break missingId;
      }

      id = R.id.text_setting_ourapp;
      TextView textSettingOurapp = ViewBindings.findChildViewById(rootView, id);
      if (textSettingOurapp == null) {
        break missingId;
      }

      id = R.id.text_setting_rateUs;
      TextView textSettingRateUs = ViewBindings.findChildViewById(rootView, id);
      if (textSettingRateUs == null) {
        break missingId;
      }

      id = R.id.text_setting_translate;
      TextView textSettingTranslate = ViewBindings.findChildViewById(rootView, id);
      if (textSettingTranslate == null) {
        break missingId;
      }

      id = R.id.txt_setting_adjustment;
      TextView txtSettingAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingAdjustment == null) {
        break missingId;
      }

      id = R.id.txt_setting_Calender_cmd;
      TextView txtSettingCalenderCmd = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingCalenderCmd == null) {
        break missingId;
      }

      id = R.id.txt_setting_firstday;
      TextView txtSettingFirstday = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingFirstday == null) {
        break missingId;
      }

      id = R.id.txt_setting_language;
      TextView txtSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingLanguage == null) {
        break missingId;
      }

      id = R.id.txt_setting_theme;
      TextView txtSettingTheme = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingTheme == null) {
        break missingId;
      }

      id = R.id.txt_setting_version;
      TextView txtSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingVersion == null) {
        break missingId;
      }

      // Reached only when all lookups have returned non-null. The root is cast here, after the
      // children, so a missing child is reported before a wrong root type.
      return new FragmentSettingBinding((LinearLayout) rootView, adViewSetting, chkSettingAdddate,
          chkSettingAgecalcalator, chkSettingAgezodic, chkSettingDateConvert, chkSettingDaysbetween,
          chkSettingFri, chkSettingMon, chkSettingSat, chkSettingShowBoth, chkSettingShowEvents,
          chkSettingShowMoon, chkSettingSun, chkSettingThu, chkSettingTue, chkSettingWen,
          linerSettingAdjustment, linerSettingFirstday, linerSettingLanguage, linerSettingTheme,
          textSettingCredit, textSettingFeedback, textSettingOurapp, textSettingRateUs,
          textSettingTranslate, txtSettingAdjustment, txtSettingCalenderCmd, txtSettingFirstday,
          txtSettingLanguage, txtSettingTheme, txtSettingVersion);
    }
    // Turns the numeric id left by the failed lookup into its resource name. This keeps the
    // message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, so callers that inflate this layout see a missing view as a
    // crash right at bind time, not as a null found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
