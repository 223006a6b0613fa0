package com.ralnemex.sopnobari.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sends a booking's advance, started by ScheduleDetails with "appDue".
 */
public class MoneySend extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
