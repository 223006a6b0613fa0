/*
 * Shows a manager dashboard of icon buttons, each opening another screen, plus two counters filled
 * in from a server. onCreate binds the icons and the two counters to this activity as their click
 * listener, then getUserData reads the stored login. With no stored mobile number it sends the
 * user to BasicHome and finishes; otherwise it sets up the toolbar and starts JSONAsyncStates.
 * That task posts the stored id and mobile number, copies two counts from the JSON reply into
 * shared fields on a background thread, and onPostExecute writes them into the counters on the UI
 * thread. The options menu picks its message icon from the stored message value.
 */
package com.ralnemex.sopnobari.manager;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnemex.sopnobari.Preferences;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.Utils;
import com.ralnemex.sopnobari.account.PaymentReceive;
import com.ralnemex.sopnobari.basic.BasicAdContact;
import com.ralnemex.sopnobari.basic.BasicHome;
import com.ralnemex.sopnobari.message.MessageAll;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.payment.PaymentMethod;
import com.ralnemex.sopnobari.post.RequestNew;
import com.ralnemex.sopnobari.property.NoticeAll;
import com.ralnemex.sopnobari.property.NoticeNew;
import com.ralnemex.sopnobari.property.OwnerHostelAl;
import com.ralnemex.sopnobari.property.OwnerHostelNew;
import com.ralnemex.sopnobari.property.OwnerHostelNewSeat;
import com.ralnemex.sopnobari.property.OwnerHostelSeatAll;
import com.ralnemex.sopnobari.property.OwnerHostelSeatTenant;
import com.ralnemex.sopnobari.property.PropertyAll;
import com.ralnemex.sopnobari.property.StaffAll;
import com.ralnemex.sopnobari.property.UtilityAll;
import com.ralnemex.sopnobari.tenant.AllTenant;
import com.ralnemex.sopnobari.alldd.AllAdd;
import com.ralnemex.sopnobari.user.UserMenu;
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

/**
 * Implements View.OnClickListener so that a single onClick handles every dashboard icon, choosing
 * the action by view id.
 */
public class ManagerProperty extends AppCompatActivity implements View.OnClickListener{
    ImageView ivAddTenant,ivTenant,ivProperty;
    ImageView ivNewProperty,ivNewFlat,ivAllFlat;
    ImageView ivGetPayment,ivCollection,ivExpense,ivExpenseNew,ivDue,ivBill,ivUtility;
    ImageView ivAllStaff,ivNewStaff;
    ImageView ivNotice,ivNoticeNew,ivComplain;
    MenuItem msgMenu;
    String uPass1,uMobile1 ,uName1 ,uEmail1 ,uLocation1,uCompany1,uType1;
    String uProfession1,uNationality1,uNID1, uAddress1,uDistrict1,uFnid1,uBnid1;
    String Sopnoid1, uImage1,uImageCover1 ;
    /**
     * Texts for tvTenantT and tvPropertyT. They start as "0" and keep their last value when the
     * fetch finds no rows or fails, because setProp runs either way.
     */
    String stTenantT="0",stPropertyT="0";
    TextView tvTenantT,tvPropertyT;
    Typeface custom_font;
    /**
     * Filled in getUserData from the MESSAGE key; updateMessageStatus picks the plain mail icon
     * when this is empty and the orange one otherwise.
     */
    String  tMessage="";
    /**
     * date, date_all and adSl are set only on the signed-in path of getUserData, so they stay null
     * or keep their initial value when no mobile number is stored.
     */
    String date,date_all,tShop,
            hk="",pk="",adSl="",uSplan1="",uCplan1="",uLstatus1="",uVerify1="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manager_property);
        Utils.isnetworkekAvable(this);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges and system bars; it
        // is applied only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        //load animation
        AnimationUtils.loadAnimation(this, R.anim.milkshake);

