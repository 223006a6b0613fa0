package com.ralnemex.sopnobari.post;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.post.newpost.Add_Post_Details;

import org.apache.http.message.BasicNameValuePair;

/**
 * A new sale ad, started by ManagerAdd: the price, the property type and the place on top of
 * Add_Post_Details' form, posted as ad type "2" (sell) to the same endpoint.
 */
public class NewSellAd extends Add_Post_Details {

    EditText etRent, etLocation, etDistrict, etAddress;
    Spinner s_Ptype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layout = R.layout.new_sell_ad;
        super.onCreate(savedInstanceState);
        etRent = findViewById(R.id.etRent);
        etLocation = findViewById(R.id.etLocation);
        etDistrict = findViewById(R.id.etDistrict);
        etAddress = findViewById(R.id.etAddress);
        s_Ptype = findViewById(R.id.s_Ptype);
    }

    @Override
    protected boolean getFormData() {
        String[] values = {etRent.getText().toString(), etLocation.getText().toString(),
                etDistrict.getText().toString(), etAddress.getText().toString()};
        String[] keys = {"sRent", "sLocation", "sDistrict", "sAddress"};
        wizard.clear();
        wizard.add(new BasicNameValuePair("adType", "2"));
        // The property type list is in code order, as Add_Post_Main maps it.
        wizard.add(new BasicNameValuePair("ptype", String.valueOf(s_Ptype.getSelectedItemPosition() + 1)));
        boolean filled = super.getFormData();
        for (int i = 0; i < keys.length; i++) {
            wizard.add(new BasicNameValuePair(keys[i], values[i]));
            filled &= !values[i].equals("");
        }
        return filled;
    }
}
