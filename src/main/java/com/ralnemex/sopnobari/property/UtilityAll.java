package com.ralnemex.sopnobari.property;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The utility records, started by ManagerProperty.
 */
public class UtilityAll extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
