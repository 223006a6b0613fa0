package com.ralnemex.sopnobari.alldd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A sale ad's details, started by the ad list adapters with "adserial2", "sopnoi" and the
 * poster's fields.
 */
public class AddDetailsSell extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
