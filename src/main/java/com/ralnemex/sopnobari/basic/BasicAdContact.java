package com.ralnemex.sopnobari.basic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The guest's menu, started by every screen's menu item when no user is signed in.
 */
public class BasicAdContact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
