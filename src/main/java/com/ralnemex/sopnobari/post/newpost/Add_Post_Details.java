/*
 * When the screen opens, turns the intent extras of the earlier ad steps into wizard, a list of
 * form pairs. On submit it reads the title, description and facilities and adds the login and a
 * per-screen serial. It also adds a Base64 JPEG of the picked photo, empty if none was picked, and
 * posts everything to url on a background task. Subclasses set layout before onCreate and override
 * getFormData to add their own pairs, since getFormData runs on each submit before the task
 * starts. The reply's message decides between showing a toast and going to MyAdd.
 */
package com.ralnemex.sopnobari.post.newpost;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.post.MyAdd;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The last step of posting a rent or sale ad, started by Add_Post_Location: the title, the
 * description, the facilities and one photo, sent with everything the earlier steps gathered to
 * Config.ADD_NEW_URI. A "success" reply opens the user's ads. Add_Short_Details and NewSellAd
 * are the same step for a basic poster and for a sale ad posted from the ad manager.
 */
public class Add_Post_Details extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that ties the gallery result in onActivityResult to the pick started in
     * onClick.
     */
    private static final int GALLERY_PICTURE = 2;
    EditText etTitle, etDescription, etFacility;
    TextView errorText;
    ImageView imageView;
    Button btnSubmit, pickPhoto;
    /**
     * encoded_string stays empty until a photo is picked, so an ad without a photo is sent with an
     * empty value.
     */
    String uMobile1, uName1, Sopnoid1, adSl = "", hk = "", pk = "", message, encoded_string = "";
    String sTitle, sDescription, sFacility;
    /**
     * Pairs sent ahead of the login and form values. NewSellAd clears and refills this list in its
     * own getFormData.
     */
    protected List<NameValuePair> wizard = new ArrayList<NameValuePair>();
    protected String url = Config.ADD_NEW_URI;
    /**
     * Read by onCreate, so a subclass must assign it before calling super.onCreate.
     */
    protected int layout = R.layout.add_post_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        etTitle = findViewById(R.id.etTitle);
        etDescription = findViewById(R.id.etDescription);
        etFacility = findViewById(R.id.etFacility);
        errorText = findViewById(R.id.errorText);
        imageView = findViewById(R.id.imageView);
        pickPhoto = findViewById(R.id.pickPhoto);
        btnSubmit = findViewById(R.id.btnSubmit);
        pickPhoto.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        // Without a saved mobile number the screen closes for BasicHome before any extras are
        // read.
        if (uMobile1.equals("")) {
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, BasicHome.class));
            finish();
            return;
        }
        // The millisecond clock at the time the screen opened. It stays the same for every submit
        // from this screen.
        adSl = String.valueOf(System.currentTimeMillis());
        // Every value of the earlier steps goes on under its own key; the two location codes come
        // as Double extras and are sent as whole numbers.
        Intent intent = getIntent();
        for (String key : new String[]{"adType", "hometype", "stRentForDays", "renttype", "ptype", "Rtypec", "Rtyp",
                "sRent", "sAdvance", "sUtility", "sSize", "sFloor", "Bed", "Bath", "sDistrict", "sLocation",
                "sAddress", "sNearest_sign_name", "nearest_sign", "location_type"}) {
            // Extras not passed by the earlier steps are skipped, so only the keys that arrived
            // are sent.
            Serializable value = intent.getSerializableExtra(key);
            // Double values are cut to whole numbers, so both 23.0 and 23.9 become "23". Any other
            // value is sent as its String.valueOf text.
            if (value != null) wizard.add(new BasicNameValuePair(key, value instanceof Double
                    ? String.valueOf(((Double) value).intValue()) : String.valueOf(value)));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pickPhoto) {
            // Opens the system picker for images, and the choice comes back through
            // onActivityResult.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_PICTURE);
            return;
        }
        // A subclass's getFormData decides what is required. false keeps the request from being
        // sent.
        if (getFormData()) {
            new JSONAsyncTask().execute(url);
        } else {
            errorText.setError("All fields are required.");
        }
    }

    /** Reads the form; false when a required field is empty. */
    protected boolean getFormData() {
        sTitle = etTitle.getText().toString();
        sDescription = etDescription.getText().toString();
        sFacility = etFacility.getText().toString();
        // Facilities are optional; only title and description must be non-empty.
        return !sTitle.equals("") && !sDescription.equals("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick or an empty result change nothing.
        if (requestCode != GALLERY_PICTURE || resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            Uri uri = data.getData();
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            imageView.setImageBitmap(bitmap);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The whole picture is compressed to JPEG at quality 70 before encoding, while the
            // preview shows the uncompressed bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            // Flag 0 is Base64.DEFAULT, whose output contains line breaks, and form encoding
            // carries them inside the value.
            encoded_string = Base64.encodeToString(stream.toByteArray(), 0);
        } catch (IOException e) {
            // On failure the previous encoded_string is kept, whether empty or from an earlier
            // photo.
            Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
        }
    }

    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {

        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Add_Post_Details.this);
            pDialog.setMessage("Please Wait...");
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            HttpClient httpClient = new DefaultHttpClient();
            try {
                // Works on a copy, so the login and form pairs added below do not build up in
                // wizard across submits.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(wizard);
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("hk", hk));
                nameValuePairs.add(new BasicNameValuePair("pk", pk));
                // sid carries the saved mobile number.
                nameValuePairs.add(new BasicNameValuePair("sid", uMobile1));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("owner", uName1));
                nameValuePairs.add(new BasicNameValuePair("adSl", adSl));
                nameValuePairs.add(new BasicNameValuePair("title", sTitle));
                nameValuePairs.add(new BasicNameValuePair("sinfo", sDescription));
                nameValuePairs.add(new BasicNameValuePair("facility", sFacility));
                nameValuePairs.add(new BasicNameValuePair("encoded_string", encoded_string));

                HttpPost httpPost = new HttpPost(urls[0]);
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                // A non-200 status skips parsing and ends as false.
                if (response.getStatusLine().getStatusCode() == 200) {
                    // message ends as the "message" of the last entry in the "tour" array.
                    JSONArray tour = new JSONObject(EntityUtils.toString(response.getEntity())).getJSONArray("tour");
                    for (int i = 0; i < tour.length(); i++) {
                        message = tour.getJSONObject(i).getString("message");
                        Log.e("success", message);
                    }
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Shuts the client's connections on every path.
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Skipped once the activity is destroyed, since dismissing then can throw.
            if (!isDestroyed()) pDialog.dismiss();
            if (!result) {
                Toast.makeText(Add_Post_Details.this, "Unable to send data", Toast.LENGTH_LONG).show();
            } else if ("success".equals(message)) {
                Toast.makeText(getApplicationContext(), "Your ad is posted", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), MyAdd.class);
                // If a MyAdd is already in the task, the screens above it are closed rather than a
                // new copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
