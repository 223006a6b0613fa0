package com.ralnemex.sopnobari.merchant;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Books a maintenance service, started by ScheduleDetails.
 */
public class ServiceBook extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
