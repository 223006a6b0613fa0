/*
 * Shows the image gallery for one listing. Before loading anything it checks that a signed-in user
 * is stored in shared preferences; without one it sends the user to BasicHome. It then starts
 * GetJsonFromUrlTask, which POSTs the listing and user identifiers from the launching intent and
 * preferences, and the returned image URLs fill the tours list behind the Gallery strip. The
 * launching intent's "userpic" shows in the large TouchImageView first. Tapping a thumbnail
 * replaces it. The ProgressDialog field is shared by the activity and the task, and both dismiss
 * it.
 */
package com.ralnemex.sopnobari.post;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.alldd.ImageGalleryAdapter;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.model.AndroidVersion;
import com.ralnemex.sopnobari.model.CircleTransform;
import com.ralnemex.sopnobari.model.TouchImageView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageGalleryUpdate extends AppCompatActivity {
    private static final String TAG = ImageGalleryUpdate.class.getSimpleName();
    TouchImageView selectedImage;
    EditText e1, e2, e3, mTextEditer;
    TextView adS;
    /**
     * The "1"-suffixed fields hold intent extras; GetJsonFromUrlTask reads the intent again on its
     * worker thread and writes them a second time.
     */
    String ad_type, adserial, ad_type1, adserial1,
            sopnoi1, sopnoi, usid1, usid, spot;
    /**
     * Filled by getUserData only when the MOBILE and UPASS preferences both exist; otherwise they
     * stay null.
     */
    String uMobile1, uPass1, uImage1, Sopnoid1, uLocation1, uRentAd1, uSellAd1, uName1, uEmail1, uType1, uVerify1, uAddress1;
    /**
     * Created in the task's onPreExecute, dismissed in onPostExecute, and also dismissed and
     * cleared in onDestroy.
     */
    private ProgressDialog dialog;
    int rent = 0;

    TextView txtPercentage;
    private SwipeRefreshLayout swipeRefreshLayout;

    ProgressBar progressBar;
    TextView results;
    /**
     * The same list instance is given to galleryImageAdapter, so parseJsonResponse adds to it
     * directly and then notifies the adapter.
     */
    private ArrayList<AndroidVersion> tours;
    ImageGalleryAdapter galleryImageAdapter = null;
    /**
     * Read from the "hk1" and "pk1" preferences and sent as the "hk" and "pk" form fields.
     */
    String hk, pk;
    private static final String url = "https://listings.example/searchImg.php";
    final Context context = ImageGalleryUpdate.this;
    String data = "", data2 = "";
    TextView stringT;
    String[] formls = {"hello", "setbx", "ppk"};
    String caten;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int weight = metrics.widthPixels;
        // Portrait screens use image_gallery; square or landscape screens use image_gallery_wide.
        // For example, 1080x1920 selects image_gallery and 1920x1080 selects image_gallery_wide.
        if (height > weight) {
            setContentView(R.layout.image_gallery);
        } else {
            setContentView(R.layout.image_gallery_wide);
        }
        Utils.isnetworkekAvable(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        // This can call finish() and start BasicHome. finish() does not leave onCreate, so the
        // next line does.
        getUserData();
        if (isFinishing()) return;
        // The task's onPostExecute is posted to the main thread, so it runs only after onCreate
        // returns; tours and galleryImageAdapter below are set by then.
        getDataFromInternet();

        if (Build.VERSION.SDK_INT > 8)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        Gallery gallery = (Gallery) findViewById(R.id.gallery);
        selectedImage = (TouchImageView) findViewById(R.id.imageView);
        adS = findViewById(R.id.adS);

        gallery.setSpacing(1);
        // Must be created before the adapter, which keeps this list as its data.
        tours = new ArrayList<>();

        galleryImageAdapter = new ImageGalleryAdapter(this, tours);

        gallery.setAdapter(galleryImageAdapter);


        Intent i = getIntent();
        usid1 = i.getStringExtra("usid");
        sopnoi1 = i.getStringExtra("sopnoi");
        adserial1 = i.getStringExtra("adserial");
        ad_type1 = i.getStringExtra("ad_type");
        adS.setText(adserial1);

        Bundle bd = i.getExtras();
        // An empty "userpic" shows the noimage drawable. The same value is sent to the server as
        // "t_spot".
        String newPicOne =bd.getString("userpic");

        if (newPicOne.equals("")) {
            selectedImage.setImageResource(R.drawable.noimage);
        } else {
            Picasso.get().load(newPicOne).into(selectedImage);
        }

        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position indexes tours, which matches the adapter's data because both share
                // one list.
                AndroidVersion getImg = tours.get(position);
                if (getImg.getImage().equals("")) {
                    selectedImage.setImageDrawable(getResources().getDrawable(R.drawable.noimage));
                } else {
                    Picasso.get().load(getImg.getImage()).into(selectedImage);
                }
            }
        });
    }

    /**
     * Both MOBILE and UPASS must be present to count as signed in. Every other key defaults to
     * null when absent.
     */
    private void getUserData() {
        SharedPreferences settingsFav = getSharedPreferences("hisab_details", Context.MODE_PRIVATE);

        if (settingsFav.contains("MOBILE") && settingsFav.contains("UPASS")) {
            uMobile1 = settingsFav.getString("MOBILE", null);
            uPass1 = settingsFav.getString("UPASS", null);
            uImage1 = settingsFav.getString("PIMAGE", null);
            Sopnoid1 = settingsFav.getString("Sopnoid1", null);
            uLocation1 = settingsFav.getString("uLocation1", null);
            uRentAd1 = settingsFav.getString("uRentAd1", null);
            uSellAd1 = settingsFav.getString("uSellAd1", null);
            uName1 = settingsFav.getString("uName1", null);
            uEmail1 = settingsFav.getString("uEmail1", null);
            uType1 = settingsFav.getString("uType1", null);
            uVerify1 = settingsFav.getString("uVerify1", null);
            uAddress1 = settingsFav.getString("uAddress1", null);
            hk = settingsFav.getString("hk1", null);
            pk = settingsFav.getString("pk1", null);

            // Runs only on the signed-in path, so the toolbar is never set up for an activity that
            // is about to finish.
            initInstancesDrawer();

        }else{

            Toast.makeText(getApplicationContext(),
                    "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent cv = new Intent(ImageGalleryUpdate.this, BasicHome.class);
            startActivity(cv);
            finish();
        }
    }

    /**
     * Sets up the toolbar with an empty title, fills the custom header, and shows the stored
     * profile picture as a circle. It expects PIMAGE to be stored together with the login keys; an
     * empty value shows the default user drawable.
     */
    private void initInstancesDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");

        TextView header = (TextView) findViewById(R.id.tool_header);
        header.setText("all image");

        ImageView userImg = (ImageView) findViewById(R.id.userImage);
        if (uImage1.equals("")) {
            userImg.setImageDrawable(getResources().getDrawable(R.drawable.user));
        } else {
            Picasso.get().load(uImage1).transform(new CircleTransform()).into(userImg);

        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // The navigation arrow closes this screen. The options-menu home item reaches
        // onBackPressed instead.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
    }

    /**
     * Dismissing here keeps the progress dialog from staying attached to the window of a destroyed
     * activity. Clearing the field stops onPostExecute from dismissing it again.
     */
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void getDataFromInternet() {

        new GetJsonFromUrlTask(this, url).execute();
    }

    private void parseJsonResponse(String result) {

        Log.i(TAG, result);

        // Expects an object whose "tour" value is an array of objects, each with an "image"
        // string. getString returns an array value as its text, which is then parsed again. An
        // empty or unparsable result ends at the JSONException handler and leaves the list
        // unchanged.
        try {
            // response data
            JSONObject jsonObj = new JSONObject(result);

            // Getting JSON Array
            JSONArray tourz = new JSONArray(jsonObj.getString("tour"));

            for (int i = 0; i < tourz.length(); i++) {

                JSONObject toures = tourz.getJSONObject(i);

                AndroidVersion objects = new AndroidVersion();
                objects.setImage(toures.getString("image"));
                // Entries are appended, so a second call would add to the images already shown.
                tours.add(objects);
            }
            galleryImageAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The toolbar's home/up item behaves like the back button; other items go to the default
     * handling.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * An inner class, so it uses the outer activity's dialog, intent, hk and pk directly. It also
     * keeps the activity it is given, for parsing the result.
     */
    public class GetJsonFromUrlTask extends AsyncTask<Void, Void, String> {
        private final String TAG = ImageGalleryUpdate.class.getSimpleName();
        private ImageGalleryUpdate activity;
        private String url;

        public GetJsonFromUrlTask(ImageGalleryUpdate activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(activity);
            dialog.setMessage("Please Wait...");
            dialog.setIndeterminate(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {

            JSONObject json = loadJSON(url);

            // A null JSON result, from a network or parse failure, becomes an empty string, which
            // parseJsonResponse then logs and rejects.
            return json != null ? json.toString() : "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Parsing happens before the dialog is dismissed, so the spinner stays up until the
            // gallery list has been updated.
            activity.parseJsonResponse(result);
            // dismiss the dialog progress
            if (dialog != null) {
                dialog.dismiss();
            }
            Log.i(TAG, result);
        }

        public JSONObject loadJSON(String url) {
            JSONGetter getter = new JSONGetter();
            return getter.getJSONFromUrl(url);
        }

        private class JSONGetter {
            private InputStream is = null;
            private JSONObject jObj = null;
            private String json = "";

            public JSONGetter() {
            }

            /**
             * If the POST fails, is stays null. The read step then throws inside its catch-all,
             * json stays "", and parsing "" throws JSONException, so the method returns null
             * rather than throwing.
             */
            public JSONObject getJSONFromUrl(String url) {

                // Making HTTP request
                DefaultHttpClient httpClient = null;
                try {

                    Intent i = getIntent();
                    usid1 = i.getStringExtra("usid");
                    sopnoi1 = i.getStringExtra("sopnoi");
                    adserial1 = i.getStringExtra("adserial");
                    ad_type1 = i.getStringExtra("ad_type");

                    Bundle bd = i.getExtras();
                    String newPicOne =bd.getString("userpic");

                    // The form fields are the two app credentials from string resources, "t_spot"
                    // (the userpic extra), "sidMobile" (the usid extra) and the stored hk and pk.
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                    params.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                    params.add(new BasicNameValuePair("t_spot", newPicOne));
                    params.add(new BasicNameValuePair("sidMobile", usid1));
                    params.add(new BasicNameValuePair("hk", hk));
                    params.add(new BasicNameValuePair("pk", pk));


                    httpClient = new DefaultHttpClient();
                    HttpPost httpPost = new HttpPost(url);
                    httpPost.setEntity(new UrlEncodedFormEntity(params));

                    // Sent through FirebasePerfHttpClient so Firebase Performance Monitoring
                    // records the request. It returns the ordinary HttpResponse.
                    HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);

                    is = httpResponse.getEntity().getContent();
                    Log.e("log_tag", "connection success ");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                            is, "iso-8859-1"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    is.close();
                    json = sb.toString();
                } catch (Exception e) {
                    Log.e("Buffer Error", "Error converting result " + e.toString());
                } finally {
                    // Runs on success and on failure: it closes the stream if one was opened and
                    // shuts down the client's connection manager.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (httpClient != null) {
                        httpClient.getConnectionManager().shutdown();
                    }
                }
                try {
                    jObj = new JSONObject(json);
                    Log.e("log_tag", "Parsing success ");
                } catch (JSONException e) {
                    Log.e("JSON Parser", "Error parsing data " + e.toString());

                }
                return jObj;
            }
        }
    }
}
