package com.ralnemex.sopnobari.property;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The utility (service charge) records of the landlord's tenancies, beside their rent, started by ManagerProperty.
 */
public class UtilityAll extends AppCompatActivity {

    String Sopnoid1, uMobile1;
    ArrayList<String> names = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_all);
        setTitle("Utility");
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        new JSONAsyncTask().execute(Config.PROPERTY_TENANT_ALL);
    }

    class JSONAsyncTask extends AsyncTask<String, Void, JSONArray> {
        @Override
        protected JSONArray doInBackground(String... urls) {
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                nameValuePairs.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("mobilenumber", uMobile1));
                HttpPost httpPost = new HttpPost(urls[0]);
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(new DefaultHttpClient(), httpPost);
                if (response.getStatusLine().getStatusCode() == 200) {
                    return new JSONObject(EntityUtils.toString(response.getEntity())).getJSONArray("tour");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONArray result) {
            if (result == null) {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
                return;
            }
            for (int i = 0; i < result.length(); i++) {
                JSONObject t = result.optJSONObject(i);
                names.add(t.optString("sName") + ", " + t.optString("hostel_name") + "\nRent " + t.optString("sRent")
                        + "  Utility " + t.optString("sService"));
            }
            adapter.notifyDataSetChanged();
        }
    }
}
