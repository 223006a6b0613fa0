package com.ralnemex.sopnobari.merchant;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.basic.BasicHome;

import java.util.Calendar;

/**
 * Books a maintenance service, the counterpart of MoversBook: it collects the service address and
 * date and passes them to ServiceSchedule with the pickup "Mservice", which marks a maintenance
 * booking there and in ScheduleDetails, together with the service extras this activity received.
 * Started by the service lists for services other than shifting, and by ScheduleDetails to edit.
 */
public class ServiceBook extends AppCompatActivity {

    DatePickerDialog picker;
    EditText etPickup, etDestination, etDate;
    Button btnContinue;
    String uMobile1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_movers_book);
        etPickup = (EditText) findViewById(R.id.etPickup);
        etPickup.setVisibility(View.GONE);
        etDestination = (EditText) findViewById(R.id.etDestination);
        etDestination.setHint("Service address");
        etDate = (EditText) findViewById(R.id.etDate);
        etDate.setInputType(InputType.TYPE_NULL);
        // An edit from ScheduleDetails brings the booking's own address and date.
        etDestination.setText(getIntent().getStringExtra("etDestinationS"));
        etDate.setText(getIntent().getStringExtra("etDateS"));
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                picker = new DatePickerDialog(ServiceBook.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        etDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    }
                }, cldr.get(Calendar.YEAR), cldr.get(Calendar.MONTH), cldr.get(Calendar.DAY_OF_MONTH));
                picker.show();
            }
        });
        btnContinue = (Button) findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String etDestinationS = etDestination.getText().toString();
                String etDateS = etDate.getText().toString();
                if (etDestinationS.equals("")) {
                    etDestination.setError("Enter the service address");
                    return;
                } else if (etDateS.equals("")) {
                    etDate.setError("Select service date");
                    return;
                }
                Intent intent = new Intent(ServiceBook.this, ServiceSchedule.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The service extras go on as they came; the booking's own three replace any
                // the caller sent.
                intent.putExtras(getIntent());
                intent.putExtra("etPickupS", "Mservice");
                intent.putExtra("etDestinationS", etDestinationS);
                intent.putExtra("etDateS", etDateS);
                startActivity(intent);
            }
        });
        getUserData();
    }

    /** An empty stored mobile number counts as signed out: BasicHome opens and this screen closes. */
    private void getUserData() {
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        if (!uMobile1.equals("")) {
            initInstancesDrawer();
        } else {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(ServiceBook.this, BasicHome.class));
            finish();
        }
    }

    private void initInstancesDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView toolHeader = (TextView) findViewById(R.id.tool_header);
        toolHeader.setText("Booking");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
