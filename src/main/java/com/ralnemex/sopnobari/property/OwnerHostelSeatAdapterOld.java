/*
 * Binds AndroidVersiona seat records to card rows inflated from layout_adapter_seat_old, showing
 * rent, headline, location and picture, and colouring a bottom strip by position. A tap on a card
 * takes one of two paths. If the record's totalsize is "Tenant", a number dialog posts the seat
 * assignment to Config.PROPERTY_TENANT_POST and starts AllTenant on a "success" reply. Otherwise
 * the record's fields are copied into extras and AddDetailsPosterOn is started. The list and
 * context given to the constructor are shared by binding, counting and both click paths, and
 * ViewHolder looks up the row views once so each bind only fills them.
 */
package com.ralnemex.sopnobari.property;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.text.InputType;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.ralnemex.sopnobari.Config;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.alldd.AddDetailsPosterOn;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.ralnemex.sopnobari.tenant.AllTenant;
import com.squareup.picasso.Picasso;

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

/**
 * Shows a list of seat ads as cards; tapping a card opens AddDetails_offline with that ad's fields
 * passed as extras, or, for OwnerHostelSeatTenant's "Tenant" rows, gives the seat to a tenant.
 */
public class OwnerHostelSeatAdapterOld extends RecyclerView.Adapter<OwnerHostelSeatAdapterOld.ViewHolder> {

    /**
     * Stored by reference, not copied, so getItemCount and every bind read the caller's list;
     * changes the caller makes appear once the adapter is notified.
     */
    private ArrayList<AndroidVersiona> items;
    /**
     * Used to load the font asset, read string resources, show toasts and start the detail and
     * tenant screens.
     */
    private Context context;
    String sLocation, sRent, sBed, sBath, img, uimage, sopnoi, SopnoID, uname,ItemPos,
            about, hsize, adserial, usid, category, adState, sAdserial, Exdate, adserial2;
    private String rent, location, title, timestamp, city, address, pimage, home_type, owner, phone, rental_type,
            bed, bath, floor, totalsize, facility, utility, sopnoid, adSerial, sinfo, advance;

    public ImageView placeImage;
    public LinearLayout placeHolder, placeNameHolder;
    public TextView placeName;

