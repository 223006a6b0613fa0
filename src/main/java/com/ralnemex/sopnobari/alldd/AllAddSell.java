/*
 * Shows two three-column grids of property listings, one for sale and one for rent, and opens the
 * posting screen for a chosen category. On start it reads the signed-in user's details and sets up
 * the toolbar. It then fills both lists from JSON cached in shared preferences, and fetches from
 * the network when the rent cache is absent. A fetch runs two background tasks that post form
 * fields, parse a "tour" array off the UI thread and swap the results into the shared lists on the
 * UI thread. Pulling to refresh repeats the fetch, and the rent task then closes the progress
 * dialog and the refresh spinner.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.user.UserMenu;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the family and others buttons through onClick; the sell-to button has its own
 * anonymous listener instead.
 */
public class AllAddSell extends AppCompatActivity implements View.OnClickListener {
    
    
    /**
     * Only recyclerFamily and recyclerViewSell are looked up and given adapters; the other grid
     * fields are never assigned here.
     */
    RecyclerView recyclerViewSell,recyclerFamily,recyclerOthers,recyclerStudent,recyclerGirls,recyclerbachelor,
            recyclerAgent,recyclerWomen;
    
    /**
     * AdapterSellAll draws sellArray and AdapterRentAll draws rentArray; both are created once in
     * onCreate and kept for the activity's life.
     */
    AllAddAdapter AdapterSellAll,AdapterRentAll;
    
    
    Button btnFamily,btnOthers,btnSellto;
    TextView tvFamily,tvBachelor,tvWomen,tvStudent,tvGirls,tvOthers,tvAgent;
    /**
     * Filled by the cache loader and, after a successful fetch, by the tasks' onPostExecute; both
     * run on the UI thread, so the adapters never see a list that is being changed from another
     * thread.
     */
    private ArrayList<AndroidVersiona> rentArray, sellArray;


    String tMessage = null;
    /**
     * Sent unchanged as the hk and pk form fields of both the sell and the rent request.
     */
    String hk = "", pk = "";
    /**
     * Set to the minute-resolution stamp in date_all when a mobile number is stored.
     */
    String adSl = "";
    /**
     * Plan and status strings start empty and are not assigned anywhere in this class.
     */
    String uSplan1 = "", uCplan1="", uLstatus1="";
    
    final Context context = this;
    String urlSellAll = "";
    String urlRentAll = "";
    
    /**
     * Day, month and four-digit year joined by slashes, with no leading zeros on day or month.
     */
    String date;
    String Sopnoid1,uEmail1,uPass1, uName1, uProfession1, uCompany1, uMobile1, uVerify1;
    String uNationality1, uNID1,  uAddress1, uType1, uLocation1, uBnid1, uFnid1, uDistrict1;
    String uImage1, uImageCover1;
    /**
     * Day, month, year, hour and minute run together with no separators, so its length changes
     * with the digit counts of day, month and hour.
     */
    String date_all;
    /**
     * Raw cached rent JSON and the "aId" value stored next to it, read in setUserData.
     */
    String rentAllJ,rentAllJd;
    /**
     * Raw cached sell JSON and its "aId" value, read the same way as the rent cache.
     */
    String sellJ,sellJd;
    
   
    
    MenuItem msgMenu;
    /**
     * Replaced by each ParseAllData call; the rent task dismisses whatever dialog this field holds
     * when it finishes.
     */
    ProgressDialog pDialog;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before any findViewById call below, because every view lookup
        // in this class reads this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_add_sell);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, so the content
            // draws under the system bars.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        
        
        
        Utils.isnetworkekAvable(AllAddSell.this);
        
        AnimationUtils.loadAnimation(this, R.anim.milkshake);
        
        
        SwipeRefreshLayout srLayout = (SwipeRefreshLayout) findViewById(R.id.refreshView);
        // The spinner cycles through these four colors while a refresh is showing.
        srLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        
        // A pull starts a fresh fetch. The spinner keeps turning until the rent task's
        // onPostExecute calls setRefreshing(false).
        srLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        
        
        // Runs before the buttons and grids are set up; it also calls initInstancesDrawer, which
        // needs the layout set above for the toolbar lookup.
        getUserData();
        
        btnFamily=(Button) findViewById(R.id.btnFamily);
        btnFamily.setOnClickListener(this);
        // The field named btnOthers is the btnRento view, and onClick routes that id to Sothers.
        btnOthers=(Button) findViewById(R.id.btnRento);
        btnOthers.setOnClickListener(this);
        
