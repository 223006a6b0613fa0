package com.ralnemex.sopnobari.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Started by ManagerAdd's tile.
 */
public class AcClickEarn extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
