package com.ralnemex.sopnobari.user;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The signed-in user's menu, started by every screen's menu item.
 */
public class UserMenu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
