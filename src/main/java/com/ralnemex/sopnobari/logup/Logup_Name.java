/*
 * Collects a full name and a gender from a spinner as the sign-up step shown at 30 percent
 * progress. onCreate takes the number, type, subtype and email from the Intent. Next checks the
 * name, and sendDataNext starts Logup_Profession with those four values plus sName and sGender.
 * Previous finishes this activity.
 */
package com.ralnemex.sopnobari.logup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.model.CustomOnItemSelectedListener;
import com.ralnemex.sopnobari.R;

public class Logup_Name extends AppCompatActivity implements View.OnClickListener {
    EditText etName, etEmail;
    Button btnNext, btnPrevious;
    Spinner spGender;
    String message;
    String catType, encoded_string, uimage= "";
    String getMobileNumber, getType, getSubType, getEmailId, getFullName, getGender, getProfession, getCompany, getThana, getDistrict;
    LinearLayout layerEmail;
    String getHome, getRoad, getArea, getNationality, getNID, getNIDFront, getNIDBack, getPassword, getConfirmPassword, getRefer;
    String date;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logup_name);
        etName = (EditText) findViewById(R.id.etName);



        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
        btnPrevious = (Button) findViewById(R.id.btnPrevious);
        btnPrevious.setOnClickListener(this);
        spGender = (Spinner) findViewById(R.id.spGender);
        spGender.setOnItemSelectedListener( new CustomOnItemSelectedListener());
        Intent myIntent = getIntent();
        getMobileNumber = myIntent.getStringExtra("sMobileNumber");
        getType = myIntent.getStringExtra("sType");
        getSubType = myIntent.getStringExtra("sSubType");
        // Exactly the four keys that Logup_New puts are read here.
        getEmailId = myIntent.getStringExtra("sEmail");


        ProgressBar mProgress = (ProgressBar)findViewById(R.id.progress_horizontal);
        TextView tv = (TextView)findViewById(R.id.value123);
        mProgress.setProgress(30);
        tv.setText(String.valueOf(30));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                checkValidation();
                break;
            case R.id.btnPrevious:
                // Back to Logup_New, which still holds what was typed there.
                finish();
                break;
        }
    }

    private void checkValidation() {
        getFullName = etName.getText().toString();
        // The spinner is read when the button is tapped. With no selection, getSelectedItem
        // returns null, and String.valueOf turns that into the text "null", which is sent on as
        // the gender.
        getGender = String.valueOf(spGender.getSelectedItem());
        // Only the name is required; an empty string fails but whitespace passes.
        if (getFullName.equals("")) {
            etName.setError("অনুগ্রহ করে ঠিক করুন");
        } else {
            sendDataNext();
        }
    }

    private void sendDataNext() {
        // Started without finishing this step, so back from Logup_Profession returns here with the
        // name still typed.
        Intent data = new Intent(this, Logup_Profession.class);
        data.putExtra("sType", getType);
        data.putExtra("sSubType", getSubType);
        data.putExtra("sEmail", getEmailId);
        data.putExtra("sMobileNumber", getMobileNumber);
        data.putExtra("sName", getFullName);
        data.putExtra("sGender", getGender);
        startActivity(data);
    }

}
