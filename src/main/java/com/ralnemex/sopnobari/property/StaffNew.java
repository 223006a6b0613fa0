package com.ralnemex.sopnobari.property;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds a staff member to a property, started by OwnerHostelAdapter.
 */
public class StaffNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
