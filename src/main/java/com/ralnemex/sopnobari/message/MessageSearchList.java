package com.ralnemex.sopnobari.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Conversations matching "sQuery", started by MessageAll's search.
 */
public class MessageSearchList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
