/*
 * Shows the notice_new layout as a plain screen; onCreate only inflates it and attaches no
 * listeners or data.
 */
package com.ralnemex.sopnobari.property;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.R;

public class NoticeNew extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_new);

    }
}
