/*
 * Shows the app's settings screen, reading saved choices from the "setting_file" preferences into
 * labels and check boxes, and writing each change back under the same keys. onCreateView inflates
 * the layout, fills labels and check boxes through setup_setting, and only then attaches
 * listeners, so loading stored values never writes them back. The theme, language, first-day and
 * adjustment dialogs each save the chosen value, refresh their label, and call into MainActivity
 * to change the theme or restart when a different entry was chosen. A masked command dialog sets
 * the root flag in GlobalClass and in preferences, and that flag helps decide whether the ad
 * banner loads. onResume logs a screen-view analytics event each time the screen comes back.
 */
package com.obviza.hijricalendar;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DateFormatSymbols;

/**
 * Fragment that keeps its inflated view and widgets in fields, so helper methods called after
 * onCreateView can update labels without looking them up again.
 */
public class SettingFragment extends Fragment {
    /**
     * Sent as the screen name in the analytics screen-view event logged by onResume.
     */
    String Tag = "SettingFragment";

    public SettingFragment() {
    }

    /**
     * Application object cast from the context; holds the root flag, ad settings and the day
     * adjustment shared with other screens.
     */
    public GlobalClass globalClass;
    /**
     * Preferences file shared by every handler here; the keys written by listeners must match the
     * keys read back in setup_setting.
     */
    public SharedPreferences setting;
    /**
     * Inflated layout, kept so setup_ads_banner and startoftheweek can find child views after
     * onCreateView returns.
     */
    View view;
    /**
     * Zero-based first day of the week, 0 for Sunday through 6 for Saturday, loaded in
     * setup_setting and updated by the first-day dialog; it is unboxed when passed as the dialog's
     * checked item.
     */
    Integer firstday;
    CheckBox chk_setting_sun, chk_setting_mon, chk_setting_tue, chk_setting_wen, chk_setting_thu, chk_setting_fri, chk_setting_sat,
            chk_setting_show_both, chk_setting_show_events, chk_setting_showMoon, chk_setting_date_convert, chk_setting_daysbetween,
            chk_setting_adddate, chk_setting_agecalcalator, chk_setting_agezodic;
    /**
     * Stored language code as read in setup_setting, passed on to set_languge for the label.
     */
    String languge_s;
    TextView txt_setting_language, txt_setting_theme, txt_setting_adjustment;
    /**
     * Weekday names for the default locale, indexed by Calendar day constants, so 1 is Sunday and
     * 7 is Saturday.
     */
    String[] day_name;
    /**
     * Assigned in onCreateView; onResume depends on it already being set.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onResume() {


        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, Tag);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment framework adds the returned
        // view itself.
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        globalClass = (GlobalClass) requireContext().getApplicationContext();
        // Private mode keeps the file readable only by this app; the same name must be used
        // wherever these settings are read.
        setting = view.getContext().getSharedPreferences("setting_file", Context.MODE_PRIVATE);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());

        LinearLayout liner_setting_language = view.findViewById(R.id.liner_setting_language);
        LinearLayout liner_setting_theme = view.findViewById(R.id.liner_setting_theme);
        LinearLayout liner_setting_firstday = view.findViewById(R.id.liner_setting_firstday);
        LinearLayout liner_setting_adjustment = view.findViewById(R.id.liner_setting_adjustment);
        chk_setting_date_convert = view.findViewById(R.id.chk_setting_date_convert);
        chk_setting_daysbetween = view.findViewById(R.id.chk_setting_daysbetween);
        chk_setting_adddate = view.findViewById(R.id.chk_setting_adddate);
        chk_setting_agecalcalator = view.findViewById(R.id.chk_setting_agecalcalator);
        chk_setting_agezodic = view.findViewById(R.id.chk_setting_agezodic);
        txt_setting_language = view.findViewById(R.id.txt_setting_language);
        txt_setting_theme = view.findViewById(R.id.txt_setting_theme);
        txt_setting_adjustment = view.findViewById(R.id.txt_setting_adjustment);

        // Created with the default locale, so check box labels and the first-day list follow the
        // device language.
        DateFormatSymbols dfs = new DateFormatSymbols();
        day_name = dfs.getWeekdays();

        // Each weekday check box is titled from day_name by Calendar index, for example index 1
        // for the Sunday box and 7 for the Saturday box.
        chk_setting_sun = view.findViewById(R.id.chk_setting_sun);
        chk_setting_sun.setText(day_name[1]);
        chk_setting_mon = view.findViewById(R.id.chk_setting_mon);
        chk_setting_mon.setText(day_name[2]);
        chk_setting_tue = view.findViewById(R.id.chk_setting_tue);
        chk_setting_tue.setText(day_name[3]);
        chk_setting_wen = view.findViewById(R.id.chk_setting_wen);
        chk_setting_wen.setText(day_name[4]);
        chk_setting_thu = view.findViewById(R.id.chk_setting_thu);
        chk_setting_thu.setText(day_name[5]);
        chk_setting_fri = view.findViewById(R.id.chk_setting_fri);
        chk_setting_fri.setText(day_name[6]);
        chk_setting_sat = view.findViewById(R.id.chk_setting_sat);
        chk_setting_sat.setText(day_name[7]);
        chk_setting_show_both = view.findViewById(R.id.chk_setting_show_both);
        chk_setting_show_events = view.findViewById(R.id.chk_setting_show_events);
        chk_setting_showMoon = view.findViewById(R.id.chk_setting_showMoon);

        // Needs view and globalClass, which are assigned above, to find the banner and read the ad
        // conditions.
        setup_ads_banner();

        TextView txt_setting_version = view.findViewById(R.id.txt_setting_version);

        // The version label gets "Root" appended when the root flag is set, so the current mode is
        // visible on this screen.
        String root_user = "";
        if (globalClass.isRoot_user())
            root_user = "Root";
        txt_setting_version.setText("V" + globalClass.getVersionName() + root_user);

        // Runs before any listener is attached, so the setChecked calls inside it do not trigger
        // the preference writes registered below.
        setup_setting();

        TextView txt_setting_Calender_cmd = view.findViewById(R.id.txt_setting_Calender_cmd);
        txt_setting_Calender_cmd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                AlertDialog.Builder alert = new AlertDialog.Builder((AppCompatActivity) getActivity());
                alert.setTitle("Enter Command");

                final EditText input = new EditText((AppCompatActivity) getActivity());
                // The password variation masks what is typed in the command field.
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                alert.setView(input);
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Input is trimmed first, so leading or trailing spaces still match; the
                        // two checks are independent, and any other text changes nothing.
                        if (input.getText().toString().trim().equals("ROOT_COMMAND_PLACEHOLDER")) {
                            globalClass.setRoot_user(true);
                            Toast.makeText((AppCompatActivity) getActivity(), "root " + "01111100" + " 01111111" + " 01111111" + " 0111111", Toast.LENGTH_SHORT).show();

                            // Saving under "Root_user" keeps the flag in the preferences file as
                            // well as in the in-memory GlobalClass value.
                            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = setting.edit();
                            editor.putBoolean("Root_user", true);
                            editor.apply();
                        }

                        // The opposite command clears the flag in both places, so either state can
                        // be set again from this dialog.
                        if (input.getText().toString().trim().equals("USER_COMMAND_PLACEHOLDER")) {
                            globalClass.setRoot_user(false);
                            Toast.makeText((AppCompatActivity) getActivity(), "user " + "01111100" + " 01111111" + " 01111111" + " 0111111", Toast.LENGTH_SHORT).show();

                            @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = setting.edit();
                            editor.putBoolean("Root_user", false);
                            editor.apply();
                        }
                    }
                });
                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
                alert.show();
            }
        });

        liner_setting_theme.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The current label is captured before the dialog opens, so the choice can be
                // compared by text afterwards.
                String theme_name = txt_setting_theme.getText().toString();
                final String[] theme_array = getResources().getStringArray(R.array.themeArray);

                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle(R.string.theme);
                // The checked row comes from the stored "theme" index, which set_theme keeps in
                // step with the label.
                alert.setSingleChoiceItems(theme_array,
                        setting.getInt("theme", 0),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {

                                dialog.dismiss(); // dismiss the alertbox after chose option

                                // Only zero or positive indexes are handled; a negative item saves
                                // nothing.
                                if (item >= 0) {

                                    SharedPreferences.Editor editor = setting.edit();

                                    // Only rows 1 and 2 map to themselves; any other row is stored
                                    // as 0.
                                    int themeid = 0;
                                    if (item == 1)
                                        themeid = 1;
                                    else if (item == 2)
                                        themeid = 2;
                                    editor.putInt("theme", themeid);
                                    editor.apply();

                                    set_theme(themeid);

                                    // Re-picking the already shown theme skips change_theme_mode,
                                    // so the screen is only rebuilt when the text actually
                                    // changes.
                                    if (!theme_array[item].equals(theme_name)) {
                                        ((MainActivity) requireActivity()).change_theme_mode();
                                    }
                                }
                            }
                        });

                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        });


        liner_setting_language.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String lang = txt_setting_language.getText().toString();
                final String[] lang_array = getResources().getStringArray(R.array.langArray);

                // The preselected row is found by matching the current label against the array;
                // for example, a label equal to lang_array[4] gives 4, and no match leaves 0.
                int i_lang = 0;
                if (lang.equals(lang_array[1])) {
                    i_lang = 1;
                }
                if (lang.equals(lang_array[2])) {
                    i_lang = 2;
                }
                if (lang.equals(lang_array[3])) {
                    i_lang = 3;
                }
                if (lang.equals(lang_array[4])) {
                    i_lang = 4;
                }
                if (lang.equals(lang_array[5])) {
                    i_lang = 5;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.Language);
                builder.setSingleChoiceItems(lang_array,
                        i_lang,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {

                                dialog.dismiss(); // dismiss the alertbox after chose option

                                if (item >= 0) {

                                    SharedPreferences.Editor editor = setting.edit();

                                    // Row 0 matches no case and stores "0", which set_languge does
                                    // not recognise, so the label falls back to lang_array[0].
                                    String lang_code = "0";
                                    switch (item) {
                                        case 1:
                                            lang_code = "en";
                                            break;
                                        case 2:
                                            lang_code = "fr";
                                            break;
                                        case 3:
                                            lang_code = "in";
                                            break;
                                        case 4:
                                            lang_code = "ar";
                                            break;
                                        case 5:
                                            lang_code = "ur";
                                            break;
                                    }
                                    editor.putString("language", lang_code);
                                    editor.apply();

                                    set_languge(lang_code);

                                    // The app restarts only when the chosen label differs from the
                                    // one shown before, so picking the current language just saves
                                    // it again.
                                    if (!lang_array[item].equals(lang)) {
                                        ((MainActivity) requireActivity()).restartapp(false);
                                    }
                                }
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        liner_setting_firstday.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DateFormatSymbols dfs = new DateFormatSymbols();
                String[] weekdays = dfs.getWeekdays();
                // Copying indexes 1 through 7 into a zero-based list makes each dialog row equal
                // the stored value, for example row 0 for Sunday.
                final String[] weekdays_filter = new String[]{weekdays[1], weekdays[2], weekdays[3], weekdays[4], weekdays[5], weekdays[6], weekdays[7]};

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getResources().getString(R.string.firstdayoftheweek));

                // firstday is loaded in setup_setting and kept up to date by a choice made here,
                // which is also saved and shown on the label.
                builder.setSingleChoiceItems(weekdays_filter ,
                        firstday,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {

                                dialog.dismiss(); // dismiss the alertbox after chose option

                                // A negative item is clamped to 0, so Sunday is saved rather than
                                // an index that startoftheweek could not look up.
                                if (item < 0){
                                    item = 0;
                                }

                                SharedPreferences.Editor editor = setting.edit();
                                editor.putInt("startoftheweek", item);
                                editor.apply();
                                // Updating the field lets the dialog preselect the new day next
                                // time without reading preferences again.
                                firstday = item;

                                // Refreshes the label; with item 1 it shows weekdays[2], the
                                // Monday name.
                                startoftheweek(item);
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        liner_setting_adjustment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Stored offsets run from +2 to -2 days; the default 0 applies when nothing has
                // been saved.
                int stored_adjustment = setting.getInt("adjustment", 0);

                // The dialog row is 2 minus the stored offset, for example -1 gives row 3; any
                // value outside the range falls back to row 2, the "0" entry.
                int row = 0;
                switch (stored_adjustment) {
                    case 2:
                        row = 0;
                        break;
                    case 1:
                        row = 1;
                        break;
                    case 0:
                        row = 2;
                        break;
                    case -1:
                        row = 3;
                        break;
                    case -2:
                        row = 4;
                        break;
                    default:
                        row = 2;
                        break;
                }


                // Rows are listed from +2 down to -2, which is why the row and the offset move in
                // opposite directions.
                final String[] arr_selection = new String[]{"+2", "+1", "0", "-1", "-2"};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getResources().getString(R.string.adjustment));
                // The starting row is captured so the handler can tell whether the selection
                // actually changed.
                int old_selected = row;
                builder.setSingleChoiceItems(arr_selection, row,
                        new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        dialog.dismiss(); // dismiss the alertbox after chose option

                        // Rows 0, 1, 3 and 4 give offsets 2, 1, -1 and -2; row 2 or a negative
                        // item goes to the else branch and saves 0.
                        int day_selected = 1;
                        if (item >= 0 && item != 2) {
                            if (item == 0) {
                                txt_setting_adjustment.setText("+2");
                                day_selected = 2;
                            } else if (item == 1) {
                                txt_setting_adjustment.setText("+1");
                                day_selected = 1;
                            } else if (item == 3) {
                                txt_setting_adjustment.setText("-1");
                                day_selected = -1;
                            } else if (item == 4) {
                                txt_setting_adjustment.setText("-2");
                                day_selected = -2;
                            } else {
                                day_selected = -1;
                            }
                        } else {
                            txt_setting_adjustment.setText("0");
                            day_selected = 0;
                        }

                        SharedPreferences.Editor editor = setting.edit();
                        editor.putInt("adjustment", day_selected);
                        editor.apply();

                        // Updates the shared day offset in GlobalClass right away, alongside the
                        // saved preference.
                        globalClass.setChangeday(day_selected);

                        // The app restarts only when a different row was chosen; re-picking the
                        // same row just writes the same value again.
                        if (old_selected != item) {
                            ((MainActivity) requireActivity()).restartapp(false);
                        }
                    }
                });
                AlertDialog alertDialog = builder.create();

                alertDialog.show();
            }
        });

        TextView text_setting_ourapp = view.findViewById(R.id.text_setting_ourapp);
        text_setting_ourapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://developer-blog.example";
                // ACTION_VIEW with the page address lets the system choose the app that opens it.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        TextView text_setting_rateUs = view.findViewById(R.id.text_setting_rateUs);
        text_setting_rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) requireActivity()).vistgoogleplay();
            }
        });

        TextView text_setting_feedback = view.findViewById(R.id.text_setting_feedback);
        text_setting_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) requireActivity()).feedback_send();
            }
        });

        TextView text_setting_translate = view.findViewById(R.id.text_setting_translate);
        text_setting_translate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) requireActivity()).translate_send();
            }
        });

        // Each check box listener writes its checked state under a key equal to its field name,
        // the same key setup_setting reads on the next load.
        chk_setting_show_both.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_show_both", isChecked);
                editor.apply();
            }
        });
        chk_setting_show_events.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_show_events", isChecked);
                editor.apply();
            }
        });
        chk_setting_showMoon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_showMoon", isChecked);
                editor.apply();
            }
        });
        // The seven weekday boxes are stored one key per day, independent of the first-day
        // setting.
        chk_setting_sun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_sun", isChecked);
                editor.apply();
            }
        });
        chk_setting_mon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_mon", isChecked);
                editor.apply();
            }
        });
        chk_setting_tue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_tue", isChecked);
                editor.apply();
            }
        });
        chk_setting_wen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_wen", isChecked);
                editor.apply();
            }
        });
        chk_setting_thu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_thu", isChecked);
                editor.apply();
            }
        });
        chk_setting_fri.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_fri", isChecked);
                editor.apply();
            }
        });
        chk_setting_sat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_sat", isChecked);
                editor.apply();
            }
        });

        chk_setting_date_convert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_date_convert", isChecked);
                editor.apply();
            }
        });

        chk_setting_daysbetween.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_daysbetween", isChecked);
                editor.apply();
            }
        });

        chk_setting_adddate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_adddate", isChecked);
                editor.apply();
            }
        });

        chk_setting_agecalcalator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_agecalcalator", isChecked);
                editor.apply();
            }
        });

        chk_setting_agezodic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("chk_setting_agezodic", isChecked);
                editor.apply();
            }
        });


        TextView text_setting_credit = view.findViewById(R.id.text_setting_credit);
        text_setting_credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a dialog that lists the credit lines from resources.
                credit_builder();
            }
        });

        return view;
    }

    /**
     * Shows a dialog titled "Credit:" with the joined credit lines; its OK button does nothing
     * extra, since the dialog closes on click by itself.
     */
    private void credit_builder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Credit:")
                .setMessage(get_string_creadit())
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        builder.show();
    }

    /**
     * Appends each entry of the credit string array followed by a newline, so three lines give
     * three newline-terminated rows; an empty array gives an empty message.
     */
    private String get_string_creadit() {
        StringBuilder credit_text = new StringBuilder();

        String[] credit_lines = getResources().getStringArray(R.array.credit);
        for (int i = 0; i < credit_lines.length; i++) {
            credit_text.append(credit_lines[i]).append("\n");
        }
        return credit_text.toString();
    }

    /**
     * Hides the banner when ads were removed, the root flag is set, or the open counter has not
     * passed the ad threshold; for example, a counter of 3 with a threshold of 5 hides it.
     */
    private void setup_ads_banner() {
        AdView mAdView = view.findViewById(R.id.adView_setting);
        if (globalClass.getRemove_ads() || globalClass.isRoot_user() || globalClass.getOpen_counter() <= globalClass.getAds_count()) {
            mAdView.setVisibility(View.GONE);
        } else {
            // Only in the else branch is an ad request built and loaded, so hidden banners never
            // request anything.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sets the first-day label from a zero-based day index; the index must be 0 to 6, since it is
     * shifted by one to match Calendar numbering.
     */
    public void startoftheweek(Integer item) {

        TextView txt_setting_firstday = view.findViewById(R.id.txt_setting_firstday);
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] weekdays = dfs.getWeekdays();
        // Adding one converts to the Calendar index, so item 6 shows weekdays[7], the Saturday
        // name.
        txt_setting_firstday.setText(weekdays[item + 1]);
    }

    /**
     * Turns a stored language code into its display label from langArray.
     */
    public void set_languge(String lang) {
        final String[] lang_array = getResources().getStringArray(R.array.langArray);
        String lang_text = lang_array[0];
        // The checks are independent ifs; a code matching none of them, such as "" or "0", keeps
        // lang_array[0].
        if (lang.equals("en")) {
            lang_text = lang_array[1];
        }
        if (lang.equals("fr")) {
            lang_text = lang_array[2];
        }

        if (lang.equals("in")) {
            lang_text = lang_array[3];
        }

        if (lang.equals("ar")) {
            lang_text = lang_array[4];
        }

        if (lang.equals("ur")) {
            lang_text = lang_array[5];
        }
        txt_setting_language.setText(lang_text);
    }

    /**
     * Shows the theme label for a stored index; only 1 and 2 pick their own entries, and every
     * other value shows entry 0.
     */
    public void set_theme(Integer theme) {
        final String[] theme_array = getResources().getStringArray(R.array.themeArray);
        String theme_text = theme_array[0];
        if (theme == 1)
            theme_text = theme_array[1];
        if (theme == 2)
            theme_text = theme_array[2];

        txt_setting_theme.setText(theme_text);
    }

    /**
     * Copies every stored setting into the widgets, using the same defaults the app expects when a
     * key has never been written.
     */
    public void setup_setting() {
        // Loaded before the label is set and before any dialog can read firstday.
        firstday = setting.getInt("startoftheweek", 0);

        // The plain number is written first, then replaced with a signed form for 2, 1, -1 and -2;
        // 0, or any other stored value such as 3, keeps the plain number.
        txt_setting_adjustment.setText(String.valueOf(setting.getInt("adjustment", 0)));

        if (setting.getInt("adjustment", 0) == 2) {
            txt_setting_adjustment.setText("+2");
        } else if (setting.getInt("adjustment", 0) == 1) {
            txt_setting_adjustment.setText("+1");
        } else if (setting.getInt("adjustment", 0) == -1) {
            txt_setting_adjustment.setText("-1");
        } else if (setting.getInt("adjustment", 0) == -2) {
            txt_setting_adjustment.setText("-2");
        }

        startoftheweek(firstday);

        // An empty default means nothing saved yet, which set_languge shows as lang_array[0].
        languge_s = setting.getString("language", "");
        set_languge(languge_s);

        set_theme(setting.getInt("theme", 0));


        // By default only the Saturday box starts checked; the other weekday boxes default to
        // unchecked.
        chk_setting_sun.setChecked(setting.getBoolean("chk_setting_sun", false));
        chk_setting_mon.setChecked(setting.getBoolean("chk_setting_mon", false));
        chk_setting_tue.setChecked(setting.getBoolean("chk_setting_tue", false));
        chk_setting_wen.setChecked(setting.getBoolean("chk_setting_wen", false));
        chk_setting_thu.setChecked(setting.getBoolean("chk_setting_thu", false));
        chk_setting_fri.setChecked(setting.getBoolean("chk_setting_fri", false));
        chk_setting_sat.setChecked(setting.getBoolean("chk_setting_sat", true));

        // The display options and most tool boxes default to checked, while days-between and
        // add-date default to unchecked.
        chk_setting_show_both.setChecked(setting.getBoolean("chk_setting_show_both", true));
        chk_setting_show_events.setChecked(setting.getBoolean("chk_setting_show_events", true));
        chk_setting_showMoon.setChecked(setting.getBoolean("chk_setting_showMoon", true));

        chk_setting_date_convert.setChecked(setting.getBoolean("chk_setting_date_convert", true));
        chk_setting_daysbetween.setChecked(setting.getBoolean("chk_setting_daysbetween", false));
        chk_setting_adddate.setChecked(setting.getBoolean("chk_setting_adddate", false));
        chk_setting_agecalcalator.setChecked(setting.getBoolean("chk_setting_agecalcalator", true));
        chk_setting_agezodic.setChecked(setting.getBoolean("chk_setting_agezodic", true));
    }
}
