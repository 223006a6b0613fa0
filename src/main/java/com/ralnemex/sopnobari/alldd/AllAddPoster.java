package com.ralnemex.sopnobari.alldd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The basic poster feed, started by the home screens with or without "spot"/"caten".
 */
public class AllAddPoster extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
