/*
 * Binds a list of listing records to scrollable rows and attaches the row actions: opening a
 * detail screen, liking, commenting, viewing comments and likes, and sharing. Each row shows the
 * listing's text and images, and its handlers either start a detail activity or send form-encoded
 * POSTs whose JSON replies become comment and like lists. Many adapter fields are shared by the
 * handlers. Binding and clicks overwrite fields such as the ad serial, poster id, title and
 * details, and the dialogs, network tasks and share helpers read them later. A helper that swaps
 * in a fresh list and adapter must run before the task that fills that list is constructed.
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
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

/**
 * Row adapter over a caller-supplied list of listing records. The same instance also builds the
 * comment popup, the like and share dialogs and the async fetches behind them.
 */
public class AddFilterAdapter extends RecyclerView.Adapter<AddFilterAdapter.ViewHolder> {

    /**
     * Backing list for the rows, held by reference rather than copied, so changes the caller makes
     * show after a notify call.
     */
    private ArrayList<AndroidVersiona> android_2;
    /**
     * Scratch state shared between binding, click handlers and network tasks; these are plain
     * fields, so whichever handler ran last decides their values.
     */
    String agentPic, uname, uimage, receiver, receivername, receiverpic, agentName, agentId, sender, usid;
    /**
     * Sopnoid1 and uMobile1 are filled from the sender fields of each bound row, so they hold the
     * values of the most recently bound row, and the popup comment post and every parsed comment
     * or like use them.
     */
    String uMobile1, sendernumber, senderpic, serndername, m_Text, sopnoi, Sopnoid1, adserial2;
    String sTitle, sDetails, ItemPos, category;
    String sASerial, saPoster, sComm;
    /**
     * tours feeds the inline comment list of a row; toursC and toursL feed the comment popup and
     * the like dialog and are replaced each time one of those opens.
     */
    private ArrayList<AndroidVersiona> tours, toursC, toursL;
    /**
     * Each adapter is paired with the same-letter list above; notifying the wrong one leaves its
     * list stale on screen.
     */
    private AllAddCommentAdapter adapter, adapterC, adapterL;
    private Context context;
    /**
     * Story id used only by the basic comment fetch task; it starts empty.
     */
    String sASerialCm = "";
    String liker_i = "";
    String like_id = "";
    String story_id = "";
    String poster = "";
    /**
     * total_like and total_comment drive the counter labels in binding; an empty value blanks the
     * label, any other value is shown with a suffix.
     */
    String total_like = "";
    String sad_type = "";
    String total_comment = "";
    public LinearLayout placeHolder, placeNameHolder;
    public TextView placeName;
    public ImageView placeImage;
    public String spotq;
    /**
     * Facebook share and message dialogs are created in shareSopnobari, so shareHomeTw depends on
     * that method having run first.
     */
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    MessageDialog messageDialog;
    /**
     * Detail-page URL for the listing being shared. It is rebuilt on each bind and on each share
     * click from the ad serial, with sid set to that serial and adt set to basic.
     */
    String homeImagePath;

    /**
     * Parses phrases such as "3 days ago": group 1 takes the count "3", and the lazy group 2 takes
     * "day" because the optional "s" before " ago" absorbs the plural. "1 minute ago" gives
     * "minute", since "s?" then matches nothing.
     */
    Pattern relativeTimePattern = Pattern.compile("(\\d+)\\s+(.*?)s? ago");
    /**
     * Maps the singular unit from the pattern to a Calendar field; "day" maps to Calendar.DATE and
     * "week" to Calendar.WEEK_OF_YEAR. A unit outside these seven keys gives a null lookup.
     */
    Map<String, Integer> fields = new HashMap<String, Integer>() {
        {
            put("second", Calendar.SECOND);
            put("minute", Calendar.MINUTE);
            put("hour", Calendar.HOUR);
            put("day", Calendar.DATE);
            put("week", Calendar.WEEK_OF_YEAR);
            put("month", Calendar.MONTH);
            put("year", Calendar.YEAR);
        }
    };

    /**
     * Sample phrases in the exact form the relative-time pattern expects: a number, a space, a
     * unit, an optional plural "s" and then " ago".
     */
    String[] tests = {
            "3 days ago",
            "1 minute ago",
            "2 years ago",
    };

    /**
     * Keeps the context for inflating dialogs, starting activities and casting to Activity in the
     * share path. That cast needs an Activity here.
     */
    public AddFilterAdapter(Context context, ArrayList<AndroidVersiona> android) {
        this.android_2 = android;
        this.context = context;
    }

