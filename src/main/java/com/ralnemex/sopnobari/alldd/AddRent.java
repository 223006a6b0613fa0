/*
 * Shows a list of rental ads for a spot and category passed in through Intent extras, with a
 * toolbar menu and a search dialog. onCreate wires an adapter over rentAgentfamily, then
 * getUserData reads the extras, starts the background fetch, loads the stored user fields and sets
 * up the toolbar. JSONAsyncRentfamily posts form fields to the server, parses the "tour" array
 * into AndroidVersiona items and appends them to the shared list on the main thread. Whether a
 * mobile number is stored decides where back navigation lands, and the search dialog hands free
 * text to AddSearch.
 */
package com.ralnemex.sopnobari.alldd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import org.apache.http.ParseException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.model.AndroidVersion;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.user.UserMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class AddRent extends AppCompatActivity {
    private ArrayList<AndroidVersion> toursag, rentAgent;
    /**
     * Backing list handed to addListAdapter in onCreate. It is only changed in onPostExecute, on
     * the main thread, so the adapter never sees it change from the worker thread.
     */
    private ArrayList<AndroidVersiona> rentAgentfamily;
    AddListAdapterShow addListAdapter;
    /**
     * hk and pk keep their empty-string defaults in this class and are sent as-is in the rent
     * request.
     */
    String spot, tMessage = null, uPass1, hk = "", pk = "";
    /**
     * adSl gets the compact timestamp from getUserData, and only when a mobile number is stored.
     */
    String adSl = "", uDistrict1, uLocation1, uName1, uEmail1, uAddress1, uNationality1,
            uMobile1, uBnid1, uNID1, uVerify1, uCompany1, uProfession1, caten, uFnid1,
            uImageCover1, uImage1, Sopnoid1, uType1, uSplan1 = "", uCplan1 = "", uLstatus1 = "";
    String date, date_all, tShop;
    final Context context = this;
    RecyclerView recyclerWomen, recyclerbachelor, recyclerStudent, recyclerGirls, recyclerAgent, recyclerViewSell, recyclerOthers,
            recyclerFamily;
    Button btnAgent;
    MenuItem msgMenu;
    ProgressDialog pDialog;
    String urlAddRent = "";
    String spot_b = "";

    private Boolean exit = true;

    @Override
    public void onBackPressed() {
        // The exit flag starts true, and both branches navigate the same way. The else branch also
        // resets exit to true first. uMobile1 must already be set by getUserData, which onCreate
        // always runs, or the equals call would fail.
        if (exit) {

            if (!uMobile1.equals("")) {

                Intent q = new Intent(context, AllAdd.class);
                // CLEAR_TOP plus finishAffinity removes this activity and every other activity of
                // the same affinity below it, so back does not return here.
                q.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(q);
                finishAffinity(); // finish activity
            } else {
                Intent q = new Intent(context, BasicHome.class);
                q.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(q);
                finishAffinity(); // finish activity
            }
        } else {
            exit = true;
            if (!uMobile1.equals("")) {

                Intent q = new Intent(context, AllAdd.class);
                q.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(q);
                finishAffinity(); // finish activity
            } else {
                Intent q = new Intent(context, BasicHome.class);
                q.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(q);
                finishAffinity(); // finish activity
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_rent);
        Utils.isnetworkekAvable(this);

        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        AnimationUtils.loadAnimation(this, R.anim.milkshake);

        rentAgentfamily = new ArrayList<AndroidVersiona>();
        // The adapter must exist and be attached before getUserData starts the fetch, because
        // onPostExecute calls notifyDataSetChanged on it.
        addListAdapter = new AddListAdapterShow(this, rentAgentfamily);

        recyclerFamily = (RecyclerView) findViewById(R.id.recyclerFamily);
        recyclerFamily.setAdapter(addListAdapter);

        // getUserData starts the network task and also sets up the toolbar, so it must run after
        // setContentView.
        getUserData();

    }

    private void getUserData() {
        Intent i = getIntent();
        // getExtras() must be non-null, so the Intent has to carry at least one extra. A missing
        // key gives null for that field, and the null is then sent in the request.
        spot = i.getExtras().getString("spot");
        caten = i.getExtras().getString("caten");
        spot_b = i.getExtras().getString("spot_b");

        String myJSON = "https://homefinder.example/api/api_new/ar_any.php";
        // spot and caten are assigned just above, before execute, so the worker thread reads them
        // already set. The URL argument is not used by doInBackground, which posts to its own
        // literal.
        new JSONAsyncRentfamily().execute(myJSON);

        SharedPreferences pref = getApplicationContext().getSharedPreferences("hisab_details", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        // Empty-string defaults mean a user who never signed in reads as "", which the checks
        // below and onBackPressed test for.
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");
        // Toolbar setup must come before onCreateOptionsMenu, which tints items in the action bar
        // this call installs.
        initInstancesDrawer();

        if (!uMobile1.equals("")) {
            uType1 = "general";
            // Neither pattern pads with zeros. For day 5, month 3 at 14:07 the first gives "5/3/"
            // plus the year, and the second gives "53", then the four-digit year, then "1407". The
            // second result becomes adSl.
            SimpleDateFormat sdf = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat sdf1 = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
            String currentDateandTimeAll = sdf1.format(Calendar.getInstance().getTime());
            date = currentDateandTime;
            date_all = currentDateandTimeAll;
            adSl = date_all;

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                }
            }, 15000);
        } else {
            // This shows only a message. The activity stays open, and the fetch already started
            // still fills the list.
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
        }

    }


    private void initInstancesDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon only finishes this screen and starts nothing new.
                finish();
            }
        });

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Both ids must exist in menu_search. findItem returns null for an unknown id, and the
        // tint call would then fail.
        menu.findItem(R.id.menue).setIconTintList(ColorStateList.valueOf(Color.DKGRAY));
        menu.findItem(R.id.action_home).setIconTintList(ColorStateList.valueOf(Color.BLACK));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {

            Intent z = new Intent(getApplicationContext(), AllAdd.class);
            // CLEAR_TOP with SINGLE_TOP reuses an AllAdd already in the back stack, clearing
            // activities above it, instead of stacking a new copy. This branch also finishes this
            // screen explicitly.
            z.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(z);
            finish();
            return true;
        }

        if (id == R.id.action_home) {

            // Unlike the home branch there is no finish() here. This screen goes away only if
            // AllAdd is below it in the stack, where CLEAR_TOP removes it.
            Intent i = new Intent(getApplicationContext(), AllAdd.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            return true;
        }
        if (id == R.id.search) {
            SearchDial();
            return true;
        }
        if (id == R.id.menue) {

            Intent j = new Intent(getApplicationContext(), UserMenu.class);
            j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(j);
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the rent list in the background, then adds it to rentAgentfamily and refreshes the
     * family list adapter on the main thread.
     */
    protected class JSONAsyncRentfamily extends AsyncTask<String, Void, Boolean> {
        /**
         * Created when the task is instantiated on the main thread and bound to this activity's
         * window. It is shown in onPreExecute and dismissed in onPostExecute.
         */
        ProgressDialog object = new ProgressDialog(AddRent.this);
        /**
         * The worker thread fills this private buffer and never touches rentAgentfamily. The
         * adapter's list is changed only when onPostExecute copies this buffer across.
         */
        ArrayList<AndroidVersiona> fetched = new ArrayList<AndroidVersiona>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            object.show();
        }

        @Override
        protected Boolean doInBackground(String... arg0) {
            // A new client for each run. The finally block shuts its connection manager down on
            // success and on every caught failure.
            HttpClient httpclient = new DefaultHttpClient();
            try {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
                // The credentials come from string resources, and the language is always sent as
                // "BN".
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("t_spot", spot));
                nameValuePairs.add(new BasicNameValuePair("lang", "BN"));
                nameValuePairs.add(new BasicNameValuePair("caten", caten));
                nameValuePairs.add(new BasicNameValuePair("hk", hk));
                nameValuePairs.add(new BasicNameValuePair("pk", pk));

                Log.e("adsrl", spot);
                HttpPost httppostdd = new HttpPost("https://homefinder.example/api/api_new/ar_any.php");
                httppostdd.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppostdd);
                // Any status other than 200 skips parsing and falls through to return false with
                // the buffer still empty.
                if (response.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(response.getEntity());
                    Log.v("kkk", server_response);
                    // The reply must be an object holding a "tour" array. A missing key or invalid
                    // JSON throws JSONException, which is caught below.
                    JSONArray jsonArray = new JSONObject(server_response).getJSONArray("tour");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject JO = jsonArray.getJSONObject(i);
                        AndroidVersiona item = new AndroidVersiona();

                        // getString throws JSONException for any missing key. Items parsed before
                        // that point stay in fetched and are still shown, together with the error
                        // toast.
                        item.setRent(JO.getString("rent"));
                        item.setAdvance(JO.getString("advance"));
                        item.setUtility(JO.getString("utility"));
                        item.setBed(JO.getString("bed"));
                        item.setBath(JO.getString("bath"));
                        item.setFloor(JO.getString("floor"));
                        item.setTotalsize(JO.getString("totalsize"));

                        item.setPimage(JO.getString("pimage"));
                        item.setAdSerial(JO.getString("adserial"));
                        item.setSopnoid(JO.getString("sopnoid"));
                        item.setTitle(JO.getString("title"));
                        item.setSinfo(JO.getString("sinfo"));
                        item.setHome_type(JO.getString("home_type"));
                        item.setRental_type(JO.getString("rental_type"));
                        item.setFacility(JO.getString("facility"));
                        item.setOwner(JO.getString("owner"));
                        item.setPhone(JO.getString("phone"));

                        item.setLocation(JO.getString("location"));
                        item.setCity(JO.getString("city"));
                        item.setAddress(JO.getString("address"));
                        item.setTimestamp(JO.getString("timestamp"));
                        item.setAirport(JO.getString("sad_type"));

                        // poster details of the ad
                        JSONObject tourObj = JO.getJSONObject("Poster");
                        // The loop runs once per key in the Poster object and writes the same six
                        // fields each time, so the result matches a single pass. An empty Poster
                        // object skips the loop and leaves the poster fields unset.
                        for (int j = 0; j < tourObj.length(); j++) {
                            item.setPosterPic(tourObj.getString("posterPic"));
                            item.setPosterName(tourObj.getString("posterName"));
                            item.setPosterSID(tourObj.getString("posterSID"));
                            item.setPosterMobile(tourObj.getString("posterMobile"));
                            item.setPosterCity(tourObj.getString("posterCity"));
                            item.setPosterEmail(tourObj.getString("posterEmail"));

                        }

                        fetched.add(item);

                    }
                    // true is returned only after the status was 200 and every array element
                    // parsed.
                    return true;
                }

            } catch (ParseException e1) {
                // ParseException here is the org.apache.http one, which EntityUtils can throw
                // while reading the body.
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                httpclient.getConnectionManager().shutdown();
            }
            // Reached on a non-200 status or after any caught exception.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The dismiss is skipped once the activity is destroyed, because the dialog's window
            // belonged to it. The list update below still runs.
            if (!isDestroyed()) object.dismiss();
            // addAll appends rather than replaces, so a second run of the task in the same
            // activity would add its items after the existing ones.
            rentAgentfamily.addAll(fetched);
            addListAdapter.notifyDataSetChanged();

            // The toast follows the flag alone, so partial results from a parse failure appear
            // together with the error message.
            if (!result) {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void SearchDial() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        // The title is a fixed Unicode string literal.
        alert.setTitle("\u09ac\u09be\u09a1\u09bc\u09bf\u09b0 \u0996\u09cb\u0981\u099c\u09c7");
        int SDK_INT = Build.VERSION.SDK_INT;
        // From this point the main thread's StrictMode policy allows all disk and network access,
        // and this lasts beyond the dialog.
        if (SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }

        final AutoCompleteTextView input = new AutoCompleteTextView(this);
        input.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);

        input.setHint("search home for rent");

        // Suggestions come from the location string array, but the field accepts any text and does
        // not limit input to that list.
        String[] mobileArray = getResources().getStringArray(R.array.location);


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mobileArray);


        input.setAdapter(adapter);

        alert.setView(input);

        alert.setPositiveButton("Search",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // The typed text is passed as-is, empty included, as the "spot" extra.
                        // That is the key getUserData reads when AddSearch uses the same
                        // convention.
                        String value = input.getText().toString();

                        Intent b = new Intent(getApplicationContext(), AddSearch.class);
                        b.putExtra("spot", value);
                        startActivity(b);
                        // Finishing takes this screen off the back stack, so back from the search
                        // results does not return here.
                        finish();
                    }
                });

        alert.setNeutralButton("cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancel only closes the dialog and leaves this screen and its list
                        // unchanged.
                        dialog.cancel();
                    }
                });

        alert.show();


    }


}