        // load custom font
        custom_font=Typeface.createFromAsset(getAssets(), "fonts/NotoSansBengali.ttf");
        // Each view is looked up and then registered with this activity, so its clicks arrive in
        // onClick with its id.
        ivAddTenant= (ImageView) findViewById(R.id.ivAddTenant);
        ivAddTenant.setOnClickListener(this);
        ivTenant= (ImageView) findViewById(R.id.ivTenant);
        ivTenant.setOnClickListener(this);
        ivProperty= (ImageView) findViewById(R.id.ivProperty);
        ivProperty.setOnClickListener(this);
        ivNewProperty= (ImageView) findViewById(R.id.ivNewProperty);
        ivNewProperty.setOnClickListener(this);
        ivNewFlat= (ImageView) findViewById(R.id.ivNewFlat);
        ivNewFlat.setOnClickListener(this);

        ivAllFlat= (ImageView) findViewById(R.id.ivAllFlat);
        ivAllFlat.setOnClickListener(this);

        // finance
        ivGetPayment= (ImageView) findViewById(R.id.ivGetPayment);
        ivGetPayment.setOnClickListener(this);

        ivCollection= (ImageView) findViewById(R.id.ivCollection);
        ivCollection.setOnClickListener(this);

        ivExpense= (ImageView) findViewById(R.id.ivExpense);
        ivExpense.setOnClickListener(this);

        ivExpenseNew= (ImageView) findViewById(R.id.ivExpenseNew);
        ivExpenseNew.setOnClickListener(this);

        ivDue= (ImageView) findViewById(R.id.ivDue);
        ivDue.setOnClickListener(this);

        ivBill= (ImageView) findViewById(R.id.ivBill);
        ivBill.setOnClickListener(this);

        ivUtility= (ImageView) findViewById(R.id.ivUtility);
        ivUtility.setOnClickListener(this);

        // staff
        ivAllStaff= (ImageView) findViewById(R.id.ivAllStaff);
        ivAllStaff.setOnClickListener(this);
        ivNewStaff= (ImageView) findViewById(R.id.ivNewStaff);
        ivNewStaff.setOnClickListener(this);

        // notice
        ivNotice= (ImageView) findViewById(R.id.ivNotice);
        ivNotice.setOnClickListener(this);
        ivNoticeNew= (ImageView) findViewById(R.id.ivNoticeNew);
        ivNoticeNew.setOnClickListener(this);
        ivComplain= (ImageView) findViewById(R.id.ivComplain);
        ivComplain.setOnClickListener(this);

        tvTenantT= (TextView) findViewById(R.id.tvTenantT);
        tvTenantT.setOnClickListener(this);
        tvPropertyT= (TextView) findViewById(R.id.tvPropertyT);
        tvPropertyT.setOnClickListener(this);

