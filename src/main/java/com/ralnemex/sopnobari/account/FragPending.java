/*
 * Shows the signed-in user's point and payment reports in a vertical list fetched from a remote
 * endpoint. onCreateView sets up the RecyclerView, then getUserData reads the stored credentials.
 * With a mobile number it creates an empty list and adapter, shows a progress dialog and starts
 * JSONAsyncHotDeal; without one it shows a toast and opens BasicHome. The task posts the
 * credentials in the background and collects rows into its own list. onPostExecute then copies
 * those rows into the shared list on the main thread, dismisses the dialog and refreshes the
 * adapter.
 */
package com.ralnemex.sopnobari.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import org.apache.http.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes no arguments; everything it shows comes from preferences and the server reply.
 */
public class FragPending extends Fragment {

    public static final String TITLE = "Pending";
    RecyclerView recyclerHotDeal;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Backing list held by paymentAdapter; only onPostExecute adds to it, on the main thread, so
     * the background thread never touches it.
     */
    private ArrayList<AndroidVersiona> hotDealArray;
    PaymentAdapter paymentAdapter;
    private ProgressDialog dialog;
    String m_Textreq;
    String message;
    String tMessage = null;
    /**
     * Filled from preferences in getUserData; of these, only Sopnoid1, uMobile1 and uPass1 are
     * sent in the request.
     */
    String uMobile1, uImage1, uImageCover1, uType1, uName1, uPass1, uCompany1, Sopnoid1;
    String uEmail1, AlertMsg, uFnid1, uBnid1, uNID1, uDistrict1, uLocation1, uNationality1, uProfession1;
    /**
     * pk stays empty and is posted as such, while the request sends the literal "2" for hk rather
     * than this field.
     */
    String uAddress1, uVerify1, hk = "", pk = "", adSl = "", date, date_all;
    String tShop;
    String uSplan1 = "", uCplan1 = "", uLstatus1 = "";
    String urProduct = "";
    MenuItem msgMenu;
    BottomNavigationView bottomNavigationView;

