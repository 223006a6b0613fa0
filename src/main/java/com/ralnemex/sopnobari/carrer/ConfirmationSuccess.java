/*
 * Shows a confirmation screen after an action, with a heading taken from the launching intent's
 * "name" extra and a status message picked by its "item" extra. The sign-in button then opens the
 * login screen.
 */
package com.ralnemex.sopnobari.carrer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.logup.Login;

public class ConfirmationSuccess extends AppCompatActivity {

    Button btnSignin;
    TextView tvTopic,tvStatus;

    /**
     * Both values are read once in onCreate, and the click listener reads item again later.
     */
    String topic,item;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirmation_success);

        btnSignin = findViewById(R.id.btnSignin);
        tvTopic = findViewById(R.id.tvTopic);
        tvStatus = findViewById(R.id.tvStatus);

        Intent intent = getIntent();

        topic =intent.getStringExtra("name");
        item = intent.getStringExtra("item");

        tvTopic.setText(topic);

        // The launcher must supply the "item" extra, because equals is called on it directly. Only
        // "job" and "signup" get their own messages, and any other value gets the generic one.
        if (item.equals("job")){
            tvStatus.setText("Your application submitted successfully");
        }else if (item.equals("signup")){
            tvStatus.setText("You registered successfully");
        }else {
            tvStatus.setText("Your did it successfully");
        }

        btnSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every branch starts the same Login activity, so the button leads to login
                // whatever item holds.
                if (item.equals("job")){
                    Intent intent = new Intent(ConfirmationSuccess.this, Login.class);
                    startActivity(intent);
                    }
                else if (item.equals("signup")){
                    Intent intent = new Intent(ConfirmationSuccess.this, Login.class);
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(ConfirmationSuccess.this, Login.class);
                    startActivity(intent);
                }






            }
        });


    }
}
