package com.obviza.hijricalendar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;
import com.obviza.hijricalendar.databinding.ActivityMainBinding;

import java.util.Arrays;
import java.util.Locale;

/**
 * Launcher screen: the top bar above the calendar area, and a bottom bar that leads to the Hijri
 * grid, the Gregorian grid, the tools, the settings and the events screen. Each start applies what
 * the settings screen stored in "setting_file".
 */
public class MainActivity extends AppCompatActivity {
    GlobalClass globalClass;
    public SharedPreferences setting;
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setting = getSharedPreferences("setting_file", MODE_PRIVATE);
        globalClass = (GlobalClass) getApplicationContext();
        set_language(setting.getString("language", ""));
        change_theme_mode();
        globalClass.setChangeday(setting.getInt("adjustment", 0));
        globalClass.setRoot_user(setting.getBoolean("Root_user", false));
        globalClass.setVersionName(BuildConfig.VERSION_NAME);
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The top bar comes from the layout; a recreated activity keeps the fragment it had.
        if (savedInstanceState == null) {
            show_hijri();
        }

        binding.bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.BNV_calender) {
                    show_hijri();
                } else if (id == R.id.BNV_gregorian) {
                    show_gregorian();
                } else if (id == R.id.BNV_tools) {
                    show_fragment(new ToolsFragment());
                } else if (id == R.id.BNV_setting) {
                    show_fragment(new SettingFragment());
                } else if (id == R.id.BNV_events) {
                    startActivity(new Intent(MainActivity.this, EvaintsActivity.class));
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * "en", "fr", "in", "ar" and "ur" choose that language; anything else keeps the device's.
     */
    private void set_language(String language) {
        Locale locale = Arrays.asList("en", "fr", "in", "ar", "ur").contains(language)
                ? new Locale(language) : Resources.getSystem().getConfiguration().getLocales().get(0);
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    private void show_fragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer_Calendar, fragment)
                .commit();
    }

    public void show_hijri() {
        globalClass.setIn_calender_type(2);
        show_fragment(new Calendar_fragment());
    }

    public void show_gregorian() {
        globalClass.setIn_calender_type(1);
        show_fragment(new fragment_calendar_gregorian());
    }

    /**
     * Stored "theme": 1 light, 2 dark, anything else follows the system.
     */
    public void change_theme_mode() {
        int theme = setting.getInt("theme", 0);
        if (theme == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (theme == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /**
     * Starts this screen again so that a new language or adjustment is read at its start;
     * new_task also clears every other screen of the app.
     */
    public void restartapp(boolean new_task) {
        Intent intent = new Intent(this, MainActivity.class);
        if (new_task) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        finish();
        startActivity(intent);
    }

    /**
     * Counts the day sheets opened, starting again from 0 once full_screen_max is reached.
     */
    public void full_screen_count() {
        int count = globalClass.getFull_screen_count() + 1;
        globalClass.setFull_screen_count(count >= globalClass.getFull_screen_max() ? 0 : count);
    }

    public void vistgoogleplay() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_path))));
        }
    }

    public void feedback_send() {
        send_mail("Feedback");
    }

    public void translate_send() {
        send_mail("Translation");
    }

    private void send_mail(String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME + ": " + subject);
        startActivity(Intent.createChooser(intent, subject));
    }
}
