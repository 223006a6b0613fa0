package com.ralnemex.sopnobari.property;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * The staff of the landlord's properties, started by ManagerProperty and by StaffNew once a member is added.
 */
public class StaffAll extends LandlordList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load("Staff", "https://rentportal.example/api/getAllStaff.php");
    }

    @Override
    protected String row(JSONObject s) {
        return s.optString("sName") + " (" + s.optString("sMobileNumber") + ")\n" + s.optString("hostel_name");
    }
}
