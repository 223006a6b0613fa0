/*
 * Collects an NID and a country as the sign-up step shown at 80 percent progress. onCreate copies
 * ten values from the incoming Intent, which are exactly the ten Logup_Address sends. Next checks
 * both fields, and sendDataNext starts Logup_Password with all ten plus sNationality and sNID.
 * Previous finishes this activity and returns to Logup_Address.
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

public class Logup_Nid extends AppCompatActivity implements View.OnClickListener {
    EditText etCountry, etNid;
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
        setContentView(R.layout.logup_nid);
        etCountry = (EditText) findViewById(R.id.etCountry);
        etNid = (EditText) findViewById(R.id.etNid);



        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
        btnPrevious = (Button) findViewById(R.id.btnPrevious);
        btnPrevious.setOnClickListener(this);
        Intent myIntent = getIntent();
        getMobileNumber = myIntent.getStringExtra("sMobileNumber");
        getType = myIntent.getStringExtra("sType");
        getSubType = myIntent.getStringExtra("sSubType");
        getEmailId = myIntent.getStringExtra("sEmail");
        getFullName = myIntent.getStringExtra("sName");
        getProfession = myIntent.getStringExtra("sProfession");
        getCompany = myIntent.getStringExtra("sCompany");
        // sDistrict and sThana hold the values entered in Logup_Address.
        getDistrict = myIntent.getStringExtra("sDistrict");
        getThana = myIntent.getStringExtra("sThana");
        getGender = myIntent.getStringExtra("sGender");


        ProgressBar mProgress = (ProgressBar)findViewById(R.id.progress_horizontal);
        TextView tv = (TextView)findViewById(R.id.value123);
        mProgress.setProgress(80);
        tv.setText(String.valueOf(80));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                checkValidation();
                break;
            case R.id.btnPrevious:
                // Back to Logup_Address, which still holds what was typed there.
                finish();
                break;
        }
    }

    private void checkValidation() {
        getNID = etNid.getText().toString();
        // The etCountry field supplies getNationality, which is sent on as sNationality.
        getNationality = etCountry.getText().toString();
        // The NID is checked before the country, so one tap shows only one error. Only the empty
        // string fails, and no length or digit rule is applied to the NID.
        if (getNID.equals("")) {
            etNid.setError("অনুগ্রহ করে ঠিক করুন");
        } else if (getNationality.equals("")) {
            etCountry.setError("অনুগ্রহ করে ঠিক করুন");
        }
        else   if (getNationality.equals("") || getNationality.length() == 0|| getNID.equals("") || getNID.length() == 0)
        {

            etCountry.setError( "All fields are required." );
        }else {
            sendDataNext();

        }
    }

    private void sendDataNext() {
        // Started without finishing this step, so back from Logup_Password returns here with both
        // fields filled.
        Intent data = new Intent(this, Logup_Password.class);
        data.putExtra("sType", getType);
        data.putExtra("sSubType", getSubType);
        data.putExtra("sEmail", getEmailId);
        data.putExtra("sMobileNumber", getMobileNumber);
        data.putExtra("sName", getFullName);
        data.putExtra("sGender", getGender);
        data.putExtra("sProfession", getProfession);
        data.putExtra("sCompany", getCompany);
        data.putExtra("sDistrict", getDistrict);
        data.putExtra("sThana", getThana);
        // Twelve extras in all: the ten received plus the two collected on this screen.
        data.putExtra("sNationality", getNationality);
        data.putExtra("sNID", getNID);
        startActivity(data);
    }

}
