/*
 * Lists the signed-in landlord's tenancies through LandlordList, from the same endpoint UtilityAll
 * uses, one row per tenant with name, mobile and property name. Tapping a row opens
 * AllTenantDetails with the ids, picture and name of the record at that position.
 */
package com.ralnemex.sopnobari.tenant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.property.LandlordList;

import org.json.JSONObject;

/**
 * The landlord's tenants, started by ManagerProperty. A row opens AllTenantDetails for that tenancy.
 */
public class AllTenant extends LandlordList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to come before load, which sets the layout and the list the listener
        // below needs.
        super.onCreate(savedInstanceState);
        load("Tenants", Config.PROPERTY_TENANT_ALL);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // records is in the same order as the rows, so the clicked position indexes it
                // directly.
                JSONObject t = records.optJSONObject(position);
                Intent intent = new Intent(getApplicationContext(), AllTenantDetails.class);
                // Sopnoid1 is the signed-in user's id, read by load.
                intent.putExtra("landlordId", Sopnoid1);
                // optString gives an empty string for a missing key.
                intent.putExtra("tenantId", t.optString("tenantId"));
                intent.putExtra("tentId", t.optString("tentId"));
                intent.putExtra("img", t.optString("sTenantImage"));
                intent.putExtra("uName", t.optString("sName"));
                startActivity(intent);
            }
        });
    }

    @Override
    protected String row(JSONObject s) {
        return s.optString("sName") + " (" + s.optString("sMobileNumber") + ")\n" + s.optString("hostel_name");
    }
}
