package com.ralnemex.sopnobari.post;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A rent request's details, started by RequestAdapter.
 */
public class RequestHomeDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
