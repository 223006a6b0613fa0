package com.ralnemex.sopnobari.post;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A new rent request, started by RequestAll and the manager screens.
 */
public class RequestNew extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