        btnSellto=(Button) findViewById(R.id.btnSellto);
        
        // Opens the posting screen with spot "all" and category "sell", unlike Sfamily, which
        // passes spot "family".
        btnSellto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                Intent id = new Intent(getApplicationContext(),AddRent.class);
                id.putExtra("spot", "all");
                id.putExtra("caten", "sell");
                startActivity(id);
                
            }
        });
        
        // Both lists are made empty here and are only ever cleared and refilled afterwards, never
        // reassigned.
        rentArray = new ArrayList<AndroidVersiona>();
        sellArray = new ArrayList<AndroidVersiona>();
        
        // Both adapters hold the same list instances that the tasks and the cache loader fill.
        // notifyDataSetChanged only redraws those lists, so replacing either list with a new
        // one would leave its grid showing the old one.
        AdapterRentAll = new AllAddAdapter(AllAddSell.this, rentArray);
        AdapterSellAll = new AllAddAdapter(AllAddSell.this, sellArray);
        
        recyclerFamily=(RecyclerView) findViewById(R.id.recyclerFamily);
        // Three columns per row; each adapter item takes one cell.
        recyclerFamily.setLayoutManager(new GridLayoutManager(AllAddSell.this,3));
        // Tells the RecyclerView that adapter changes do not change its own size, so
        // notifyDataSetChanged redraws items without relaying out the grid view itself.
        recyclerFamily.setHasFixedSize(true);
        // The family grid shows the sell listings.
        recyclerFamily.setAdapter(AdapterSellAll);
        
        // The field named recyclerViewSell is the recyclerViewRent view and shows the rent
        // listings through AdapterRentAll.
        recyclerViewSell=(RecyclerView) findViewById(R.id.recyclerViewRent);
        recyclerViewSell.setLayoutManager(new GridLayoutManager(AllAddSell.this,3));
        recyclerViewSell.setHasFixedSize(true);
        recyclerViewSell.setAdapter(AdapterRentAll);
        
        
        
        // Must run after both adapters exist: it adds to the lists and calls notifyDataSetChanged
        // on the adapters, and with no cached rent data it starts ParseAllData.
        setUserData();
        
        
    }
    
    
    private void refreshData() {
        
        // Refreshing always goes to the network and does not read the preference caches.
        ParseAllData();
        
    }
    
    
    
    
    private void ParseAllData()  {
        
        // A new dialog is made on every call, so two quick refreshes show two dialogs and only the
        // newer one is held in pDialog.
        pDialog = new ProgressDialog(AllAddSell.this);
        // Set progressbar message
        pDialog.setMessage("Please Wait...");
        pDialog.setIndeterminate(false);
        // Cancelable means back dismisses the dialog, but both tasks keep running and still update
        // the lists when they finish.
        pDialog.setCancelable(true);
        // Show progressbar
        pDialog.show();
        
        
        // Sell is started before rent. With the default serial executor of execute, rent's
        // background work begins only after sell's has finished.
        new JSONAsyncSell().execute("https://homeads.example/api/asell.php");
        new JSONAsyncRent().execute("https://homeads.example/api/arent_all.php");
        
        
    }
    

/**
 * Posts the form fields below and puts the "tour" entries in sellArray. The URL passed to
 * execute is not read; the request goes to the URL built here. Returns true only when the reply is
 * 200 and the whole array parses.
 */
