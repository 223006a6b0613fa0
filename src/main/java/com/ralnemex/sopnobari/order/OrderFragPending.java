/*
 * Shows the signed-in user's pending orders as a vertical list. onCreateView builds the
 * RecyclerView with an OrderAdapter bound to hotDealArray, then getUserData reads the stored
 * account values and, when a mobile number is stored, ParseAllData shows a progress dialog and
 * starts JSONAsyncHotDeal. The task posts the user's id, mobile number, password and fixed form
 * fields, and turns each entry of the reply's "report_query" array into an AndroidVersiona on a
 * background thread. onPostExecute then appends those rows to the adapter's list on the main
 * thread. Without a stored mobile number nothing is loaded and the user is sent to BasicHome.
 */
package com.ralnemex.sopnobari.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import org.apache.http.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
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

public class OrderFragPending extends Fragment {
    public static final String TITLE = "Pending";
    private RecyclerView.LayoutManager mLayoutManager;

    RecyclerView recyclerHotDeal;
    /**
     * Backing list shared with orderAdapter; rows show up only after they are appended here and
     * the adapter is notified.
     */
    private ArrayList<AndroidVersiona> hotDealArray;
    OrderAdapter orderAdapter;

    String tShop;
    String m_Textreq;
    String AlertMsg;
    MenuItem msgMenu;
    String message;

    String uName1;
    String uEmail1;
    String uMobile1;
    String uFnid1;
    String uBnid1;
    String uNID1;
    String uNationality1;
    String uDistrict1;
    String uLocation1;
    String uAddress1;
    String uCompany1;
    String uProfession1;
    String uType1;
    String tMessage = null;
    String uImage1;
    String uImageCover1;

    String hk="2";
    String pk="";
    String adSl="";

    String uVerify1;
    String uPass1;
    String Sopnoid1;

    String uSplan1 = "";
    String uCplan1 = "";
    String uLstatus1 = "";

    String date, date_all;
    BottomNavigationView bottomNavigationView;

    public  OrderFragPending() {
    }

    public static  OrderFragPending newInstance() {
        return new OrderFragPending();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_pending, container, false);

        recyclerHotDeal = (RecyclerView)root.findViewById(R.id.recyclerHotDeal);

