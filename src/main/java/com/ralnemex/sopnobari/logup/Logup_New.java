/*
 * Collects an email address as the first sign-up step, shown at 10 percent progress. onCreate
 * keeps the sMobileNumber extra that LogupCheck sends. Next checks that the field is non-empty,
 * and sendDataNext starts Logup_Name with fixed type and subtype values. Previous finishes this
 * activity and returns to LogupCheck, which stays on the back stack.
 */
package com.ralnemex.sopnobari.logup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.R;

public class Logup_New extends AppCompatActivity implements View.OnClickListener {
    EditText etEmail;
    Button btnNext, btnPrevious;
    String message;
    String catType, encoded_string, uimage= "";
    String getMobileNumber, getType, getSubType, getEmailId, getFullName, getGender, getProfession, getCompany, getThana, getDistrict;
    LinearLayout layerEmail;
    String getHome, getRoad, getArea, getNationality, getNID, getNIDFront, getNIDBack, getPassword, getConfirmPassword, getRefer;
    String date;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logup_new);
        etEmail = (EditText) findViewById(R.id.etEmail);
        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
        btnPrevious = (Button) findViewById(R.id.btnPrevious);
        btnPrevious.setOnClickListener(this);

        ProgressBar mProgress = (ProgressBar)findViewById(R.id.progress_horizontal);
        TextView tv = (TextView)findViewById(R.id.value123);
        mProgress.setProgress(10);
        tv.setText(String.valueOf(10));
        // The number LogupCheck checked with the server, passed on unchanged.
        getMobileNumber = getIntent().getStringExtra("sMobileNumber");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                checkValidation();
                break;
            case R.id.btnPrevious:
                finish();
                break;
        }
    }

    private void checkValidation() {
        getEmailId = etEmail.getText().toString();
        // Only emptiness is checked, so "abc" passes as an email.
        if (getEmailId.equals("")) {
            etEmail.setError("অনুগ্রহ করে ঠিক করুন");
        } else {
            sendDataNext();
        }
    }

    private void sendDataNext() {
        Intent data = new Intent(this, Logup_Name.class);
        // Type and subtype are fixed here, not chosen, so each sign-up leaving this step carries
        // "General" and "Tenant".
        data.putExtra("sType", "General");
        data.putExtra("sSubType", "Tenant");
        data.putExtra("sEmail", getEmailId);
        data.putExtra("sMobileNumber", getMobileNumber);
        startActivity(data);
    }

}
