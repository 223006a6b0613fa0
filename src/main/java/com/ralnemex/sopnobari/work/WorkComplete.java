package com.ralnemex.sopnobari.work;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Started by AccountMy.
 */
public class WorkComplete extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
