/*
 * Binds each rental ad in items to a row of career_row_adapter and turns the row's buttons into
 * network and sharing actions. The like and row-comment buttons post synchronously on the UI
 * thread with StrictMode relaxed. The comment and like counters open a popup or dialog whose list
 * an AsyncTask fills. The fields sComm, sASerial and saPoster carry the selected ad to the tasks,
 * while toursC/adapterC and toursL/adapterL point at the list of the most recently opened popup or
 * like dialog. Each task copies those list fields when it is constructed, so its popup or dialog
 * must be created first.
 */
package com.ralnemex.sopnobari.alldd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import org.apache.http.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.model.CircleTransform;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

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

public class AllAddPosterAdapter extends RecyclerView.Adapter<AllAddPosterAdapter.ViewHolder> {
    /**
     * Backing data for getItemCount and every bind; each listener reads items.get(position) with
     * the position captured when its row was bound, not a position looked up at click time.
     */
    private ArrayList<AndroidVersiona> items;
    private Context context;
    /**
     * adapter feeds the in-row comment list, adapterC the comment popup and adapterL the like
     * dialog. adapter is reassigned by every ViewHolder constructor, so it refers to the most
     * recently created row holder, which need not be the row that was tapped.
     */
    private AllAddCommentAdapter adapter,adapterL,adapterC ;
    /**
     * Comment list behind adapter; it is replaced together with adapter in each ViewHolder
     * constructor and is cleared whenever a comment popup is opened from a row.
     */
    private ArrayList<AndroidVersiona> tours;
    /**
     * toursL and toursC are created anew each time a like dialog or comment popup is built. The
     * async tasks copy the current instance when constructed, so their results land in the dialog
     * that started them.
     */
    private ArrayList<AndroidVersiona> toursL;
    private ArrayList<AndroidVersiona> toursC;
    public ImageView placeImage;
    public TextView placeName;
    public LinearLayout placeHolder,placeNameHolder;
    public String spotq;
    /**
     * Both are created in shareSopnobari each time the share sheet opens; shareHomeTw shows
     * through messageDialog, while shareHome calls the static ShareDialog.show instead of this
     * instance.
     */
    ShareDialog shareDialog;
    MessageDialog messageDialog;
    CallbackManager callbackManager;
    String uname,uimage,uMobile1;
    String adserial2;
    String category,agentId,agentName,agentPic,usid,sopnoi;
    /**
     * sASerial is the ad whose likes JSONAsyncRentLikeSta loads, and sASerialCm the ad
     * JSONAsyncRentBasic loads. total_like and total_comment drive the counter labels in
     * onBindViewHolder, where an empty value blanks the label.
     */
    String sASerial,sASerialCm="",liker_i="",like_id="",story_id="",poster="",total_like="",sad_type="",total_comment="";
    String homeImagePath;
    String sTitle,sDetails;
    /**
     * Sopnoid1 and uMobile1 are copied from the last bound row's getSender and getSenderName. The
     * popup's post button and every parsed comment or like row use them, so they reflect whichever
     * row was bound most recently, not the tapped one.
     */
    String ItemPos,Sopnoid1,saPoster;
    String sender,serndername,senderpic,sendernumber,receiver,receivername,receiverpic;
    /**
     * Matches text such as "3 days ago": group 1 captures 3, and the lazy group 2 stops at "day"
     * so the optional trailing s falls outside it. Both "1 minute ago" and "2 minutes ago"
     * therefore yield minute.
     */
    Pattern p = Pattern.compile("(\\d+)\\s+(.*?)s? ago");
    Map<String, Integer> fields = new HashMap<String, Integer>() {
        {
            put("second", 13);
            put("minute", 12);
            put("hour", 10);
            put("day", 5);
            put("week", 3);
            put("month", 2);
            put("year", 1);
        }
    };
    String[] tests = {"3 days ago", "1 minute ago", "2 years ago"};