    public static FragPending newInstance() {
        return new FragPending();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.frag_pending, container, false);
        recyclerHotDeal = (RecyclerView) view.findViewById(R.id.recyclerHotDeal);
        // Tells the RecyclerView that adapter changes don't alter its own size, so it can skip
        // measuring itself again on updates.
        recyclerHotDeal.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager llmForward = ((LinearLayoutManager) mLayoutManager);
        llmForward.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHotDeal.setLayoutManager(mLayoutManager);
        // Must run after the layout manager is set, because getUserData attaches the adapter and
        // starts loading.
        getUserData();
        return view;
    }
    private void getUserData() {
        getContext().getSharedPreferences("hisab_details", Context.MODE_PRIVATE).edit();
        uMobile1 = Preferences.readString(getContext(),"MOBILE","");
        uPass1 = Preferences.readString(getContext(),"UPASS","");
        uImage1 = Preferences.readString(getContext(),"PIMAGE","");
        Sopnoid1 = Preferences.readString(getContext(),"USER_ID_NEW","");
        uName1 = Preferences.readString(getContext(),"NAME","");
        uEmail1 = Preferences.readString(getContext(),"EMAIL","");
        uVerify1 = Preferences.readString(getContext(),"VERIFY","");
        tMessage = Preferences.readString(getContext(),"MESSAGE","");
        // An empty stored mobile number is treated as not logged in, and nothing is fetched.
        if (!uMobile1.equals("")) {
            uType1 = "general";
            SimpleDateFormat sdf = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            // Neither pattern pads with zeros, so different moments can share a prefix: day 1 of
            // month 12 and day 11 of month 2 both start date_all with "112".
            SimpleDateFormat sdft = new SimpleDateFormat("dMyyyyHHmm", Locale.ENGLISH);
            date = sdf.format(Calendar.getInstance().getTime());
            date_all = sdft.format(Calendar.getInstance().getTime());
            adSl = date_all;
            // The task only starts once hotDealArray and its adapter exist; onPostExecute adds
            // the fetched rows to that list and refreshes the adapter that wraps it.
            hotDealArray = new ArrayList<AndroidVersiona>();
            paymentAdapter = new PaymentAdapter(getContext(), hotDealArray);
            // Notifying the still-empty list before attaching has no visible effect; the real
            // refresh happens in onPostExecute.
            paymentAdapter.notifyDataSetChanged();
            recyclerHotDeal.setAdapter(paymentAdapter);
            ParseAllData();
        } else {
            Toast.makeText(getContext(), "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent obj = new Intent(getContext(), BasicHome.class);
            startActivity(obj);
        }
    }
    private void ParseAllData() {

        // The dialog field is replaced on each call. Because it is cancelable, the user can close
        // it with back while the task keeps running.
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Please Wait...");
        dialog.setIndeterminate(false);
        dialog.setCancelable(true);
        dialog.show();
        // load the point reports from the server; onPostExecute closes the dialog.
        new JSONAsyncHotDeal().execute("https://backend.example/api/api_new/aeGetPointAll.php");
    }
    // posts the user data to the server and reads the JSON reply
    protected class JSONAsyncHotDeal extends AsyncTask<String, Void, Boolean> {

        private final ArrayList<AndroidVersiona> rows = new ArrayList<AndroidVersiona>();
        /**
         * These field initialisers run when the task is constructed on the main thread, so
         * getString needs the fragment to be attached at that point.
         */
        private final String auth = getString(R.string.app_sa);
        private final String authk = getString(R.string.app_key);

        /**
         * Sends the stored user details as a UTF-8 form post to urlh[0] and adds one
         * AndroidVersiona to rows for each entry in the reply; onPostExecute moves them
         * into hotDealArray.
         */
        @Override
        protected Boolean doInBackground(String... urlh) {
            // Only the first URL passed to execute is used.
            String url;
            url = urlh[0];
            HttpResponse response;
            //define client
            DefaultHttpClient httpClient = new DefaultHttpClient();

            try {

                //define post data to server by parameter
                ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();

                Log.e("adsrl","success");
                //api security
                param.add(new BasicNameValuePair("auth", auth));
                param.add(new BasicNameValuePair("authk", authk));
                param.add(new BasicNameValuePair("hk", "2"));
                param.add(new BasicNameValuePair("pk",pk));
                param.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                param.add(new BasicNameValuePair("uMobile", uMobile1));
                param.add(new BasicNameValuePair("pass", uPass1));
                Log.e("adsrl","success");
                //send param to server with httpClient post
                HttpPost httpPost = new HttpPost(url);
                // The parameters are sent form-encoded in UTF-8 as the POST body.
                httpPost.setEntity(new UrlEncodedFormEntity(param, HTTP.UTF_8));
                // The Firebase Performance wrapper runs the same request through httpClient and
                // records timing for it.
                response = FirebasePerfHttpClient.execute(httpClient, httpPost);

                //get response from server
                if (response.getStatusLine().getStatusCode() == 200) {

                    HttpEntity httpEntity = response.getEntity();
                    String apiResponse = EntityUtils.toString(httpEntity);

                    // The body must be a JSON object holding a "report_point" array; a missing key
                    // or non-JSON text throws JSONException, and the method returns false.
                    JSONObject json = new JSONObject(apiResponse);
                    Log.v("kkk", apiResponse);

                    //keys must match the server side names
                    JSONArray jsonPoints = json.getJSONArray("report_point");
                    // Each element needs all eight keys, because getString throws when one is
                    // missing. The loop then stops, but rows already added stay in rows and are
                    // still shown by onPostExecute.
                    for (int i = 0; i < jsonPoints.length(); i++) {
                        JSONObject jsonPoint = jsonPoints.getJSONObject(i);
                        AndroidVersiona androidVersiona = new AndroidVersiona();
                        androidVersiona.setRent(jsonPoint.getString("Amount"));
                        androidVersiona.setTnxNumber(jsonPoint.getString("ToNumber"));
                        androidVersiona.setMobileNumber(jsonPoint.getString("FromNumber"));
                        androidVersiona.setPayStates(jsonPoint.getString("pState"));
                        androidVersiona.setCategory(jsonPoint.getString("pCate"));
                        androidVersiona.setType(jsonPoint.getString("pType"));
                        androidVersiona.setTrain(jsonPoint.getString("TrnxId"));
                        androidVersiona.setPayDate(jsonPoint.getString("timeStamp"));
                        // Every row gets the current user's id and the same "payment" value,
                        // whatever the server sent.
                        androidVersiona.setSopnoid(Sopnoid1);
                        androidVersiona.setAirport("payment");
                        rows.add(androidVersiona);
                    }
                    return true;
                }
                // A status other than 200 yields false with no rows collected.
                return false;

            } catch (ParseException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including the returns inside try, so the client's
                // connections are always released.
                httpClient.getConnectionManager().shutdown();
            }

            // Reached only after one of the caught exceptions.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // Dismissing only while attached avoids touching a dialog whose fragment has already
            // left its activity.
            if (isAdded()) dialog.dismiss();
            // Runs even when result is false, so a partial list from a failed parse is still
            // appended.
            hotDealArray.addAll(rows);
            paymentAdapter.notifyDataSetChanged();
            // The toast needs a context, so it is skipped if the fragment was detached while the
            // request ran.
            if (!result && getContext() != null) {
                Toast.makeText(getContext(),"oops! data network is slow",Toast.LENGTH_LONG).show();
            }
        }
    }
}
