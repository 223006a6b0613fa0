package com.ralnemex.sopnobari.model;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner listener for the form screens. The screens read the chosen value with
 * getSelectedItem() when the form is sent, so this only records the choice in the log.
 */
public class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        Log.d("Spinner", "selected: " + parent.getItemAtPosition(pos));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