protected class JSONAsyncSell extends AsyncTask<String, Void, Boolean> {
    // Listings parsed in the background, handed to sellArray on the UI thread.
    private final ArrayList<AndroidVersiona> fetched = new ArrayList<AndroidVersiona>();
    @Override
    protected Boolean doInBackground(String... params) {
        // A new client per run, shut down in finally, so no connection state carries over between
        // fetches.
        org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
        try {
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // The two auth values come from string resources; the remaining fields are fixed
            // except hk and pk.
            nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
            nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
            nameValuePairs.add(new BasicNameValuePair("hk", hk));
            nameValuePairs.add(new BasicNameValuePair("pk", pk));
            nameValuePairs.add(new BasicNameValuePair("t_spot", "family"));
            nameValuePairs.add(new BasicNameValuePair("lang", "BN"));
            // Together with the endpoint below, caten "sell" marks this as the sale request; the
            // rent task sends "rent" to its own endpoint.
            nameValuePairs.add(new BasicNameValuePair("caten", "sell"));
            Log.e("adsrl", "success");
            HttpPost httpPost = new HttpPost("https://homeads.example/api/asell.php");
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // FirebasePerfHttpClient.execute runs the request through the given client and records
            // its timing for Firebase Performance Monitoring.
            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
            final int statusCode = response.getStatusLine().getStatusCode();
            // Any status other than 200 skips parsing and falls through to return false, which
            // leaves sellArray unchanged.
            if (statusCode == HttpStatus.SC_OK) {
                // EntityUtils.toString reads the whole body into memory and may throw
                // ParseException or IOException, both caught below.
                String jsonString = EntityUtils.toString(response.getEntity());
                
                Log.v("kkk", jsonString);
                
                
                // The reply must be a JSON object with a "tour" array. getString and getJSONObject
                // throw JSONException on any missing key, which ends the loop. Listings parsed
                // before that point are dropped and sellArray is left as it was.
                JSONObject jsonRootObject = new JSONObject(jsonString);
                //Get the instance of JSONArray that contains JSONObjects
                JSONArray jsonArray = jsonRootObject.getJSONArray("tour");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    
                    // The AndroidVersiona model is used for both sale and rent entries.
                    AndroidVersiona rent = new AndroidVersiona();
                    rent.setRent(jsonObject.getString("rent"));
                    rent.setAdvance(jsonObject.getString("advance"));
                    rent.setUtility(jsonObject.getString("utility"));
                    rent.setBed(jsonObject.getString("bed"));
                    rent.setBath(jsonObject.getString("bath"));
                    rent.setFloor(jsonObject.getString("floor"));
                    
                    
                    rent.setTotalsize(jsonObject.getString("totalsize"));
                    
                    rent.setPimage(jsonObject.getString("pimage"));
                    rent.setAdSerial(jsonObject.getString("adserial"));
                    rent.setSopnoid(jsonObject.getString("sopnoid"));
                    rent.setTitle(jsonObject.getString("title"));
                    rent.setSinfo(jsonObject.getString("sinfo"));
                    
                    rent.setHome_type(jsonObject.getString("home_type"));
                    
                    rent.setRental_type(jsonObject.getString("rental_type"));
                    rent.setFacility(jsonObject.getString("facility"));
                    
                    rent.setOwner(jsonObject.getString("owner"));
                    rent.setPhone(jsonObject.getString("phone"));
                    
                    rent.setLocation(jsonObject.getString("location"));
                    
                    rent.setCity(jsonObject.getString("city"));
                    rent.setAddress(jsonObject.getString("address"));
                    
                    rent.setTimestamp(jsonObject.getString("timestamp"));
                    
                    // The "sad_type" value is stored through setAirport.
                    rent.setAirport(jsonObject.getString("sad_type"));
                    
                    
                    // Every entry must carry a Poster object; a missing one throws JSONException
                    // and the whole fetch returns false.
                    JSONObject Poster = jsonObject.getJSONObject("Poster");
                    
                    // Each pass reads the same six keys from the one Poster object, so the result
                    // is the same for any key count above zero. A Poster with no keys runs the
                    // loop zero times and leaves the poster fields unset.
                    for(int j=0;j<Poster.length();j++) {
                        
                        rent.setPosterPic(Poster.getString("posterPic"));
                        rent.setPosterName(Poster.getString("posterName"));
                        rent.setPosterSID(Poster.getString("posterSID"));
                        rent.setPosterMobile(Poster.getString("posterMobile"));
                        rent.setPosterCity(Poster.getString("posterCity"));
                        rent.setPosterEmail(Poster.getString("posterEmail"));
                    }
                    
                    
                    // Added to the task's own list, not sellArray, because this runs on a
                    // background thread while the adapter may be drawing sellArray.
                    fetched.add(rent);
                    
                    
                }
                
                
                // Reached only after every entry has parsed, so an empty "tour" array also returns
                // true and clears the grid.
                return true;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        } finally {
            // Runs on every exit path, including the successful return inside the try.
            httpClient.getConnectionManager().shutdown();
        }
        // Reached on a non-200 status or any caught exception; onPostExecute then only redraws.
        return false;
    }
    
