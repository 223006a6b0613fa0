package com.ralnemex.sopnobari.account;

import android.os.Bundle;

import com.ralnemex.sopnobari.property.LandlordList;

import org.json.JSONObject;

/**
 * The user's earnings, started by ManagerAdd's "Earn" tile: per property, the rent its taken seats earn (hs_earn)
 * and the rent its free seats leave unearned (hs_null), as OwnerHostelNewSeat computes them.
 */
public class AcClickEarn extends LandlordList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load("Earn", "https://rentportal.example/api/api_new/getAllEarn.php");
    }

    @Override
    protected String row(JSONObject s) {
        return s.optString("hostel_name") + "\nEarned " + s.optString("hs_earn") + "  Unearned " + s.optString("hs_null");
    }
}
