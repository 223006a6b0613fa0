/*
 * Shows a list of AndroidVersiona ads as RecyclerView rows and opens AddDetailsPosterOn with that
 * ad's fields when a row or its button is tapped. onCreateViewHolder inflates
 * add_view_row_adapter, and the ViewHolder looks up its views and queues a shake animation on the
 * button. onBindViewHolder then fills in rent, title, bed/bath, location and picture, and hides
 * each text whose value is empty or, for bed and location, the literal string "null". Pictures
 * load off the main thread in DownloadImageTask, which compares the URL it fetched with the
 * ImageView's tag set during bind, so a recycled view keeps only its latest picture. Both click
 * listeners share the same three-way choice of extras, keyed on the bed value and then the ad
 * type.
 */
package com.ralnemex.sopnobari.alldd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
@SuppressLint("InflateParams")
public class AddListAdapterShow extends RecyclerView.Adapter<AddListAdapterShow.ViewHolder> {

    /**
     * SopnoID is set again at the end of every bind, so it holds the value of the row bound most
     * recently, which is not always the row the user taps.
     */
    String SopnoID, uname, uimage, usid, adserial2;
    /**
     * sAdserial, sBed, sBath, sLocation and sRent are set the same way at the end of each bind,
     * from the last row bound.
     */
    String sopnoi, sBed, sBath, sAdserial, sLocation, sRent, category, ItemPos;

    public LinearLayout placeNameHolder, placeHolder;
    public TextView placeName;
    public ImageView placeImage;
    /**
     * Used to load the font from assets, to start AddDetailsPosterOn and to show the holder's
     * Toast.
     */
    private Context        context;
    private ArrayList<AndroidVersiona>
            android_2;


