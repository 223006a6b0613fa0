/*
 * Lists the signed-in user's orders, fetched from a web service, in a vertical RecyclerView.
 * onCreateView builds the list and an OrderAdapter over the same ArrayList, then calls
 * getUserData. That method reads the stored profile and, when a mobile number is stored, shows a
 * progress dialog and starts JSONAsyncHotDeal. The task posts the stored ids and app strings as a
 * form and parses the report_query array into rows off the main thread. Back on the main thread,
 * it appends them to the shared list and notifies the adapter, so the list and adapter must exist
 * before the fetch starts.
 */
package com.ralnemex.sopnobari.order;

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
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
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

public class OrderFragComplete extends Fragment {

    public static final String TITLE = "Complete";
    String tShop,uAddress1,uBnid1,uCompany1,uDistrict1,uEmail1,uFnid1,uImage1,uImageCover1,uLocation1,uMobile1,uNID1,uName1,uNationality1,uPass1,uProfession1,uType1,uVerify1;
    String date,date_all,Sopnoid1,AlertMsg;
    String tMessage = null;
    String hk="1";
    String pk="";
    String adSl="";
    String uSplan1 = "";
    String uCplan1 = "";
    String uLstatus1 = "";
    RecyclerView recyclerHotDeal;
    /**
     * This is the same list instance the adapter holds. Fetched rows are appended to it in
     * onPostExecute and shown after the notify there.
     */
    private ArrayList<AndroidVersiona> hotDealArray;
    ProgressDialog progressDialog;
    private RecyclerView.LayoutManager mLayoutManager;
    OrderAdapter orderAdapter;
    String m_Textreq;
    String message;
    BottomNavigationView bottomNavigationView;
    MenuItem msgMenu;

