/*
 * Binds each owner listing from a shared list of AndroidVersiona rows into a RecyclerView card
 * showing rent, headline, location, picture and a set of buttons. onBindViewHolder fills the
 * ViewHolder's views and attaches click listeners that look up the row by the position captured at
 * bind time. The ad type from getAirport() decides which hostel screens the two state buttons
 * open, and the details button forwards the whole row as Intent extras. The delete button asks for
 * confirmation and posts the row's identifiers as a form to a server script. It removes the row
 * from the list only when the JSON reply carries a "re" message.
 */
package com.ralnemex.sopnobari.property;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.alldd.AddDetailsPosterOn;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class OwnerPostAdapter extends RecyclerView.Adapter<OwnerPostAdapter.ViewHolder> {
    /**
     * Scratch copies of the most recently bound row: every bind, and every delete click,
     * overwrites them, so they hold no per-row state and tell nothing about which card a listener
     * belongs to.
     */
    String usid, ItemPos, SopnoID, img, about;
    String category, sopnoi, adserial2, uname, uimage;
    String adserial, adState, sAdserial, sBath, sBed, sLocation, sRent, Exdate, hsize;
    private Context context;
    private ArrayList<AndroidVersiona> postList;
    private String adSerial;
    private String rent;
    private String sinfo;
    private String title;
    private String phone;
    private String owner;
    private String facility;
    private String rental_type;
    private String advance;
    private String sopnoid;
    private String home_type;
    private String utility;
    private String floor;
    private String location;
    private String city;
    private String address;
    private String pimage;
    private String totalsize;
    private String timestamp;
    public LinearLayout placeHolder;
    public LinearLayout placeNameHolder;
    public TextView placeName;
    public ImageView placeImage;
    private String bed;
    private String bath;

    /**
     * Keeps the caller's list by reference, so the row that the delete flow removes disappears
     * from that same list, and getItemCount follows it.
     */
    public OwnerPostAdapter(Context context, ArrayList<AndroidVersiona> postList) {
        this.postList = postList;
        this.context = context;
    }

    @NonNull
    @Override
    public OwnerPostAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // still passed so the layout's own params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.owner_layout_adapter, parent, false);

        return new OwnerPostAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OwnerPostAdapter.ViewHolder holder, final int position) {

        // Loaded from the app's assets on each bind and applied to the location text only; the
        // other text views keep their layout font.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansBengali.ttf");

        // An empty rent hides the field; any other value, "Negotiation" included, is rendered as
        // HTML. equals is called on the value, so a null rent here throws.
        if (postList.get(position).getRent().equals("")) {
            holder.tvRent.setVisibility(View.GONE);
        } else {
            holder.tvRent.setVisibility(View.VISIBLE);
            if (postList.get(position).getRent().equals("Negotiation")) {
                holder.tvRent.setText(Html.fromHtml(postList.get(position).getRent()));
            } else {
                holder.tvRent.setText(Html.fromHtml(postList.get(position).getRent()));
            }

        }


        // The headline shown on the card comes from getHealth(), not getTitle(); the title is only
        // passed on to the details screen.
        holder.tvHeadline.setText(Html.fromHtml(postList.get(position).getHealth()));
        holder.tvLocation.setText(Html.fromHtml(postList.get(position).getLocation()));
        holder.tvLocation.setTypeface(typeface);
        // An empty image URL falls back to the launcher icon; any other value is handed to
        // Picasso, which loads it asynchronously into the ImageView.
        if (postList.get(position).getPimage().equals("")) {
            holder.img_android.setImageResource(R.mipmap.ic_launcher);
        } else {
            Picasso.get().load(postList.get(position).getPimage()).into(holder.img_android);
        }


        // The ad type comes from getAirport(). For any value other than "hostel" or "hostelSeat",
        // the seat buttons get no listener, and a holder recycled from a hostel row loses its own.
        holder.btnDetails.setVisibility(View.VISIBLE);
        // Details visibility is reset just before this branch, so a holder recycled from a hostel
        // row, where it is hidden, shows it again. For hostel rows the state button opens
        // OwnerHostelSeatAll and "New Seat" opens OwnerHostelNewSeat.
        if (postList.get(position).getAirport().equals("hostel")) {
            holder.btnRentState.setBackgroundResource(R.drawable.ic_visibility);
            holder.btnAdState.setEnabled(true);
            holder.btnDetails.setVisibility(View.GONE);
            holder.btnAdState.setBackgroundResource(R.drawable.button_border_green);
            holder.btnAdState.setEnabled(true);
            holder.btnAdState.setText("New Seat");
            holder.btnRentState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AndroidVersiona details = (postList.get(position));
                    Intent intent = new Intent(context, OwnerHostelSeatAll.class);
                    // The activity is started from the application context, which is not an
                    // Activity, and Android refuses such a start unless the new-task flag is set.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // h_id carries getAdvance(), not a separate hostel id, and ad_type carries the
                    // getAirport() value that chose this branch; the new-seat intent below sends
                    // the same five extras.
                    intent.putExtra("h_ad_id", postList.get(position).getAdSerial());
                    intent.putExtra("h_id", postList.get(position).getAdvance());
                    intent.putExtra("sopnoi", postList.get(position).getSopnoid());
                    intent.putExtra("ad_type", postList.get(position).getAirport());
                    intent.putExtra("sCaten", postList.get(position).getType());
                    context.getApplicationContext().startActivity(intent);

                }
            });
            holder.btnAdState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AndroidVersiona post = (postList.get(position));
                    if (android.os.Build.VERSION.SDK_INT > 8) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                    }
                    Intent aIntent = new Intent(context, OwnerHostelNewSeat.class);
                    aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    aIntent.putExtra("h_ad_id", postList.get(position).getAdSerial());
                    aIntent.putExtra("h_id", postList.get(position).getAdvance());
                    aIntent.putExtra("sopnoi", postList.get(position).getSopnoid());
                    aIntent.putExtra("ad_type", postList.get(position).getAirport());
                    aIntent.putExtra("sCaten", postList.get(position).getType());
                    context.getApplicationContext().startActivity(aIntent);
                }
            });


        } else if (postList.get(position).getAirport().equals("hostelSeat")) {
            holder.btnRentState.setBackgroundResource(R.drawable.ic_visibility);
            holder.btnAdState.setEnabled(true);
            holder.btnAdState.setBackgroundResource(R.drawable.button_border_green);
            holder.btnAdState.setEnabled(true);
            holder.btnAdState.setText("New Seat");
            holder.btnRentState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AndroidVersiona details = (postList.get(position));
                    Intent intent = new Intent(context, OwnerHostelAl.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("h_ad_id", postList.get(position).getAdSerial());
                    intent.putExtra("h_id", postList.get(position).getAdvance());
                    intent.putExtra("sopnoi", postList.get(position).getSopnoid());
                    intent.putExtra("ad_type", postList.get(position).getAirport());
                    intent.putExtra("Category", postList.get(position).getAirport());
                    intent.putExtra("sCaten", postList.get(position).getType());
                    context.getApplicationContext().startActivity(intent);

                }
            });
            holder.btnAdState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AndroidVersiona post = (postList.get(position));
                    if (android.os.Build.VERSION.SDK_INT > 8) {
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                    }
                    Intent aIntent = new Intent(context, OwnerHostelNewSeat.class);
                    aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    aIntent.putExtra("h_ad_id", postList.get(position).getAdSerial());
                    aIntent.putExtra("h_id", postList.get(position).getAdvance());
                    aIntent.putExtra("sopnoi", postList.get(position).getSopnoid());
                    aIntent.putExtra("ad_type", postList.get(position).getAirport());
                    aIntent.putExtra("sCaten", postList.get(position).getType());
                    context.getApplicationContext().startActivity(aIntent);
                }
            });


        } else {
            // Non-hostel rows take their label from a string resource in place of "New Seat".
            holder.btnAdState.setText(R.string.ad);
            holder.btnAdState.setOnClickListener(null);
            holder.btnRentState.setOnClickListener(null);
        }
        // Position 0 gets its own strip color; after that the color follows parity. For example,
        // position 3 gives 3 % 2 = 1 and takes the first branch, while position 4 gives 0 and
        // takes the second.
        if (position == 0) {
            holder.bottomView.setBackgroundColor(0xFF00FFFF);
        } else {
            int mod = position % 2;
            if (mod == 1) {
                holder.bottomView.setBackgroundColor(0xFFFF0000);
            } else if (mod == 0) {
                holder.bottomView.setBackgroundColor(0xFF00FF00);
            } else {
                holder.bottomView.setBackgroundColor(0xFF0000FF);
            }

        }


        holder.btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the adapter's own context rather than the application context; the
                // new-task flag keeps the start valid when that context is not an Activity.
                Intent detailIntent = new Intent(context, AddDetailsPosterOn.class);
                detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // An Intent keeps one value per key, so keys put more than once below ("rent",
                // "location", "adserial2", "sopnoi") end with the last value, which comes from the
                // same getter each time.
                detailIntent.putExtra("rent", postList.get(position).getRent());
                detailIntent.putExtra("location", postList.get(position).getLocation());
                detailIntent.putExtra("adserial2", postList.get(position).getAdSerial());
                detailIntent.putExtra("sopnoi", postList.get(position).getSopnoid());
                detailIntent.putExtra("ad_type", postList.get(position).getAirport());

                detailIntent.putExtra("rent", postList.get(position).getRent());
                detailIntent.putExtra("location", postList.get(position).getLocation());
                detailIntent.putExtra("adserial2", postList.get(position).getAdSerial());
                detailIntent.putExtra("sopnoi", postList.get(position).getSopnoid());
                detailIntent.putExtra("title", postList.get(position).getTitle());

                detailIntent.putExtra("postername", postList.get(position).getPosterName());
                detailIntent.putExtra("posterEmail", postList.get(position).getPosterEmail());
                detailIntent.putExtra("posterMobile", postList.get(position).getPosterMobile());
                detailIntent.putExtra("posterimage", postList.get(position).getPosterPic());
                detailIntent.putExtra("posterSID", postList.get(position).getPosterSID());
                detailIntent.putExtra("posterCity", postList.get(position).getPosterCity());


                detailIntent.putExtra("advance", postList.get(position).getAdvance());
                detailIntent.putExtra("utility", postList.get(position).getUtility());
                detailIntent.putExtra("bed", postList.get(position).getBed());
                detailIntent.putExtra("bath", postList.get(position).getBath());
                detailIntent.putExtra("floor", postList.get(position).getFloor());
                detailIntent.putExtra("totalsize", postList.get(position).getTotalsize());
                detailIntent.putExtra("sinfo", postList.get(position).getSinfo());

                detailIntent.putExtra("home_type", postList.get(position).getHome_type());
                detailIntent.putExtra("rental_type", postList.get(position).getRental_type());
                detailIntent.putExtra("facility", postList.get(position).getFacility());

                detailIntent.putExtra("owner", postList.get(position).getOwner());
                detailIntent.putExtra("phone", postList.get(position).getPhone());
                detailIntent.putExtra("location", postList.get(position).getLocation());
                detailIntent.putExtra("city", postList.get(position).getCity());
                detailIntent.putExtra("address", postList.get(position).getAddress());
                detailIntent.putExtra("pimage", postList.get(position).getPimage());
                detailIntent.putExtra("timestamp", postList.get(position).getTimestamp());

                // sopnoidR carries the poster's mobile number, not the sopnoid. adserial repeats
                // the adserial2 value and sad_type repeats ad_type, so the detail screen can read
                // either key.
                detailIntent.putExtra("sopnoidR", postList.get(position).getPosterMobile());
                detailIntent.putExtra("adserial", postList.get(position).getAdSerial());
                detailIntent.putExtra("sad_type", postList.get(position).getAirport());
                context.startActivity(detailIntent);

            }
        });



        // The edit button is hidden on every row, whatever its ad type.
        holder.btnEdit.setVisibility(View.GONE);
        SopnoID = postList.get(position).getSopnoid();
        sAdserial = postList.get(position).getAdSerial();
        sBed = postList.get(position).getBed();
        sBath = postList.get(position).getBath();
        sLocation = postList.get(position).getLocation();
        sRent = postList.get(position).getRent();
        rent = postList.get(position).getRent();

        rental_type = postList.get(position).getRental_type();
        facility = postList.get(position).getFacility();
        bed = postList.get(position).getBed();
        bath = postList.get(position).getBath();
        hsize = postList.get(position).getTotalsize();
        pimage = postList.get(position).getPimage();
        sinfo = postList.get(position).getSinfo();
        owner = postList.get(position).getOwner();
        phone = postList.get(position).getPhone();
        location = postList.get(position).getLocation();
        city = postList.get(position).getCity();
        address = postList.get(position).getAddress();
        title = postList.get(position).getTitle();
        advance = postList.get(position).getAdvance();
        utility = postList.get(position).getUtility();
        floor = postList.get(position).getFloor();

        home_type = postList.get(position).getHome_type();


        // At bind time these four shared fields come from getAirport, getBatch and getBatch_2. The
        // delete click replaces them from getCategory, getMobileNumber and getLandLordID.
        adserial2 = postList.get(position).getAdSerial();
        category = postList.get(position).getAirport();
        usid = postList.get(position).getBatch();
        sopnoi = postList.get(position).getBatch_2();
        uname = postList.get(position).getName();
        uimage = postList.get(position).getImageA();


        // The dialog is built from the clicked view's context, which is the hosting screen, so it
        // can show a window. Nothing is sent to the server until Confirm is pressed.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidVersiona post = (postList.get(position));
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext());

                // Refreshes the shared fields from the clicked row, so after this click they
                // describe this card rather than the last one bound.
                adserial2 = (postList.get(position).getAdSerial());
                category = postList.get(position).getCategory();
                usid = postList.get(position).getMobileNumber();
                sopnoi = postList.get(position).getLandLordID();
                uname = postList.get(position).getName();
                uimage = postList.get(position).getImageA();

                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Delete");
                alertDialogBuilder.setMessage("Are you want to delete it");
                alertDialogBuilder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The confirm handler runs on the UI thread, and the HTTP call below
                        // blocks. Permitting everything on this thread keeps Android from
                        // rejecting that network access with NetworkOnMainThreadException.
                        if (android.os.Build.VERSION.SDK_INT > 8) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                        }
                        String result = null;
                        InputStream is = null;
                        //the user data to send
                        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

                        // Form keys map to row getters as follows: usid is the mobile number,
                        // category is getCategory, h_ad_id is the ad serial, h_id is getAdvance,
                        // sopnoi is getSopnoid and ad_type is getAirport.
                        String id = postList.get(position).getMobileNumber();
                        String ads = postList.get(position).getCategory();
                        String ac = postList.get(position).getAdSerial();
                        String prop = postList.get(position).getAdvance();
                        String stat = postList.get(position).getSopnoid();
                        String cat = postList.get(position).getAirport();
                        nameValuePairs.add(new BasicNameValuePair("usid", id));
                        nameValuePairs.add(new BasicNameValuePair("category", ads));
                        nameValuePairs.add(new BasicNameValuePair("h_ad_id", ac));
                        nameValuePairs.add(new BasicNameValuePair("h_id", prop));
                        nameValuePairs.add(new BasicNameValuePair("sopnoi", stat));
                        nameValuePairs.add(new BasicNameValuePair("ad_type", cat));

                        //http post
                        HttpClient httpclient = new DefaultHttpClient();
                        try {
                            HttpPost httppost = new HttpPost("https://www.homefinder.example/api/arent_delete_seat.php");
                            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                            // Firebase Performance's wrapper executes the POST through the given
                            // client and records it as a network trace.
                            HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
                            HttpEntity entity = response.getEntity();
                            is = entity.getContent();
                            Log.e("log_tag", "connection success ");
                            // "pass" only means a response entity was obtained; whether the server
                            // deleted anything is decided later, from the JSON reply.
                            Toast.makeText(context, "pass", Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            // When this path runs, is stays null. The reader below then throws,
                            // the catch logs it, and result stays null, which ends in the JSON
                            // failure toast.
                            Log.e("log_tag", "Error in http connection " + e.toString());
                            Toast.makeText(context, "Connection fail", Toast.LENGTH_SHORT).show();


                        }
                        //convert response to string
                        try {
                            // Bytes are decoded as ISO-8859-1, one character per byte, through an
                            // 8-character buffer. Each line gets its "\n" back, so the parsed text
                            // keeps its line breaks.
                            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                            StringBuilder sb = new StringBuilder();
                            String line = null;
                            while ((line = reader.readLine()) != null) {
                                sb.append(line + "\n");
                            }
                            is.close();
                            result = sb.toString();
                        } catch (Exception e) {
                            Log.e("log_tag", "Error converting result " + e.toString());
                        } finally {
                            // Runs whether reading succeeded or not, shutting down the client's
                            // connection manager once the body is consumed or abandoned.
                            httpclient.getConnectionManager().shutdown();
                        }

                        //paring data

                        try {
                            // an empty body makes the parser fail with a JSONException
                            JSONObject json_data = new JSONObject(result != null ? result : "");
                            // get throws JSONException when "re" is missing, so the row stays in
                            // the list unless the reply carries that key. Its value becomes the
                            // toast text.
                            CharSequence res_msg = (CharSequence) json_data.get("re");
                            postList.remove(position);
                            // notifyDataSetChanged rebinds every visible row. Because the
                            // listeners are created on bind, each card gets its current position
                            // again after the removal shifts later rows up by one.
                            notifyItemRangeChanged(position, postList.size());
                            notifyDataSetChanged();

                            Toast.makeText(context, res_msg, Toast.LENGTH_SHORT).show();


                        } catch (JSONException e1) {
                            // On a parse failure nothing is removed and the list and screen stay
                            // as they were.
                            Log.e("log_tag", "Error parsing data " + e1.toString());
                            Toast.makeText(context, "JsonArray fail", Toast.LENGTH_SHORT).show();
                        }


                    }
                });

                // Cancel only closes the dialog. Because the builder is cancelable, a back press
                // or an outside tap does the same.
                alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                AlertDialog alert11 = alertDialogBuilder.create();
                alert11.show();
            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so a confirmed delete lowers the count by one.
        return postList.size();
    }

    /**
     * A non-static inner class, so it can read the adapter's context. It looks up the card's views
     * once per inflated layout, and onBindViewHolder then reuses them for whichever row it is
     * given.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRent, tvHeadline, tvLocation, tvBed, tvBath;
        ImageView img_android;
        Button btnDelete, btnEdit, btnAdState, btnRentState, btnDetails, btnPublished;
        TextView bottomView;

        public ViewHolder(View itemView) {
            super(itemView);


            // A TextView used only as a colored strip; onBindViewHolder sets its background by
            // position.
            bottomView = itemView.findViewById(R.id.bottomView);

            tvRent = itemView.findViewById(R.id.tvRent);
            tvHeadline = itemView.findViewById(R.id.tvHeadline);
            // Rent, location and picture start visible. onBindViewHolder hides rent again for rows
            // whose rent is empty and shows it for the others.
            if (tvRent != null) {
                tvRent.setVisibility(View.VISIBLE);
            } else {
                tvRent.setVisibility(View.GONE);
                Toast.makeText(context, "Sorry No Data Found", Toast.LENGTH_LONG).show();
            }

            tvBath = itemView.findViewById(R.id.tvBath);
            // Bath and bed start hidden, each with a gray icon set on its left, and nothing in
            // this adapter makes them visible again.
            if (tvBath != null) {
                tvBath.setVisibility(View.GONE);
                tvBath.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tub_gray, 0, 0, 0);
            } else {
                tvBath.setVisibility(View.GONE);
            }
            tvBed = itemView.findViewById(R.id.tvBed);
            if (tvBed != null) {
                tvBed.setVisibility(View.GONE);
                tvBed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bed_gray, 0, 0, 0);
            } else {
                tvBed.setVisibility(View.GONE);
            }

            tvLocation = itemView.findViewById(R.id.tvLocation);
            if (tvLocation != null) {
                tvLocation.setVisibility(View.VISIBLE);
            } else {
                tvLocation.setVisibility(View.GONE);
            }

            img_android = (ImageView) itemView.findViewById(R.id.ivPic);
            if (img_android != null) {
                img_android.setVisibility(View.VISIBLE);
            } else {
                img_android.setVisibility(View.GONE);
            }


            // The buttons are used without null checks; onBindViewHolder calls methods on all
            // five, so the layout must define each of these ids.
            btnDelete = itemView.findViewById(R.id.btnDelete);
            btnEdit = itemView.findViewById(R.id.btnEdit);
            btnAdState = itemView.findViewById(R.id.btnAdState);
            btnRentState = itemView.findViewById(R.id.btnRentState);
            btnDetails = itemView.findViewById(R.id.btnDetails);


        }
    }
}
