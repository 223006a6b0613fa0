/*
 * Shows rental listings that match a searched location. On creation it reads the signed-in user's
 * stored profile values, sets up the toolbar and starts a background POST that sends the "spot"
 * extra to a search endpoint. The background task parses the JSON "tour" array into its own list
 * of AndroidVersiona items. Only on the UI thread are these copied into rentSearchA, the list that
 * the AddListAdapterShow already attached to recyclerFamily was built on, before the adapter is
 * refreshed. A search from the menu dialog relaunches this activity with a new "spot" extra, and
 * back and menu navigation lead to AllAdd, BasicHome or UserMenu.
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSearch extends AppCompatActivity {

    MenuItem msgMenu;
    Button btnAgent;
    /**
     * Of these, only recyclerFamily is looked up and given an adapter in this class; the others
     * are never assigned here.
     */
    RecyclerView recyclerGirls, recyclerWomen, recyclerAgent, recyclerbachelor, recyclerFamily, recyclerStudent, recyclerOthers, recyclerViewSell;
    /**
     * uMobile1 decides navigation: a non-empty stored mobile number sends back and home to AllAdd,
     * an empty one to BasicHome. It is set in getUserData, which onCreate calls, so the equals
     * calls in onBackPressed have a value to work with.
     */
    String date_all, date, tMessage = null, tShop, uEmail1, uName1, uImage1, uVerify1, uType1, uLocation1, uPass1,
            uMobile1 = null, uAddress1, uImageCover1, uNID1, uNationality1, uProfession1, caten, Sopnoid1, spot,
            uFnid1, uBnid1, uCompany1, uDistrict1;
    private ArrayList<AndroidVersion> toursag;
    /**
     * Backing list handed to addListAdapter in onCreate. It is appended to only in onPostExecute,
     * so the adapter's data changes only on the UI thread.
     */
    private ArrayList<AndroidVersiona> rentSearchA;
    AddListAdapterShow addListAdapter;
    /**
     * hk and pk are sent unchanged as the "hk" and "pk" form fields of every search request;
     * nothing in this class reassigns them.
     */
    String hk = "";
    String pk = "";
    String adSl = "";
    String uSplan1 = "";
    String uCplan1 = "";
    String uLstatus1 = "";

    final Context context = this;
    String urlSearch = "";
    private Boolean exit = true;

    /**
     * Both branches of the exit check choose the same destination; the else branch also sets exit
     * back to true. finishAffinity then closes this activity together with the activities below it
     * in the task that share its affinity, so back does not return to earlier search screens.
     */
    @Override
    public void onBackPressed() {
        if (exit) {
            if (!uMobile1.equals("")) {
                Intent intent = new Intent(context, AllAdd.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finishAffinity();
            } else {
                Intent intent = new Intent(context, BasicHome.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finishAffinity();
            }
        } else {
            exit = true;
            if (!uMobile1.equals("")) {
                Intent intent = new Intent(context, AllAdd.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finishAffinity();
            } else {
                Intent intent = new Intent(context, BasicHome.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finishAffinity();
            }
        }
    }

    /**
     * Order matters here: the adapter is attached to rentSearchA before getUserData starts the
     * network task, so the task's results fill the same list instance that the RecyclerView
     * already shows.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_search);
        Utils.isnetworkekAvable(AddSearch.this);

        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and above, FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen
            // decorations such as the status bar.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        AnimationUtils.loadAnimation(this, R.anim.milkshake);

        rentSearchA = new ArrayList<>();
        addListAdapter = new AddListAdapterShow(this, rentSearchA);
        recyclerFamily = (RecyclerView) findViewById(R.id.recyclerFamily);
        recyclerFamily.setAdapter(addListAdapter);
        getUserData();

    }

    /**
     * Reads the user fields from Preferences, with "" as the default for each key, and then builds
     * the toolbar. It then reads the search spot and starts the search, and last stamps date
     * values when a mobile number is present.
     */
    private void getUserData() {
        SharedPreferences sharedPrefss = getApplicationContext().getSharedPreferences("hisab_details", 0);
        SharedPreferences.Editor editCheckk = sharedPrefss.edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");
        initInstancesDrawer();
        // The launching Intent must carry extras with a "spot" entry, as SearchDial's intent does.
        // getExtras() returns null for an Intent with no extras, and the chained call would then
        // throw.
        spot = getIntent().getExtras().getString("spot");
        String url = "https://rentals.example/api/Searchrent.php";
        // The task runs asynchronously, so the user-type and date fields below are set before any
        // results arrive.
        new JSONAsyncSearch().execute(url);
        if (!uMobile1.equals("")) {
            uType1 = "general";
            // "d/M/yyyy" does not pad day or month, so the text varies in length; day 5 of month 3
            // gives "5/3/" followed by the year.
            SimpleDateFormat df = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            // "dMyyyyHHmm" joins the parts with no separators. Day 5 of month 3 at 09:07 yields
            // "53", then the four-digit year, then "0907". This value becomes adSl.
            SimpleDateFormat df_all = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = df.format(Calendar.getInstance().getTime());
            date_all = df_all.format(Calendar.getInstance().getTime());
            adSl = date_all;
        } else {
            // Shown when no mobile number is stored; the search above has already been started and
            // still fills the list.
            Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Installs the layout's Toolbar as the support action bar with an empty title, and shows its
     * up/home button.
     */
    private void initInstancesDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Tapping the toolbar's navigation icon just finishes this activity, returning to whatever
        // is below it in the task.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
    }

    /**
     * Builds a dialog with an autocomplete text box. A positive answer replaces this screen with a
     * fresh AddSearch for the typed text, and cancel only closes the dialog.
     */
    private void SearchDial() {
        AlertDialog.Builder alert = new AlertDialog.Builder(AddSearch.this);
        alert.setTitle("\u09ac\u09be\u09a1\u09bc\u09bf\u09b0 \u0996\u09cb\u0981\u099c\u09c7");
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        final AutoCompleteTextView input = new AutoCompleteTextView(this);
        input.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        input.setHint("search home for rent");
        // Suggestions come from the R.array.location string array; the AutoCompleteTextView
        // filters them as the user types.
        String[] elements = getResources().getStringArray(R.array.location);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, elements);
        input.setAdapter(adapter);
        alert.setView(input);
        alert.setPositiveButton("Search", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Whatever is typed, including an empty string, becomes the new "spot" extra,
                // which getUserData reads in the new instance.
                final String Search = input.getText().toString();
                Intent intent = new Intent(getApplicationContext(), AddSearch.class);
                intent.putExtra("spot", Search);
                startActivity(intent);
                // Finishing here makes each search replace the previous results screen instead of
                // stacking on top of it.
                finish();
            }
        });
        alert.setNeutralButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alert.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        menu.findItem(R.id.menue).setIconTintList(ColorStateList.valueOf(Color.DKGRAY));
        menu.findItem(R.id.action_home).setIconTintList(ColorStateList.valueOf(Color.BLACK));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home and action_home send the same intent, but only home also finishes this activity.
        // With CLEAR_TOP and SINGLE_TOP, an AllAdd already lower in the task is brought forward
        // and receives the intent instead of a new copy being created.
        if (id == android.R.id.home) {
            Intent intent = new Intent(getApplicationContext(), AllAdd.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return true;
        } else if (id == R.id.action_home) {
            Intent intent = new Intent(getApplicationContext(), AllAdd.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        } else if (id == R.id.search) {
            SearchDial();
            return true;
        } else if (id == R.id.menue) {
            Intent intent = new Intent(getApplicationContext(), UserMenu.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the search form on a background thread and collects the parsed rows into fetched. On
     * the UI thread it shows a progress dialog first, then merges the rows into rentSearchA and
     * reports failure. The Boolean result is true only when a 200 response was fully parsed.
     */
    protected class JSONAsyncSearch extends AsyncTask<String, Void, Boolean> {
        /**
         * Created when the task object is built, which happens on the UI thread in getUserData, so
         * the dialog belongs to this activity.
         */
        ProgressDialog pDialog = new ProgressDialog(AddSearch.this);
        private final ArrayList<AndroidVersiona> fetched = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            // Cancelable means the user can dismiss the dialog with back, but the request keeps
            // running and onPostExecute still fills the list.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            HttpClient postClientd = new DefaultHttpClient();
            try {
                ArrayList<NameValuePair> datad = new ArrayList<>();
                // Both auth values come from string resources; lang is fixed to "BN" and t_spot
                // carries the searched location.
                datad.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                datad.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                datad.add(new BasicNameValuePair("t_spot", spot));
                datad.add(new BasicNameValuePair("lang", "BN"));
                datad.add(new BasicNameValuePair("caten", caten));
                datad.add(new BasicNameValuePair("hk", hk));
                datad.add(new BasicNameValuePair("pk", pk));
                Log.e("adsrl", spot);
                HttpPost postd = new HttpPost("https://rentals.example/api/Searchrent.php");
                postd.setEntity(new UrlEncodedFormEntity(datad, HTTP.UTF_8));
                // FirebasePerfHttpClient.execute runs the request through postClientd while
                // recording network timing for Firebase Performance Monitoring.
                HttpResponse responsed = FirebasePerfHttpClient.execute(postClientd, postd);
                // Any other status skips parsing and falls through to return false with fetched
                // still empty.
                if (responsed.getStatusLine().getStatusCode() == 200) {
                    String results = EntityUtils.toString(responsed.getEntity());
                    Log.v("kkk", results);
                    JSONObject reader = new JSONObject(results);
                    // The expected response is an object with a "tour" array whose elements hold
                    // the listing fields and a nested "Poster" object. getJSONArray throws
                    // JSONException when "tour" is missing or is not an array.
                    JSONArray tourArray = reader.getJSONArray("tour");
                    for (int i = 0; i < tourArray.length(); ++i) {
                        JSONObject report = tourArray.getJSONObject(i);
                        AndroidVersiona androidVersiona = new AndroidVersiona();
                        // getString throws JSONException for a missing key, which abandons this
                        // row and every later one; rows already added to fetched are kept. Note
                        // that setAirport is fed from the "sad_type" key.
                        androidVersiona.setRent(report.getString("rent"));
                        androidVersiona.setAdvance(report.getString("advance"));
                        androidVersiona.setUtility(report.getString("utility"));
                        androidVersiona.setBed(report.getString("bed"));
                        androidVersiona.setBath(report.getString("bath"));
                        androidVersiona.setFloor(report.getString("floor"));
                        androidVersiona.setTotalsize(report.getString("totalsize"));
                        androidVersiona.setPimage(report.getString("pimage"));
                        androidVersiona.setAdSerial(report.getString("adserial"));
                        androidVersiona.setSopnoid(report.getString("sopnoid"));
                        androidVersiona.setTitle(report.getString("title"));
                        androidVersiona.setSinfo(report.getString("sinfo"));
                        androidVersiona.setHome_type(report.getString("home_type"));
                        androidVersiona.setRental_type(report.getString("rental_type"));
                        androidVersiona.setFacility(report.getString("facility"));
                        androidVersiona.setOwner(report.getString("owner"));
                        androidVersiona.setPhone(report.getString("phone"));
                        androidVersiona.setLocation(report.getString("location"));
                        androidVersiona.setCity(report.getString("city"));
                        androidVersiona.setAddress(report.getString("address"));
                        androidVersiona.setTimestamp(report.getString("timestamp"));
                        androidVersiona.setAirport(report.getString("sad_type"));
                        // "Poster" must be a JSON object, not an array. Each of its six poster
                        // keys must be present or the same exception path is taken.
                        JSONObject posterlist = report.getJSONObject("Poster");

                        for (int j = 0; j < posterlist.length(); ++j) {
                            androidVersiona.setPosterPic(posterlist.getString("posterPic"));
                            androidVersiona.setPosterName(posterlist.getString("posterName"));
                            androidVersiona.setPosterSID(posterlist.getString("posterSID"));
                            androidVersiona.setPosterMobile(posterlist.getString("posterMobile"));
                            androidVersiona.setPosterCity(posterlist.getString("posterCity"));
                            androidVersiona.setPosterEmail(posterlist.getString("posterEmail"));
                        }
                        // A row is appended only after all of its fields, poster fields included,
                        // were read without an exception.
                        fetched.add(androidVersiona);
                    }

                    return true;
                }

            } catch (ParseException e1) {

                e1.printStackTrace();
            } catch (IOException e) {

                e.printStackTrace();
            } catch (JSONException e) {

                e.printStackTrace();
            } finally {
                // Runs on success and on every caught failure, releasing the client's connections
                // before either return value is handed back.
                postClientd.getConnectionManager().shutdown();
            }
            // Items added before a JSON error are still added to rentSearchA, so the list can show
            // the rows parsed so far alongside the failure toast.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The isDestroyed check avoids dismissing a dialog whose activity has already been
            // torn down, for example when the user left the screen during the request.
            if (!isDestroyed()) pDialog.dismiss();
            // This runs on the UI thread, so the list the adapter reads is changed only there;
            // fetched may hold partial rows after a parse error.
            rentSearchA.addAll(fetched);
            addListAdapter.notifyDataSetChanged();
            // A false result covers a non-200 status as well as the caught parse, I/O and JSON
            // exceptions.
            if (!result)
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();

        }
    }


}