    public static OrderFragComplete newInstance(){
        return new OrderFragComplete();
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_complete, container, false);
        recyclerHotDeal = (RecyclerView) rootView.findViewById(R.id.recyclerHotDeal);
        // setHasFixedSize tells the RecyclerView that adding rows will not change its own size, so
        // it can skip re-measuring itself.
        recyclerHotDeal.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHotDeal.setLayoutManager(mLayoutManager);
        // A fresh, empty list is made each time the view is created; the adapter below wraps this
        // same instance.
        hotDealArray = new ArrayList<>();
        orderAdapter = new OrderAdapter(getContext(), hotDealArray);
        orderAdapter.notifyDataSetChanged();
        recyclerHotDeal.setAdapter(orderAdapter);
        // When signed in, getUserData loads the stored ids and starts the fetch.
        getUserData();
        return rootView;
    }

    private void getUserData(){
        getContext().getSharedPreferences("hisab_details", Context.MODE_PRIVATE).edit();
        uMobile1 = Preferences.readString(getContext(), "MOBILE", "");
        // The stored password is read here because the fetch sends it as the pass field.
        uPass1 = Preferences.readString(getContext(), "UPASS", "");
        uImage1 = Preferences.readString(getContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getContext(), "NAME", "");
        uEmail1 = Preferences.readString(getContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getContext(), "VERIFY", "");
        tMessage = Preferences.readString(getContext(), "MESSAGE", "");
        // Only a non-empty MOBILE value starts the fetch; the date strings and adSl are built
        // first, in the same format OrderComplete uses.
        if(!uMobile1.equals("")){
            uType1 = "general";
            SimpleDateFormat sdf= new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
            SimpleDateFormat sdf1= new SimpleDateFormat("dMyyyyHHmm",Locale.ENGLISH);
            date = sdf.format(Calendar.getInstance().getTime());
            date_all = sdf1.format(Calendar.getInstance().getTime());
            adSl = date_all;
            ParseAllData();
        }
        else {
            // With no stored mobile number, BasicHome is opened, but this fragment stays with its
            // list empty and no dialog shown.
            Toast.makeText(getContext(),  "You are not signin yet! Please login again", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(getContext(),BasicHome.class);
            startActivity(intent);

        }
    }

    private void ParseAllData() {
        // The dialog is built before the task starts, so progressDialog is already set when
        // onPostExecute dismisses it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setIndeterminate(false);
        // Cancelable, so Back can close the dialog; this does not stop the task, and its rows
        // still arrive.
        progressDialog.setCancelable(true);
        progressDialog.show();
        new JSONAsyncHotDeal().execute("https://orders.example/api/PostGService.php");
    }

    protected class JSONAsyncHotDeal extends AsyncTask<String, Void, Boolean> {
        /**
         * Rows collect in this task-owned list, so the background thread never touches the list
         * the adapter reads. Only onPostExecute, on the main thread, moves them across.
         */
        private final ArrayList<AndroidVersiona> fetched = new ArrayList<>();
        private String appSa, appKey;

        @Override
        protected void onPreExecute() {
            // Resources are read here, on the main thread, while the fragment is attached;
            // getString throws once it is detached, so doInBackground uses these copies instead.
            appSa = getString(R.string.app_sa);
            appKey = getString(R.string.app_key);
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            HttpClient client = new DefaultHttpClient();
            try {
                // Sent as a UTF-8 form body: the two app strings, a fixed category, the stored
                // user id, the mobile number, hk, pk and the password.
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                Log.e("adsrl",  "success");
                params.add(new BasicNameValuePair("auth", appSa));
                params.add(new BasicNameValuePair("authk", appKey));
                params.add(new BasicNameValuePair("category", "category"));
                params.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                params.add(new BasicNameValuePair("mobilenumber",uMobile1));
                params.add(new BasicNameValuePair("hk", hk));
                params.add(new BasicNameValuePair("pk",pk));
                params.add(new BasicNameValuePair("pass", uPass1));
                Log.e("adsrl",  "success");

                HttpPost post = new HttpPost(urls[0]);

                UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params,HTTP.UTF_8);
                post.setEntity(ent);
                // FirebasePerfHttpClient.execute runs the request on the given client and records
                // it for Firebase Performance Monitoring.
                HttpResponse responsePOST = FirebasePerfHttpClient.execute(client,post);
                int statusCode = responsePOST.getStatusLine().getStatusCode();
                // Any status other than 200 skips parsing and ends at return false after the
                // connection is shut down.
                if (statusCode == HttpStatus.SC_OK) {
                    String responseString = EntityUtils.toString(responsePOST
                            .getEntity());
                    Log.v("kkk",responseString);
                    JSONObject mainJson= new JSONObject(responseString);
                    // A missing report_query key throws JSONException, which is caught and gives
                    // false. Each getString below also throws on a missing key, so one bad row
                    // stops the loop. Rows already added to fetched stay there and are still
                    // appended in onPostExecute.
                    JSONArray jsonArrayMain = mainJson.getJSONArray("report_query");
                    for (int i = 0; i < jsonArrayMain.length(); i++) {
                        JSONObject object = jsonArrayMain.getJSONObject(i);
                        AndroidVersiona androidVersion = new AndroidVersiona();
                        androidVersion.setCrent(object.getString("sr_price"));
                        androidVersion.setAdvance(object.getString("sr_advance"));
                        androidVersion.setUtility(object.getString("sr_due"));
                        // totalsize, category, time and airport get fixed values here rather than
                        // fields from the response; the adapter shows airport as each card's
                        // service line.
                        androidVersion.setTotalsize("0");
                        androidVersion.setPimage(object.getString("sr_pic"));
                        androidVersion.setAdSerial(object.getString("service_refer"));
                        androidVersion.setSopnoid(object.getString("poster_sid"));
                        androidVersion.setTitle(object.getString("sr_name"));
                        androidVersion.setSinfo(object.getString("sr_info"));
                        androidVersion.setType(object.getString("sr_category"));
                        androidVersion.setCategory("Home Service");
                        // pName fills both owner and posterName, just as poster_sid fills both
                        // sopnoid and posterSID.
                        androidVersion.setOwner(object.getString("pName"));
                        androidVersion.setTime("any day");
                        androidVersion.setAirport("maintenance");
                        androidVersion.setPhone(object.getString("pMobileNumber"));
                        androidVersion.setLocation(object.getString("thana"));
                        androidVersion.setCity(object.getString("district"));
                        // Worked through: road "R" and area "A" give the address "R, A".
                        androidVersion.setAddress(object.getString("road") + ", " + object.getString("area"));
                        androidVersion.setTimestamp(object.getString("timeStamp"));
                        androidVersion.setPosterPic(object.getString("puPicture"));
                        androidVersion.setPosterName(object.getString("pName"));
                        androidVersion.setPosterSID(object.getString("poster_sid"));
                        androidVersion.setPosterMobile(object.getString("pMobileNumber"));
                        androidVersion.setPosterCity(object.getString("pLocation"));
                        androidVersion.setPosterEmail(object.getString("pEmail"));
                        Log.e("success", uName1);
                        fetched.add(androidVersion);
                    }

                    // Returns true only after the whole array parses; an empty array gives true
                    // with no rows.
                    return true;
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including the return true above, so the client's connections
                // are released each time.
                client.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // A null context means the fragment has been detached; the task then returns without
            // dismissing the dialog or adding its rows.
            if (getContext() == null) return;
            if (isAdded()) progressDialog.dismiss();
            // Appends first and then notifies, the order getItemCount needs. Rows are added even
            // when result is false.
            hotDealArray.addAll(fetched);
            orderAdapter.notifyDataSetChanged();
            // The toast shows for any failure: a non-200 status, an I/O error or bad JSON.
            if (!result){
                Toast.makeText(getContext(),"oops! data network is slow",Toast.LENGTH_LONG).show();
            }
        }
    }

}
