/*
 * Shows rental listings for the spot and category passed in the launching intent, fetched by
 * POSTing form fields to a remote PHP endpoint. onCreate first calls getUserData, which reads the
 * stored user. If no mobile number is stored, it redirects to BasicHome and finishes, and onCreate
 * stops early. Otherwise onCreate binds an AddListAdapter over rentAgentfamily and starts
 * JSONAsyncRentList. That task parses the "tour" JSON array into AndroidVersiona rows on a
 * background thread, then appends them to the shared list and refreshes the adapter on the UI
 * thread. onDestroy dismisses the task's progress dialog so it is not left showing after the
 * activity goes away.
 */
package com.ralnemex.sopnobari.alldd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import org.apache.http.ParseException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddRentList extends AppCompatActivity {
    MenuItem msgMenu;

    /**
     * Of these fields, only the user values read in getUserData plus uType1, spot and caten are
     * assigned in this class; spot and caten come from the intent extras and are sent as form
     * fields.
     */
    String uMobile1,uImage1 ,Sopnoid1, uName1, uEmail1,uVerify1,tMessage=null,uType1,uImageCover1,uBnid1,uCompany1,uLocation1,uFnid1,uPass1,uNID1,uDistrict1,
            uAddress1,uNationality1,uProfession1,spot,caten;
    /**
     * Sent as the "hk" and "pk" form fields on every request; nothing in this class changes them
     * from empty.
     */
    String hk="",pk="";
    /**
     * Set together with date_all in getUserData to a dMyyyyHHmm timestamp with no separators.
     */
    String adSl="";
    String date_all,uSplan1="",uCplan1="",uLstatus1="";
    Button btnAgent;
    RecyclerView  recyclerViewSell,recyclerAgent, recyclerFamily, recyclerStudent, recyclerbachelor, recyclerWomen, recyclerGirls, recyclerOthers;
    String date;
    AddListAdapter addListAdapter;
    private ArrayList<AndroidVersion> toursag;
    private ArrayList<AndroidVersion> rentAgent;
    /**
     * Backing list shared with addListAdapter; it starts empty and only grows in onPostExecute, on
     * the UI thread.
     */
    private ArrayList<AndroidVersiona> rentAgentfamily;
    final Context context = this;
    String ulrAddList="";
    /**
     * Both branches of onBackPressed lead to the same restart; the else branch only resets this
     * flag to true first.
     */
    private Boolean exit = true;
    String tShop;
    JSONAsyncRentList rentListTask;
    @Override
    public void onBackPressed() {
        // Back relaunches the app's launch activity with CLEAR_TOP and then calls finishAffinity,
        // so the user returns to the app's entry screen instead of the previous activity in this
        // task.
        if (exit) {
            Intent mStartActivity = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mStartActivity);
            finishAffinity();
        }else
        {
            exit = true;
            Intent mStartActivity = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mStartActivity);
            finishAffinity();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_rent);
        Utils.isnetworkekAvable(this);

        // On API 19 and above, FLAG_LAYOUT_NO_LIMITS lets the window draw under the system bars.
        if (Build.VERSION.SDK_INT >= 19) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        getUserData();
        // getUserData calls finish() when no user is stored; returning here skips building the
        // list and starting the network task for an activity that is closing.
        if (isFinishing()) return;
        // The list must exist before the adapter is built, because the adapter is given this same
        // instance and later sees the rows added to it.
        rentAgentfamily = new ArrayList<>();

        addListAdapter = new AddListAdapter(this,  rentAgentfamily);
        recyclerFamily=(RecyclerView)findViewById(R.id.recyclerFamily);
        recyclerFamily.setAdapter(addListAdapter);
        // Kept in a field so onDestroy can reach its progress dialog.
        rentListTask = new JSONAsyncRentList();
        rentListTask.execute("https://listings.example/api/ar_aget_cat.php");
    }

    @Override
    protected void onDestroy() {
        // rentListTask stays null when getUserData sent the user away, because onCreate returned
        // before creating the task; the null check covers that path.
        if (rentListTask != null && rentListTask.pDialog.isShowing()) {
            rentListTask.pDialog.dismiss();
        }
        super.onDestroy();
    }

    private void getUserData() {
        SharedPreferences prefs2 = getApplicationContext().getSharedPreferences("hisab_details",MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs2.edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE","");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW","");
        uName1 = Preferences.readString(getApplicationContext(), "NAME","");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL","");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY","");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE","");
        // An empty stored mobile number is treated as not signed in.
        if (!uMobile1.equals("")) {
            uType1="general";
            // date uses d/M/yyyy without zero padding; the second format joins day, month, year,
            // hour and minute with no separators.
            DateFormat df = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            DateFormat dfn = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = df.format(Calendar.getInstance().getTime());
            adSl = date_all = dfn.format(Calendar.getInstance().getTime());
            Intent intent=getIntent();
            // Requires the launching intent to carry extras: getExtras() returning null would
            // throw here.
            spot=intent.getExtras().getString("spot");
            caten=intent.getExtras().getString("caten");
            // The toolbar is set up only for signed-in users; the other branch finishes instead.
            initInstancesDrawer();
        } else {
            Toast.makeText(this.getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, BasicHome.class));
            finish();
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
        // The toolbar's navigation icon just finishes this activity, unlike the home menu item,
        // which goes through onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_menu, menu); // Inflate the menu; this adds items to the action bar if it is present.
        // Tints the menue item's icon black regardless of the theme.
        menu.findItem(R.id.menue).setIconTintList(ColorStateList.valueOf(Color.BLACK));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // onBackPressed already relaunches the app and calls finishAffinity; finish() is then
            // called on this activity as well.
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
            case R.id.menue:
                Intent in3 = new Intent(getApplicationContext(), UserMenu.class);
                // SINGLE_TOP with CLEAR_TOP reuses an existing UserMenu in the task and removes
                // the activities above it, rather than stacking a new copy.
                in3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in3);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Being an inner class, it reads spot, caten, hk, pk and rentAgentfamily directly from the
     * enclosing activity.
     */
    protected class JSONAsyncRentList extends AsyncTask<String, Void, Boolean> {

        ProgressDialog pDialog;
        /**
         * Filled on the background thread and handed to the adapter's list only in onPostExecute,
         * so the list bound to the RecyclerView is never changed off the main thread.
         */
        ArrayList<AndroidVersiona> rows = new ArrayList<>();

        public JSONAsyncRentList() {
            // Created in the constructor rather than in onPreExecute, so pDialog is non-null as
            // soon as the task exists; onDestroy relies on this.
            pDialog = new ProgressDialog(AddRentList.this);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            // Cancelable lets the user dismiss the dialog with back, but the request keeps
            // running.
            pDialog.setCancelable(true);
            pDialog.show();

        }

        @Override
        protected Boolean doInBackground(String... params) {

            // A new client is created for each run and shut down in the finally block.
            HttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                // Authentication values come from string resources and go out as ordinary form
                // fields.
                nameValuePairs.add(new BasicNameValuePair("auth",getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk",getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("t_spot",spot));
                nameValuePairs.add(new BasicNameValuePair("lang","BN"));
                nameValuePairs.add(new BasicNameValuePair("caten",caten));
                nameValuePairs.add(new BasicNameValuePair("hk",hk));
                nameValuePairs.add(new BasicNameValuePair("pk",pk));
                Log.e("adsrl",String.valueOf(spot));

                HttpPost httpPost = new HttpPost("https://listings.example/api/ar_aget_cat.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // Runs the POST through the Firebase Performance wrapper, which records the
                // request's network timing.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                StatusLine statusLine = response.getStatusLine();
                // Any status other than 200 skips parsing and falls through to return false with
                // no rows.
                if(statusLine.getStatusCode() == HttpStatus.SC_OK){
                    HttpEntity entity = response.getEntity();
                    String responseStr = EntityUtils.toString(entity);
                    Log.v("kkk",responseStr);

                    JSONObject jsonObj = new JSONObject(responseStr);
                    // getJSONArray throws JSONException if the "tour" key is missing, which ends
                    // in the false result.
                    JSONArray contestArray = jsonObj.getJSONArray("tour");

                    for (int i = 0; i < contestArray.length(); i++) {
                        JSONObject top20JSONObject = contestArray.getJSONObject(i);


                        AndroidVersiona androidVersion = new AndroidVersiona();
                        // Any missing key in an item throws JSONException and stops the loop; rows
                        // added before that item stay in rows and still reach the list in
                        // onPostExecute.
                        androidVersion.setHealth("Category-"+top20JSONObject.getString("hs_category"));

                       androidVersion.setRent(top20JSONObject.getString("hs_rent"));
                      androidVersion.setAdvance(top20JSONObject.getString("hs_advance"));
                     androidVersion.setUtility(top20JSONObject.getString("hs_service"));
                     androidVersion.setBed(top20JSONObject.getString("hs_blank"));
                     androidVersion.setBath(top20JSONObject.getString("bath"));
                     androidVersion.setFloor(top20JSONObject.getString("floor"));
                     // totalsize is always "0" and airport always "rent" for items from this
                     // endpoint.
                     androidVersion.setTotalsize("0");
                        androidVersion.setPimage(top20JSONObject.getString("hs_pic"));
                        androidVersion.setAdSerial(top20JSONObject.getString("hseat_id"));
                        androidVersion.setSopnoid(top20JSONObject.getString("poster_id"));
                        androidVersion.setTitle(top20JSONObject.getString("hostel_type"));
                        androidVersion.setSinfo(top20JSONObject.getString("hs_facility"));
                        androidVersion.setHome_type(top20JSONObject.getString("h_sub_type"));
                        androidVersion.setRental_type(top20JSONObject.getString("hs_stype"));
                        androidVersion.setFacility(top20JSONObject.getString("h_fqacility"));
                        androidVersion.setOwner(top20JSONObject.getString("hostel_name"));
                        androidVersion.setAirport("rent");
                        androidVersion.setPhone(top20JSONObject.getString("h_manager_mobile"));
                        androidVersion.setLocation(top20JSONObject.getString("thana"));
                        androidVersion.setCity(top20JSONObject.getString("district"));
                        // Joins two fields, so road "Road 5" with area "North" becomes "Road 5,
                        // North".
                        androidVersion.setAddress(top20JSONObject.getString("road")+", "+top20JSONObject.getString("area"));
                        androidVersion.setTimestamp(top20JSONObject.getString("createTime"));

                              androidVersion.setPosterPic(top20JSONObject.getString("puPicture"));
                                androidVersion.setPosterName(top20JSONObject.getString("pName"));
                                androidVersion.setPosterSID(top20JSONObject.getString("poster_sid"));
                                androidVersion.setPosterMobile(top20JSONObject.getString("pMobileNumber"));
                                androidVersion.setPosterCity(top20JSONObject.getString("pLocation"));
                                 androidVersion.setPosterEmail(top20JSONObject.getString("pEmail"));
                         rows.add(androidVersion);

                    }
                    // True even when the array is empty; the list then simply stays empty with no
                    // error toast.
                    return true;

                }

            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including the early return true, so the client's connections
                // are always released.
                httpClient.getConnectionManager().shutdown();
            }

            return false;
        }


        @Override
        protected void onPostExecute(Boolean isSuccess) {
            // The dialog may already be gone if the user cancelled it, hence the check.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Appends rather than replaces, and runs even on failure, so a parse that stopped
            // partway shows its partial rows together with the error toast.
            rentAgentfamily.addAll(rows);
            addListAdapter.notifyDataSetChanged();


            // Only a false result from doInBackground triggers the message; an empty but valid
            // response does not.
            if (!isSuccess)
                Toast.makeText(AddRentList.this.getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
        }
    }
}