    /**
     * Inflates one row from career_row_adapter without attaching it, since RecyclerView attaches
     * the row itself. The ViewHolder constructor also resets the shared inline comment list.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.career_row_adapter, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Fills row i and installs all of its click handlers. Each handler reads android_2.get(i) when
     * clicked, using the i captured here, so a click after the list shrinks below i would throw.
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final Typeface tfNotoSansLight = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansBengali.ttf");
        // The text fields go through Html.fromHtml, so markup from the server is rendered as
        // formatting. Rent is wrapped as "Rent:" + value + "BDT", so a rent of 5000 shows
        // "Rent:5000BDT".
        viewHolder.tv_name.setText(Html.fromHtml(android_2.get(i).getTitle()));
        viewHolder.tv_version.setText(Html.fromHtml(android_2.get(i).getSinfo()));
        viewHolder.tvCat.setText(Html.fromHtml(android_2.get(i).getPosterName()));
        viewHolder.tvRent.setText(Html.fromHtml("Rent:"+android_2.get(i).getRent()+"BDT"));
        viewHolder.tvRentalType.setText(Html.fromHtml(android_2.get(i).getRental_type()));
        viewHolder.timestamp.setText(Html.fromHtml(android_2.get(i).getTimestamp()));
        // These fields are overwritten on every bind, so after scrolling they describe the last
        // row bound, not the row the user taps. Handlers that need the tapped row read
        // android_2.get(i) again.
        sTitle = android_2.get(i).getTitle();
        sDetails = android_2.get(i).getSinfo();
        sASerial = android_2.get(i).getAdSerial();
        saPoster = android_2.get(i).getPosterSID();
        Sopnoid1 = android_2.get(i).getSender();
        uMobile1 = android_2.get(i).getSenderName();

        // The counter labels are set only for rows with a non-empty ad serial; other rows keep
        // whatever text a recycled holder last showed.
        if (!"".equals(android_2.get(i).getAdSerial())) {
            // StrictMode exists from API 9, hence the SDK check. permitAll lifts every
            // thread-policy check for the main thread, and it stays in force for later network
            // calls.
            if (android.os.Build.VERSION.SDK_INT > 8) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

            // Empty count gives a blank gray label; a count such as "5" gives "5 Like" in red. The
            // comment counter below follows the same rule with a " Comment" suffix in dark gray.
            if (total_like.equals(null)) {
                viewHolder.tvLike.setText("");
                viewHolder.tvLike.setTextColor(Color.GRAY);
            } else if (total_like.equals("")) {
                viewHolder.tvLike.setText("");
                viewHolder.tvLike.setTextColor(Color.GRAY);
            } else {
                viewHolder.tvLike.setText(total_like + " Like");
                viewHolder.tvLike.setTextColor(Color.RED);
            }

            if (total_comment.equals(null)) {
                viewHolder.tvComment.setText("");
                viewHolder.tvComment.setTextColor(Color.GRAY);
            } else if (total_comment.equals("")) {
                viewHolder.tvComment.setText("");
                viewHolder.tvComment.setTextColor(Color.GRAY);
            } else {
                viewHolder.tvComment.setText(total_comment + " Comment");
                viewHolder.tvComment.setTextColor(Color.DKGRAY);
            }
        }

        homeImagePath = "http://homefinder.example/detailn_basic.php?sid=" + android_2.get(i).getAdSerial() + "&adt=basic";
        // An empty image string shows the bundled placeholder; otherwise Picasso loads the URL
        // into the row. The poster picture is cropped to a circle with CircleTransform and falls
        // back to a user icon.
        if (android_2.get(i).getPimage().equals("")) viewHolder.img_android.setImageResource(R.drawable.noimage);
        else Picasso.get().load(android_2.get(i).getPimage()).into(viewHolder.img_android);
        if (android_2.get(i).getPosterPic().equals("")) viewHolder.ivPoster.setImageResource(R.drawable.user);
        else Picasso.get().load(android_2.get(i).getPosterPic()).transform(new CircleTransform()).into(viewHolder.ivPoster);

        // Comment button: records which ad and poster the popup is for, empties the row's inline
        // list, opens the popup and starts the comment fetch.
        viewHolder.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sComm = android_2.get(i).getAdSerial();
                saPoster = android_2.get(i).getPosterSID();

                // tours and adapter are the ones created by the most recently constructed
                // ViewHolder, so this clears that list, not necessarily the tapped row's.
                tours.clear();
                adapter.notifyDataSetChanged();

                // Order matters: onShowPopup calls setSimpleList, which creates the new toursC and
                // adapterC that the task below captures when it is constructed. Constructing the
                // task first would fill the previous popup's list.
                onShowPopup(v);
                // The URL argument is not read by the task; it posts to its own endpoint using
                // sComm and saPoster as set just above.
                new AddFilterAdapter.JSONAsyncRentComm().execute("https://homefinder.example/api/ar_comment_all.php");
            }
        });

        // Like counter: opens the like dialog and fetches who liked this ad into it.
        viewHolder.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareLike creates toursL and adapterL, and the fetch task captures them at
                // construction, so this call must come before the task is created. sASerial is set
                // before execute, and doInBackground reads it then.
                shareLike();
                sASerial = android_2.get(i).getAdSerial();
                saPoster = android_2.get(i).getPosterSID();
                new AddFilterAdapter.JSONAsyncRentLikeSta().execute("https://admin.homefinder.example/ai_comment_like_lst.php");
            }
        });


        // Comment counter: same sequence as the comment button, so either control opens the popup
        // for this row.
        viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sComm = android_2.get(i).getAdSerial();
                saPoster = android_2.get(i).getPosterSID();
                tours.clear();
                adapter.notifyDataSetChanged();

                onShowPopup(v);
                new AddFilterAdapter.JSONAsyncRentComm().execute("https://homefinder.example/api/ar_comment_all.php");
            }
        });

        // Like button: tints the button, then posts a like for this row synchronously on the main
        // thread, so the UI waits until the server answers or the connection fails.
        viewHolder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.btnLike.setTextColor(0xFF00FF00);
                if (android.os.Build.VERSION.SDK_INT > 8) {
                    // allow the network call below to run on the main thread
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                            .permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                }

                // Form fields come from the tapped row. userid is the row's sender name and
                // sopnoid its sender, with like fixed at "1".
                List<NameValuePair> nameValue = new ArrayList<NameValuePair>();
                nameValue.add(new BasicNameValuePair("userid", android_2.get(i).getSenderName()));
                nameValue.add(new BasicNameValuePair("sopnoid", android_2.get(i).getSender()));
                nameValue.add(new BasicNameValuePair("adSerial", android_2.get(i).getAdSerial()));
                nameValue.add(new BasicNameValuePair("poster_SID", android_2.get(i).getPosterSID()));
                nameValue.add(new BasicNameValuePair("like", "1"));
                String result = null;
                InputStream isr = null;
                // A new client per click; its connection manager is shut down in the finally block
                // after the body has been read.
                HttpClient httpClient = new DefaultHttpClient();
                try {

                    HttpPost httpPost = new HttpPost("https://admin.homefinder.example/ai_comment_like.php");
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValue));
                    // Goes through Firebase Performance's wrapper so the request is timed; it
                    // returns the same response the client would.
                    HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                    HttpEntity entity = response.getEntity();
                    // If the request failed, isr stays null. Building the reader below then
                    // throws, that exception is caught and logged, and result stays null, so the
                    // method returns early.
                    isr = entity.getContent();
                    Log.e("log_tag_clike", "connection success ");

                } catch (Exception e) {
                    Log.e("log_tag_clike", "Error in http connection " + e.toString());
                }

                // read response
                try {
                    // Reads the body as ISO-8859-1 with an 8-char buffer, appending "\n" after
                    // every line. A body "{\"re\":1}" therefore becomes "{\"re\":1}\n", which
                    // JSONObject still parses.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(isr, StandardCharsets.ISO_8859_1), 8);
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null)
                        sb.append(line + "\n");
                    isr.close();
                    result = sb.toString();

                } catch (Exception e) {
                    Log.e("log_tag_clike", "Error converting result " + e.toString());
                } finally {
                    httpClient.getConnectionManager().shutdown();
                }

                if (result == null) {
                    return;
                }

                // get status
                try {
                    // Only checks that the reply is JSON with an "re" key; a missing key or
                    // malformed body is logged and the row is left unchanged.
                    JSONObject json_data = new JSONObject(result);
                    CharSequence resul = (CharSequence) json_data.get("re");
                } catch (JSONException e) {
                    Log.e("log_tag_clike", "Error parsing data " + e.toString());


                }
            }
        });


        // Tapping the row body opens AddDetailsPosterOn. Which extras are passed depends on the
        // ad-type value from getAirport, which must be non-null here.
        viewHolder.layerBasic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "basic" ads pass the full listing and poster details, so the detail screen can
                // render without another fetch.
                if ((android_2.get(i).getAirport()).equals("basic")) {

                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                    // Activity.
                    Intent detailScreenIntent = new Intent(context, AddDetailsPosterOn.class);
                    detailScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    detailScreenIntent.putExtra("adserial2", android_2.get(i).getAdSerial());
                    detailScreenIntent.putExtra("adserial", android_2.get(i).getAdSerial());
                    detailScreenIntent.putExtra("sopnoi", android_2.get(i).getSopnoid());
                    detailScreenIntent.putExtra("ad_type", android_2.get(i).getAirport());
                    detailScreenIntent.putExtra("rent", android_2.get(i).getRent());
                    detailScreenIntent.putExtra("rental_type", android_2.get(i).getRental_type());
                    detailScreenIntent.putExtra("title", android_2.get(i).getTitle());
                    detailScreenIntent.putExtra("sinfo", android_2.get(i).getSinfo());
                    detailScreenIntent.putExtra("pimage", android_2.get(i).getPimage());
                    detailScreenIntent.putExtra("timestamp", android_2.get(i).getTimestamp());
                    detailScreenIntent.putExtra("phone", android_2.get(i).getPhone());
                    detailScreenIntent.putExtra("c_id", android_2.get(i).getGTStates());

                    detailScreenIntent.putExtra("sopnoidR", android_2.get(i).getSopnoid());
                    detailScreenIntent.putExtra("postername", android_2.get(i).getPosterName());
                    detailScreenIntent.putExtra("posterEmail", android_2.get(i).getPosterEmail());
                    detailScreenIntent.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                    detailScreenIntent.putExtra("posterimage", android_2.get(i).getPosterPic());
                    detailScreenIntent.putExtra("posterSID", android_2.get(i).getPosterSID());
                    detailScreenIntent.putExtra("posterCity", android_2.get(i).getPosterCity());


                    context.startActivity(detailScreenIntent);

                } else if ((android_2.get(i).getAirport()).equals("sell")) {

                    // "sell" ads pass location, bed and bath together with the poster details, and
                    // no title, description or image.
                    Intent detailScreenIntent = new Intent(context, AddDetailsPosterOn.class);
                    detailScreenIntent.putExtra("rent", android_2.get(i).getRent());
                    detailScreenIntent.putExtra("location", android_2.get(i).getLocation());
                    detailScreenIntent.putExtra("bed", android_2.get(i).getBed());
                    detailScreenIntent.putExtra("bath", android_2.get(i).getBath());
                    detailScreenIntent.putExtra("adserial2", android_2.get(i).getAdSerial());
                    detailScreenIntent.putExtra("adserial", android_2.get(i).getAdSerial());
                    detailScreenIntent.putExtra("sopnoi", android_2.get(i).getSopnoid());
                    detailScreenIntent.putExtra("ad_type", android_2.get(i).getAirport());

                    detailScreenIntent.putExtra("postername", android_2.get(i).getPosterName());
                    detailScreenIntent.putExtra("posterEmail", android_2.get(i).getPosterEmail());
                    detailScreenIntent.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                    detailScreenIntent.putExtra("posterimage", android_2.get(i).getPosterPic());
                    detailScreenIntent.putExtra("posterSID", android_2.get(i).getPosterSID());
                    detailScreenIntent.putExtra("posterCity", android_2.get(i).getPosterCity());
                    context.startActivity(detailScreenIntent);

                } else {
                    // Any other ad type is sent with ad_type forced to "rent", while the original
                    // value travels as sad_type, along with just the ids.
                    Intent detailScreenIntent = new Intent(context, AddDetailsPosterOn.class);
                    detailScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    detailScreenIntent.putExtra("adserial2", android_2.get(i).getAdSerial());
                    detailScreenIntent.putExtra("sopnoi", android_2.get(i).getSopnoid());
                    detailScreenIntent.putExtra("ad_type", "rent");
                    detailScreenIntent.putExtra("sopnoidR", android_2.get(i).getSopnoid());
                    detailScreenIntent.putExtra("adserial", android_2.get(i).getAdSerial());
                    detailScreenIntent.putExtra("sad_type", android_2.get(i).getAirport());

                    context.startActivity(detailScreenIntent);

                }
            }
        });

        // Share: reloads title, details and URL from the tapped row before opening the chooser,
        // because the share helpers read only these fields.
        viewHolder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sTitle = android_2.get(i).getTitle();
                sDetails = android_2.get(i).getSinfo();
                homeImagePath = "http://homefinder.example/detailn_basic.php?sid=" + android_2.get(i).getAdSerial() + "&adt=basic";
                shareSopnobari();
            }
        });

        // Inline post button: asks for confirmation, then sends the text typed in this row's
        // comment box as a comment on this ad.
        viewHolder.btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(v.getContext());
                alert.setCancelable(true);
                alert.setTitle("Post");
                alert.setMessage("Are you want to post it?");
                // Only Confirm sends. The request, reading and parsing run on the main thread in
                // the same way as the like post.
                alert.setPositiveButton("Confirm",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (android.os.Build.VERSION.SDK_INT > 8) {
                            // allow the network call below to run on the main thread
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                                    .permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                        }

                        List<NameValuePair> nameValue = new ArrayList<NameValuePair>();
                        nameValue.add(new BasicNameValuePair("userid", android_2.get(i).getSenderName()));
                        nameValue.add(new BasicNameValuePair("sopnoid", android_2.get(i).getSender()));
                        nameValue.add(new BasicNameValuePair("adSerial", android_2.get(i).getAdSerial()));
                        nameValue.add(new BasicNameValuePair("poster_SID", android_2.get(i).getPosterSID()));
                        nameValue.add(new BasicNameValuePair("comment", viewHolder.etPost.getText().toString()));
                        String result = null;
                        InputStream isr = null;
                        HttpClient httpClient = new DefaultHttpClient();
                        try {

                            HttpPost httpPost = new HttpPost("https://admin.homefinder.example/ai_comment.php");
                            // The comment body is encoded as UTF-8 so Bengali or other non-Latin
                            // text survives; the like post uses the entity's default charset.
                            httpPost.setEntity(new UrlEncodedFormEntity(nameValue, HTTP.UTF_8));
                            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                            HttpEntity entity = response.getEntity();
                            isr = entity.getContent();
                            Log.e("log_tag_cmp", "connection success ");

                        } catch (Exception e) {
                            Log.e("log_tag_cmp", "Error in http connection " + e.toString());
                        }

                        // read response
                        try {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(isr, StandardCharsets.ISO_8859_1), 8);
                            StringBuilder sb = new StringBuilder();
                            String line;
                            while ((line = reader.readLine()) != null)
                                sb.append(line + "\n");
                            isr.close();
                            result = sb.toString();
                        } catch (Exception e) {
                            Log.e("log_tag_cmp", "Error converting result " + e.toString());
                        } finally {
                            httpClient.getConnectionManager().shutdown();
                        }

                        if (result == null) {
                            return;
                        }

                        // get status
                        try {
                            JSONObject json_data = new JSONObject(result);
                            CharSequence resul = (CharSequence) json_data.get("re");

                            // Rebinds from position i for tours.size() rows. For example, i = 3
                            // with 4 inline comments refreshes rows 3 to 6, and then the inline
                            // comment list is redrawn as well.
                            notifyItemRangeChanged(i, tours.size());
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            Log.e("log_tag_cp", "Error parsing data " + e.toString());

                        }
                    }
                });
                // Cancel only closes the dialog; nothing is sent.
                alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                alert.create().show();
            }
        });

    }

    /**
     * Parses a comment reply in the form {"tour":[...]} and appends one record per entry to tours.
     * The same field mapping appears in the comment fetch task.
     */
    private void setComment(String comment) {

        if (comment != "") {
            Log.v("kkk", (comment));
            JSONObject object = null;
            try {

                object = new JSONObject(comment);

                // A missing "tour" key throws JSONException before anything is added. An error
                // part-way keeps the entries already appended.
                JSONArray array = object.getJSONArray("tour");

                for (int j = 0; j < array.length(); j++) {
                    JSONObject food = array.getJSONObject(j);
                    AndroidVersiona androidVersiona = new AndroidVersiona();

                    androidVersiona.setPimage(food.getString("pimage"));
                    androidVersiona.setAdSerial(food.getString("adserial"));
                    // The record's generic setters are reused for comment data: comment_id goes to
                    // shift, cm_id to train, commentPseudo to receiver and comment_text to sinfo.
                    androidVersiona.setShift(food.getString("comment_id"));
                    androidVersiona.setSopnoid(food.getString("sopnoid"));
                    androidVersiona.setTrain(food.getString("cm_id"));
                    androidVersiona.setReceiver(food.getString("commentPseudo"));
                    androidVersiona.setTimestamp(food.getString("timestamp"));

                    androidVersiona.setSinfo(food.getString("comment_text"));
                    androidVersiona.setAirport(food.getString("sad_type"));
                    // Sender fields come from the last bound row rather than from the reply.
                    androidVersiona.setSender(Sopnoid1);
                    androidVersiona.setSenderName(uMobile1);
                    JSONObject Poster = food.getJSONObject("Poster");
                    // Runs once per key in the Poster object and sets the same six values each
                    // pass, so the result equals a single pass. An empty Poster object sets none
                    // of them, and a missing key throws.
                    for (int j1 = 0; j1 < Poster.length(); j1++) {
                        androidVersiona.setPosterPic(Poster.getString("posterPic"));
                        androidVersiona.setPosterName(Poster.getString("posterName"));
                        androidVersiona.setPosterSID(Poster.getString("posterSID"));
                        androidVersiona.setPosterMobile(Poster.getString("posterMobile"));
                        androidVersiona.setPosterCity(Poster.getString("posterCity"));
                        androidVersiona.setPosterEmail(Poster.getString("posterEmail"));
                    }
                    tours.add(androidVersiona);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Notifies even after a parse error, so any entries added before the failure still
            // appear.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the like-list dialog and binds it to a new empty toursL and adapterL. A
     * JSONAsyncRentLikeSta constructed afterwards fills that list.
     */
    private void shareLike() {

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View viewS = inflater.inflate(R.layout.req_like_dialogue, null);
        alert.setView(viewS);
        alert.setCancelable(true);
        /*init alert dialogue**/
        final AlertDialog dialog = alert.create();
        dialog.show();
        RecyclerView recyclerViewCm = (RecyclerView) viewS.findViewById(R.id.recyclerLike);
        TextView reqLike = (TextView) viewS.findViewById(R.id.req_like);
        reqLike.setText("Like");
        ImageView cancelButton = (ImageView) viewS.findViewById(R.id.btnCancel);
        recyclerViewCm.setLayoutManager(new LinearLayoutManager(context));
        // Replacing the list and adapter on each open keeps a late reply for an earlier dialog
        // from landing in this one, because each task keeps its own references.
        toursL = new ArrayList<>();
        adapterL = new AllAddCommentAdapter(context, toursL);
        recyclerViewCm.setAdapter(adapterL);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Builds the same dialog with the comment entry layer shown and a new toursC and adapterC. A
     * comment fetch constructed afterwards fills that list.
     */
    private void shareComment() {

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View viewS = inflater.inflate(R.layout.req_like_dialogue, null);
        alert.setView(viewS);
        alert.setCancelable(true);
        /*init alert dialogue**/
        final AlertDialog dialog = alert.create();
        dialog.show();
        LinearLayout layerCm = (LinearLayout) viewS.findViewById(R.id.layerCom);
        layerCm.setVisibility(View.VISIBLE);
        RecyclerView recyclerViewCm = (RecyclerView) viewS.findViewById(R.id.recyclerLike);
        final EditText writeComment = (EditText) viewS.findViewById(R.id.etPost);

        ImageButton btnPost = (ImageButton) viewS.findViewById(R.id.btnPost);
        final TextView reqLike = (TextView) viewS.findViewById(R.id.req_like);
        reqLike.setText("Comment");
        ImageView cancelButton = (ImageView) viewS.findViewById(R.id.btnCancel);
        recyclerViewCm.setLayoutManager(new LinearLayoutManager(context));
        // toursC is replaced here, which also changes where a comment fetch created later will add
        // its rows.
        toursC = new ArrayList<>();
        toursC.clear();
        adapterC = new AllAddCommentAdapter(context, toursC);
        recyclerViewCm.setAdapter(adapterC);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Shows the comment popup near the bottom of the screen over the anchor view, with an empty
     * list that the comment fetch fills, and a post button that sends a comment for the ad held in
     * sComm.
     */
    public void onShowPopup(View v) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popup = inflater.inflate(R.layout.popup_layout, null, false);

        RecyclerView recyclerViewCm = (RecyclerView) popup.findViewById(R.id.recyclerLike);
        ImageView btnPost = (ImageView) popup.findViewById(R.id.btnPost);
        EditText writeComment = (EditText) popup.findViewById(R.id.writeComment);
        LinearLayout headerPopup = (LinearLayout) popup.findViewById(R.id.headerLayout);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height come from display metrics, in pixels; the Display size read above is
        // not used for sizing.
        int measuredWidth = metrics.widthPixels;
        int measuredHeight = metrics.heightPixels;
        setSimpleList(recyclerViewCm);
        // Focusable popup so the comment EditText can take keyboard input. Its height starts at
        // the screen height minus 50 pixels, and the WRAP_CONTENT call below replaces it.
        final PopupWindow popUp = new PopupWindow(popup, measuredWidth, measuredHeight-50, true);
        popUp.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_comment));
        popUp.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popUp.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popUp.setAnimationStyle(R.style.PopupAnimation);
        // Anchored to the bottom of the window that holds v, raised 100 pixels.
        popUp.showAtLocation(v, Gravity.BOTTOM, 0, 100);

        // Posts the typed text for sComm and saPoster, which the comment click stored before
        // opening the popup. The popup's list is not refetched afterwards.
        btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(v.getContext());
                alert.setCancelable(true);
                alert.setTitle("Post");
                alert.setMessage("Are you want to post it?");
                alert.setPositiveButton("Confirm",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (android.os.Build.VERSION.SDK_INT > 8) {
                            // allow the network call below to run on the main thread
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                                    .permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                        }

                        List<NameValuePair> nameValue = new ArrayList<NameValuePair>();
                        // userid and sopnoid come from fields filled on the last bind, not from
                        // the row that opened the popup.
                        nameValue.add(new BasicNameValuePair("userid", uMobile1));
                        nameValue.add(new BasicNameValuePair("sopnoid", Sopnoid1));
                        nameValue.add(new BasicNameValuePair("adSerial", sComm));
                        nameValue.add(new BasicNameValuePair("poster_SID", saPoster));
                        nameValue.add(new BasicNameValuePair("comment", writeComment.getText().toString()));
                        String result = null;
                        InputStream isr = null;
                        HttpClient httpClient = new DefaultHttpClient();
                        try {

                            HttpPost httpPost = new HttpPost("https://admin.homefinder.example/ai_comment.php");
                            // UTF-8 encoding, as in the inline post, so non-Latin comments arrive
                            // intact.
                            httpPost.setEntity(new UrlEncodedFormEntity(nameValue, HTTP.UTF_8));
                            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                            HttpEntity entity = response.getEntity();
                            isr = entity.getContent();
                            Log.e("log_tag_post", "connection success ");

                        } catch (Exception e) {
                            Log.e("log_tag_post", "Error in http connection " + e.toString());
                        }

                        // read response
                        try {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(isr, StandardCharsets.ISO_8859_1), 8);
                            StringBuilder sb = new StringBuilder();
                            String line;
                            while ((line = reader.readLine()) != null)
                                sb.append(line + "\n");
                            isr.close();
                            result = sb.toString();
                        } catch (Exception e) {
                            Log.e("log_tag_cmp", "Error converting result " + e.toString());
                        } finally {
                            httpClient.getConnectionManager().shutdown();
                        }

                        // Connection or read failure leaves result null and ends the handler
                        // silently, apart from the log lines.
                        if (result == null) {
                            return;
                        }

                        // get status
                        try {
                            JSONObject json_data = new JSONObject(result);
                            CharSequence resul = (CharSequence) json_data.get("re");
                        } catch (JSONException e) {
                            Log.e("log_tag_cp", "Error parsing data " + e.toString());

                        }
                    }
                });
                alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                alert.create().show();
            }
        });
    }

    /**
     * Gives the popup list a vertical layout and a fresh toursC and adapterC pair, the pair a
     * comment fetch created afterwards captures.
     */
    void setSimpleList(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(context));
        toursC = new ArrayList<>();
        toursC.clear();
        adapterC = new AllAddCommentAdapter(context, toursC);
        list.setAdapter(adapterC);
    }

    /**
     * Opens a chooser dialog with five share targets. Each target hands off the current title,
     * details and URL fields and then closes the dialog.
     */
    private void shareSopnobari() {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View viewS = inflater.inflate(R.layout.req_share_dialogue, null);
        alert.setView(viewS);
        alert.setCancelable(true);
        /*init alert dialogue**/
        final AlertDialog dialog = alert.create();
        dialog.show();

        HorizontalScrollView hsvS = (HorizontalScrollView) viewS.findViewById(R.id.hsv);
        ImageView facebook = (ImageView) viewS.findViewById(R.id.facebook);
        ImageView messenger = (ImageView) viewS.findViewById(R.id.messenger);
        ImageView whatsapp = (ImageView) viewS.findViewById(R.id.whatsapp);
        ImageView imeesage = (ImageView) viewS.findViewById(R.id.imessage);
        ImageView imail = (ImageView) viewS.findViewById(R.id.imail);
        ImageView cancelButton = (ImageView) viewS.findViewById(R.id.btnCancel);


        // The share dialogs are created after SDK initialization, and both cast context to
        // Activity, so this adapter must have been given an Activity.
        FacebookSdk.sdkInitialize(context);
        shareDialog = new ShareDialog((Activity) context);
        messageDialog = new MessageDialog((Activity) context);
        // The first target posts a link through the Facebook share dialog, the second sends it
        // through the message dialog, the third sends text to one messaging app, and the last two
        // ask for a phone number or email address.
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHome();
                dialog.cancel();
            }
        });

        messenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHomeTw();
                dialog.cancel();
            }
        });
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHomeW();
                dialog.cancel();
            }
        });
        imeesage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsg();
                dialog.cancel();
            }
        });
        imail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsgMail();
                dialog.cancel();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Shares homeImagePath as a link with the title, the details as the quote and a fixed hashtag.
     * The static show uses the Activity directly, without the shareDialog field.
     */
    private void shareHome() {
        ShareHashtag shareHashtag1 = new ShareHashtag.Builder()
                .setHashtag("#HomeFinder")
                .build();
        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                .setShareHashtag(shareHashtag1)
                .setContentTitle(sTitle)
                .setQuote(sDetails)
                .setContentUrl(Uri.parse(homeImagePath))
                .build();
        ShareDialog.show((Activity) context, linkContent);

    }

    /**
     * Sends title and details as plain text to one messaging app's package. The second setType
     * replaces the first, so the MIME type sent is text/plain.
     */
    private void shareHomeW() {
        Intent whatsappIntent = new Intent();
        whatsappIntent.setType("image/*");
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri2 = Uri.parse("smsto:" + "+8801000000000");
        whatsappIntent.setAction(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, sTitle + "\n" + sDetails);
        // setPackage limits resolution to that one package. If it is not installed, startActivity
        // throws ActivityNotFoundException and the toast below explains.
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {

            context.startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when PackageManager knows the given package name and false when the lookup
     * throws NameNotFoundException.
     */
    private boolean whatsappInstalledOrNot(String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Builds the same link content as shareHome, also setting homeImagePath as the image URL, and
     * sends it through the message dialog created in shareSopnobari.
     */
    private void shareHomeTw() {

        ShareHashtag shareHashtag = new ShareHashtag.Builder()
                .setHashtag("#HomeFinder")
                .build();
        ShareLinkContent.Builder sharePhotoLink = new ShareLinkContent.Builder()
                .setShareHashtag(shareHashtag)
                .setContentTitle(sTitle)
                .setQuote(sDetails)
                .setContentUrl(Uri.parse(homeImagePath));
        sharePhotoLink.setImageUrl(Uri.parse(homeImagePath));

        ShareLinkContent sharePhotoContent = sharePhotoLink.build();

        messageDialog.show(sharePhotoContent);
    }

    /**
     * Asks for an email address, then opens a mail chooser with subject and body filled from the
     * current title and details.
     */
    private void sendMsgMail() {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setCancelable(true);

        alert.setTitle("Message");
        alert.setMessage("Please insert a Email");

        final EditText input = new EditText(context);
        // input2 gets the message text but is not added to the dialog; only the address field is
        // shown.
        final EditText input2 = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("eg: 'info@homefinder.example'");

        String sText = sTitle + ", \n " + sDetails + ".\n";
        input2.setText(sText);

        alert.setView(input);

        alert.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                m_Text = input.getText().toString();
                String m_Text2 = input2.getText().toString();

                try {
                    final String emailAddress = m_Text;
                    final String subject = sTitle + "in HomeFinder";
                    final String message = "\n\n" + sTitle + ", \n " + sDetails + ".\n";

                    String[] TO = {emailAddress};

                    // Subject and body go in as mailto query parameters, and the Uri builder
                    // percent-encodes them. The address is also put in EXTRA_EMAIL for apps that
                    // read that extra instead.
                    Uri uri = Uri.parse("mailto:" + emailAddress)
                            .buildUpon()
                            .appendQueryParameter("subject", subject)
                            .appendQueryParameter("body", message)
                            .build();

                    // ACTION_SENDTO with a mailto URI matches only email apps, and the chooser
                    // lets the user pick one.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, TO);

                    // A failure to start the chooser is caught and reported with a toast, so the
                    // dialog closes without a crash.
                    context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (Exception e) {
                    Toast.makeText(context, "something is happen", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
        alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.create().show();
    }

    /**
     * Asks for a phone number and sends the title and details as one SMS straight from this app,
     * with no messaging app in between.
     */
    private void sendMsg() {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setCancelable(true);

        alert.setTitle("Message");
        alert.setMessage("Please insert your friend Number");

        final EditText input = new EditText(context);
        final EditText input2 = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("eg: '01000000000'");

        String sText = sTitle + ", \n " + sDetails + ".\n";
        input2.setText(sText);

        alert.setView(input);

        alert.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                m_Text = input.getText().toString();
                String m_Text2 = input2.getText().toString();

                try {
                    String phoneNumber = m_Text;
                    SmsManager smgr = SmsManager.getDefault();
                    String sText = sTitle + ", \n " + sDetails + ".\n";
                    // Needs the SEND_SMS permission. An empty number makes sendTextMessage throw
                    // IllegalArgumentException, and a missing permission raises a
                    // SecurityException, both shown as a toast below.
                    smgr.sendTextMessage(phoneNumber, null, sText, null, null);
                    Toast.makeText(context, "Message Sent", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
        alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.create().show();
    }

    /**
     * Row count follows the backing list directly; callers must notify after changing it.
     */
    @Override
    public int getItemCount() {
        return android_2.size();
    }

    /**
     * Holds the views of one row, including an inline comment list whose list and adapter also
     * become the adapter-wide tours and adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tname, timestamp, tv_version, tv_name, tvCat, tid, tv_api_level,times;
        ImageView img_android,ivPoster;
        LinearLayout layerComm,layerBasic;
        Button btnComment,btnLike,btnShare;
        EditText etPost;
        private TextView tvLike,tvComment;
        TextView tvRent, tvRentalType;
        ImageButton btnPost;
        RecyclerView recyclerComment;

        /**
         * Looks up every row view once, so binding does no findViewById calls.
         */
        public ViewHolder(View view) {
            super(view);

            tvRentalType = (TextView) view.findViewById(R.id.tvRentalType);
            tvRent = (TextView) view.findViewById(R.id.tvRent);
            tvLike = (TextView) view.findViewById(R.id.tvLike);
            tvComment = (TextView) view.findViewById(R.id.tvComment);
            layerComm = (LinearLayout) view.findViewById(R.id.layerComm);
            btnShare = (Button) view.findViewById(R.id.btnShare);
            btnComment = (Button) view.findViewById(R.id.btnComment);
            btnLike = (Button) view.findViewById(R.id.btnLike);
            etPost = (EditText) view.findViewById(R.id.etPost);
            btnPost = (ImageButton) view.findViewById(R.id.btnPost);
            layerBasic = (LinearLayout) view.findViewById(R.id.layerBasic);
            recyclerComment = (RecyclerView) view.findViewById(R.id.recyclerComment);
            // Each new holder replaces the shared tours and adapter, so those fields always point
            // at the inline list of the most recently created holder.
            LinearLayoutManager layoutManagerComment = new LinearLayoutManager(context);
            recyclerComment.setLayoutManager(layoutManagerComment);
            tours = new ArrayList<>();
            adapter = new AllAddCommentAdapter(context, tours);
            recyclerComment.setAdapter(adapter);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            if (tv_name != null) {
                tv_name.setVisibility(View.VISIBLE);
            } else {
                tv_name.setVisibility(View.GONE);
                Toast.makeText(context, "Sorry No Data Found", Toast.LENGTH_LONG).show();

            }

            tname = (TextView) view.findViewById(R.id.tname);
            // tname is always hidden, and the other labels are made visible when found.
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

            timestamp = (TextView) view.findViewById(R.id.timestamp);
            if (timestamp != null) {
                timestamp.setVisibility(View.VISIBLE);
            } else {
                timestamp.setVisibility(View.GONE);

            }

            tv_version = (TextView) view.findViewById(R.id.tv_version);
            if (tv_version != null) {
                tv_version.setVisibility(View.VISIBLE);
                // Lets long descriptions scroll inside their own TextView.
                tv_version.setMovementMethod(new ScrollingMovementMethod());
            } else {
                tv_version.setVisibility(View.GONE);

            }

            tvCat = (TextView) view.findViewById(R.id.tvCat);
            if (tvCat != null) {
                tvCat.setVisibility(View.VISIBLE);
            } else {
                tvCat.setVisibility(View.GONE);
            }
            ivPoster = (ImageView) view.findViewById(R.id.ivPoster);

            img_android = (ImageView) view.findViewById(R.id.imageview);
            if (img_android != null) {
                img_android.setVisibility(View.VISIBLE);
            } else {
                img_android.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Fetches all comments for the ad in sComm and adds them to the popup list captured at
     * construction. Rows are collected off the UI thread and added only in onPostExecute.
     */
    protected class JSONAsyncRentComm extends AsyncTask<String, Void, Boolean> {
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        // The popup this fetch was started for, kept in case another popup replaces the fields first.
        private final ArrayList<AndroidVersiona> list = toursC;
        private final AllAddCommentAdapter into = adapterC;

        /**
         * The urls argument is ignored; the endpoint and the fields storyID, poster and
         * t_spot=basic are fixed here, with ids read from the shared fields at run time.
         */
        @Override
        protected Boolean doInBackground(String... urls) {
            HttpClient client = new DefaultHttpClient();
            try {

                List<NameValuePair> nameValuesA = new ArrayList<NameValuePair>();
                nameValuesA.add(new BasicNameValuePair("storyID", sComm));
                nameValuesA.add(new BasicNameValuePair("poster", saPoster));
                nameValuesA.add(new BasicNameValuePair("t_spot", "basic"));


                Log.e("adsrl_cmm", "success");
                HttpPost mPost1 = new HttpPost("https://homefinder.example/api/ar_comment_all.php");
                mPost1.setEntity(new UrlEncodedFormEntity(nameValuesA));
                HttpResponse serverResponse = FirebasePerfHttpClient.execute(client, mPost1);

                // Only a 200 reply is parsed. Any other status returns false with no rows, so
                // onPostExecute adds nothing.
                if (serverResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    String strResponse = EntityUtils.toString(serverResponse.getEntity());

                    Log.v("kkk_cmm", (strResponse));
                    JSONObject object = new JSONObject(strResponse);

                    JSONArray array = object.getJSONArray("tour");

                    // Same record mapping as setComment. A JSONException part-way keeps the rows
                    // already collected, and those are still added after the task ends.
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject food = array.getJSONObject(j);
                        AndroidVersiona androidVersiona = new AndroidVersiona();

                        androidVersiona.setPimage(food.getString("pimage"));
                        androidVersiona.setAdSerial(food.getString("adserial"));
                        androidVersiona.setShift(food.getString("comment_id"));
                        androidVersiona.setSopnoid(food.getString("sopnoid"));
                        androidVersiona.setTrain(food.getString("cm_id"));
                        androidVersiona.setReceiver(food.getString("commentPseudo"));
                        androidVersiona.setTimestamp(food.getString("timestamp"));

                        androidVersiona.setSinfo(food.getString("comment_text"));
                        androidVersiona.setAirport(food.getString("sad_type"));
                        androidVersiona.setSender(Sopnoid1);
                        androidVersiona.setSenderName(uMobile1);
                        JSONObject Poster = food.getJSONObject("Poster");
                        for (int j1 = 0; j1 < Poster.length(); j1++) {
                            androidVersiona.setPosterPic(Poster.getString("posterPic"));
                            androidVersiona.setPosterName(Poster.getString("posterName"));
                            androidVersiona.setPosterSID(Poster.getString("posterSID"));
                            androidVersiona.setPosterMobile(Poster.getString("posterMobile"));
                            androidVersiona.setPosterCity(Poster.getString("posterCity"));
                            androidVersiona.setPosterEmail(Poster.getString("posterEmail"));
                        }
                        rows.add(androidVersiona);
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
                // Shuts the client down on success and on every caught failure.
                client.getConnectionManager().shutdown();
            }
            return false;
        }

        /**
         * Runs on the UI thread, so adding to the captured list and notifying its adapter happen
         * together. The rows are added whether result is true or false.
         */
        protected void onPostExecute(Boolean result) {
            list.addAll(rows);
            into.notifyDataSetChanged();

            result.booleanValue();
        }

    }

    /**
     * Fetches comments for sASerialCm into the inline list tours and then notifies adapter. Unlike
     * the other two tasks it adds straight to the shared list inside doInBackground.
     */
    protected class JSONAsyncRentBasic extends AsyncTask<String, Void, Boolean> {


        @Override
        protected Boolean doInBackground(String... urls) {
            try {

                List<NameValuePair> nameValuesA = new ArrayList<NameValuePair>();
                // Reads sASerialCm and saPoster as they are when the background thread runs, not
                // when the task was created.
                nameValuesA.add(new BasicNameValuePair("storyID", sASerialCm));
                nameValuesA.add(new BasicNameValuePair("poster", saPoster));
                nameValuesA.add(new BasicNameValuePair("t_spot", "basic"));


                Log.e("adsrl_cl", "success");
                HttpClient client = new DefaultHttpClient();
                HttpPost mPost1 = new HttpPost("https://homefinder.example/api/ar_comment_all.php");
                mPost1.setEntity(new UrlEncodedFormEntity(nameValuesA));
                HttpResponse serverResponse = FirebasePerfHttpClient.execute(client, mPost1);

                if (serverResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    String strResponse = EntityUtils.toString(serverResponse.getEntity());

                    Log.v("kkk_cl", (strResponse));
                    JSONObject object = new JSONObject(strResponse);

                    JSONArray array = object.getJSONArray("tour");

                    for (int j = 0; j < array.length(); j++) {
                        JSONObject food = array.getJSONObject(j);
                        AndroidVersiona androidVersiona = new AndroidVersiona();

                        androidVersiona.setPimage(food.getString("pimage"));
                        androidVersiona.setAdSerial(food.getString("adserial"));
                        androidVersiona.setShift(food.getString("comment_id"));
                        androidVersiona.setSopnoid(food.getString("sopnoid"));
                        androidVersiona.setTrain(food.getString("cm_id"));
                        androidVersiona.setReceiver(food.getString("commentPseudo"));
                        androidVersiona.setTimestamp(food.getString("timestamp"));

                        androidVersiona.setSinfo(food.getString("comment_text"));
                        androidVersiona.setAirport(food.getString("sad_type"));
                        androidVersiona.setSender(Sopnoid1);
                        androidVersiona.setSenderName(uMobile1);
                        JSONObject Poster = food.getJSONObject("Poster");
                        for (int j1 = 0; j1 < Poster.length(); j1++) {
                            androidVersiona.setPosterPic(Poster.getString("posterPic"));
                            androidVersiona.setPosterName(Poster.getString("posterName"));
                            androidVersiona.setPosterSID(Poster.getString("posterSID"));
                            androidVersiona.setPosterMobile(Poster.getString("posterMobile"));
                            androidVersiona.setPosterCity(Poster.getString("posterCity"));
                            androidVersiona.setPosterEmail(Poster.getString("posterEmail"));
                        }
                        // Appends into whichever list tours points to at that moment; that is the
                        // list of the newest ViewHolder.
                        tours.add(androidVersiona);
                    }
                    return true;
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Redraws the adapter tours belongs to, after all rows have been added.
         */
        protected void onPostExecute(Boolean result) {

            adapter.notifyDataSetChanged();

            result.booleanValue();
        }

    }

    /**
     * Fetches the people who liked the ad in sASerial and adds them to the like dialog's list,
     * captured at construction as in the comment fetch.
     */
    protected class JSONAsyncRentLikeSta extends AsyncTask<String, Void, Boolean> {
        private final ArrayList<AndroidVersiona> rows = new ArrayList<>();
        // The popup this fetch was started for, kept in case another popup replaces the fields first.
        private final ArrayList<AndroidVersiona> list = toursL;
        private final AllAddCommentAdapter into = adapterL;

        @Override
        protected Boolean doInBackground(String... urls) {
            HttpClient client = new DefaultHttpClient();
            try {

                List<NameValuePair> nameValuesA = new ArrayList<NameValuePair>();
                nameValuesA.add(new BasicNameValuePair("storyID", sASerial));
                nameValuesA.add(new BasicNameValuePair("poster", saPoster));
                // t_spot is "like" here, where the comment fetches send "basic"; the request also
                // goes to a different endpoint.
                nameValuesA.add(new BasicNameValuePair("t_spot", "like"));


                Log.e("adsrl_ll", "success");
                HttpPost mPost1 = new HttpPost("https://admin.homefinder.example/ai_comment_like_lst.php");
                mPost1.setEntity(new UrlEncodedFormEntity(nameValuesA));
                HttpResponse serverResponse = FirebasePerfHttpClient.execute(client, mPost1);

                if (serverResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    String strResponse = EntityUtils.toString(serverResponse.getEntity());

                    Log.v("kkk_ll", (strResponse));
                    JSONObject object = new JSONObject(strResponse);

                    JSONArray array = object.getJSONArray("tour");

                    for (int j = 0; j < array.length(); j++) {
                        JSONObject food = array.getJSONObject(j);
                        AndroidVersiona androidVersiona = new AndroidVersiona();

                        androidVersiona.setAdSerial(food.getString("adserial"));
                        // Like entries reuse the comment fields: like_total goes to shift and
                        // like_i to receiver, and there is no pimage.
                        androidVersiona.setShift(food.getString("like_total"));
                        androidVersiona.setSopnoid(food.getString("sopnoid"));
                        androidVersiona.setTrain(food.getString("cm_id"));
                        androidVersiona.setReceiver(food.getString("like_i"));
                        androidVersiona.setTimestamp(food.getString("timestamp"));

                        // Like entries have no text, so sinfo is set to the four-letter string
                        // "null", not to a null reference.
                        androidVersiona.setSinfo("null");
                        androidVersiona.setAirport(food.getString("sad_type"));
                        androidVersiona.setSender(Sopnoid1);
                        androidVersiona.setSenderName(uMobile1);

                        JSONObject Poster = food.getJSONObject("Poster");
                        for (int j1 = 0; j1 < Poster.length(); j1++) {
                            androidVersiona.setPosterPic(Poster.getString("posterPic"));
                            androidVersiona.setPosterName(Poster.getString("posterName"));
                            androidVersiona.setPosterSID(Poster.getString("posterSID"));
                            androidVersiona.setPosterMobile(Poster.getString("posterMobile"));
                            androidVersiona.setPosterCity(Poster.getString("posterCity"));
                            androidVersiona.setPosterEmail(Poster.getString("posterEmail"));
                        }
                        rows.add(androidVersiona);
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
                client.getConnectionManager().shutdown();
            }
            return false;
        }

        /**
         * Same delivery as the comment fetch: the collected rows are added on the UI thread, then
         * the captured adapter is notified.
         */
        protected void onPostExecute(Boolean result) {
            list.addAll(rows);
            into.notifyDataSetChanged();

            result.booleanValue();
        }

    }
}
