/*
 * Loads the basic poster feed. onCreate resolves the spot and category filters, reads the viewer's
 * mobile and id from Preferences, wires an empty list into AllAddPosterAdapter and starts
 * JSONAsyncRentBasic with Config.ALL_ADD_URI_BASIC. The task posts the filters, the two app values
 * and the hk and pk fields, then maps each "tour" entry to an AndroidVersiona and stamps the
 * viewer's details on each one. onPostExecute appends the parsed rows to the adapter's list,
 * refreshes the adapter and shows a toast on failure.
 */
package com.ralnemex.sopnobari.alldd;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.Preferences;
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
 * The basic poster feed, started by the home screens with or without "spot"/"caten" (both
 * "basic" when given): the short posters from Config.ALL_ADD_URI_BASIC in AllAddPosterAdapter's
 * cards, which open the poster and carry its comments and likes.
 */
public class AllAddPoster extends AppCompatActivity {

    RecyclerView recyclerFamily;
    ArrayList<AndroidVersiona> rentAgentbasic;
    AllAddPosterAdapter AdapterRentBasic;
    /**
     * hk and pk start empty and are sent unchanged; spot and caten are the filters, and the last
     * two hold the viewer's mobile and id.
     */
    String spot, caten, hk = "", pk = "", uMobile1, Sopnoid1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_rent);
        // A missing extra falls back to "basic", so a start without extras loads the same feed as
        // one that passes "basic".
        spot = getIntent().getStringExtra("spot") == null ? "basic" : getIntent().getStringExtra("spot");
        caten = getIntent().getStringExtra("caten") == null ? "basic" : getIntent().getStringExtra("caten");
        // Read once here; a viewer with nothing stored gets an empty string for both.
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        rentAgentbasic = new ArrayList<AndroidVersiona>();
        AdapterRentBasic = new AllAddPosterAdapter(AllAddPoster.this, rentAgentbasic);
        recyclerFamily = findViewById(R.id.recyclerFamily);
        recyclerFamily.setAdapter(AdapterRentBasic);
        new JSONAsyncRentBasic().execute(Config.ALL_ADD_URI_BASIC);
    }

    protected class JSONAsyncRentBasic extends AsyncTask<String, Void, Boolean> {

        ArrayList<AndroidVersiona> rows = new ArrayList<AndroidVersiona>();

        @Override
        protected Boolean doInBackground(String... params) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> value = new ArrayList<NameValuePair>();
                value.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                value.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                // The spot filter is sent under the name t_spot.
                value.add(new BasicNameValuePair("t_spot", spot));
                value.add(new BasicNameValuePair("caten", caten));
                value.add(new BasicNameValuePair("hk", hk));
                value.add(new BasicNameValuePair("pk", pk));
                HttpPost httpPost = new HttpPost(params[0]);
                httpPost.setEntity(new UrlEncodedFormEntity(value));
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    String responseString = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kkk", responseString);
                    JSONArray jsonArray = new JSONObject(responseString).getJSONArray("tour");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AndroidVersiona allAdd = new AndroidVersiona();
                        allAdd.setPimage(jsonObject.getString("pimage"));
                        allAdd.setAdSerial(jsonObject.getString("adserial"));
                        allAdd.setSopnoid(jsonObject.getString("sopnoid"));
                        allAdd.setTitle(jsonObject.getString("title"));
                        // Some server fields are stored under differently named setters: c_number
                        // as the phone, category as the rental type and a_id as GTStates.
                        allAdd.setPhone(jsonObject.getString("c_number"));
                        allAdd.setRental_type(jsonObject.getString("category"));
                        allAdd.setRent(jsonObject.getString("rent"));
                        allAdd.setGTStates(jsonObject.getString("a_id"));
                        allAdd.setTimestamp(jsonObject.getString("timestamp"));
                        allAdd.setSinfo(jsonObject.getString("sinfo"));
                        // Every item gets the fixed value "basic" in the airport field instead of
                        // a value from the reply.
                        allAdd.setAirport("basic");
                        // The viewer, who comments on and likes the posters.
                        allAdd.setSender(Sopnoid1);
                        allAdd.setSenderName(uMobile1);
                        // A missing Poster object throws and ends the loop; an empty one leaves
                        // the poster fields unset.
                        JSONObject pObj = jsonObject.getJSONObject("Poster");
                        if (pObj.length() > 0) {
                            allAdd.setPosterPic(pObj.getString("posterPic"));
                            allAdd.setPosterName(pObj.getString("posterName"));
                            allAdd.setPosterSID(pObj.getString("posterSID"));
                            allAdd.setPosterMobile(pObj.getString("posterMobile"));
                            allAdd.setPosterCity(pObj.getString("posterCity"));
                            allAdd.setPosterEmail(pObj.getString("posterEmail"));
                        }
                        rows.add(allAdd);
                    }
                    // Reached only after every entry has parsed. A JSONException part-way through
                    // leaves the earlier rows in place and returns false.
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
            // Rows already parsed are appended even on failure, so part of the feed can appear
            // alongside the toast.
            rentAgentbasic.addAll(rows);
            AdapterRentBasic.notifyDataSetChanged();
            if (!result) {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
            }
        }
    }
}