        // The list's own size does not depend on its content, so item changes don't force the
        // RecyclerView itself to be laid out again.
        recyclerHotDeal.setHasFixedSize (true);
        mLayoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);

        recyclerHotDeal.setLayoutManager(mLayoutManager);

        hotDealArray = new ArrayList<>();
        orderAdapter = new OrderAdapter(getContext(), hotDealArray);
        // The list is still empty at this point; the rows arrive later through onPostExecute.
        orderAdapter.notifyDataSetChanged();

        recyclerHotDeal.setAdapter(orderAdapter);

        // Runs last because the task it may start writes into hotDealArray and orderAdapter when
        // it finishes, so both must already exist.
        getUserData();

        return root;
    }

    private void getUserData() {
        SharedPreferences mSetting = getContext().getSharedPreferences("hisab_details", 0);
        SharedPreferences.Editor editor = mSetting.edit();

        uMobile1 = Preferences.readString(getContext(), "MOBILE","");
        uPass1 = Preferences.readString(getContext(), "UPASS","");
        uImage1 = Preferences.readString(getContext(), "PIMAGE","");
        Sopnoid1 = Preferences.readString(getContext(), "USER_ID_NEW","");
        uName1 = Preferences.readString(getContext(), "NAME","");
        uEmail1 = Preferences.readString(getContext(), "EMAIL","");
        uVerify1 = Preferences.readString(getContext(), "VERIFY","");
        tMessage = Preferences.readString(getContext(), "MESSAGE","");

        // An empty stored mobile number counts as signed out.
        if(!uMobile1.equals("")) {
            uType1 = "general";
            // "d/M/yyyy" writes day and month without leading zeros; the second pattern packs day,
            // month, four-digit year, 24-hour hour and minute with no separators.
            SimpleDateFormat sdf_date = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat sdf_time = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = sdf_date.format(Calendar.getInstance().getTime());
            date_all = sdf_time.format(Calendar.getInstance().getTime());
            adSl = date_all;
            ParseAllData();
        } else {
            Toast.makeText(getContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();

            startActivity(new Intent(getContext(), BasicHome.class));
        }
    }


    private  void  ParseAllData()
    {
        final ProgressDialog pdLoading = new ProgressDialog(getContext());
        pdLoading.setMessage("Please Wait...");
        pdLoading.setIndeterminate(false);
        // Cancelling only closes the dialog; the task keeps running and still fills the list.
        pdLoading.setCancelable(true);
        pdLoading.show();
        JSONAsyncHotDeal task = new JSONAsyncHotDeal();
        // Set before execute so onPostExecute can close this dialog.
        task.pdLoading = pdLoading;
        task.execute("https://service-host.example/api/PostGService.php");
    }

    /**
     * Inner, not static, so doInBackground reads the fragment's Sopnoid1, uMobile1, uPass1, hk and
     * pk as they are when it runs.
     */
    protected class JSONAsyncHotDeal extends AsyncTask<String, Void, Boolean> {
        ProgressDialog pdLoading;
        /**
         * Read when the task is constructed on the main thread, which needs the fragment attached;
         * getString throws IllegalStateException otherwise.
         */
        private final String auth = getString(R.string.app_sa);
        private final String authk = getString(R.string.app_key);
        /**
         * Rows are collected here off the main thread and merged into hotDealArray only in
         * onPostExecute, so the adapter's list is changed only on the main thread.
         */
        private final ArrayList<AndroidVersiona> items = new ArrayList<>();

        @Override
        protected Boolean doInBackground(String... urlh) {
            // A new client for each run; the finally block shuts its connection manager down.
            HttpClient httpClient = new DefaultHttpClient();
            try {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                Log.e("adsrl", "success");
                nameValuePairs.add(new BasicNameValuePair("auth", auth));
                nameValuePairs.add(new BasicNameValuePair("authk", authk));
                nameValuePairs.add(new BasicNameValuePair("category", "category"));
                nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                nameValuePairs.add(new BasicNameValuePair("mobilenumber", uMobile1));
                nameValuePairs.add(new BasicNameValuePair("hk", hk));
                nameValuePairs.add(new BasicNameValuePair("pk", pk));
                nameValuePairs.add(new BasicNameValuePair("pass", uPass1));

                Log.e("adsrl", "success");
                HttpPost httpPost = new HttpPost("https://service-host.example/api/PostGService.php");
                // Sent as a UTF-8 form-encoded body.
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                // Runs the request through Firebase Performance Monitoring's wrapper, which
                // records timing for the call.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                StatusLine statusLine1 = response.getStatusLine();
                int statusCode = statusLine1.getStatusCode();
                // Any status other than 200 skips parsing and ends in return false with no rows.
                if (statusCode == 200) {
                    HttpEntity entity = response.getEntity();
                    String resp = EntityUtils.toString(entity);
                    Log.v("kkk", resp);
                    JSONObject json = new JSONObject(resp);

                    // A missing key throws JSONException, which is caught below; an empty array
                    // returns true with no rows, so no error toast appears.
                    JSONArray jsonArray = json.getJSONArray("report_query");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        AndroidVersiona androidVersiona = new AndroidVersiona();

                        // Each getString throws JSONException if its key is absent; rows parsed
                        // before that entry stay in items and are still appended in onPostExecute.
                        androidVersiona.setCrent(jsonObject1.getString("sr_price"));
                        androidVersiona.setAdvance(jsonObject1.getString("sr_advance"));
                        androidVersiona.setUtility(jsonObject1.getString("sr_due"));
                        // Total size, category, time and airport are fixed values, not read from
                        // the reply.
                        androidVersiona.setTotalsize("0");
                        androidVersiona.setPimage(jsonObject1.getString("sr_pic"));
                        androidVersiona.setAdSerial(jsonObject1.getString("service_refer"));
                        androidVersiona.setSopnoid(jsonObject1.getString("poster_sid"));
                        androidVersiona.setTitle(jsonObject1.getString("sr_name"));
                        androidVersiona.setSinfo(jsonObject1.getString("sr_info"));
                        androidVersiona.setType(jsonObject1.getString("sr_category"));
                        androidVersiona.setCategory("Home Service");
                        androidVersiona.setOwner(jsonObject1.getString("pName"));
                        androidVersiona.setTime("any day");
                        androidVersiona.setAirport("maintenance");
                        androidVersiona.setPhone(jsonObject1.getString("pMobileNumber"));
                        androidVersiona.setLocation(jsonObject1.getString("thana"));
                        androidVersiona.setCity(jsonObject1.getString("district"));
                        // Joins road and area, so road "Road 5" and area "North" become "Road 5,
                        // North".
                        androidVersiona.setAddress(jsonObject1.getString("road")+ ", " +jsonObject1.getString("area"));
                        androidVersiona.setTimestamp(jsonObject1.getString("timeStamp"));
                        androidVersiona.setPosterPic(jsonObject1.getString("puPicture"));
                        androidVersiona.setPosterName(jsonObject1.getString("pName"));
                        androidVersiona.setPosterSID(jsonObject1.getString("poster_sid"));
                        androidVersiona.setPosterMobile(jsonObject1.getString("pMobileNumber"));
                        androidVersiona.setPosterCity(jsonObject1.getString("pLocation"));
                        androidVersiona.setPosterEmail(jsonObject1.getString("pEmail"));

                        Log.e("success", uName1);
                        items.add(androidVersiona);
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
                // Runs on every exit, including the return true above, so the connection is
                // released either way.
                httpClient.getConnectionManager().shutdown();
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Dismissed only while the fragment is still added to its activity.
            if (pdLoading != null && pdLoading.isShowing() && isAdded()) {
                pdLoading.dismiss();
            }
            // Appends rather than replaces; each onCreateView makes a fresh list, so one view gets
            // one load.
            hotDealArray.addAll(items);
            orderAdapter.notifyDataSetChanged();
            // getContext is null once the fragment is detached, so the toast is skipped then.
            if(!result && getContext() != null) {
                Toast.makeText(getContext(), "oops! data network is slow", Toast.LENGTH_LONG).show();
            }
        }
    }
}