    /**
     * Stores the caller's list and context. context is later cast to Activity for the share
     * dialogs, so sharing needs an Activity context.
     */
    public AllAddPosterAdapter(Context context, ArrayList<AndroidVersiona> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The row is inflated with parent for layout parameters but not attached, because
        // RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.career_row_adapter, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Fills the row from items.get(position) and wires its listeners. Html.fromHtml renders any
     * markup in the server strings. The rent label is assembled by concatenation, so a rent of
     * 5000 shows "Rent:5000BDT".
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        String fontPath = "fonts/NotoSansBengali.ttf";
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
        viewHolder.tv_name.setText(Html.fromHtml(items.get(position).getTitle()));
        viewHolder.tv_version.setText(Html.fromHtml(items.get(position).getSinfo()));
        viewHolder.tvCat.setText(Html.fromHtml(items.get(position).getPosterName()));
        viewHolder.tvRent.setText(Html.fromHtml("Rent:" + items.get(position).getRent() + "BDT"));
        viewHolder.tvRentalType.setText(Html.fromHtml(items.get(position).getRental_type()));
        viewHolder.timestamp.setText(Html.fromHtml(items.get(position).getTimestamp()));
        // These shared fields are overwritten on every bind, so after scrolling they hold the last
        // bound row's values rather than the row a user taps. The share button reassigns them
        // before sharing for that reason.
        sTitle=items.get(position).getTitle();
        sDetails=items.get(position).getSinfo();
        sASerial=items.get(position).getAdSerial();
        saPoster = items.get(position).getPosterSID();
        Sopnoid1 = items.get(position).getSender();
        uMobile1 = items.get(position).getSenderName();
        // Counter labels are only set for ads with a non-empty serial. StrictMode is relaxed on
        // this thread so the blocking HTTP calls made later from click handlers are not rejected.
        if(!"".equals(items.get(position).getAdSerial())){
            if (android.os.Build.VERSION.SDK_INT > 8)
            {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            // An empty total_like leaves a blank grey label, while a value such as "4" shows "4
            // Like" in red. The comment counter follows the same rule in dark grey, for example "2
            // Comment".
            if(total_like.equals(null)){
                viewHolder.tvLike.setText("");
                viewHolder.tvLike.setTextColor(Color.GRAY);
            }else if((total_like.equals(""))){
                viewHolder.tvLike.setText("");
                viewHolder.tvLike.setTextColor(Color.GRAY);
            }else{
                viewHolder.tvLike.setText(total_like + " Like");
                viewHolder.tvLike.setTextColor(Color.RED);
            }
            if(total_comment.equals(null)){
                viewHolder.tvComment.setText("");
                viewHolder.tvComment.setTextColor(Color.GRAY);
            }else if((total_comment.equals(""))){
                viewHolder.tvComment.setText("");
                viewHolder.tvComment.setTextColor(Color.GRAY);
            }else{
                viewHolder.tvComment.setText(total_comment + " Comment");
                viewHolder.tvComment.setTextColor(Color.DKGRAY);
            }
        }
        // Link used by the Facebook and Messenger shares; it embeds this row's ad serial with
        // adt=basic. Like sTitle, it is overwritten by the next bind, so btnShare rebuilds it.
        homeImagePath = "http://rentals.example/detailn_basic.php?sid="+items.get(position).getAdSerial()+"&adt=basic";
        // Picasso loads asynchronously into the recycled ImageView. An empty URL skips the load
        // entirely, so the view keeps whatever image it showed before. The poster picture is
        // cropped by CircleTransform.
        if (!items.get(position).getPimage().equals("")) Picasso.get().load(items.get(position).getPimage()).into(viewHolder.img_android);
        if (!items.get(position).getPosterPic().equals("")) Picasso.get().load(items.get(position).getPosterPic()).transform(new CircleTransform()).into(viewHolder.ivPoster);
        // The selected ad is stored for the task and the in-row list is cleared. Then onShowPopup
        // creates toursC/adapterC before JSONAsyncRentComm is constructed; swapping those two
        // steps would make the task capture the previous popup's list.
        viewHolder.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sComm = items.get(position).getAdSerial();
                saPoster = items.get(position).getPosterSID();
                tours.clear();
                adapter.notifyDataSetChanged();
                onShowPopup(view);
                new JSONAsyncRentComm().execute("https://rentals.example/api/ar_comment_all.php");
            }
        });
        // shareLike must run first because it creates toursL/adapterL, which JSONAsyncRentLikeSta
        // copies when constructed. sASerial and saPoster are set before execute because
        // doInBackground reads them on its worker thread.
        viewHolder.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareLike();
                sASerial = items.get(position).getAdSerial();
                saPoster = items.get(position).getPosterSID();
                new JSONAsyncRentLikeSta().execute("https://api.rentals.example/ai_comment_like_lst.php");
            }
        });
        // Same flow as btnComment, so tapping the comment counter also opens the comment popup for
        // this ad.
        viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sComm = items.get(position).getAdSerial();
                saPoster = items.get(position).getPosterSID();
                tours.clear();
                adapter.notifyDataSetChanged();
                onShowPopup(view);
                new JSONAsyncRentComm().execute("https://rentals.example/api/ar_comment_all.php");

            }
        });
        // Likes the ad with a blocking POST on the UI thread, which the relaxed StrictMode policy
        // permits. The button turns green before the request, whatever its outcome.
        viewHolder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.btnLike.setTextColor(Color.GREEN);
                if (android.os.Build.VERSION.SDK_INT > 8) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                }
                ArrayList<NameValuePair> cL = new ArrayList<NameValuePair>();

                cL.add(new BasicNameValuePair("userid",items.get(position).getSenderName()));
                cL.add(new BasicNameValuePair("sopnoid", items.get(position).getSender()));
                cL.add(new BasicNameValuePair("adSerial", items.get(position).getAdSerial()));
                cL.add(new BasicNameValuePair("poster_SID", items.get(position).getPosterSID()));
                // The form body carries the row's sender values with like fixed at 1. This
                // UrlEncodedFormEntity uses the library's default charset, while the comment posts
                // pass UTF-8.
                cL.add(new BasicNameValuePair("like", "1"));

                // url with the php script
                String url_select = "https://api.rentals.example/ai_comment_like.php";
                // http post
                String json_string = null;
                InputStream is = null;
                DefaultHttpClient httpClient = new DefaultHttpClient();
                try {
                    HttpPost httpPost = new HttpPost(url_select);
                    httpPost.setEntity(new UrlEncodedFormEntity(cL));

                    // FirebasePerfHttpClient.execute runs the request through the Firebase
                    // Performance wrapper so it is traced. Any failure is logged and leaves is
                    // null.
                    HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                    HttpEntity entity = response.getEntity();
                    is = entity.getContent();
                    Log.e("log_tag_clike", "connection success ");
                } catch (Exception e) {
                    Log.e("log_tag_clike", "Error in http connection " + e.toString());
                }
                // convert response to string
                try {
                    // When the connection failed, is is null and building the reader throws; the
                    // catch logs it and json_string stays null, so the method returns early. Each
                    // line read gets a newline appended.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.ISO_8859_1), 8);
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    is.close();
                    json_string = sb.toString();
                } catch (Exception e) {
                    Log.e("log_tag_clike", "Error converting result " + e.toString());
                } finally {
                    // Runs in finally, after the body has been copied into json_string, so the
                    // connection is released whether reading succeeded or not.
                    httpClient.getConnectionManager().shutdown();
                }
                if (json_string == null) {
                    return;
                }
                //parsing data
                try {
                    // The reply must be a JSON object with key re. A missing key or a non-JSON
                    // body throws JSONException, which is only logged here.
                    JSONObject json_data = new JSONObject(json_string);
                    CharSequence resp = (CharSequence) json_data.get("re");
                } catch (JSONException e) {
                    Log.e("log_tag_clike", "Error parsing data " + e.toString());
                }
            }
        });
        viewHolder.layerBasic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only ads whose getAirport() returns "basic" open the detail screen; taps on
                // other rows do nothing. FLAG_ACTIVITY_NEW_TASK lets startActivity work when
                // context is not an Activity.
                if (items.get(position).getAirport().equals("basic")){
                    Intent i = new Intent(context, AddDetailsPosterOn.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The ad serial is sent under both adserial2 and adserial, and getSopnoid
                    // under both sopnoi and sopnoidR.
                    i.putExtra("adserial2",items.get(position).getAdSerial());
                    i.putExtra("adserial", items.get(position).getAdSerial());
                    i.putExtra("sopnoi", items.get(position).getSopnoid());
                    i.putExtra("ad_type", items.get(position).getAirport());
                    i.putExtra("rent", items.get(position).getRent());
                    i.putExtra("rental_type", items.get(position).getRental_type());
                    i.putExtra("title", items.get(position).getTitle());
                    i.putExtra("sinfo", items.get(position).getSinfo());
                    i.putExtra("pimage", items.get(position).getPimage());
                    i.putExtra("timestamp", items.get(position).getTimestamp());
                    i.putExtra("phone", items.get(position).getPhone());
                    i.putExtra("c_id", items.get(position).getGTStates());
                    i.putExtra("sopnoidR", items.get(position).getSopnoid());
                    i.putExtra("postername", items.get(position).getPosterName());
                    i.putExtra("posterEmail", items.get(position).getPosterEmail());
                    i.putExtra("posterMobile", items.get(position).getPosterMobile());
                    i.putExtra("posterimage", items.get(position).getPosterPic());
                    i.putExtra("posterSID", items.get(position).getPosterSID());
                    i.putExtra("posterCity", items.get(position).getPosterCity());
                    context.startActivity(i);
                }
            }
        });
        viewHolder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the share fields from this row because later binds may have overwritten
                // them. shareSopnobari and the methods it calls read these fields instead of
                // taking parameters.
                sTitle = items.get(position).getTitle();
                sDetails = items.get(position).getSinfo();
                homeImagePath = "http://rentals.example/detailn_basic.php?sid="+items.get(position).getAdSerial()+"&adt=basic";
                shareSopnobari();
            }
        });
        viewHolder.btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the text typed in this row's etPost once the user confirms; Cancel only
                // closes the dialog.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(view.getContext());
                builder1.setCancelable(true);
                builder1.setTitle("Post");
                builder1.setMessage("Are you want to post it?");

                builder1.setPositiveButton(
                        "Confirm",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                if (android.os.Build.VERSION.SDK_INT > 8) {
                                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                    StrictMode.setThreadPolicy(policy);
                                }
                                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

                                // Unlike the popup's post button, these values come from this
                                // row's own item rather than from the shared fields.
                                nameValuePairs.add(new BasicNameValuePair("userid", items.get(position).getSenderName()));
                                nameValuePairs.add(new BasicNameValuePair("sopnoid", items.get(position).getSender()));
                                nameValuePairs.add(new BasicNameValuePair("adSerial", items.get(position).getAdSerial()));
                                nameValuePairs.add(new BasicNameValuePair("poster_SID", items.get(position).getPosterSID()));

                                nameValuePairs.add(new BasicNameValuePair("comment", viewHolder.etPost.getText().toString()));

                                // url with the php script
                                String url_select = "https://api.rentals.example/ai_comment.php";

                                // http post
                                String json_string = null;
                                InputStream is = null;
                                DefaultHttpClient httpClient = new DefaultHttpClient();
                                try {
                                    HttpPost httpPost = new HttpPost(url_select);
                                    // UTF-8 encoding keeps non-ASCII comment text intact in the
                                    // form body.
                                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

                                    HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                                    HttpEntity entity = response.getEntity();
                                    is = entity.getContent();
                                    Log.e("log_tag_cmp", "connection success ");
                                } catch (Exception e) {
                                    Log.e("log_tag_cmp", "Error in http connection " + e.toString());
                                }
                                // convert response to string
                                try {
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.ISO_8859_1), 8);
                                    StringBuilder sb = new StringBuilder();
                                    String line = null;
                                    while ((line = reader.readLine()) != null) {
                                        sb.append(line + "\n");
                                    }
                                    is.close();
                                    json_string = sb.toString();
                                } catch (Exception e) {
                                    Log.e("log_tag_cmp", "Error converting result " + e.toString());
                                } finally {
                                    httpClient.getConnectionManager().shutdown();
                                }
                                if (json_string == null) {
                                    return;
                                }
                                //parsing data
                                try {
                                    JSONObject json_data = new JSONObject(json_string);
                                    CharSequence resp = (CharSequence) json_data.get("re");
                                    // After a parsable reply, rows from position onward are
                                    // rebound, with the count taken from the shared tours size.
                                    // The newest holder's comment adapter is then refreshed. For
                                    // example, position 2 with 5 comments in tours rebinds rows 2
                                    // to 6.
                                    notifyItemRangeChanged(position, tours.size());
                                    adapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    Log.e("log_tag_cp", "Error parsing data " + e.toString());
                                }
                            }
                        });

                builder1.setNegativeButton(
                        "Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();


            }
        });
    }
    /**
     * Holds the last address or number typed into sendMsgMail or sendMsg.
     */
    String m_Text;
    /**
     * Parses a reply of the form {"tour":[...]} into tours and refreshes adapter. Each array
     * element becomes one comment row. Its sender fields come from Sopnoid1 and uMobile1, not from
     * the JSON.
     */
    private void setComment(String str){
        if(str!=""){
            Log.v("kkk", str);
            try {

                JSONObject json = new JSONObject(str);
                JSONArray jray = json.getJSONArray("tour");
                for (int k=0; k<jray.length();k++){

                    JSONObject jobj = jray.getJSONObject(k);
                    AndroidVersiona version=new AndroidVersiona();
                    version.setPimage(jobj.getString("pimage"));
                    version.setAdSerial(jobj.getString("adserial"));
                    version.setShift(jobj.getString("comment_id"));
                    version.setSopnoid(jobj.getString("sopnoid"));
                    version.setTrain(jobj.getString("cm_id"));
                    version.setReceiver(jobj.getString("commentPseudo"));
                    version.setTimestamp(jobj.getString("timestamp"));
                    version.setSinfo(jobj.getString("comment_text"));
                    version.setAirport(jobj.getString("sad_type"));
                    version.setSender(Sopnoid1);
                    version.setSenderName(uMobile1);

                    JSONObject Poster = jobj.getJSONObject("Poster");
                    // Repeats the same six reads once per key of Poster, so the result equals a
                    // single pass. An empty Poster object leaves the poster fields unset, and a
                    // missing key throws and ends the parse.
                    for (int j=0; j<Poster.length();j++){
                        version.setPosterPic(Poster.getString("posterPic"));
                        version.setPosterName(Poster.getString("posterName"));
                        version.setPosterSID(Poster.getString("posterSID"));
                        version.setPosterMobile(Poster.getString("posterMobile"));
                        version.setPosterCity(Poster.getString("posterCity"));
                        version.setPosterEmail(Poster.getString("posterEmail"));
                    }
                    tours.add(version);
                }

            }  catch (JSONException e) {
                e.printStackTrace();

            }

            // Reached after success and after a caught parse error alike, so rows parsed before a
            // failing element are still shown.
            adapter.notifyDataSetChanged();
        }

    }
    /**
     * Shows the like dialog and gives it a fresh toursL/adapterL pair. The dialog starts empty and
     * is filled when JSONAsyncRentLikeSta, constructed after this call, finishes.
     */
    private void shareLike(){

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View dialoglayout = inflater.inflate(R.layout.req_like_dialogue, null);
        alertDialog.setView(dialoglayout);
        alertDialog.setCancelable(true);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        final RecyclerView recyclerLike=(RecyclerView)dialoglayout.findViewById(R.id.recyclerLike);
        final TextView tvReq=(TextView)dialoglayout.findViewById(R.id.req_like);
        ImageView btnCancel=(ImageView)dialoglayout.findViewById(R.id.btnCancel);

        tvReq.setText("Like");

        recyclerLike.setLayoutManager(new LinearLayoutManager(context));

        toursL = new ArrayList<AndroidVersiona>();
        adapterL = new AllAddCommentAdapter(context,toursL);
        recyclerLike.setAdapter(adapterL);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }
    /**
     * Uses the same dialog layout as shareLike, but makes the comment input row visible and
     * creates a fresh toursC/adapterC pair for its list.
     */
    private void shareComment(){

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View dialoglayout = inflater.inflate(R.layout.req_like_dialogue, null);
        alertDialog.setView(dialoglayout);
        alertDialog.setCancelable(true);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        LinearLayout layerCom=(LinearLayout)dialoglayout.findViewById(R.id.layerCom);
        layerCom.setVisibility(View.VISIBLE);
        final RecyclerView recyclerLike=(RecyclerView)dialoglayout.findViewById(R.id.recyclerLike);
        final EditText etPost=(EditText) dialoglayout.findViewById(R.id.etPost);
        final ImageButton btnPost=(ImageButton)dialoglayout.findViewById(R.id.btnPost);
        final TextView tvReq=(TextView)dialoglayout.findViewById(R.id.req_like);
        ImageView btnCancel=(ImageView)dialoglayout.findViewById(R.id.btnCancel);

        tvReq.setText("Comment");

        recyclerLike.setLayoutManager(new LinearLayoutManager(context));

        toursC = new ArrayList<AndroidVersiona>();
        toursC.clear();
        adapterC = new AllAddCommentAdapter(context,toursC);
        recyclerLike.setAdapter(adapterC);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }
    /**
     * Ad serial whose comments the popup shows and to which the popup's post button sends. The
     * comment button and the comment counter set it before calling onShowPopup.
     */
    String sComm;

    /**
     * Shows a focusable bottom popup for the comments of sComm. setSimpleList runs before the
     * popup appears, so toursC/adapterC already point at this popup's list when the caller
     * constructs JSONAsyncRentComm.
     */
    public void onShowPopup(View v) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate the custom popup layout
        final View inflatedView = inflater.inflate(R.layout.popup_layout, null,false);
        final RecyclerView recyclerLike=(RecyclerView)inflatedView.findViewById(R.id.recyclerLike);
        final ImageView btnPost=(ImageView) inflatedView.findViewById(R.id.btnPost);
        final EditText etComment=(EditText)inflatedView.findViewById(R.id.writeComment);
        LinearLayout headerLayout=(LinearLayout)inflatedView.findViewById(R.id.headerLayout);

        // set dynamic height and width
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;
        setSimpleList(recyclerLike);
        // set height depends on the device size
        PopupWindow popup = new PopupWindow(inflatedView, width, height-50, true );
        popup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_comment));
        // INPUT_METHOD_NEEDED keeps the soft keyboard available while the popup is showing.
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setAnimationStyle(R.style.PopupAnimation);
        // show the popup at the bottom of the screen with a margin at the bottom
        popup.showAtLocation(v, Gravity.BOTTOM, 0, 100);
        btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(view.getContext());
                builder1.setCancelable(true);
                builder1.setTitle("Post");
                builder1.setMessage("Are you want to post it?");

                builder1.setPositiveButton(
                        "Confirm",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                if (android.os.Build.VERSION.SDK_INT > 8) {
                                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                    StrictMode.setThreadPolicy(policy);
                                }
                                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

                                // Values are read from the shared fields at click time. sComm and
                                // saPoster come from the tap that opened this popup; Sopnoid1 and
                                // uMobile1 come from the last bound row.
                                nameValuePairs.add(new BasicNameValuePair("userid", uMobile1));
                                nameValuePairs.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                                nameValuePairs.add(new BasicNameValuePair("adSerial", sComm));
                                nameValuePairs.add(new BasicNameValuePair("poster_SID", saPoster));
                                nameValuePairs.add(new BasicNameValuePair("comment", etComment.getText().toString()));

                                // url with the php script
                                String url_select = "https://api.rentals.example/ai_comment.php";
                                // http post
                                String json_string = null;
                                InputStream is = null;
                                DefaultHttpClient httpClient = new DefaultHttpClient();
                                try {
                                    HttpPost httpPost = new HttpPost(url_select);
                                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));

                                    HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                                    HttpEntity entity = response.getEntity();
                                    is = entity.getContent();
                                    Log.e("log_tag_post", "connection success ");
                                } catch (Exception e) {
                                    Log.e("log_tag_post", "Error in http connection " + e.toString());
                                }
                                // convert response to string
                                try {
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.ISO_8859_1), 8);
                                    StringBuilder sb = new StringBuilder();
                                    String line = null;
                                    while ((line = reader.readLine()) != null) {
                                        sb.append(line + "\n");
                                    }
                                    is.close();
                                    json_string = sb.toString();
                                } catch (Exception e) {
                                    Log.e("log_tag_cmp", "Error converting result " + e.toString());
                                } finally {
                                    httpClient.getConnectionManager().shutdown();
                                }
                                if (json_string == null) {
                                    return;
                                }
                                //parsing data
                                try {
                                    // The reply is only checked for an re key. Nothing here
                                    // reloads toursC, so the popup list keeps its current rows.
                                    JSONObject json_data = new JSONObject(json_string);
                                    CharSequence resp = (CharSequence) json_data.get("re");
                                } catch (JSONException e) {
                                    Log.e("log_tag_cp", "Error parsing data " + e.toString());
                                }
                            }
                        });

                builder1.setNegativeButton(
                        "Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();


            }
        });
    }

    /**
     * Simple list adapter
     */
        void setSimpleList(RecyclerView recyclerLike) {
        // set data adapter

            recyclerLike.setLayoutManager(new LinearLayoutManager(context));

            // Replacing toursC and adapterC makes them refer to this popup's list. A
            // JSONAsyncRentComm constructed earlier keeps its own copies and still fills the older
            // list.
            toursC = new ArrayList<AndroidVersiona>();
            toursC.clear();
            adapterC = new AllAddCommentAdapter(context,toursC);
            recyclerLike.setAdapter(adapterC);

    }
    /**
     * Shows the share sheet with five targets; each target runs its share method and then closes
     * the sheet. context is cast to Activity for the Facebook dialogs, so a non-Activity context
     * throws ClassCastException here.
     */
    private void shareSopnobari(){

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View dialoglayout = inflater.inflate(R.layout.req_share_dialogue, null);
        alertDialog.setView(dialoglayout);
        alertDialog.setCancelable(true);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        HorizontalScrollView hsv=(HorizontalScrollView) dialoglayout.findViewById(R.id.hsv);
        ImageView imgFacebook=(ImageView) dialoglayout.findViewById(R.id.facebook);
        ImageView imgMessenger=(ImageView) dialoglayout.findViewById(R.id.messenger);
        ImageView imgWhatsapp=(ImageView) dialoglayout.findViewById(R.id.whatsapp);
        ImageView imgImessage=(ImageView) dialoglayout.findViewById(R.id.imessage);
        ImageView imgImail=(ImageView) dialoglayout.findViewById(R.id.imail);
        ImageView btnCancel=(ImageView)dialoglayout.findViewById(R.id.btnCancel);
        // The SDK is initialised before the dialogs are created. messageDialog is stored in a
        // field because shareHomeTw shows through it later.
        FacebookSdk.sdkInitialize(context);
        shareDialog = new ShareDialog((Activity) context);
        messageDialog = new MessageDialog((Activity) context);
        imgFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareHome() ;
                dialog.cancel();
            }
        });
        imgMessenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareHomeTw();
                dialog.cancel();
            }
        });
        imgWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareHomeW();
                dialog.cancel();
            }
        });
        imgImessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMsg();
                dialog.cancel();
            }
        });
        imgImail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMsgMail();
                dialog.cancel();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }
    /**
     * Builds a Facebook link share from sTitle, sDetails and homeImagePath, tagged with the app
     * hashtag; ShareDialog.show uses context as the host Activity.
     */
    private void shareHome() {
        ShareHashtag shareHashtag = new ShareHashtag.Builder()
                .setHashtag("#HomeRentals")
                .build();

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setShareHashtag(shareHashtag)
                .setContentTitle(sTitle)
                .setQuote(sDetails)
                .setContentUrl(Uri.parse(homeImagePath))
                .build();

        ShareDialog.show((Activity) context, content);
    }
    private void shareHomeW() {
        // Send text intent to WhatsApp
        Intent sendIntent = new Intent();
        sendIntent.setType("image/*");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Uri uri = Uri.parse("smsto:+8801700000000");

        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, sTitle + "\n" + sDetails);
        sendIntent.setPackage("com.whatsapp");

        //grant permission
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try
        {
            context.startActivity(sendIntent);

        }// the user does not have WhatsApp installed
        catch (ActivityNotFoundException ex)
        {
            Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Returns true when getPackageInfo finds the named package and false when it throws
     * NameNotFoundException; for example, passing "com.whatsapp" tests whether WhatsApp is
     * installed.
     */
    private boolean whatsappInstalledOrNot(String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed ;
    }
    /**
     * Messenger share with the same link content as shareHome, plus an image URL set to
     * homeImagePath. It relies on messageDialog having been created by shareSopnobari.
     */
    private void shareHomeTw() {
        ShareHashtag shareHashtag = new ShareHashtag.Builder()
                .setHashtag("#HomeRentals")
                .build();

        ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
                .setShareHashtag(shareHashtag)
                .setContentTitle(sTitle)
                .setQuote(sDetails)
                .setContentUrl(Uri.parse(homeImagePath));

        builder.setImageUrl(Uri.parse(homeImagePath));

        messageDialog.show(builder.build());
    }

    /**
     * Asks for an address and opens a mail chooser with a mailto URI whose subject and body come
     * from sTitle and sDetails; the address also goes in EXTRA_EMAIL. Only input is placed in the
     * dialog, and property holds the message text off screen.
     */
    private void sendMsgMail() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle("Message");
        builder.setMessage("Please insert a Email");

// Set up the input
        final EditText input = new EditText(context);
        final EditText property = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("eg: 'info@rentals.example'");
        property.setText(sTitle + ", \n " + sDetails + ".\n");
        builder.setView(input);

// Set up the buttons
        builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                m_Text = input.getText().toString();
                String msg_s1 = property.getText().toString();
                try {
                    String[] to = {m_Text};
                    // appendQueryParameter percent-encodes the subject and body, so spaces and
                    // newlines survive in the mailto URI. A failure to start the chooser is caught
                    // and shown as a toast.
                    Uri uri = Uri.parse("mailto:" + m_Text).buildUpon()
                            .appendQueryParameter("subject", "" + sTitle + "in HomeRentals")
                            .appendQueryParameter("body", "\n\n" + sTitle + ", \n " + sDetails + ".\n")
                            .build();
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    intent.putExtra(Intent.EXTRA_EMAIL, to);
                    context.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (Exception ex) {
                    Toast.makeText(context, "something is happen", Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.create().show();

    }

    /**
     * Sends sTitle and sDetails as one SMS to the typed number through the default SmsManager. No
     * sent or delivery intents are passed, so "Message Sent" only means the call did not throw. A
     * missing SEND_SMS permission or an unusable number throws, and the exception message is shown
     * instead.
     */
    private void sendMsg() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle("Message");
        builder.setMessage("Please insert your friend Number");

// Set up the input
        final EditText input = new EditText(context);
        final EditText property = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("eg: '01700000000'");
        property.setText(sTitle + ", \n " + sDetails + ".\n");
        builder.setView(input);

// Set up the buttons
        builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                m_Text = input.getText().toString();
                String msg_s1 = property.getText().toString();

                try {
                    SmsManager.getDefault().sendTextMessage(m_Text, null, sTitle + ", \n " +
                            sDetails + ".\n", null, null);
                    Toast.makeText(context, "Message Sent", Toast.LENGTH_LONG).show();
                } catch (Exception ex) {
                    Toast.makeText(context, ex.getMessage(),
                            Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.create().show();

    }

    /**
     * The row count follows items directly, so a change to items reaches the view only through a
     * notify call.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the row's views once per holder. Each constructor also creates a new in-row comment
     * list and stores it in the adapter-level tours and adapter fields, so those fields always
     * belong to the newest holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView times;
        private TextView tv_name;
        private TextView tname;
        private TextView tv_api_level;
        private TextView tid;
        private TextView timestamp;
        private TextView tv_version;
        private TextView tvCat;
        ImageView img_android,ivPoster;
        TextView tvRentalType,tvRent;
        private TextView tvLike,tvComment;
        EditText etPost;
        ImageButton btnPost;
        LinearLayout layerComm,layerBasic;
        Button btnShare,btnComment,btnLike;
        RecyclerView recyclerComment;

        public ViewHolder(View view) {
            super(view);
            tvRentalType=(TextView) view.findViewById(R.id.tvRentalType);
            tvRent=(TextView) view.findViewById(R.id.tvRent);
            tvLike=(TextView)view.findViewById(R.id.tvLike);
            tvComment=(TextView) view.findViewById(R.id.tvComment);
           layerComm=(LinearLayout)view.findViewById(R.id.layerComm);
            btnShare=(Button)view.findViewById(R.id.btnShare);
            btnComment=(Button)view.findViewById(R.id.btnComment);
            btnLike=(Button)view.findViewById(R.id.btnLike);
            etPost=(EditText) view.findViewById(R.id.etPost);
            btnPost=(ImageButton)view.findViewById(R.id.btnPost);
            layerBasic=(LinearLayout)view.findViewById(R.id.layerBasic);
            recyclerComment=(RecyclerView)view.findViewById(R.id.recyclerComment);
            // comment list shown inside the row
            LinearLayoutManager linearLayoutManager= new LinearLayoutManager(context);
            recyclerComment.setLayoutManager(linearLayoutManager);
            // Because this overwrites the shared fields, btnComment's clear and refresh act on the
            // newest holder's list rather than on the list of the row that was tapped.
            tours = new ArrayList<AndroidVersiona>();
            adapter = new AllAddCommentAdapter(context,tours);
            recyclerComment.setAdapter(adapter);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            // When found, tv_name, tid, timestamp, tv_version, tvCat and the image view are made
            // visible; tname is hidden in both branches.
            if (tv_name != null) {
                tv_name.setVisibility(View.VISIBLE);
            } else {
                tv_name.setVisibility(View.GONE);
                Toast.makeText(context, "Sorry No Data Found", Toast.LENGTH_LONG).show();
            }
            tname = (TextView) view.findViewById(R.id.tname);
            if (tname != null) {
                tname.setVisibility(View.GONE);
            } else {
                tname.setVisibility(View.GONE);
            }
            tid = (TextView) view.findViewById(R.id.tid);
            if (tid != null) {
                tid.setVisibility(View.VISIBLE);
            } else {
                tid.setVisibility(View.GONE);
            }
            timestamp = (TextView) view.findViewById(R.id.timestamp );
            if (timestamp != null) {
                timestamp.setVisibility(View.VISIBLE);
            } else {
                timestamp.setVisibility(View.GONE);
            }
            tv_version = (TextView) view.findViewById(R.id.tv_version);
            if (tv_version != null) {
                tv_version.setVisibility(View.VISIBLE);
                // ScrollingMovementMethod lets a long description scroll inside the TextView when
                // it is taller than the view.
                tv_version.setMovementMethod(new ScrollingMovementMethod());
            } else {
                tv_version.setVisibility(View.GONE);
            }
            tvCat = (TextView) view.findViewById(R.id.tvCat );
            if (tvCat != null) {
                tvCat.setVisibility(View.VISIBLE);
            } else {
                tvCat.setVisibility(View.GONE);
            }

            ivPoster= (ImageView) view.findViewById(R.id.ivPoster);
            img_android = (ImageView) view.findViewById(R.id.imageview);
            if (img_android != null) {
                img_android.setVisibility(View.VISIBLE);
            } else {
                img_android.setVisibility(View.GONE);
            }
        }
    }

    // Loads all comments of the selected ad into the popup list
    protected class JSONAsyncRentComm extends AsyncTask<String, Void, Boolean> {
        /**
         * Rows are gathered here on the worker thread and are moved into list only in
         * onPostExecute, on the UI thread, where RecyclerView data may change.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        // The popup this fetch was started for, kept in case another popup replaces the fields first.
        private final ArrayList<AndroidVersiona> list = toursC;
        private final AllAddCommentAdapter into = adapterC;
        @Override
        protected Boolean doInBackground(String... urls) {
            // The endpoint is fixed inside this method, so the URL passed to execute is not read.
            // storyID and poster come from sComm and saPoster as they are when the worker runs.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("storyID", sComm));
                nameValuePairs.add(new BasicNameValuePair("poster", saPoster));
                nameValuePairs.add(new BasicNameValuePair("t_spot", "basic"));
                Log.e("adsrl_cmm", "success");
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_comment_all.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                // Only a 200 reply is parsed. Any other status, or an I/O or JSON error, ends with
                // false, and the finally block shuts down the connection manager in every case.
                if (response.getStatusLine().getStatusCode() == 200) {
                    String data = EntityUtils.toString(response.getEntity());
                    Log.v("kkk_cmm", data);
                    JSONObject json = new JSONObject(data);
                    JSONArray jray = json.getJSONArray("tour");
                    for (int k=0; k<jray.length();k++){
                        JSONObject jobj = jray.getJSONObject(k);
                        AndroidVersiona version=new AndroidVersiona();
                        version.setPimage(jobj.getString("pimage"));
                        version.setAdSerial(jobj.getString("adserial"));
                        version.setShift(jobj.getString("comment_id"));
                        version.setSopnoid(jobj.getString("sopnoid"));
                        version.setTrain(jobj.getString("cm_id"));
                        version.setReceiver(jobj.getString("commentPseudo"));
                        version.setTimestamp(jobj.getString("timestamp"));
                        version.setSinfo(jobj.getString("comment_text"));
                        version.setAirport(jobj.getString("sad_type"));
                        version.setSender(Sopnoid1);
                        version.setSenderName(uMobile1);

                        JSONObject Poster = jobj.getJSONObject("Poster");
                        for (int j=0; j<Poster.length();j++){
                            version.setPosterPic(Poster.getString("posterPic"));
                            version.setPosterName(Poster.getString("posterName"));
                            version.setPosterSID(Poster.getString("posterSID"));
                            version.setPosterMobile(Poster.getString("posterMobile"));
                            version.setPosterCity(Poster.getString("posterCity"));
                            version.setPosterEmail(Poster.getString("posterEmail"));
                        }
                        rows.add(version);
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
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs whether or not parsing succeeded. After a JSON error midway, rows still holds
            // the elements parsed before it, and those are added.
            list.addAll(rows);
            into.notifyDataSetChanged();
        }
    }

    // Loads the comments of sASerialCm into the row's comment list
    protected class JSONAsyncRentBasic extends AsyncTask<String, Void, Boolean> {
        /**
         * Requests the comments of sASerialCm with the same form fields and parsing as
         * JSONAsyncRentComm. It appends each row straight to tours from the worker thread, and
         * only the notify call waits for onPostExecute.
         */
        @Override
        protected Boolean doInBackground(String... urls) {
            try {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("storyID", sASerialCm));
                nameValuePairs.add(new BasicNameValuePair("poster", saPoster));
                nameValuePairs.add(new BasicNameValuePair("t_spot", "basic"));
                Log.e("adsrl_cl", "success");
                DefaultHttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost("https://rentals.example/api/ar_comment_all.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                if (response.getStatusLine().getStatusCode() == 200) {
                    String data = EntityUtils.toString(response.getEntity());
                    Log.v("kkk_cl", data);
                    JSONObject json = new JSONObject(data);
                    JSONArray jray = json.getJSONArray("tour");
                    for (int k=0; k<jray.length();k++){
                        JSONObject jobj = jray.getJSONObject(k);
                        AndroidVersiona version=new AndroidVersiona();
                        version.setPimage(jobj.getString("pimage"));
                        version.setAdSerial(jobj.getString("adserial"));
                        version.setShift(jobj.getString("comment_id"));
                        version.setSopnoid(jobj.getString("sopnoid"));
                        version.setTrain(jobj.getString("cm_id"));
                        version.setReceiver(jobj.getString("commentPseudo"));
                        version.setTimestamp(jobj.getString("timestamp"));
                        version.setSinfo(jobj.getString("comment_text"));
                        version.setAirport(jobj.getString("sad_type"));
                        version.setSender(Sopnoid1);
                        version.setSenderName(uMobile1);

                        JSONObject Poster = jobj.getJSONObject("Poster");
                        for (int j=0; j<Poster.length();j++){
                            version.setPosterPic(Poster.getString("posterPic"));
                            version.setPosterName(Poster.getString("posterName"));
                            version.setPosterSID(Poster.getString("posterSID"));
                            version.setPosterMobile(Poster.getString("posterMobile"));
                            version.setPosterCity(Poster.getString("posterCity"));
                            version.setPosterEmail(Poster.getString("posterEmail"));
                        }
                        tours.add(version);
                    }
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // adapter is read when the task finishes, so the notify reaches whichever holder's
            // comment adapter is newest at that moment.
            adapter.notifyDataSetChanged();
        }
    }

    // Loads the likes of the selected ad into the like dialog
    protected class JSONAsyncRentLikeSta extends AsyncTask<String, Void, Boolean> {
        /**
         * As in JSONAsyncRentComm, rows are collected off the UI thread, and list/into are copied
         * from toursL/adapterL at construction, so shareLike must run before this task is created.
         */
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        // The popup this fetch was started for, kept in case another popup replaces the fields first.
        private final ArrayList<AndroidVersiona> list = toursL;
        private final AllAddCommentAdapter into = adapterL;
        @Override
        protected Boolean doInBackground(String... urls) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("storyID", sASerial));
                nameValuePairs.add(new BasicNameValuePair("poster", saPoster));
                // t_spot is like here instead of basic, and storyID is sASerial, which the
                // like-counter click sets before execute.
                nameValuePairs.add(new BasicNameValuePair("t_spot", "like"));
                Log.e("adsrl_ll", "success");
                HttpPost httpPost = new HttpPost("https://api.rentals.example/ai_comment_like_lst.php");
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                if (response.getStatusLine().getStatusCode() == 200) {
                    String data = EntityUtils.toString(response.getEntity());
                    Log.v("kkk_ll", data);
                    JSONObject json = new JSONObject(data);
                    JSONArray jray = json.getJSONArray("tour");
                    for (int k=0; k<jray.length();k++){
                        JSONObject jobj = jray.getJSONObject(k);
                        AndroidVersiona version=new AndroidVersiona();
                        version.setAdSerial(jobj.getString("adserial"));
                        // Like rows reuse the comment model: setShift holds like_total,
                        // setReceiver holds like_i, and setSinfo gets the literal string "null".
                        // No pimage is read for likes.
                        version.setShift(jobj.getString("like_total"));
                        version.setSopnoid(jobj.getString("sopnoid"));
                        version.setTrain(jobj.getString("cm_id"));
                        version.setReceiver(jobj.getString("like_i"));
                        version.setTimestamp(jobj.getString("timestamp"));
                        version.setSinfo("null");
                        version.setAirport(jobj.getString("sad_type"));
                        version.setSender(Sopnoid1);
                        version.setSenderName(uMobile1);

                        JSONObject Poster = jobj.getJSONObject("Poster");
                        for (int j=0; j<Poster.length();j++){
                            version.setPosterPic(Poster.getString("posterPic"));
                            version.setPosterName(Poster.getString("posterName"));
                            version.setPosterSID(Poster.getString("posterSID"));
                            version.setPosterMobile(Poster.getString("posterMobile"));
                            version.setPosterCity(Poster.getString("posterCity"));
                            version.setPosterEmail(Poster.getString("posterEmail"));
                        }
                        rows.add(version);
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
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Same hand-over as the comment task: parsed rows join the dialog's list on the UI
            // thread, even when parsing stopped early.
            list.addAll(rows);
            into.notifyDataSetChanged();
        }
    }
}
