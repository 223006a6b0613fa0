/*
 * Middle sign-up step: reads a profession and a company name, requires both, and passes them
 * together with the extras it received on to Logup_Address. The progress bar is fixed at 50 to
 * mark this step's place in the sequence.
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

public class Logup_Profession extends AppCompatActivity implements View.OnClickListener{

    /**
     * Only uimage is initialized to ""; the other names in this declaration start null.
     */
    String getType,getSubType,getMobileNumber,getEmailId,getFullName,getProfession,getCompany,getDistrict,
            getNationality,getNID,getPassword,getConfirmPassword,getRefer,getHome,getRoad,getArea, getThana,
            catType,getNIDFront,getNIDBack,encoded_string,message,getGender,uimage="";

    String date;

    LinearLayout layerEmail;

    EditText etName,etEmail,etProfession;
    Button btnNext, btnPrevious;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logup_profession);

        etName = (EditText)findViewById(R.id.etName);
        etProfession = (EditText)findViewById(R.id.etProfession);

        btnNext = (Button)findViewById(R.id.btnNext);
        btnNext.setOnClickListener(Logup_Profession.this);
        btnPrevious = (Button)findViewById(R.id.btnPrevious);
        btnPrevious.setOnClickListener(Logup_Profession.this);

        // These values come only from the previous screen's extras and are forwarded unchanged in
        // sendDataNext; a missing key travels on as null.
        Intent intent = getIntent();
        getMobileNumber = intent.getStringExtra("sMobileNumber");
        getType = intent.getStringExtra("sType");
        getSubType = intent.getStringExtra("sSubType");
        getEmailId = intent.getStringExtra("sEmail");
        getFullName = intent.getStringExtra("sName");
        getGender = intent.getStringExtra("sGender");


        ProgressBar progress_horizontal = (ProgressBar) findViewById(R.id.progress_horizontal);;
        TextView value123 = (TextView) findViewById(R.id.value123);

        progress_horizontal.setProgress(50);

        value123.setText(String.valueOf(50));

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btnNext:
                checkValidation();
                break;
            case R.id.btnPrevious:
                finish();
                break;
        }
    }

    /**
     * The profession is checked before the company, and only the first empty field gets the
     * Bengali error. Example: both empty marks only etProfession; once that is filled, a second
     * press marks etName.
     */
    private void checkValidation() {

        getProfession = etProfession.getText().toString();
        // The etName field supplies the company value, which is sent on as sCompany.
        getCompany = etName.getText().toString();

        if(getProfession.equals("")){
            etProfession.setError("অনুগ্রহ করে ঠিক করুন");
        }else if(getCompany.equals("")){
            etName.setError("অনুগ্রহ করে ঠিক করুন");
        }else if(getCompany.equals("")|| getCompany.length()==0
                || getProfession.equals("")|| getProfession.length()==0){
            etName.setError("All fields are required.");
        }else{
            sendDataNext();
        }
    }

    private void sendDataNext(){
        // The extra keys must match what later screens read; Logup_Password, for example, reads
        // sProfession and sCompany. This activity is not finished, so Previous on the next screen
        // returns here.
        Intent intent = new Intent(Logup_Profession.this,Logup_Address.class);
        intent.putExtra("sType",getType);
        intent.putExtra("sSubType",getSubType);
        intent.putExtra("sEmail",getEmailId);
        intent.putExtra("sMobileNumber",getMobileNumber);

        intent.putExtra("sName",getFullName);
        intent.putExtra("sGender",getGender);

        intent.putExtra("sProfession",getProfession);
        intent.putExtra("sCompany",getCompany);

        startActivity(intent);
    }
}
