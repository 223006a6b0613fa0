package com.ralnemex.sopnobari.property;

import android.os.Bundle;

import com.ralnemex.sopnobari.Config;

import org.json.JSONObject;

/**
 * The utility (service charge) records of the landlord's tenancies, beside their rent, started by ManagerProperty.
 */
public class UtilityAll extends LandlordList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load("Utility", Config.PROPERTY_TENANT_ALL);
    }

    @Override
    protected String row(JSONObject s) {
        return s.optString("sName") + ", " + s.optString("hostel_name") + "\nRent " + s.optString("sRent")
                + "  Utility " + s.optString("sService");
    }
}
