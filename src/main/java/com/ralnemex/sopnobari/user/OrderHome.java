package com.ralnemex.sopnobari.user;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The requester's view of a home request, started by AddDetailsPosterOn.
 */
public class OrderHome extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
