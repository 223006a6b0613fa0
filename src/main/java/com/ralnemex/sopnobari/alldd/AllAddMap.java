package com.ralnemex.sopnobari.alldd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The ads map, started by the home screens' map item.
 */
public class AllAddMap extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
