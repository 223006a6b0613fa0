package com.ralnemex.sopnobari.property;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A property's page, started by OwnerHostelAdapter with the property's fields as extras.
 */
public class OwnerHostelDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
