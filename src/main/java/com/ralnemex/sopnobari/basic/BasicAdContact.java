package com.ralnemex.sopnobari.basic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.logup.Login;
import com.ralnemex.sopnobari.logup.LogupCheck;
import com.ralnemex.sopnobari.newfirebase.firebase.SharedPrefManager;

/**
 * The guest's menu, started by every screen's menu item when no user is signed in: sign in,
 * sign up, or browse the ads.
 */
public class BasicAdContact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_ad_contact);
        final int[] buttons = {R.id.btnlogin, R.id.btnSignup, R.id.btnAllAdd};
        final Class<?>[] screens = {Login.class, LogupCheck.class, BasicHomeC.class};
        for (int i = 0; i < buttons.length; i++) {
            final Class<?> screen = screens[i];
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent next = new Intent(getApplicationContext(), screen);
                    if (screen == LogupCheck.class) {
                        // sign-up reads the device token, as Login's Register hands it on
                        String token = SharedPrefManager.getInstance(BasicAdContact.this).getDeviceToken();
                        next.putExtra("ftoken", token == null ? "notgenerate" : token);
                    }
                    startActivity(next);
                }
            });
        }
    }
}
