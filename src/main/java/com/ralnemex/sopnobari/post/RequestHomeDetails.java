/*
 * Shows one rent request from its starting intent, putting each string extra straight into a view.
 * It loads the poster's picture when an address is given. The poster's mobile number is kept in a
 * field so the call button can use it.
 */
package com.ralnemex.sopnobari.post;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.CircleTransform;
import com.squareup.picasso.Picasso;

/**
 * A rent request's details, started by RequestAdapter: what is wanted, for how much and where,
 * and the contact of the person who asked, with a button that dials them.
 */
public class RequestHomeDetails extends AppCompatActivity {

    TextView tvTitle, tvRent, tvNeeded, tvType, tvLocation, tvPoster, tvMobile, tvEmail;
    ImageView imageView;
    Button btnCall;
    String posterMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_home_details);
        Intent intent = getIntent();
        tvTitle = findViewById(R.id.tvTitle);
        tvRent = findViewById(R.id.tvRent);
        tvNeeded = findViewById(R.id.tvNeeded);
        tvType = findViewById(R.id.tvType);
        tvLocation = findViewById(R.id.tvLocation);
        tvPoster = findViewById(R.id.tvPoster);
        tvMobile = findViewById(R.id.tvMobile);
        tvEmail = findViewById(R.id.tvEmail);
        imageView = findViewById(R.id.imageView);
        btnCall = findViewById(R.id.btnCall);
        posterMobile = intent.getStringExtra("posterMobile");
        tvTitle.setText(intent.getStringExtra("sr_Name"));
        // Price and advance are shown as a range: price 8000 and advance 12000 give "8000 - 12000
        // BDT".
        tvRent.setText(intent.getStringExtra("price") + " - " + intent.getStringExtra("advance") + " BDT");
        tvNeeded.setText(intent.getStringExtra("due"));
        tvType.setText(intent.getStringExtra("sr_Info") + ", " + intent.getStringExtra("sr_Type"));
        tvLocation.setText(intent.getStringExtra("location") + ", " + intent.getStringExtra("city"));
        tvPoster.setText(intent.getStringExtra("poster"));
        tvMobile.setText(posterMobile);
        tvEmail.setText(intent.getStringExtra("posterEmail"));
        String posterPic = intent.getStringExtra("posterPic");
        // A null or empty picture address falls back to the bundled user icon. Otherwise Picasso
        // loads the address off the main thread and applies CircleTransform before showing the
        // picture.
        if (posterPic == null || posterPic.equals("")) {
            imageView.setImageResource(R.drawable.user);
        } else {
            Picasso.get().load(posterPic).transform(new CircleTransform()).into(imageView);
        }
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so the user
                // confirms the call and no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + posterMobile)));
            }
        });
    }
}
