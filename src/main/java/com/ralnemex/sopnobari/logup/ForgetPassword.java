/*
 * Collects the account's mobile number for password recovery and hands it on; no server call is
 * made here. It reuses the logup_check layout, wiring only that layout's check button and sign-in
 * link, and keeps the typed number in cMobile until it passes the length check.
 */
package com.ralnemex.sopnobari.logup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.R;

/**
 * Password recovery, started by Login's forgot button: asks for the account's mobile number and
 * goes on to MakeSelection, where the user picks how to get the recovery code.
 */
public class ForgetPassword extends AppCompatActivity implements View.OnClickListener {

    EditText etMobile;
    Button btnCheck;
    TextView tvSignin;
    String cMobile="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logup_check);

        etMobile = (EditText)findViewById(R.id.etMobile);
        btnCheck = (Button)findViewById(R.id.btnCheck);
        tvSignin = (TextView)findViewById(R.id.tvSignin);

        btnCheck.setOnClickListener(this);
        tvSignin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCheck:
                cMobile = etMobile.getText().toString();
                // Only the length is checked: at least 11 characters of any kind pass, so
                // "01712345678" goes through, and spaces count toward the length.
                if (cMobile.length() < 11) {
                    etMobile.setError("please enter your mobile number properly");
                } else {
                    Intent intent = new Intent(ForgetPassword.this, MakeSelection.class);
                    // "sMobileNumber" is the key MakeSelection receives the number under, and the
                    // same key SetCode later reads into ePhone.
                    intent.putExtra("sMobileNumber", cMobile);
                    startActivity(intent);
                    overridePendingTransition(R.anim.hold, R.anim.push_out_to_bottom);
                }
                break;
            case R.id.tvSignin:
                // Login opens without this screen being finished, so Back returns here.
                startActivity(new Intent(this, Login.class));
                break;
        }
    }
}
