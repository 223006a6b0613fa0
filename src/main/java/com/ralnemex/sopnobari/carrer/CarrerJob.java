package com.ralnemex.sopnobari.carrer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Job list and application, started by Login's job button.
 */
public class CarrerJob extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
