/*
 * Shows the signed-in user's payment records in a list. onCreateView sets up a vertical
 * RecyclerView, then getUserData reads stored profile values. If the mobile number is empty it
 * opens BasicHome; otherwise it attaches an adapter over an empty list and calls ParseAllData,
 * which shows a progress dialog and starts JSONAsyncHotDeal. The task posts the user's credentials
 * to the server and turns each entry of the "report_point" array into an AndroidVersiona. Its
 * onPostExecute then appends those rows to the adapter's list and dismisses the dialog that
 * ParseAllData stored in a field.
 */
package com.ralnemex.sopnobari.account;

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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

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

public class FragComplete extends Fragment {

    public static final String TITLE = "Complete";
    RecyclerView recyclerHotDeal;
    private RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<AndroidVersiona> hotDealArray;
    String tMessage = null;
    String AlertMsg, date, date_all, m_Textreq, tShop;
    String message;

    String hk = "", pk = "", adSl = "";
    String Sopnoid1;
    String uName1, uMobile1, uType1, uImage1, uImageCover1, uNID1, uBnid1, uVerify1;
    String uEmail1, uCompany1, uPass1, uProfession1, uAddress1, uNationality1, uLocation1, uDistrict1, uFnid1;
    String uSplan1 = "", uCplan1 = "", uLstatus1 = "", urProduct = "";
    BottomNavigationView bottomNavigationView;
    MenuItem  msgMenu;
    PaymentAdapter paymentAdapter;
    private ProgressDialog pDialog;

    /**
     * Takes no arguments; everything the fragment shows comes from stored preferences and the
     * server once the view is created.
     */
    public static FragComplete newInstance() {

        FragComplete fragment = new FragComplete();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_complete, container, false);
        recyclerHotDeal = (RecyclerView) v.findViewById(R.id.recyclerHotDeal);
        recyclerHotDeal.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHotDeal.setLayoutManager(mLayoutManager);

        // Must run after recyclerHotDeal is assigned, because the signed-in branch attaches the
        // adapter to it.
        getUserData();

