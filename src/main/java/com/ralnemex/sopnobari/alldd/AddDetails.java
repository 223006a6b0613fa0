package com.ralnemex.sopnobari.alldd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A rent ad's details, started by AddFilterAdapter with "adserial2", "sopnoi" and "ad_type".
 */
public class AddDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