    @Override
    protected void onPostExecute(Boolean result) {
        // This runs on the UI thread and redraws the sell grid whether the fetch succeeded or not.
        // On success the fetched listings replace the current ones.
        if (result) {
            sellArray.clear();
            sellArray.addAll(fetched);
        }
        // Called on both outcomes; when the fetch failed it just redraws the unchanged list.
        AdapterSellAll.notifyDataSetChanged();
    }
}

    /**
     * Fetches rent listings the same way the sell task fetches sales, with caten "rent" and the
     * rent endpoint. It parses into its own list and swaps that into rentArray on success. Its
     * onPostExecute also ends the loading UI for the pair of tasks.
     */
    protected class JSONAsyncRent extends AsyncTask<String, Void, Boolean> {
        // Listings parsed in the background, handed to rentArray on the UI thread.
        private final ArrayList<AndroidVersiona> fetched = new ArrayList<AndroidVersiona>();
        @Override
        protected Boolean doInBackground(String... params) {
            // A separate client from the sell task, closed in the finally block below.
            org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
            try {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("hk", hk));
                nameValuePairs.add(new BasicNameValuePair("pk", pk));
                nameValuePairs.add(new BasicNameValuePair("t_spot", "family"));
                nameValuePairs.add(new BasicNameValuePair("lang", "BN"));
                // This field and the endpoint below are what set this request apart from the sell
                // one; the other form fields match.
                nameValuePairs.add(new BasicNameValuePair("caten", "rent"));
                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://homeads.example/api/arent_all.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                final int statusCode = response.getStatusLine().getStatusCode();
                // As in the sell task, a non-200 reply returns false and leaves rentArray as it
                // was.
                if (statusCode == HttpStatus.SC_OK) {
                    String jsonString = EntityUtils.toString(response.getEntity());
                    
                    Log.v("kkk", jsonString);
                    
                    
                    // A missing "tour" key, or any missing field in an entry, throws
                    // JSONException, which drops every entry parsed so far.
                    JSONObject jsonRootObject = new JSONObject(jsonString);
                    //Get the instance of JSONArray that contains JSONObjects
                    JSONArray jsonArray = jsonRootObject.getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        
                        AndroidVersiona rent = new AndroidVersiona();
                        rent.setRent(jsonObject.getString("rent"));
                        rent.setAdvance(jsonObject.getString("advance"));
                        rent.setUtility(jsonObject.getString("utility"));
                        rent.setBed(jsonObject.getString("bed"));
                        rent.setBath(jsonObject.getString("bath"));
                        rent.setFloor(jsonObject.getString("floor"));
                        
                        
                        rent.setTotalsize(jsonObject.getString("totalsize"));
                        
                        rent.setPimage(jsonObject.getString("pimage"));
                        rent.setAdSerial(jsonObject.getString("adserial"));
                        rent.setSopnoid(jsonObject.getString("sopnoid"));
                        rent.setTitle(jsonObject.getString("title"));
                        rent.setSinfo(jsonObject.getString("sinfo"));
                        
                        rent.setHome_type(jsonObject.getString("home_type"));
                        
                        rent.setRental_type(jsonObject.getString("rental_type"));
                        rent.setFacility(jsonObject.getString("facility"));
                        
                        rent.setOwner(jsonObject.getString("owner"));
                        rent.setPhone(jsonObject.getString("phone"));
                        
                        rent.setLocation(jsonObject.getString("location"));
                        
                        rent.setCity(jsonObject.getString("city"));
                        rent.setAddress(jsonObject.getString("address"));
                        
                        rent.setTimestamp(jsonObject.getString("timestamp"));
                        
                        rent.setAirport(jsonObject.getString("sad_type"));
                        
                        
                        // Every entry must carry a Poster object with all six poster keys.
                        JSONObject Poster = jsonObject.getJSONObject("Poster");
                        
                        // Same repeated read as in the sell task: any number of Poster keys above
                        // zero gives the same poster fields.
                        for(int j=0;j<Poster.length();j++) {
                            
                            rent.setPosterPic(Poster.getString("posterPic"));
                            rent.setPosterName(Poster.getString("posterName"));
                            rent.setPosterSID(Poster.getString("posterSID"));
                            rent.setPosterMobile(Poster.getString("posterMobile"));
                            rent.setPosterCity(Poster.getString("posterCity"));
                            rent.setPosterEmail(Poster.getString("posterEmail"));
                        }
                        
                        
                        // Kept in the task's own list until onPostExecute, so rentArray is only
                        // changed on the UI thread.
                        fetched.add(rent);
                        
                        
                    }
                    
                    
                    return true;
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            } finally {
                // Shuts down this task's client whether parsing succeeded, failed or was skipped.
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }
    
        @Override
        protected void onPostExecute(Boolean result) {
            // On success the old rent listings are fully replaced, not merged; a failed fetch
            // keeps them.
            if (result) {
                rentArray.clear();
                rentArray.addAll(fetched);
            }
            // Redraws whether or not the list changed.
            AdapterRentAll.notifyDataSetChanged();
            // The rent task runs after the sell task, so both fetches are done here.
            if (!isDestroyed()) pDialog.dismiss();
            ((SwipeRefreshLayout) findViewById(R.id.refreshView)).setRefreshing(false);
        }
    }
    
    
    
    @Override
    public void onClick(View v) {
        // Only the two ids below are handled; any other view that reaches this listener does
        // nothing.
        switch(v.getId()){
            case R.id.btnFamily:
                Sfamily();
                break;
            case R.id.btnRento:
                Sothers();
                
                
                break;
        }
    }
    
    
    
    /**
     * Opens the posting screen with spot "family" and category "sell".
     */
    private void Sfamily (){
        
        
        Intent id = new Intent(getApplicationContext(),AddRent.class);
        id.putExtra("spot", "family");
        id.putExtra("caten", "sell");
        startActivity(id);
        
    }
    
    
    /**
     * Opens the posting screen with spot "others" but category "rent", unlike the other two
     * buttons, which pass "sell".
     */
    private void Sothers (){
        
        Intent od = new Intent(getApplicationContext(),AddRent.class);
        od.putExtra("spot", "others");
        od.putExtra("caten", "rent");
        startActivity(od);

    }
    
    
    
    // Load cached listings, or fetch them when the rent cache is missing
    private void setUserData() {
        
        // Mode 0 is Context.MODE_PRIVATE. The rent and sell caches live in separate preference
        // files.
        SharedPreferences sopno_rentAll = getSharedPreferences("sopno_rentAll", 0);
        SharedPreferences sopno_sell = getSharedPreferences("sopno_sell", 0);
        
        
//      ****************rentAll
        if (sopno_rentAll.contains("rentAllJ") && sopno_rentAll.contains("aId")) {
                
                // Read only when both keys exist, so rentAllJ is not null at the equals check
                // below.
                rentAllJ = sopno_rentAll.getString("rentAllJ", null);
                rentAllJd=sopno_rentAll.getString("aId",null);
                
                
                
                // An empty cached string loads nothing and does not start a fetch either, because
                // the fetch sits in the outer else.
                if(!rentAllJ.equals("")) {
                    
                    
                    Log.v("kkk", rentAllJ);
                    
                    
                    //JSON Parsing
                    
                    //Creating a json object of the retrieved data
                    JSONObject jObject = null;
                    try {
                        // Entries go straight into rentArray as they parse, so on a JSONException
                        // the entries read before the failure stay in the grid. This differs from
                        // the tasks, which keep none of them.
                        jObject = new JSONObject(rentAllJ);
                        
                        //Getting json array node from the json object
                        
                        JSONArray jsonArray = jObject.getJSONArray("tour");
                        
                        // Each cached entry needs the same keys as a fetched one, including the
                        // Poster object and its six keys.
                        for (int t = 0; t < jsonArray.length(); t++) {
                            
                            JSONObject where_object = jsonArray.getJSONObject(t);
                            
                            AndroidVersiona rent = new AndroidVersiona();
                            rent.setRent(where_object.getString("rent"));
                            rent.setAdvance(where_object.getString("advance"));
                            rent.setUtility(where_object.getString("utility"));
                            rent.setBed(where_object.getString("bed"));
                            rent.setBath(where_object.getString("bath"));
                            rent.setFloor(where_object.getString("floor"));
                       

                            rent.setTotalsize(where_object.getString("totalsize"));
                    
                            rent.setPimage(where_object.getString("pimage"));
                            rent.setAdSerial(where_object.getString("adserial"));
                            rent.setSopnoid(where_object.getString("sopnoid"));
                            rent.setTitle(where_object.getString("title"));
                            rent.setSinfo(where_object.getString("sinfo"));
                    
                            rent.setHome_type(where_object.getString("home_type"));
                  
                            rent.setRental_type(where_object.getString("rental_type"));
                            rent.setFacility(where_object.getString("facility"));
                    
                            rent.setOwner(where_object.getString("owner"));
                            rent.setPhone(where_object.getString("phone"));
                  
                            rent.setLocation(where_object.getString("location"));
                  
                            rent.setCity(where_object.getString("city"));
                            rent.setAddress(where_object.getString("address"));
                  
                            rent.setTimestamp(where_object.getString("timestamp"));
                  
                            rent.setAirport(where_object.getString("sad_type"));
                  
                  
                            JSONObject Poster = where_object.getJSONObject("Poster");
            
                            // Same repeated Poster read as in the tasks.
                            for (int o = 0; o < Poster.length(); o++) {
                    
                                rent.setPosterPic(Poster.getString("posterPic"));
                                rent.setPosterName(Poster.getString("posterName"));
                                rent.setPosterSID(Poster.getString("posterSID"));
                                rent.setPosterMobile(Poster.getString("posterMobile"));
                                rent.setPosterCity(Poster.getString("posterCity"));
                                rent.setPosterEmail(Poster.getString("posterEmail"));
                            }
                  
                  
                            // Adds to whatever rentArray already holds; at this point in onCreate
                            // the list is still empty.
                            rentArray.add(rent);
                    
                    
                        }
                        
                        
                    } catch (JSONException e) {
                        // A malformed cache is only logged; no fetch is started to replace it.
                        e.printStackTrace();
                    }
                    
                    
                    // Runs even after a parse failure, so any entries read before the error are
                    // shown.
                    AdapterRentAll.notifyDataSetChanged();
                    
                }
                
        } else{
            
            // This one call fetches both lists, since ParseAllData starts the sell and the rent
            // task.
            ParseAllData();
            
        }
        
        
//      ****************SellAll
        if (sopno_sell.contains("sellJ")) {
            // The sell cache is read only when both "sellJ" and "aId" are present; when it is
            // absent nothing here fetches it, and sell listings arrive only through a ParseAllData
            // run.
            if (sopno_sell.contains("aId")) {
                
                // Both keys were checked, so sellJ is not null at the equals check below.
                sellJ = sopno_sell.getString("sellJ", null);
                sellJd=sopno_sell.getString("aId",null);
                
                
                
                // An empty cached sell string leaves sellArray empty.
                if(!sellJ.equals("")) {
                    
                    
                    Log.v("kkk", sellJ);
                    
                    
                    //JSON Parsing
                    
                    //Creating a json object of the retrieved data
                    JSONObject jObject = null;
                    try {
                        // When ParseAllData was started above, these cached entries show first and
                        // are then replaced, because the sell task's onPostExecute clears
                        // sellArray on success.
                        jObject = new JSONObject(sellJ);
                        
                        //Getting json array node from the json object
                        
                        JSONArray jsonArray = jObject.getJSONArray("tour");
                        
                        // Same per-entry keys as the rent cache.
                        for (int t = 0; t < jsonArray.length(); t++) {
                            
                            JSONObject where_object = jsonArray.getJSONObject(t);
                            
                            AndroidVersiona rent = new AndroidVersiona();
                            rent.setRent(where_object.getString("rent"));
                            rent.setAdvance(where_object.getString("advance"));
                            rent.setUtility(where_object.getString("utility"));
                            rent.setBed(where_object.getString("bed"));
                            rent.setBath(where_object.getString("bath"));
                            rent.setFloor(where_object.getString("floor"));
                       

                            rent.setTotalsize(where_object.getString("totalsize"));
                    
                            rent.setPimage(where_object.getString("pimage"));
                            rent.setAdSerial(where_object.getString("adserial"));
                            rent.setSopnoid(where_object.getString("sopnoid"));
                            rent.setTitle(where_object.getString("title"));
                            rent.setSinfo(where_object.getString("sinfo"));
                    
                            rent.setHome_type(where_object.getString("home_type"));
                  
                            rent.setRental_type(where_object.getString("rental_type"));
                            rent.setFacility(where_object.getString("facility"));
                    
                            rent.setOwner(where_object.getString("owner"));
                            rent.setPhone(where_object.getString("phone"));
                  
                            rent.setLocation(where_object.getString("location"));
                  
                            rent.setCity(where_object.getString("city"));
                            rent.setAddress(where_object.getString("address"));
                  
                            rent.setTimestamp(where_object.getString("timestamp"));
                  
                            rent.setAirport(where_object.getString("sad_type"));
                  
                  
                            JSONObject Poster = where_object.getJSONObject("Poster");
            
                            for (int o = 0; o < Poster.length(); o++) {
                    
                                rent.setPosterPic(Poster.getString("posterPic"));
                                rent.setPosterName(Poster.getString("posterName"));
                                rent.setPosterSID(Poster.getString("posterSID"));
                                rent.setPosterMobile(Poster.getString("posterMobile"));
                                rent.setPosterCity(Poster.getString("posterCity"));
                                rent.setPosterEmail(Poster.getString("posterEmail"));
                            }
                  
                  
                            // Added straight into sellArray, so entries before a parse error
                            // remain.
                            sellArray.add(rent);
                    
                    
                        }
                        
                        
                    } catch (JSONException e) {
                        // Logged only; the grid keeps whatever entries were added before the
                        // error.
                        e.printStackTrace();
                    }
                    
                    
                    // Redraws the sell grid after parsing, whether it finished or stopped early.
                    AdapterSellAll.notifyDataSetChanged();
                    
                }
                
            }
        }
        
        
    }
   
    