    /**
     * Keeps the list reference it is given instead of a copy, so changes the caller makes to that
     * list appear once the adapter is notified.
     */
    public AddListAdapterShow(Context context, ArrayList<AndroidVersiona> android_1) {
        super();
        this.android_2 = android_1;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent but attachToRoot false, so the RecyclerView's layout params
        // apply while the RecyclerView still adds the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_view_row_adapter, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // Loaded from assets on every bind; createFromAsset throws a RuntimeException if
        // fonts/NotoSansBengali.ttf is not in the app's assets.
        Typeface myFont = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansBengali.ttf");

        // equals is called on the value itself, so rent must be a non-null string; an empty string
        // means no rent and hides the field.
        if (android_2.get(i).getRent().equals("")) {
            viewHolder.tvRent.setVisibility(View.GONE);
        } else {
            viewHolder.tvRent.setVisibility(View.VISIBLE);
            // "0" and "1" both show as Negotiation, and the word "Negotiation" is shown unchanged.
            if (android_2.get(i).getRent().equals("0")) {
                viewHolder.tvRent.setText(Html.fromHtml("Negotiation"));
            } else if (android_2.get(i).getRent().equals("1")) {
                viewHolder.tvRent.setText(Html.fromHtml("Negotiation"));
            } else if (android_2.get(i).getRent().equals("Negotiation")) {
                viewHolder.tvRent.setText(Html.fromHtml(android_2.get(i).getRent()));
            } else {
                // Any other rent gets a "/-" suffix, so "15000" shows as "15000/-"; joining the
                // Spanned with a String gives plain text, so HTML styling in the rent is dropped
                // here.
                viewHolder.tvRent.setText(Html.fromHtml(android_2.get(i).getRent()) + "/-");
            }
        }

        // Applied even when the field is hidden, so the font is already set if a recycled holder
        // later shows rent.
        viewHolder.tvRent.setTypeface(myFont);

        // Title checks only for the empty string, unlike bed and location, so a literal "null"
        // title is displayed.
        if (android_2.get(i).getTitle().equals("")) {
            viewHolder.tvHeadline.setVisibility(View.GONE);

        } else {
            viewHolder.tvHeadline.setVisibility(View.VISIBLE);
            viewHolder.tvHeadline.setText(Html.fromHtml(android_2.get(i).getTitle()));
        }
        viewHolder.tvHeadline.setTypeface(myFont);

        // Bed hides on "" and on the string "null"; bath is never checked, so it is printed
        // whatever it holds.
        if (android_2.get(i).getBed().equals("")) {
            viewHolder.tvBed.setVisibility(View.GONE);
        } else {
            if (android_2.get(i).getBed().equals("null")) {
                // Hiding here sets GONE; a holder shown later for a row with a bed value is made
                // visible again.
                viewHolder.tvBed.setVisibility(View.GONE);
            } else {
                viewHolder.tvBed.setVisibility(View.VISIBLE);
                // Joins bed and bath into one line: bed "3" and bath "2" give "3 Bed | 2 Bath".
                viewHolder.tvBed.setText(Html.fromHtml(android_2.get(i).getBed() + " Bed | " + android_2.get(i).getBath() + " Bath"));
                viewHolder.tvBed.setTypeface(myFont);
            }
        }


        // Location follows the same rule as bed: hidden for "" or "null", shown otherwise.
        if (android_2.get(i).getLocation().equals("")) {
            viewHolder.tvLocation.setVisibility(View.GONE);
        } else {
            if (android_2.get(i).getLocation().equals("null")) {
                viewHolder.tvLocation.setVisibility(View.GONE);
            } else {
                viewHolder.tvLocation.setVisibility(View.VISIBLE);
                // Passed through Html.fromHtml, so simple tags such as <b> in the location are
                // rendered rather than shown as text.
                viewHolder.tvLocation.setText(Html.fromHtml(android_2.get(i).getLocation()));
                viewHolder.tvLocation.setTypeface(myFont);
            }
        }


        // An empty picture URL clears the tag, so a download still running for this view's
        // previous row fails the tag check in onPostExecute and cannot replace the launcher icon
        // set here.
        if (android_2.get(i).getPimage().equals("")) {
            viewHolder.img_android.setTag(null);
            viewHolder.img_android.setImageResource(R.mipmap.ic_launcher);
        } else {
            // Each bind starts a new download, and only a download for the row's current URL sets
            // the image.
            viewHolder.img_android.setTag(android_2.get(i).getPimage());
            // The view keeps the picture it showed before until the new bitmap arrives.
            // AsyncTask.execute runs tasks one after another on a shared background thread, so
            // many rows can queue up behind slow downloads.
            new DownloadImageTask(viewHolder.img_android)
                    .execute(android_2.get(i).getPimage());
        }


        // The listener captures the index i from this bind; a tap reads android_2 at that index,
        // so the list must not change position without a rebind.
        viewHolder.bankcardId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty bed and the "null" bed branch send the same extras, including c_id from
                // getGTStates and the title, but no location, bed or bath.
                if (android_2.get(i).getBed().equals("")) {
                    Intent intent = new Intent(context, AddDetailsPosterOn.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The same serial goes under both adserial2 and adserial, so the details
                    // screen can read either key.
                    intent.putExtra("adserial2", android_2.get(i).getAdSerial());
                    intent.putExtra("adserial", android_2.get(i).getAdSerial());
                    intent.putExtra("sopnoi", android_2.get(i).getSopnoid());
                    // The ad type is read from getAirport() and sent as ad_type.
                    intent.putExtra("ad_type", android_2.get(i).getAirport());
                    intent.putExtra("rent", android_2.get(i).getRent());
                    intent.putExtra("rental_type", android_2.get(i).getRental_type());
                    intent.putExtra("sinfo", android_2.get(i).getSinfo());
                    intent.putExtra("pimage", android_2.get(i).getPimage());
                    intent.putExtra("timestamp", android_2.get(i).getTimestamp());
                    intent.putExtra("phone", android_2.get(i).getPhone());
                    intent.putExtra("c_id", android_2.get(i).getGTStates());
                    intent.putExtra("sopnoidR", android_2.get(i).getSopnoid());
                    intent.putExtra("title", android_2.get(i).getTitle());
                    intent.putExtra("postername", android_2.get(i).getPosterName());
                    intent.putExtra("posterEmail", android_2.get(i).getPosterEmail());
                    intent.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                    intent.putExtra("posterimage", android_2.get(i).getPosterPic());
                    intent.putExtra("posterSID", android_2.get(i).getPosterSID());
                    intent.putExtra("posterCity", android_2.get(i).getPosterCity());
                    context.startActivity(intent);
                } else {
                    // Same extras as the empty-bed branch above; keep the two in step when adding
                    // a field.
                    if (android_2.get(i).getBed().equals("null")) {
                        Intent intent = new Intent(context, AddDetailsPosterOn.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("adserial2", android_2.get(i).getAdSerial());
                        intent.putExtra("adserial", android_2.get(i).getAdSerial());
                        intent.putExtra("sopnoi", android_2.get(i).getSopnoid());
                        intent.putExtra("ad_type", android_2.get(i).getAirport());
                        intent.putExtra("rent", android_2.get(i).getRent());
                        intent.putExtra("rental_type", android_2.get(i).getRental_type());
                        intent.putExtra("sinfo", android_2.get(i).getSinfo());
                        intent.putExtra("pimage", android_2.get(i).getPimage());
                        intent.putExtra("timestamp", android_2.get(i).getTimestamp());
                        intent.putExtra("phone", android_2.get(i).getPhone());
                        intent.putExtra("c_id", android_2.get(i).getGTStates());
                        intent.putExtra("sopnoidR", android_2.get(i).getSopnoid());
                        intent.putExtra("title", android_2.get(i).getTitle());
                        intent.putExtra("postername", android_2.get(i).getPosterName());
                        intent.putExtra("posterEmail", android_2.get(i).getPosterEmail());
                        intent.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                        intent.putExtra("posterimage", android_2.get(i).getPosterPic());
                        intent.putExtra("posterSID", android_2.get(i).getPosterSID());
                        intent.putExtra("posterCity", android_2.get(i).getPosterCity());
                        context.startActivity(intent);
                    } else {
                        // Sell ads carry a shorter set: rent, location, bed, bath, serials, ad
                        // type and poster details, without title, picture, timestamp or phone.
                        if (android_2.get(i).getAirport().equals("sell")) {
                            Intent intent = new Intent(context, AddDetailsPosterOn.class);
                            intent.putExtra("rent", android_2.get(i).getRent());
                            intent.putExtra("location", android_2.get(i).getLocation());
                            intent.putExtra("bed", android_2.get(i).getBed());
                            intent.putExtra("bath", android_2.get(i).getBath());
                            intent.putExtra("adserial2", android_2.get(i).getAdSerial());
                            intent.putExtra("adserial", android_2.get(i).getAdSerial());
                            intent.putExtra("sopnoi", android_2.get(i).getSopnoid());
                            intent.putExtra("ad_type", android_2.get(i).getAirport());
                            intent.putExtra("postername", android_2.get(i).getPosterName());
                            intent.putExtra("posterEmail", android_2.get(i).getPosterEmail());
                            intent.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                            intent.putExtra("posterimage", android_2.get(i).getPosterPic());
                            intent.putExtra("posterSID", android_2.get(i).getPosterSID());
                            intent.putExtra("posterCity", android_2.get(i).getPosterCity());
                            context.startActivity(intent);
                        } else {

                            // All other ads with a bed value get the fullest set of extras.
                            Intent intent = new Intent(context, AddDetailsPosterOn.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("rent", android_2.get(i).getRent());
                            intent.putExtra("location", android_2.get(i).getLocation());
                            intent.putExtra("sopnoi", android_2.get(i).getSopnoid());
                            intent.putExtra("ad_type", android_2.get(i).getAirport());


                            // Putting a key already in the intent replaces its value, so the
                            // repeated rent, location and sopnoi keys end up with the same values
                            // as before.
                            intent.putExtra("rent", android_2.get(i).getRent());
                            intent.putExtra("location", android_2.get(i).getLocation());

                            intent.putExtra("adserial2", android_2.get(i).getAdSerial());
                            intent.putExtra("sopnoi", android_2.get(i).getSopnoid());
                            intent.putExtra("title", android_2.get(i).getTitle());

                            intent.putExtra("postername", android_2.get(i).getPosterName());
                            intent.putExtra("posterEmail", android_2.get(i).getPosterEmail());
                            intent.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                            intent.putExtra("posterimage", android_2.get(i).getPosterPic());
                            intent.putExtra("posterSID", android_2.get(i).getPosterSID());
                            intent.putExtra("posterCity", android_2.get(i).getPosterCity());

                            // Advance, utility, floor and total size are sent only from this
                            // branch.
                            intent.putExtra("advance", android_2.get(i).getAdvance());
                            intent.putExtra("utility", android_2.get(i).getUtility());

                            intent.putExtra("bed", android_2.get(i).getBed());
                            intent.putExtra("bath", android_2.get(i).getBath());
                            intent.putExtra("floor", android_2.get(i).getFloor());
                            intent.putExtra("totalsize", android_2.get(i).getTotalsize());


                            intent.putExtra("sinfo", android_2.get(i).getSinfo());
                            intent.putExtra("home_type", android_2.get(i).getHome_type());
                            intent.putExtra("rental_type", android_2.get(i).getRental_type());
                            intent.putExtra("facility", android_2.get(i).getFacility());
                            intent.putExtra("owner", android_2.get(i).getOwner());
                            intent.putExtra("phone", android_2.get(i).getPhone());
                            intent.putExtra("location", android_2.get(i).getLocation());
                            intent.putExtra("city", android_2.get(i).getCity());
                            intent.putExtra("address", android_2.get(i).getAddress());
                            intent.putExtra("pimage", android_2.get(i).getPimage());
                            intent.putExtra("timestamp", android_2.get(i).getTimestamp());

                            intent.putExtra("sopnoidR", android_2.get(i).getSopnoid());
                            intent.putExtra("adserial", android_2.get(i).getAdSerial());
                            // The ad type is sent a second time under sad_type alongside ad_type.
                            intent.putExtra("sad_type", android_2.get(i).getAirport());
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });


        // Same three-way choice as the row tap above, so a change to the extras must be made in
        // both listeners to keep row and button in agreement.
        viewHolder.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty bed: same extras as the row tap's empty-bed branch.
                if (android_2.get(i).getBed().equals("")) {
                    Intent intent = new Intent(context, AddDetailsPosterOn.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("adserial2", android_2.get(i).getAdSerial());
                    intent.putExtra("adserial", android_2.get(i).getAdSerial());
                    intent.putExtra("sopnoi", android_2.get(i).getSopnoid());
                    intent.putExtra("ad_type", android_2.get(i).getAirport());
                    intent.putExtra("rent", android_2.get(i).getRent());
                    intent.putExtra("rental_type", android_2.get(i).getRental_type());
                    intent.putExtra("sinfo", android_2.get(i).getSinfo());
                    intent.putExtra("pimage", android_2.get(i).getPimage());
                    intent.putExtra("timestamp", android_2.get(i).getTimestamp());
                    intent.putExtra("phone", android_2.get(i).getPhone());
                    intent.putExtra("c_id", android_2.get(i).getGTStates());
                    intent.putExtra("sopnoidR", android_2.get(i).getSopnoid());
                    intent.putExtra("title", android_2.get(i).getTitle());
                    intent.putExtra("postername", android_2.get(i).getPosterName());
                    intent.putExtra("posterEmail", android_2.get(i).getPosterEmail());
                    intent.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                    intent.putExtra("posterimage", android_2.get(i).getPosterPic());
                    intent.putExtra("posterSID", android_2.get(i).getPosterSID());
                    intent.putExtra("posterCity", android_2.get(i).getPosterCity());
                    context.startActivity(intent);
                } else {
                    // "null" bed: same extras as the empty-bed branch.
                    if (android_2.get(i).getBed().equals("null")) {
                        Intent intent = new Intent(context, AddDetailsPosterOn.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("adserial2", android_2.get(i).getAdSerial());
                        intent.putExtra("adserial", android_2.get(i).getAdSerial());
                        intent.putExtra("sopnoi", android_2.get(i).getSopnoid());
                        intent.putExtra("ad_type", android_2.get(i).getAirport());
                        intent.putExtra("rent", android_2.get(i).getRent());
                        intent.putExtra("rental_type", android_2.get(i).getRental_type());
                        intent.putExtra("sinfo", android_2.get(i).getSinfo());
                        intent.putExtra("pimage", android_2.get(i).getPimage());
                        intent.putExtra("timestamp", android_2.get(i).getTimestamp());
                        intent.putExtra("phone", android_2.get(i).getPhone());
                        intent.putExtra("c_id", android_2.get(i).getGTStates());
                        intent.putExtra("sopnoidR", android_2.get(i).getSopnoid());
                        intent.putExtra("title", android_2.get(i).getTitle());
                        intent.putExtra("postername", android_2.get(i).getPosterName());
                        intent.putExtra("posterEmail", android_2.get(i).getPosterEmail());
                        intent.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                        intent.putExtra("posterimage", android_2.get(i).getPosterPic());
                        intent.putExtra("posterSID", android_2.get(i).getPosterSID());
                        intent.putExtra("posterCity", android_2.get(i).getPosterCity());
                        context.startActivity(intent);
                    } else {
                        // Sell ads get the shorter set of extras, as in the row tap.
                        if (android_2.get(i).getAirport().equals("sell")) {
                            Intent intent = new Intent(context, AddDetailsPosterOn.class);
                            intent.putExtra("rent", android_2.get(i).getRent());
                            intent.putExtra("location", android_2.get(i).getLocation());
                            intent.putExtra("bed", android_2.get(i).getBed());
                            intent.putExtra("bath", android_2.get(i).getBath());
                            intent.putExtra("adserial2", android_2.get(i).getAdSerial());
                            intent.putExtra("adserial", android_2.get(i).getAdSerial());
                            intent.putExtra("sopnoi", android_2.get(i).getSopnoid());
                            intent.putExtra("ad_type", android_2.get(i).getAirport());
                            intent.putExtra("postername", android_2.get(i).getPosterName());
                            intent.putExtra("posterEmail", android_2.get(i).getPosterEmail());
                            intent.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                            intent.putExtra("posterimage", android_2.get(i).getPosterPic());
                            intent.putExtra("posterSID", android_2.get(i).getPosterSID());
                            intent.putExtra("posterCity", android_2.get(i).getPosterCity());
                            context.startActivity(intent);
                        } else {

                            // All other ads with a bed get the full set, including repeated keys
                            // that replace their earlier values.
                            Intent intent = new Intent(context, AddDetailsPosterOn.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("rent", android_2.get(i).getRent());
                            intent.putExtra("location", android_2.get(i).getLocation());
                            intent.putExtra("sopnoi", android_2.get(i).getSopnoid());
                            intent.putExtra("ad_type", android_2.get(i).getAirport());


                            intent.putExtra("rent", android_2.get(i).getRent());
                            intent.putExtra("location", android_2.get(i).getLocation());

                            intent.putExtra("adserial2", android_2.get(i).getAdSerial());
                            intent.putExtra("sopnoi", android_2.get(i).getSopnoid());
                            intent.putExtra("title", android_2.get(i).getTitle());

                            intent.putExtra("postername", android_2.get(i).getPosterName());
                            intent.putExtra("posterEmail", android_2.get(i).getPosterEmail());
                            intent.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                            intent.putExtra("posterimage", android_2.get(i).getPosterPic());
                            intent.putExtra("posterSID", android_2.get(i).getPosterSID());
                            intent.putExtra("posterCity", android_2.get(i).getPosterCity());

                            intent.putExtra("advance", android_2.get(i).getAdvance());
                            intent.putExtra("utility", android_2.get(i).getUtility());

                            intent.putExtra("bed", android_2.get(i).getBed());
                            intent.putExtra("bath", android_2.get(i).getBath());
                            intent.putExtra("floor", android_2.get(i).getFloor());
                            intent.putExtra("totalsize", android_2.get(i).getTotalsize());


                            intent.putExtra("sinfo", android_2.get(i).getSinfo());
                            intent.putExtra("home_type", android_2.get(i).getHome_type());
                            intent.putExtra("rental_type", android_2.get(i).getRental_type());
                            intent.putExtra("facility", android_2.get(i).getFacility());
                            intent.putExtra("owner", android_2.get(i).getOwner());
                            intent.putExtra("phone", android_2.get(i).getPhone());
                            intent.putExtra("location", android_2.get(i).getLocation());
                            intent.putExtra("city", android_2.get(i).getCity());
                            intent.putExtra("address", android_2.get(i).getAddress());
                            intent.putExtra("pimage", android_2.get(i).getPimage());
                            intent.putExtra("timestamp", android_2.get(i).getTimestamp());

                            intent.putExtra("sopnoidR", android_2.get(i).getSopnoid());
                            intent.putExtra("adserial", android_2.get(i).getAdSerial());
                            intent.putExtra("sad_type", android_2.get(i).getAirport());
                            context.startActivity(intent);
                        }
                    }
                }
            }

        });
        // Runs after the listeners are set, copying this row's ID, serial, bed, bath, location and
        // rent into the adapter-wide fields.
        SopnoID = android_2.get(i).getSopnoid();
        sAdserial = android_2.get(i).getAdSerial();

        sBed = android_2.get(i).getBed();
        sBath = android_2.get(i).getBath();

        sLocation = android_2.get(i).getLocation();
        sRent = android_2.get(i).getRent();

    }

    /**
     * One row per list entry; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return android_2.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binds only set text, visibility and
     * images.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Tapping this button opens the same details screen as tapping the row.
         */
        ImageButton btnGo;
        private TextView tvHeadline;
        private TextView tvRent;
        private TextView tvLocation;
        private TextView tvBed, tvBath, tv_rental;
        ImageView img_android;
        /**
         * Holds the layerBasic container, the tap target for the whole row.
         */
        LinearLayout bankcardId;
        TextView bottomView;

        public ViewHolder(View view) {
            super(view);

            // Animations are loaded with FacebookSdk's application context, not the view's
            // context.
            Animation animFade = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.milkshake);
            Animation animSlideIn = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_in_right);
            Animation animSlideOut = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_out_left);

            btnGo = (ImageButton) view.findViewById(R.id.btnGo);
            // setAnimation queues the milkshake animation to run the next time the button is
            // drawn, once per holder rather than once per bind.
            btnGo.setAnimation(animFade);

            bankcardId = (LinearLayout) view.findViewById(R.id.layerBasic);

            tvHeadline = (TextView) view.findViewById(R.id.tv_title);

            // Visibility set here is only the starting state; onBindViewHolder sets it again for
            // every row.
            if (tvHeadline != null) {
                tvHeadline.setVisibility(View.VISIBLE);
            } else {
                tvHeadline.setVisibility(View.GONE);
            }

            tvRent = (TextView) view.findViewById(R.id.tv_rent);

            if (tvRent != null) {
                tvRent.setVisibility(View.VISIBLE);
            } else {
                tvRent.setVisibility(View.GONE);
                Toast.makeText(AddListAdapterShow.this.context, "Sorry No Data Found", Toast.LENGTH_LONG).show();
            }

            // The location text is looked up by the id tv_rental.
            tvLocation = (TextView) view.findViewById(R.id.tv_rental);

            if (tvLocation != null) {
                tvLocation.setVisibility(View.VISIBLE);
            } else {
                tvLocation.setVisibility(View.GONE);
            }

            tvBed = (TextView) view.findViewById(R.id.tv_bedinfo);

            if (tvBed != null) {
                tvBed.setVisibility(View.VISIBLE);
                // Draws the gray bed icon at the start of the bed text at its natural size.
                tvBed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bed_gray, 0, 0, 0);
            } else {
                tvBed.setVisibility(View.GONE);
            }

            // Picture view that both the fallback icon and the downloaded bitmaps go into.
            img_android = (ImageView) view.findViewById(R.id.ivPic);

            if (img_android != null) {
                img_android.setVisibility(View.VISIBLE);
            } else {
                img_android.setImageResource(R.drawable.ic_launcher_e);
            }
        }
    }


    /**
     * Downloads one image URL in the background, decodes it into a Bitmap and sets it on the view
     * only if the view's tag still names that URL.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * thread's writes visible to onPostExecute.
         */
        String url;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            // Only the first argument is used; bind passes exactly one URL per task.
            String urldisplay = urls[0];
            url = urldisplay;
            Bitmap mIcon11 = null;
            try {
                // FirebasePerfUrlConnection.openStream opens the URL so Firebase Performance can
                // record the request, and try-with-resources closes the stream after decoding.
                try (InputStream in = FirebasePerfUrlConnection.openStream(new URL(urldisplay))) {
                    // decodeStream returns null if the data cannot be decoded as an image.
                    mIcon11 = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null", so Log.e always gets a
                // string.
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            // A tag cleared to null, or set to a newer URL, fails this check: if a holder is bound
            // to A then B and A's download finishes last, its bitmap is dropped. When the tag
            // still matches, a null result is set too and clears the picture.
            if (url.equals(bmImage.getTag())) {
                bmImage.setImageBitmap(result);
            }
        }
    }

}
