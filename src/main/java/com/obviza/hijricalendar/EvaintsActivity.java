/*
 * Shows the events screen and wires its bottom navigation bar: picking the calendar item starts
 * MainActivity, and other items start nothing.
 */
package com.obviza.hijricalendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class EvaintsActivity extends AppCompatActivity {
    BottomNavigationView bottomNV2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_evaints);

        bottomNV2 = findViewById(R.id.bottomNavigationView2);

        bottomNV2.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                if(item.getItemId() == R.id.BNV_calender){
                    Intent intent= new Intent(EvaintsActivity.this, MainActivity.class);
                    startActivity(intent);
                }

                // Returning true for every item lets the bar show the tapped item as selected,
                // even when that item starts nothing.
                return true;
            }
        });

    }
}
