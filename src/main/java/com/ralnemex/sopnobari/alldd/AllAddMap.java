/*
 * Loads every map ad into a list. onCreate wires an empty list into AddListAdapterShow and starts
 * JSONAsyncRentMap with Config.ALL_ADD_MAP. The task posts the two app values and the hk and pk
 * fields, reads the reply's "tour" array and turns each entry into an AndroidVersiona in its own
 * rows list, all off the main thread. onPostExecute then appends those rows to the adapter's list,
 * refreshes the adapter and shows a toast when loading failed.
 */
package com.ralnemex.sopnobari.alldd;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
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
 * The ads map, started by the home screens' map item: every rent and sale ad from
 * Config.ALL_ADD_MAP with its place (location, city, address) in AddListAdapterShow's rows, which
 * open the ad. No map is drawn.
 */
public class AllAddMap extends AppCompatActivity {

    RecyclerView recyclerFamily;
    ArrayList<AndroidVersiona> rentAgent;
    AddListAdapterShow addListAdapter;
    /**
     * Both are sent as empty strings; nothing in this class assigns them another value.
     */
    String hk = "", pk = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_rent);
        // The adapter holds this same list, so rows appended to it after loading show up through
        // the adapter.
        rentAgent = new ArrayList<AndroidVersiona>();
        addListAdapter = new AddListAdapterShow(this, rentAgent);
        recyclerFamily = findViewById(R.id.recyclerFamily);
        recyclerFamily.setAdapter(addListAdapter);
        new JSONAsyncRentMap().execute(Config.ALL_ADD_MAP);
    }

    protected class JSONAsyncRentMap extends AsyncTask<String, Void, Boolean> {

        /**
         * Filled on the background thread and copied into the adapter's list only on the UI
         * thread, so the adapter's list is touched only on the UI thread.
         */
        ArrayList<AndroidVersiona> rows = new ArrayList<AndroidVersiona>();

        @Override
        protected Boolean doInBackground(String... params) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> value = new ArrayList<NameValuePair>();
                value.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                value.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                value.add(new BasicNameValuePair("hk", hk));
                value.add(new BasicNameValuePair("pk", pk));
                HttpPost httpPost = new HttpPost(params[0]);
                httpPost.setEntity(new UrlEncodedFormEntity(value));
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                // Any other status falls through to return false, with no rows parsed.
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    String responseString = EntityUtils.toString(httpResponse.getEntity());
                    // Logs the whole reply body at verbose level.
                    Log.v("kkk", responseString);
                    JSONArray jsonArray = new JSONObject(responseString).getJSONArray("tour");
                    // Each key's position decides which setter receives its value below: v[0] is
                    // rent, v[8] is adserial, and v[21], sad_type, goes to setAirport. Adding or
                    // reordering a key means renumbering the setters.
                    String[] keys = {"rent", "advance", "utility", "bed", "bath", "floor", "totalsize", "pimage",
                            "adserial", "sopnoid", "title", "sinfo", "home_type", "rental_type", "facility", "owner",
                            "phone", "location", "city", "address", "timestamp", "sad_type"};
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject JO = jsonArray.getJSONObject(i);
                        String[] v = new String[keys.length];
                        for (int k = 0; k < keys.length; k++) {
                            // getString throws for a missing key, which ends the loop; entries
                            // parsed before it stay in rows.
                            v[k] = JO.getString(keys[k]);
                        }
                        AndroidVersiona item = new AndroidVersiona();
                        item.setRent(v[0]);
                        item.setAdvance(v[1]);
                        item.setUtility(v[2]);
                        item.setBed(v[3]);
                        item.setBath(v[4]);
                        item.setFloor(v[5]);
                        item.setTotalsize(v[6]);
                        item.setPimage(v[7]);
                        item.setAdSerial(v[8]);
                        item.setSopnoid(v[9]);
                        item.setTitle(v[10]);
                        item.setSinfo(v[11]);
                        item.setHome_type(v[12]);
                        item.setRental_type(v[13]);
                        item.setFacility(v[14]);
                        item.setOwner(v[15]);
                        item.setPhone(v[16]);
                        item.setLocation(v[17]);
                        item.setCity(v[18]);
                        item.setAddress(v[19]);
                        item.setTimestamp(v[20]);
                        item.setAirport(v[21]);
                        // Every entry must carry a Poster object, or getJSONObject throws and the
                        // loop ends. An empty Poster object leaves the poster fields unset.
                        JSONObject pObj = JO.getJSONObject("Poster");
                        if (pObj.length() > 0) {
                            item.setPosterPic(pObj.getString("posterPic"));
                            item.setPosterName(pObj.getString("posterName"));
                            item.setPosterSID(pObj.getString("posterSID"));
                            item.setPosterMobile(pObj.getString("posterMobile"));
                            item.setPosterCity(pObj.getString("posterCity"));
                            item.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rows.add(item);
                    }
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Rows are appended even when result is false, so a partial list can appear alongside
            // the error toast.
            rentAgent.addAll(rows);
            addListAdapter.notifyDataSetChanged();
            if (!result) {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
            }
        }
    }
}