//    get user data
    private void getUserData() {
        // Mode 0 is private mode.
        SharedPreferences sopno_details = getApplicationContext().getSharedPreferences("hisab_details", 0); // 0 - for private mode
        SharedPreferences.Editor editor = sopno_details.edit();
    
        // Each read falls back to an empty string, so a key that was never stored reads as signed
        // out below.
        uMobile1 =Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 =Preferences.readString(getApplicationContext(), "PIMAGE", "");
        // Stored under the USER_ID_NEW key.
        Sopnoid1=Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1=Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1=Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1=Preferences.readString(getApplicationContext(), "VERIFY", "");
        // Stored in tMessage; no other method here reads it.
        tMessage=Preferences.readString(getApplicationContext(), "MESSAGE", "");
        
        
        
        // Set up before the sign-in check, so the toolbar and its back action work for signed-out
        // users too.
        initInstancesDrawer();
        
        // A stored mobile number is taken as signed in. Without one the user only sees a toast and
        // the screen still loads.
        if (!uMobile1.equals("")){
            
            
            // Fixed to "general" for every signed-in user.
            uType1 ="general";
            
            DateFormat dateFormat = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            // English locale keeps the digits ASCII whatever the device language is.
            DateFormat ad = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
    
            // Uses the current device time in its default time zone.
            date=dateFormat.format(Calendar.getInstance().getTime());
            
            // A second Calendar read, so this stamp can fall in a later minute than date if the
            // clock ticks over between the two calls.
            date_all = ad.format(Calendar.getInstance().getTime());
            
            // adSl takes the minute-resolution stamp, not the slash-separated date.
            adSl = date_all;
            
        }else{Toast.makeText(getApplicationContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();}
    
    }
    
    private void initInstancesDrawer() {
    
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The empty title leaves room for the custom header view, which shows the Sell string
        // instead.
        toolbar.setTitle("");
        TextView tTextView=(TextView) findViewById(R.id.tool_header);
        tTextView.setText(R.string.Sell);
        
        // Must come before getSupportActionBar, which returns the toolbar only after it is
        // installed here.
        setSupportActionBar(toolbar);
    
    
        // Shows the up arrow and lets it be pressed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    
        // The arrow closes this activity directly; the home branch of onOptionsItemSelected
        // handles the action-bar route to the same effect.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
    }
    
    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_menu, menu);
        // Forces the menu icon to black, whatever tint the theme would give it.
        menu.findItem(R.id.menue).setIconTintList(ColorStateList.valueOf(Color.BLACK));
        // Returning the superclass result lets the menu be shown.
        return super.onCreateOptionsMenu(menu);
    }
    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        
        //respond to menu item selecion
        int itemId = menuItem.getItemId();
        // android.R.id.home is the id the action bar gives its up button.
        if (itemId == android.R.id.home) {
            // onBackPressed normally finishes the activity already; finish then makes sure it
            // closes.
            onBackPressed();
            finish();
            return true;
        } else if (itemId==R.id.menue){
            Intent i = new Intent(getApplicationContext(), UserMenu.class);
            // If a UserMenu is already on the back stack, CLEAR_TOP removes the activities above
            // it, and SINGLE_TOP hands this intent to that instance through onNewIntent instead of
            // creating another.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            return true;
        }
        
        // Items not handled above fall back to the default handling.
        return super.onOptionsItemSelected(menuItem);
    }
    
}
