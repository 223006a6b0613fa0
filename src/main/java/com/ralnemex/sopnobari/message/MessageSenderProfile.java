/*
 * Fills the profile screen from the starting intent's extras: the title from "agentN", the photo
 * from "imageAgent", and nine text views through one loop.
 */
package com.ralnemex.sopnobari.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.CircleTransform;
import com.squareup.picasso.Picasso;

/**
 * The other side's profile, started by MessageDetails with that person's fields as extras.
 */
public class MessageSenderProfile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_sender_profile);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("agentN"));
        String image = intent.getStringExtra("imageAgent");
        ImageView ivProfile = (ImageView) findViewById(R.id.ivProfile);
        // A null or empty image falls back to the bundled user drawable; otherwise Picasso loads
        // it cropped to a circle.
        if (image == null || image.equals("")) {
            ivProfile.setImageResource(R.drawable.user);
        } else {
            Picasso.get().load(image).transform(new CircleTransform()).into(ivProfile);
        }
        // The two arrays pair by index, so views[i] shows extras[i], and they must keep the same
        // length and order. A missing extra gives null, which TextView shows as empty text.
        int[] views = {R.id.tvName, R.id.tvId, R.id.tvMobile, R.id.tvLocation, R.id.tvEmail, R.id.tvType,
                R.id.tvCompany, R.id.tvProfession, R.id.tvAddress};
        String[] extras = {"agentN", "agentID", "pMobileNumber", "pLocation", "pEmail", "pType",
                "pCompanyName", "pProfession", "pAddress"};
        for (int i = 0; i < views.length; i++) {
            ((TextView) findViewById(views[i])).setText(intent.getStringExtra(extras[i]));
        }
    }
}