        return v;
    }

    private void getUserData(){
        SharedPreferences pref = getContext().getSharedPreferences("hisab_details", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();

        uMobile1 = Preferences.readString(getContext(),  "MOBILE", "");
        uPass1 = Preferences.readString(getContext(),  "UPASS", "");
        uImage1 = Preferences.readString(getContext(),  "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getContext(),  "USER_ID_NEW", "");
        uName1  = Preferences.readString(getContext(),  "NAME", "");
        uEmail1 = Preferences.readString(getContext(),  "EMAIL", "");
        uVerify1 = Preferences.readString(getContext(),  "VERIFY", "");
        tMessage = Preferences.readString(getContext(),  "MESSAGE", "");

        // An empty mobile number is treated as not signed in, so no request is made and the list
        // stays without an adapter.
        if (!uMobile1.equals("") ) {
            uType1 = "general";
            final DateFormat dateFormat = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            final DateFormat dateFormatAll = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            final Calendar now = Calendar.getInstance();
            date = dateFormat.format(now.getTime());
            // date_all is built from the same instant as date but with no separators, and it is
            // also copied into adSl.
            date_all = dateFormatAll.format(now.getTime());
            adSl = date_all;

            // The adapter is given the same list onPostExecute fills, so it only has to add the
            // rows and notify it; the list must stay this object for rows to appear.
            hotDealArray = new ArrayList<>();
            paymentAdapter = new PaymentAdapter(getContext(), hotDealArray);
            paymentAdapter.notifyDataSetChanged();
            recyclerHotDeal.setAdapter(paymentAdapter);

            ParseAllData();

        }else{
            // The else branch starts BasicHome but does not remove this fragment, so onCreateView
            // still returns its inflated view.
            Toast.makeText(getContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(getContext(), BasicHome.class);
            startActivity(intent);
        }
    }

    //get all data
    private void ParseAllData(){

        // The dialog is kept in a field rather than a local because the task's onPostExecute is
        // what dismisses it.
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Please Wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        String regularLogin = "https://backend.example/api/api_new/aeGetPointAll.php";
        new JSONAsyncHotDeal().execute(regularLogin);
    }

    //getting complete sopnoid data
    protected class JSONAsyncHotDeal extends AsyncTask<String, Void, Boolean> {
        /**
         * Filled only on the background thread; keeping it separate means hotDealArray, which the
         * adapter reads, is changed only on the main thread.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        /**
         * Resource strings are read when the task object is built, on the main thread while the
         * fragment is attached, so doInBackground only uses these copies.
         */
        private final String auth = getString(R.string.app_sa);
        private final String authk = getString(R.string.app_key);

        /**
         * Runs off the main thread and only fills rows; hotDealArray and the view are updated in
         * onPostExecute.
         */
        @Override
        protected Boolean doInBackground(String... urlh) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> regParam = new ArrayList<NameValuePair>();
                Log.e("adsrl", "success");
                regParam.add(new BasicNameValuePair("auth", auth));
                regParam.add(new BasicNameValuePair("authk", authk));
                // hk is sent as the constant "1" here, while pk is sent as the field's current
                // value, which starts empty.
                regParam.add(new BasicNameValuePair("hk", "1"));
                regParam.add(new BasicNameValuePair("pk", pk));
                regParam.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                regParam.add(new BasicNameValuePair("uMobile", uMobile1));
                regParam.add(new BasicNameValuePair("pass", uPass1));

                Log.e("adsrl", "success");

                HttpPost httpPost = new HttpPost(urlh[0]);
                httpPost.setEntity(new UrlEncodedFormEntity(regParam, "UTF-8"));
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPost);
                // Only a 200 status reaches the parsing and returns true; any other status skips
                // to return false once the finally block has run.
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    String server_response = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("kkk", server_response);
                    JSONObject jsonObject = new JSONObject(server_response);
                    // If "report_point" is missing or an entry lacks a key, the JSONException is
                    // caught and false is returned, but rows added before the failing entry stay
                    // in rows.
                    JSONArray jArray = jsonObject.getJSONArray("report_point");
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonOb1 = jArray.getJSONObject(i);
                        AndroidVersiona androidVersiona = new AndroidVersiona();
                        androidVersiona.setRent(jsonOb1.getString("Amount"));
                        androidVersiona.setTnxNumber(jsonOb1.getString("ToNumber"));
                        androidVersiona.setMobileNumber(jsonOb1.getString("FromNumber"));
                        androidVersiona.setPayStates(jsonOb1.getString("pState"));
                        androidVersiona.setCategory(jsonOb1.getString("pCate"));
                        androidVersiona.setType(jsonOb1.getString("pType"));
                        androidVersiona.setTrain(jsonOb1.getString("TrnxId"));
                        androidVersiona.setPayDate(jsonOb1.getString("timeStamp"));
                        // These two values are the same for every row and are not taken from the
                        // response.
                        androidVersiona.setSopnoid(Sopnoid1);
                        androidVersiona.setAirport("payment");
                        rows.add(androidVersiona);
                    }
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including after return true, so the client is shut down once
                // the response has been fully read.
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        protected void onPostExecute(Boolean result) {
            // Dismissing only while the fragment is attached avoids touching a dialog whose window
            // is gone.
            if (isAdded()) pDialog.dismiss();
            // Rows are appended even when result is false, so the partial rows from a failed parse
            // still appear, followed by the toast.
            hotDealArray.addAll(rows);
            paymentAdapter.notifyDataSetChanged();
            // result is never null because doInBackground returns only true or false, so unboxing
            // it here is fine.
            if (!result && getContext() != null) {
                Toast.makeText(getContext(), "oops! data network is slow", Toast.LENGTH_LONG).show();
            }
        }
    }
}