        // Runs last because it may finish the activity, and the task it starts writes into
        // tvTenantT and tvPropertyT, which must already be bound.
        getUserData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivAddTenant:
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target if it is
                // already in the back stack: activities above it are removed and it receives the
                // intent through onNewIntent instead of being created again.
                Intent to_adTenant = new Intent(getApplicationContext(), OwnerHostelSeatTenant.class);
                to_adTenant.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(to_adTenant);
                break;
            case R.id.ivTenant:
                Intent to_tenant = new Intent(getApplicationContext(), AllTenant.class);
                to_tenant.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(to_tenant);
                break;
            case R.id.ivProperty:
                userProperty();
                break;
            case R.id.ivNewProperty:
                newProperty();
                break;
            case R.id.ivNewFlat:
                newFlat();
                break;
            case R.id.ivAllFlat:
                allFlat();
                break;
            case R.id.ivAllStaff:
                allStaff();
                break;
            case R.id.ivNewStaff:
                newStaff();
                break;
            // Starts PaymentMethod with spot "GET" and no flags, so a new instance is pushed on
            // every tap.
            case R.id.ivGetPayment:
                Intent to_get_payment = new Intent(getApplicationContext(), PaymentMethod.class);
                to_get_payment.putExtra("spot","GET");
                startActivity(to_get_payment);
                break;
            case R.id.ivCollection:
                // ivCollection and ivExpense open the same PaymentReceive screen; only the spot
                // extra, "1" here and "2" below, tells the two taps apart.
                Intent to_collection = new Intent(getApplicationContext(), PaymentReceive.class);
                to_collection.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                to_collection.putExtra("spot","1");
                startActivity(to_collection);
                break;
            case R.id.ivExpense:
                Intent to_expense = new Intent(getApplicationContext(), PaymentReceive.class);
                to_expense.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                to_expense.putExtra("spot","2");
                startActivity(to_expense);
                break;
            case R.id.ivExpenseNew:
                // Opens the same PaymentMethod screen as ivGetPayment, but with spot "POST" and
                // with the reuse flags set.
                Intent to_expense_new = new Intent(getApplicationContext(), PaymentMethod.class);
                to_expense_new.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                to_expense_new.putExtra("spot","POST");
                startActivity(to_expense_new);
                break;
            case R.id.ivUtility:
                allUtility();
                break;
            case R.id.ivNotice:
                allNotice();
                break;
            case R.id.ivNoticeNew:
                newNotice();
                break;
            case R.id.ivComplain:
                allComplain();
                break;
        }

    }

    private void allUtility() {
        Intent utility_all= new Intent(getApplicationContext(), UtilityAll.class);
        startActivity(utility_all);
    }
    private void allComplain() {
        Intent complain_all= new Intent(getApplicationContext(), NoticeAll.class);
        startActivity(complain_all);
    }

    private void newNotice() {
        Intent notice_new= new Intent(getApplicationContext(), NoticeNew.class);
        startActivity(notice_new);
    }

    private void allNotice() {
        Intent notice_all= new Intent(getApplicationContext(), NoticeAll.class);
        startActivity(notice_all);
    }

    private void newStaff() {
        Intent staff_new= new Intent(getApplicationContext(), PropertyAll.class);
        startActivity(staff_new);
    }

    private void allStaff() {
        Intent staff_all= new Intent(getApplicationContext(), StaffAll.class);
        startActivity(staff_all);
    }

    private void allFlat() {
        Intent flat_all= new Intent(getApplicationContext(), OwnerHostelSeatAll.class);
        startActivity(flat_all);
    }

    private void newFlat() {
        Intent flat_new= new Intent(getApplicationContext(), OwnerHostelNewSeat.class);
        startActivity(flat_new);
    }

    private void newProperty() {
        Intent property_new= new Intent(getApplicationContext(), OwnerHostelNew.class);
        startActivity(property_new);
    }

    private void userProperty() {
        Intent to_property= new Intent(getApplicationContext(), OwnerHostelAl.class);
        startActivity(to_property);
    }

    /**
     * get Information about User
     */
    private void getUserData() {
        // MOBILE alone decides below whether the user counts as signed in. The other values are
        // kept in fields for the request body and for the menu icon.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("hisab_details", 0);
        SharedPreferences.Editor editor = pref.edit();
        uMobile1 = Preferences.readString(getApplicationContext(), "MOBILE", "");
        uImage1 = Preferences.readString(getApplicationContext(), "PIMAGE", "");
        Sopnoid1 = Preferences.readString(getApplicationContext(), "USER_ID_NEW", "");
        uName1 = Preferences.readString(getApplicationContext(), "NAME", "");
        uEmail1 = Preferences.readString(getApplicationContext(), "EMAIL", "");
        uVerify1 = Preferences.readString(getApplicationContext(), "VERIFY", "");
        tMessage = Preferences.readString(getApplicationContext(), "MESSAGE", "");
        // A non-empty stored mobile number is the only test for a signed-in user.
        if (!uMobile1.equals("")) {
            uType1 = "general";
            // Both formats use the ENGLISH locale, so the digits stay ASCII whatever the device
            // locale is. Day and month are not zero-padded: "d/M/yyyy" gives one digit for a
            // single-digit day, and "dMyyyyHHmm" joins day, month, year, 24-hour hour and minute
            // with no separators.
            DateFormat dateFormat = new SimpleDateFormat("d/M/yyyy", java.util.Locale.ENGLISH);
            DateFormat dateFormat_all = new SimpleDateFormat("dMyyyyHHmm", java.util.Locale.ENGLISH);
            // One Calendar instance is read for both formats, so date and date_all describe the
            // same moment.
            Calendar cal = Calendar.getInstance();
            date = dateFormat.format(cal.getTime());
            // The chained assignment gives date_all and adSl the same string.
            date_all =adSl= dateFormat_all.format(cal.getTime());
            // The toolbar is set up before the request starts; the counters keep showing "0" until
            // onPostExecute replaces them.
            initInstancesDrawer();
            new JSONAsyncStates().execute("https://api.example/api/api_new/getAllTenantList.php");
        }
        else {
            // Without a stored number the user is sent to BasicHome, and finish() takes this
            // screen off the back stack, so Back does not return to it.
            Toast.makeText(getApplicationContext(),"You are not signin yet! Please login again",Toast.LENGTH_LONG).show();
            startActivity(new Intent(this,BasicHome.class));
            finish();
        }
    }
    /**
     * Called from onPostExecute on the UI thread; this is where the counts fetched in the
     * background reach the views.
     */
    private void setProp() {
            tvTenantT.setText(stTenantT);
            tvPropertyT.setText(stPropertyT);
    }
    private void initInstancesDrawer() {
        // The toolbar's own title is blanked so that only the custom tool_header text, "Manager",
        // is shown.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tHeader = (TextView) findViewById(R.id.tool_header);
        tHeader.setText("Manager");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

        }
        // The navigation arrow closes this activity outright rather than going through
        // onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Takes the URL as its only argument and returns whether the reply was read; the Boolean is
     * passed to onPostExecute.
     */
    protected class JSONAsyncStates extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... urls) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                List<NameValuePair> params = new ArrayList<>();
                // The form body holds two values from app string resources plus the stored user id
                // and mobile number read in getUserData.
                params.add(new BasicNameValuePair("auth", getString(R.string.app_sa)));
                params.add(new BasicNameValuePair("authk", getString(R.string.app_key)));
                params.add(new BasicNameValuePair("sopnoid",Sopnoid1));
                params.add(new BasicNameValuePair("mobilenumber", uMobile1));
                Log.e("adsrl","success");

                HttpPost httpPost = new HttpPost(urls[0]);
                // UrlEncodedFormEntity sends the pairs as an application/x-www-form-urlencoded
                // POST body.
                httpPost.setEntity(new UrlEncodedFormEntity(params));
                // FirebasePerfHttpClient.execute runs the request through the given client and
                // records it for Firebase Performance Monitoring.
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient,httpPost);

                int statusCode = response.getStatusLine().getStatusCode();
                // Any status other than 200 skips parsing; control goes through finally to return
                // false.
                if (statusCode==200) {
                    String result = EntityUtils.toString(response.getEntity());
                    Log.v("kkk",result);
                    JSONObject json =new JSONObject(result);
                    // The reply must be an object with a "property_id" array. A missing key or a
                    // non-JSON body throws JSONException, which leads to false.
                    JSONArray jarray = json.getJSONArray("property_id");
                    // Each element overwrites the same two fields, so the last one wins. For
                    // example, with TenantT "3" in the first element and "5" in the second,
                    // tvTenantT shows "5".
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject object = jarray.getJSONObject(i);
                        AndroidVersiona image;
                        image = new AndroidVersiona();
                        // These fields are written on the background thread and read in
                        // onPostExecute; AsyncTask makes work done in doInBackground visible to
                        // onPostExecute.
                        stTenantT = object.getString("TenantT");
                        stPropertyT = object.getString("PropertyT");

                    }
                    // True even for an empty array, in which case the counters keep their previous
                    // text.
                    return true;
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            } finally {
                // The finally block shuts the client down on every path, including after return
                // true.
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }
        @Override
        protected void onPostExecute(Boolean result) {
            // The counters are refreshed before the result is checked, so the toast on failure
            // appears over the unchanged values.
            setProp();
            if(!result) {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Asks for a mobile number in a dialog; on Next, the typed text is passed as the spot extra to
     * OwnerHostelSeatTenant.
     */
    private void SearchTenant(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Insert Number");
        if (android.os.Build.VERSION.SDK_INT > 8) {
            // Replaces this thread's StrictMode policy with one that permits everything, so later
            // disk or network calls on the UI thread are not flagged.
            StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder().permitAll().build(); StrictMode.setThreadPolicy(policy1);
        }
        // Set an EditText view to get user input
        final AutoCompleteTextView input = new AutoCompleteTextView(this);
        // The number input type limits the keyboard to digits; suggestions come from the
        // R.array.location string array.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint("Mobile Number");
        //Creating the instance of ArrayAdapter containing list of locations
        String[] autoLoc ;
        autoLoc = getResources().getStringArray(R.array.location);
        ArrayAdapter<String>adapter = new ArrayAdapter<>
                (this,android.R.layout.simple_list_item_1,autoLoc );
        input.setAdapter(adapter);
        alert.setView(input);
        alert.setPositiveButton("Next", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The text is read only when Next is pressed, so an empty field is passed on as an
                // empty string.
                String sp = input.getText().toString();
                Intent to_reg = new Intent(getApplicationContext(), OwnerHostelSeatTenant.class);
                to_reg.putExtra("spot",sp);
                startActivity(to_reg);
            }
        });
        // The neutral button only dismisses the dialog and starts nothing.
        alert.setNeutralButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alert.show();
    }
    /**
     * Builds the same number dialog as SearchTenant, but Next opens PaymentMethod with spot "GET",
     * matching what ivGetPayment starts.
     */
    private void SearchNumber(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Get Payment from");
        if (android.os.Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder().permitAll().build(); StrictMode.setThreadPolicy(policy1);
        }
        // Set an EditText view to get user input
        final AutoCompleteTextView input = new AutoCompleteTextView(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint("Mobile Number");
        //Creating the instance of ArrayAdapter containing list of locations
        String[] autoLoc ;
        autoLoc = getResources().getStringArray(R.array.location);
        ArrayAdapter<String>adapter = new ArrayAdapter<>
                (this,android.R.layout.simple_list_item_1,autoLoc );
        input.setAdapter(adapter);
        alert.setView(input);
        alert.setPositiveButton("Next", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The typed number is read here, but the intent below carries only the fixed "GET"
                // extra.
                String sp = input.getText().toString();
                Intent to_reg = new Intent(getApplicationContext(), PaymentMethod.class);
                to_reg.putExtra("spot","GET");
                startActivity(to_reg);
            }
        });
        alert.setNeutralButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alert.show();
    }

    /**
     * Opens RequestNew, reusing an existing instance through the flags.
     */
    private void RequestN() {
        Intent to_request = new Intent(getApplicationContext(), RequestNew.class);
        to_request.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(to_request);
        // overridePendingTransition must follow startActivity directly to apply these animations
        // to this transition.
        overridePendingTransition(R.anim.hold, R.anim.push_out_to_bottom);
    }
    /**
     * Requires msgMenu, which onCreateOptionsMenu assigns; calling this before the menu is created
     * dereferences null.
     */
    public void updateMessageStatus() {
        if (tMessage.equals("")){
            msgMenu.setIcon(R.drawable.men_email);
        }else {
            msgMenu.setIcon(R.drawable.men_mail_orange);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_user, menu);
        // msgMenu is captured before updateMessageStatus runs, because that method sets the icon
        // through this field.
        msgMenu = menu.findItem(R.id.action_msg);
        updateMessageStatus();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The Up arrow behaves like Back and returns to the previous screen in the stack.
            onBackPressed();
            return true;
        }
        if (id==R.id.action_msg){
            Intent to_msg = new Intent(getApplicationContext(), MessageAll.class);
            to_msg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(to_msg);
            return true;
        }
        if (id == R.id.action_home) {
            // The stored mobile number chooses the destination: AllAdd when one is stored,
            // BasicHome otherwise.
            if (!uMobile1.equals("")) {
                Intent to_reg = new Intent(getApplicationContext(), AllAdd.class);
                to_reg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(to_reg);
            }else {
                Intent to_reg = new Intent(getApplicationContext(), BasicHome.class);
                to_reg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(to_reg);
            }
            return true;
        }
        if (id == R.id.menue) {
            // The same check picks UserMenu for a stored number and BasicAdContact otherwise.
            if (!uMobile1.equals("")) {
                Intent to_m = new Intent(getApplicationContext(), UserMenu.class);
                to_m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(to_m);
            }else {
                Intent to_m = new Intent(getApplicationContext(), BasicAdContact.class);
                to_m.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(to_m);
            }
            return true;
        }
        // Ids not handled above go to the superclass, which returns false for items it does not
        // handle.
        return super.onOptionsItemSelected(item);
    }


}
