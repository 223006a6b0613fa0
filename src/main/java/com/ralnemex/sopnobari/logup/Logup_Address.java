/*
 * Collects district and thana as the sign-up step shown at 60 percent progress. onCreate copies
 * eight values from the incoming Intent into fields. When both fields are non-empty, Next calls
 * sendDataNext, which starts Logup_Nid with those eight values plus sDistrict and sThana. Each
 * step is a separate activity that sees only its own Intent, so any value not put again here is
 * lost to later steps.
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

public class Logup_Address extends AppCompatActivity implements View.OnClickListener {
    EditText etDistrict, etThana;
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
        setContentView(R.layout.logup_address);
        etThana = (EditText) findViewById(R.id.etThana);
        etDistrict = (EditText) findViewById(R.id.etDistrict);



        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
        btnPrevious = (Button) findViewById(R.id.btnPrevious);
        btnPrevious.setOnClickListener(this);
        Intent myIntent = getIntent();
        // A missing extra comes back null and sendDataNext passes it on as null.
        getMobileNumber = myIntent.getStringExtra("sMobileNumber");
        getType = myIntent.getStringExtra("sType");
        getSubType = myIntent.getStringExtra("sSubType");
        getEmailId = myIntent.getStringExtra("sEmail");
        getFullName = myIntent.getStringExtra("sName");
        getProfession = myIntent.getStringExtra("sProfession");
        getCompany = myIntent.getStringExtra("sCompany");
        getGender = myIntent.getStringExtra("sGender");


        ProgressBar mProgress = (ProgressBar)findViewById(R.id.progress_horizontal);
        TextView tv = (TextView)findViewById(R.id.value123);
        mProgress.setProgress(60);
        tv.setText(String.valueOf(60));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                checkValidation();
                break;
            case R.id.btnPrevious:
                // Back to the previous step, which still holds what was typed there.
                finish();
                break;
        }
    }

    private void checkValidation() {
        getDistrict = etDistrict.getText().toString();
        getThana = etThana.getText().toString();
        // District is checked before thana, so one tap shows only one error. Only the empty string
        // fails, so "  " is accepted as a value.
        if (getDistrict.equals("")) {
            etDistrict.setError("অনুগ্রহ করে ঠিক করুন");
        } else if (getThana.equals("")) {
            etThana.setError("অনুগ্রহ করে ঠিক করুন");
        }
        else   if (getThana.equals("") || getThana.length() == 0|| getDistrict.equals("") || getDistrict.length() == 0)
        {

            etThana.setError( "All fields are required." );
        }else {
            sendDataNext();

        }
    }

    private void sendDataNext() {
        // This activity is not finished, so back from Logup_Nid returns here with both fields
        // still filled.
        Intent data = new Intent(this, Logup_Nid.class);
        data.putExtra("sType", getType);
        data.putExtra("sSubType", getSubType);
        data.putExtra("sEmail", getEmailId);
        data.putExtra("sMobileNumber", getMobileNumber);
        data.putExtra("sName", getFullName);
        data.putExtra("sGender", getGender);
        data.putExtra("sProfession", getProfession);
        data.putExtra("sCompany", getCompany);
        // These keys must match the ones Logup_Nid reads with getStringExtra, or the values arrive
        // there as null.
        data.putExtra("sDistrict", getDistrict);
        data.putExtra("sThana", getThana);
        startActivity(data);
    }

}