    public OwnerHostelSeatAdapterOld(Context context, ArrayList<AndroidVersiona> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the returned row itself; attaching
        // here would add it to the parent twice.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_adapter_seat_old, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // The font is loaded from assets on every bind and applied only to the location text.
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansBengali.ttf");
        // recycled holders may still have the rent view hidden from an earlier item
        viewHolder.tvRent.setVisibility(View.VISIBLE);
        // An empty rent hides the view; the reset to VISIBLE just above is what brings it back
        // when this holder is reused for a row that has a rent.
        if (items.get(i).getRent().equals("")) {
            viewHolder.tvRent.setVisibility(View.GONE);
        }else if (items.get(i).getRent().equals("Negotiation")) {
            // "Negotiation" and any other non-empty rent are treated the same way, both rendered
            // as HTML text.
            viewHolder.tvRent.setText(Html.fromHtml(items.get(i).getRent()));
        } else {
            viewHolder.tvRent.setText(Html.fromHtml(items.get(i).getRent()));
        }
        // getHealth supplies the headline text, rendered as HTML like rent and location.
        viewHolder.tvHeadline.setText(Html.fromHtml(items.get(i).getHealth()));
        viewHolder.tvLocation.setText(Html.fromHtml(items.get(i).getLocation()));
        viewHolder.tvLocation.setTypeface(face);

        // An empty picture URL shows the launcher icon instead of asking Picasso to load an empty
        // path.
        if (items.get(i).getPimage().equals("")) {
            viewHolder.img_android.setImageResource(R.mipmap.ic_launcher);
        } else {
            Picasso.get().load(items.get(i).getPimage())
                    .into(viewHolder.img_android);
        }

        // Row 0 is cyan, then odd and even positions alternate; for example i=1 is red, i=2 green,
        // i=3 red.
        if (i == 0) {
            viewHolder.bottomView.setBackgroundColor(Color.CYAN);
        } else {
            if(i % 2 == 1) {
                viewHolder.bottomView.setBackgroundColor(Color.RED);
            } else if(i % 2 == 0) {
                viewHolder.bottomView.setBackgroundColor(Color.GREEN);
            } else {
                viewHolder.bottomView.setBackgroundColor(Color.BLUE);
            }
        }
        viewHolder.layer_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows whose totalsize is "Tenant" go to the assignment dialog and return before
                // any detail intent is built.
                if (items.get(i).getTotalsize().equals("Tenant")) {
                    newTenant(v, items.get(i));
                    return;
                }
                // Several keys (rent, location, adserial2, sopnoi) are put twice with the same
                // getter, so the later put just replaces the earlier value.
                Intent intent = new Intent(context, AddDetailsPosterOn.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the stored context
                // is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("rent", items.get(i).getRent());
                intent.putExtra("location", items.get(i).getLocation());
                intent.putExtra("adserial2", items.get(i).getAdSerial());
                intent.putExtra("sopnoi", items.get(i).getSopnoid());
                intent.putExtra("ad_type", items.get(i).getAirport());
                intent.putExtra("rent", items.get(i).getRent());
                intent.putExtra("location", items.get(i).getLocation());
                intent.putExtra("adserial2", items.get(i).getAdSerial());
                intent.putExtra("sopnoi", items.get(i).getSopnoid());
                intent.putExtra("title", items.get(i).getTitle());
                intent.putExtra("postername", items.get(i).getPosterName());
                intent.putExtra("posterEmail", items.get(i).getPosterEmail());
                intent.putExtra("posterMobile", items.get(i).getPosterMobile());
                intent.putExtra("posterimage", items.get(i).getPosterPic());
                intent.putExtra("posterSID", items.get(i).getPosterSID());
                intent.putExtra("posterCity", items.get(i).getPosterCity());
                intent.putExtra("advance", items.get(i).getAdvance());
                intent.putExtra("utility", items.get(i).getUtility());
                intent.putExtra("bed", items.get(i).getBed());
                intent.putExtra("bath", items.get(i).getBath());
                intent.putExtra("floor", items.get(i).getFloor());
                intent.putExtra("totalsize", items.get(i).getTotalsize());
                intent.putExtra("sinfo", items.get(i).getSinfo());
                intent.putExtra("home_type", items.get(i).getHome_type());
                intent.putExtra("rental_type", items.get(i).getRental_type());
                intent.putExtra("facility", items.get(i).getFacility());
                intent.putExtra("owner", items.get(i).getOwner());
                intent.putExtra("phone", items.get(i).getPhone());
                intent.putExtra("location", items.get(i).getLocation());
                intent.putExtra("city", items.get(i).getCity());
                intent.putExtra("address", items.get(i).getAddress());
                intent.putExtra("pimage", items.get(i).getPimage());
                intent.putExtra("timestamp", items.get(i).getTimestamp());
                // sopnoidR is filled from getPosterMobile, not from getSopnoid.
                intent.putExtra("sopnoidR", items.get(i).getPosterMobile());

                intent.putExtra("adserial", items.get(i).getAdSerial());
                // Both ad_type and sad_type carry the getAirport value.
                intent.putExtra("sad_type", items.get(i).getAirport());
                context.startActivity(intent);
            }
        });
    }

    /**
     * OwnerHostelSeatTenant's rows: asks for the tenant's mobile number and gives them this seat through
     * Config.PROPERTY_TENANT_POST; on success the landlord's tenants are shown.
     */
    private void newTenant(View v, final AndroidVersiona seat) {
        // The dialog is built on the tapped view's context, while toasts and the follow-up
        // activity use the adapter's stored context.
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle("Insert Number");
        // Thread policy is relaxed for the whole app thread so the HTTP call in the Next handler,
        // which runs on the main thread, is not rejected by StrictMode.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        final AutoCompleteTextView inputa = new AutoCompleteTextView(v.getContext());
        // Limits the keyboard to digits; the text is still sent as entered, including when it is
        // empty.
        inputa.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputa.setHint("Mobile Number");
        builder.setView(inputa);
        builder.setPositiveButton("Next", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String message = null;
                // A fresh client is made per tap and its connection manager is shut down in the
                // finally block whether the request succeeds or throws.
                DefaultHttpClient httpClient = new DefaultHttpClient();
                try {
                    ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
                    // auth and authk come from string resources and are sent as plain form fields
                    // with every request.
                    nameValuePairs.add(new BasicNameValuePair("auth", context.getString(R.string.app_sa)));
                    nameValuePairs.add(new BasicNameValuePair("authk", context.getString(R.string.app_key)));
                    nameValuePairs.add(new BasicNameValuePair("newTenant", inputa.getText().toString()));
                    // The seat is identified to the server by getTentID as h_id, getCompany as
                    // h_ad_id, getAdSerial as seatId and getSeatSl as seatSl.
                    nameValuePairs.add(new BasicNameValuePair("h_id", seat.getTentID()));
                    nameValuePairs.add(new BasicNameValuePair("h_ad_id", seat.getCompany()));
                    nameValuePairs.add(new BasicNameValuePair("seatId", seat.getAdSerial()));
                    nameValuePairs.add(new BasicNameValuePair("seatSl", seat.getSeatSl()));
                    nameValuePairs.add(new BasicNameValuePair("sopnoi", seat.getSopnoid()));
                    HttpPost httpPost = new HttpPost(Config.PROPERTY_TENANT_POST);
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                    HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
                    // The reply must be a JSON object holding a "tour" array; any other shape
                    // throws and is handled by the catch below.
                    JSONArray tour = new JSONObject(EntityUtils.toString(response.getEntity())).getJSONArray("tour");
                    // Only the last entry's message survives the loop; an empty array leaves
                    // message null.
                    for (int j = 0; j < tour.length(); j++) {
                        message = tour.getJSONObject(j).getString("message");
                    }
                } catch (Exception e) {
                    // Network and JSON failures are only printed, so message stays null unless it
                    // was already read, which leads to the generic toast below.
                    e.printStackTrace();
                } finally {
                    httpClient.getConnectionManager().shutdown();
                }
                // Comparing from the literal avoids a NullPointerException when no message was
                // read.
                if ("success".equals(message)) {
                    Toast.makeText(context, "Tenant added", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, AllTenant.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    // Any non-success server message is shown as is; a null message becomes
                    // "Unable to send data".
                    Toast.makeText(context, message == null ? "Unable to send data" : message, Toast.LENGTH_LONG).show();
                }
            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closing sends nothing; no request is made unless Next is pressed.
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the row count follows whatever the caller's list holds.
        return items.size();
    }

    /**
     * Inner, non-static class so the constructor can reach the adapter's context for its toast.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView bottomView;
        CardView layer_card;
        private TextView tvRent;
        private TextView tvLocation;
        private TextView tvHeadline;
        private TextView tvBed;
        private TextView tvBath;
        ImageView img_android;
        Button btnDetails, btnEdit, btnDelete, btnAdState, btnRentState, btnPublished;

        public ViewHolder(View view) {
            super(view);
            // Views are found once per holder here, so onBindViewHolder only sets their content
            // and listeners.
            bottomView = view.findViewById(R.id.bottomView);
            layer_card = (CardView) view.findViewById(R.id.layer_card);

            tvRent = (TextView) view.findViewById(R.id.tvRent);
            tvHeadline = (TextView) view.findViewById(R.id.tvHeadline);
            if (tvRent != null) {
                tvRent.setVisibility(View.VISIBLE);
            } else {
                //to set item gone
                tvRent.setVisibility(View.GONE);
                Toast.makeText(context, "Sorry No Data Found", Toast.LENGTH_LONG).show();
            }

            tvLocation = (TextView) view.findViewById(R.id.tvLocation);
            if (tvLocation != null) {
                tvLocation.setVisibility(View.VISIBLE);
            } else {
                //to set item gone
                tvLocation.setVisibility(View.GONE);
            }

            // The picture view uses the ivPic id but is exposed as img_android, the name
            // onBindViewHolder loads into.
            img_android = (ImageView) view.findViewById(R.id.ivPic);
            if (img_android != null) {
                img_android.setVisibility(View.VISIBLE);
            } else {
                //to set item gone
                img_android.setVisibility(View.GONE);
            }

        }
    }
}
