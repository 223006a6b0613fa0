/*
 * Shows a list of AndroidVersiona listings as card rows in a RecyclerView and opens
 * AddDetailsPosterOn when a row is tapped. onCreateViewHolder inflates the row layout, and
 * ViewHolder looks up its child views once for each inflated row. onBindViewHolder then fills the
 * rent, title, bed, bath and location text in a Bengali font, starts an image download and
 * attaches two click handlers that copy the listing's fields into Intent extras. DownloadImageTask
 * fetches and decodes the picture off the UI thread. It posts the bitmap back only if the
 * ImageView's tag is still the object it saw when the task was created. The list given to the
 * constructor is kept by reference and read by position on every bind, click and count.
 */
package com.ralnemex.sopnobari.alldd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class AddListAdapter extends RecyclerView.Adapter<AddListAdapter.ViewHolder> {
    /**
     * Backing list for every row. getItemCount returns its size, and each bind and click reads
     * from it by adapter position, so it must be non-null before the RecyclerView first asks for a
     * count.
     */
    private ArrayList<AndroidVersiona> items = null;
    /**
     * Used to load the font asset, to start the details activity and to show a toast. Most launch
     * branches add FLAG_ACTIVITY_NEW_TASK, which Android requires when startActivity is called
     * from a context that is not an Activity.
     */
    private Context context;

    public LinearLayout placeNameHolder;
    public TextView placeName;
    public ImageView placeImage;
    public LinearLayout placeHolder;
    String usid,uname,uimage;
    String adserial2;
    String ItemPos;
    String sopnoi, category;
    String sBath;
    String sLocation;
    String sRent;
    String sBed;
    String sAdserial;
    String SopnoID;

    // Provide a suitable constructor (depends on the kind of dataset)
    public AddListAdapter(Context context,ArrayList<AndroidVersiona> items) {
        this.items = items;
        this.context = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_rent_list_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // The font is loaded from assets again on every bind. The path must exist under assets, or
        // createFromAsset throws and the bind fails.
        Typeface face = Typeface.createFromAsset(context.getAssets(),
                "fonts/NotoSansBengali.ttf");

        // Rows are recycled, so visibility is reset to VISIBLE first. Otherwise a view hidden for
        // an earlier row with empty rent would stay hidden when reused for a row that has one.
        viewHolder.tvRent.setVisibility(View.VISIBLE);
        // Rent text mapping: "" hides the view, and "0" or "1" both show Negotiation.
        // "Negotiation" itself is shown unchanged, and any other value gets a "/-" suffix, so
        // "15000" shows as "15000/-".
        if (items.get(position).getRent().equals("")) {
            viewHolder.tvRent.setVisibility(View.GONE);
        }else  if (items.get(position).getRent().equals("0")) {
            viewHolder.tvRent.setText(Html.fromHtml("Negotiation"));
        }else  if (items.get(position).getRent().equals("1")) {
            viewHolder.tvRent.setText(Html.fromHtml("Negotiation"));
        }else  if (items.get(position).getRent().equals("Negotiation")) {
            viewHolder.tvRent.setText(Html.fromHtml(items.get(position).getRent()));
        }else {
            // Concatenating the Spanned from Html.fromHtml with "/-" turns it into a plain String,
            // so any styling the HTML produced is dropped in this case only.
            viewHolder.tvRent.setText(Html.fromHtml(items.get(position).getRent())+"/-");
        }
        viewHolder.tvRent.setTypeface(face);

        viewHolder.tvHeadline.setVisibility(View.VISIBLE);
        // The title is hidden only when it is empty. Unlike bed, bath and location, the literal
        // text "null" is shown as is.
        if (items.get(position).getTitle().equals("")) {
            viewHolder.tvHeadline.setVisibility(View.GONE);
        }else {
            viewHolder.tvHeadline.setText(Html.fromHtml(items.get(position).getTitle()));
        }
        viewHolder.tvHeadline.setTypeface(face);

        viewHolder.tvBed.setVisibility(View.VISIBLE);
        // Both an empty value and the literal text "null" hide the bed count. The font is applied
        // only when the text is shown.
        if (items.get(position).getBed().equals("")) {
            viewHolder.tvBed.setVisibility(View.GONE);
        }else  if (items.get(position).getBed().equals("null")) {
            viewHolder.tvBed.setVisibility(View.GONE);
        }else {
            viewHolder.tvBed.setText(Html.fromHtml(items.get(position).getBed()));
            viewHolder.tvBed.setTypeface(face);
        }

        viewHolder.tvBath.setVisibility(View.VISIBLE);
        // Same rule as bed: "" or "null" hides the bath count, and anything else is rendered
        // through Html.fromHtml.
        if (items.get(position).getBath().equals("")) {
            viewHolder.tvBath.setVisibility(View.GONE);
        }else  if (items.get(position).getBath().equals("null")) {
            viewHolder.tvBath.setVisibility(View.GONE);
        }else {
            viewHolder.tvBath.setText(Html.fromHtml(items.get(position).getBath()));
            viewHolder.tvBath.setTypeface(face);
        }

        viewHolder.tvLocation.setVisibility(View.VISIBLE);
        // Location follows the same hide-on-empty-or-"null" rule, so a recycled row never shows
        // the previous listing's location when this one has none.
        if (items.get(position).getLocation().equals("")) {
            viewHolder.tvLocation.setVisibility(View.GONE);
        }else  if (items.get(position).getLocation().equals("null")) {
            viewHolder.tvLocation.setVisibility(View.GONE);
        }else {
            viewHolder.tvLocation.setText(Html.fromHtml(items.get(position).getLocation()));
            viewHolder.tvLocation.setTypeface(face);
        }

        // An empty image URL shows the launcher icon. Any other value starts a background
        // download, and the image is set only when it finishes, so the view is cleared until
        // then. A download finishing after the row was rebound is ignored.
        viewHolder.img_android.setTag(items.get(position).getPimage());
        if (items.get(position).getPimage().equals("")) {
            viewHolder.img_android.setImageResource(R.mipmap.ic_launcher);
        }else {
           viewHolder.img_android.setImageDrawable(null);
           // A new task is created on each bind. On current Android versions, AsyncTask.execute
           // runs tasks one at a time on a shared serial executor, so fast scrolling queues
           // downloads one after another.
           new DownloadImageTask(viewHolder.img_android)
                    .execute(items.get(position).getPimage());
        }

        // The listener is replaced on every bind and captures this bind's position. Tapping reads
        // the listing at that index when clicked. The route depends on bed first and then on the
        // ad type from getAirport.
        viewHolder.bankcardId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rows with no bed value, whether empty or the literal "null", get a short set of
                // extras: serial under two keys, id under two keys, type, rent, rental type, info,
                // image, timestamp, phone, c_id, title and poster details.
                if (items.get(position).getBed().equals("")){
                    Intent intent = new Intent(context, AddDetailsPosterOn.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("adserial2",items.get(position).getAdSerial());
                    intent.putExtra("adserial",items.get(position).getAdSerial());
                    intent.putExtra("sopnoi",items.get(position).getSopnoid());
                    intent.putExtra("ad_type",items.get(position).getAirport());
                    intent.putExtra("rent",items.get(position).getRent());
                    intent.putExtra("rental_type",items.get(position).getRental_type());
                    intent.putExtra("sinfo",items.get(position).getSinfo());
                    intent.putExtra("pimage",items.get(position).getPimage());
                    intent.putExtra("timestamp",items.get(position).getTimestamp());
                    intent.putExtra("phone",items.get(position).getPhone());
                    intent.putExtra("c_id",items.get(position).getGTStates());
                    intent.putExtra("sopnoidR",items.get(position).getSopnoid());
                    intent.putExtra("title",items.get(position).getTitle());
                    //Posterinfo
                    intent.putExtra("postername",items.get(position).getPosterName());
                    intent.putExtra("posterEmail",items.get(position).getPosterEmail());
                    intent.putExtra("posterMobile",items.get(position).getPosterMobile());
                    intent.putExtra("posterimage",items.get(position).getPosterPic());
                    intent.putExtra("posterSID",items.get(position).getPosterSID());
                    intent.putExtra("posterCity",items.get(position).getPosterCity());
                    context.startActivity(intent);
                }else if (items.get(position).getBed().equals("null")){
                    Intent intent = new Intent(context, AddDetailsPosterOn.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("adserial2",items.get(position).getAdSerial());
                    intent.putExtra("adserial",items.get(position).getAdSerial());
                    intent.putExtra("sopnoi",items.get(position).getSopnoid());
                    intent.putExtra("ad_type",items.get(position).getAirport());
                    intent.putExtra("rent",items.get(position).getRent());
                    intent.putExtra("rental_type",items.get(position).getRental_type());
                    intent.putExtra("sinfo",items.get(position).getSinfo());
                    intent.putExtra("pimage",items.get(position).getPimage());
                    intent.putExtra("timestamp",items.get(position).getTimestamp());
                    intent.putExtra("phone",items.get(position).getPhone());
                    intent.putExtra("c_id",items.get(position).getGTStates());
                    intent.putExtra("sopnoidR",items.get(position).getSopnoid());
                    intent.putExtra("title",items.get(position).getTitle());
                    //Posterinfo
                    intent.putExtra("postername",items.get(position).getPosterName());
                    intent.putExtra("posterEmail",items.get(position).getPosterEmail());
                    intent.putExtra("posterMobile",items.get(position).getPosterMobile());
                    intent.putExtra("posterimage",items.get(position).getPosterPic());
                    intent.putExtra("posterSID",items.get(position).getPosterSID());
                    intent.putExtra("posterCity",items.get(position).getPosterCity());
                    context.startActivity(intent);
                }else {
                    // Rows with a bed value whose type is "sell" send rent, location, bed, bath,
                    // serial, id, type and poster details. They send no title, image, timestamp or
                    // owner fields.
                    if (items.get(position).getAirport().equals("sell")) {
                        Intent intent = new Intent(context, AddDetailsPosterOn.class);
                        intent.putExtra("rent",items.get(position).getRent());
                        intent.putExtra("location",items.get(position).getLocation());
                        intent.putExtra("bed",items.get(position).getBed());
                        intent.putExtra("bath",items.get(position).getBath());
                        intent.putExtra("adserial2",items.get(position).getAdSerial());
                        intent.putExtra("adserial",items.get(position).getAdSerial());
                        intent.putExtra("sopnoi",items.get(position).getSopnoid());
                        intent.putExtra("ad_type",items.get(position).getAirport());
                        //Posterinfo
                        intent.putExtra("postername",items.get(position).getPosterName());
                        intent.putExtra("posterEmail",items.get(position).getPosterEmail());
                        intent.putExtra("posterMobile",items.get(position).getPosterMobile());
                        intent.putExtra("posterimage",items.get(position).getPosterPic());
                        intent.putExtra("posterSID",items.get(position).getPosterSID());
                        intent.putExtra("posterCity",items.get(position).getPosterCity());

                        context.startActivity(intent);
                    }else {
                        // All other rows with a bed value send the full detail set. Some keys such
                        // as rent, location and sopnoi are put twice; a repeated putExtra
                        // overwrites the earlier value, so each key holds one value. ad_type and
                        // sad_type both carry the same getAirport value.
                        Intent intent = new Intent(context, AddDetailsPosterOn.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("rent",items.get(position).getRent());
                        intent.putExtra("location",items.get(position).getLocation());
                        intent.putExtra("sopnoi",items.get(position).getSopnoid());
                        intent.putExtra("ad_type",items.get(position).getAirport());
                        intent.putExtra("rent",items.get(position).getRent());
                        intent.putExtra("location",items.get(position).getLocation());
                        intent.putExtra("adserial2",items.get(position).getAdSerial());
                        intent.putExtra("sopnoi",items.get(position).getSopnoid());
                        intent.putExtra("title",items.get(position).getTitle());
                        //Posterinfo
                        intent.putExtra("postername",items.get(position).getPosterName());
                        intent.putExtra("posterEmail",items.get(position).getPosterEmail());
                        intent.putExtra("posterMobile",items.get(position).getPosterMobile());
                        intent.putExtra("posterimage",items.get(position).getPosterPic());
                        intent.putExtra("posterSID",items.get(position).getPosterSID());
                        intent.putExtra("posterCity",items.get(position).getPosterCity());
                        //Ad Details
                        intent.putExtra("advance",items.get(position).getAdvance());
                        intent.putExtra("utility",items.get(position).getUtility());
                        intent.putExtra("bed",items.get(position).getBed());
                        intent.putExtra("bath",items.get(position).getBath());
                        intent.putExtra("floor",items.get(position).getFloor());
                        intent.putExtra("totalsize",items.get(position).getTotalsize());
                        intent.putExtra("sinfo",items.get(position).getSinfo());
                        intent.putExtra("home_type",items.get(position).getHome_type());
                        intent.putExtra("rental_type",items.get(position).getRental_type());
                        intent.putExtra("facility",items.get(position).getFacility());
                        //Owner info-----
                        intent.putExtra("owner",items.get(position).getOwner());
                        intent.putExtra("phone",items.get(position).getPhone());
                        intent.putExtra("location",items.get(position).getLocation());
                        intent.putExtra("city",items.get(position).getCity());
                        intent.putExtra("address",items.get(position).getAddress());
                        intent.putExtra("pimage",items.get(position).getPimage());

                        intent.putExtra("timestamp",items.get(position).getTimestamp());
                        intent.putExtra("sopnoidR",items.get(position).getSopnoid());
                        intent.putExtra("adserial",items.get(position).getAdSerial());
                        intent.putExtra("sad_type",items.get(position).getAirport());
                        context.startActivity(intent);
                    }
                }
            }
        });

        // The button repeats the card's three routes and extras exactly, so any change to what one
        // listener sends must be made in both to keep the two taps consistent.
        viewHolder.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (items.get(position).getBed().equals("")){
                    Intent intent = new Intent(context, AddDetailsPosterOn.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("adserial2",items.get(position).getAdSerial());
                    intent.putExtra("adserial",items.get(position).getAdSerial());
                    intent.putExtra("sopnoi",items.get(position).getSopnoid());
                    intent.putExtra("ad_type",items.get(position).getAirport());
                    intent.putExtra("rent",items.get(position).getRent());
                    intent.putExtra("rental_type",items.get(position).getRental_type());
                    intent.putExtra("sinfo",items.get(position).getSinfo());
                    intent.putExtra("pimage",items.get(position).getPimage());
                    intent.putExtra("timestamp",items.get(position).getTimestamp());
                    intent.putExtra("phone",items.get(position).getPhone());
                    intent.putExtra("c_id",items.get(position).getGTStates());
                    intent.putExtra("sopnoidR",items.get(position).getSopnoid());
                    intent.putExtra("title",items.get(position).getTitle());
                    //Posterinfo
                    intent.putExtra("postername",items.get(position).getPosterName());
                    intent.putExtra("posterEmail",items.get(position).getPosterEmail());
                    intent.putExtra("posterMobile",items.get(position).getPosterMobile());
                    intent.putExtra("posterimage",items.get(position).getPosterPic());
                    intent.putExtra("posterSID",items.get(position).getPosterSID());
                    intent.putExtra("posterCity",items.get(position).getPosterCity());
                    context.startActivity(intent);
                }else if (items.get(position).getBed().equals("null")){
                    Intent intent = new Intent(context, AddDetailsPosterOn.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("adserial2",items.get(position).getAdSerial());
                    intent.putExtra("adserial",items.get(position).getAdSerial());
                    intent.putExtra("sopnoi",items.get(position).getSopnoid());
                    intent.putExtra("ad_type",items.get(position).getAirport());
                    intent.putExtra("rent",items.get(position).getRent());
                    intent.putExtra("rental_type",items.get(position).getRental_type());
                    intent.putExtra("sinfo",items.get(position).getSinfo());
                    intent.putExtra("pimage",items.get(position).getPimage());
                    intent.putExtra("timestamp",items.get(position).getTimestamp());
                    intent.putExtra("phone",items.get(position).getPhone());
                    intent.putExtra("c_id",items.get(position).getGTStates());
                    intent.putExtra("sopnoidR",items.get(position).getSopnoid());
                    intent.putExtra("title",items.get(position).getTitle());
                    //Posterinfo
                    intent.putExtra("postername",items.get(position).getPosterName());
                    intent.putExtra("posterEmail",items.get(position).getPosterEmail());
                    intent.putExtra("posterMobile",items.get(position).getPosterMobile());
                    intent.putExtra("posterimage",items.get(position).getPosterPic());
                    intent.putExtra("posterSID",items.get(position).getPosterSID());
                    intent.putExtra("posterCity",items.get(position).getPosterCity());
                    context.startActivity(intent);
                }else {
                    if (items.get(position).getAirport().equals("sell")) {
                        Intent intent = new Intent(context, AddDetailsPosterOn.class);
                        intent.putExtra("rent",items.get(position).getRent());
                        intent.putExtra("location",items.get(position).getLocation());
                        intent.putExtra("bed",items.get(position).getBed());
                        intent.putExtra("bath",items.get(position).getBath());
                        intent.putExtra("adserial2",items.get(position).getAdSerial());
                        intent.putExtra("adserial",items.get(position).getAdSerial());
                        intent.putExtra("sopnoi",items.get(position).getSopnoid());
                        intent.putExtra("ad_type",items.get(position).getAirport());
                        //Posterinfo
                        intent.putExtra("postername",items.get(position).getPosterName());
                        intent.putExtra("posterEmail",items.get(position).getPosterEmail());
                        intent.putExtra("posterMobile",items.get(position).getPosterMobile());
                        intent.putExtra("posterimage",items.get(position).getPosterPic());
                        intent.putExtra("posterSID",items.get(position).getPosterSID());
                        intent.putExtra("posterCity",items.get(position).getPosterCity());

                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, AddDetailsPosterOn.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("rent",items.get(position).getRent());
                        intent.putExtra("location",items.get(position).getLocation());
                        intent.putExtra("sopnoi",items.get(position).getSopnoid());
                        intent.putExtra("ad_type",items.get(position).getAirport());
                        intent.putExtra("rent",items.get(position).getRent());
                        intent.putExtra("location",items.get(position).getLocation());
                        intent.putExtra("adserial2",items.get(position).getAdSerial());
                        intent.putExtra("sopnoi",items.get(position).getSopnoid());
                        intent.putExtra("title",items.get(position).getTitle());
                        //Posterinfo
                        intent.putExtra("postername",items.get(position).getPosterName());
                        intent.putExtra("posterEmail",items.get(position).getPosterEmail());
                        intent.putExtra("posterMobile",items.get(position).getPosterMobile());
                        intent.putExtra("posterimage",items.get(position).getPosterPic());
                        intent.putExtra("posterSID",items.get(position).getPosterSID());
                        intent.putExtra("posterCity",items.get(position).getPosterCity());
                        //Ad Details
                        intent.putExtra("advance",items.get(position).getAdvance());
                        intent.putExtra("utility",items.get(position).getUtility());
                        intent.putExtra("bed",items.get(position).getBed());
                        intent.putExtra("bath",items.get(position).getBath());
                        intent.putExtra("floor",items.get(position).getFloor());
                        intent.putExtra("totalsize",items.get(position).getTotalsize());
                        intent.putExtra("sinfo",items.get(position).getSinfo());
                        intent.putExtra("home_type",items.get(position).getHome_type());
                        intent.putExtra("rental_type",items.get(position).getRental_type());
                        intent.putExtra("facility",items.get(position).getFacility());
                        //Owner info-----
                        intent.putExtra("owner",items.get(position).getOwner());
                        intent.putExtra("phone",items.get(position).getPhone());
                        intent.putExtra("location",items.get(position).getLocation());
                        intent.putExtra("city",items.get(position).getCity());
                        intent.putExtra("address",items.get(position).getAddress());
                        intent.putExtra("pimage",items.get(position).getPimage());

                        intent.putExtra("timestamp",items.get(position).getTimestamp());
                        intent.putExtra("sopnoidR",items.get(position).getSopnoid());
                        intent.putExtra("adserial",items.get(position).getAdSerial());
                        intent.putExtra("sad_type",items.get(position).getAirport());
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Sets the color of the bottom strip by position: position 0 is cyan, odd positions such
        // as 3 are red, and other even positions such as 4 are green.
        if (position == 0) {
            viewHolder.bottomView.setBackgroundColor(Color.CYAN);
        } else {
            int remainder = position % 2;
            if (remainder == 1) {
                viewHolder.bottomView.setBackgroundColor(Color.RED);
            } else if (remainder == 0) {
                viewHolder.bottomView.setBackgroundColor(Color.GREEN);
            } else {
                viewHolder.bottomView.setBackgroundColor(Color.BLUE);
            }
        }

        // These shared fields are overwritten at the end of every bind. They therefore hold the
        // values of whichever row was bound last, not of the row the user is looking at or taps.
        SopnoID = items.get(position).getSopnoid();
        sAdserial = items.get(position).getAdSerial();
        sBed = items.get(position).getBed();
        sBath= items.get(position).getBath();
        sLocation = items.get(position).getLocation();
        sRent = items.get(position).getRent();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Provide a reference to the type of views you are using (custom ViewHolder)
    public class ViewHolder extends RecyclerView.ViewHolder {
        Button btnGo;
        ImageView img_android;
        TextView bottomView;
        CardView bankcardId;
        private TextView tvHeadline, tvBath, tvBed,tvLocation,tvRent;

        public ViewHolder(View v) {
            super(v);

            btnGo = (Button) v.findViewById(R.id.btnGo);
            bottomView = (TextView) v.findViewById(R.id.bottomView);
            bankcardId = (CardView) v.findViewById(R.id.bankcardId);

            tvHeadline = (TextView) v.findViewById(R.id.tvHeadline);
            if (tvHeadline != null) {
                tvHeadline.setVisibility(View.VISIBLE);
            } else {
                tvHeadline.setVisibility(View.GONE);
            }

            tvRent = (TextView) v.findViewById(R.id.tvRent);
            if (tvRent != null) {
                tvRent.setVisibility(View.VISIBLE);
            } else {
                tvRent.setVisibility(View.GONE);
                Toast.makeText(context, "Sorry No Data Found", Toast.LENGTH_LONG).show();
            }

            tvBath = (TextView) v.findViewById(R.id.tvBath);
            if (tvBath != null) {
                tvBath.setVisibility(View.VISIBLE);
                // The bath and bed icons are set only here at creation. They stay on the view
                // across rebinding because binding changes only text, typeface and visibility.
                tvBath.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tub_gray,0,0,0);
            } else {
                tvBath.setVisibility(View.GONE);
            }

            tvBed = (TextView) v.findViewById(R.id.tvBed);
            if (tvBed != null) {
                tvBed.setVisibility(View.VISIBLE);
                tvBed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bed_gray,0,0,0);
            } else {
                tvBed.setVisibility(View.GONE);
            }

            tvLocation = (TextView) v.findViewById(R.id.tvLocation);
            if (tvLocation != null) {
                tvLocation.setVisibility(View.VISIBLE);
            } else {
                tvLocation.setVisibility(View.GONE);
            }

            img_android = (ImageView) v.findViewById(R.id.ivPic);
            if (img_android != null) {
                img_android.setVisibility(View.VISIBLE);
            } else {
                img_android.setImageResource(R.drawable.ic_launcher_e);
            }
        }
    }

    /**
     * Downloads one image URL on a background thread and then sets the bitmap on the UI thread.
     * The task keeps the ImageView and the tag value that was current when it was created.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        /**
         * The tag is the image URL string set in onBindViewHolder. It is compared by reference in
         * onPostExecute, so a rebind that stores a different String object in the tag causes this
         * task's result to be discarded.
         */
        Object tag;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
            this.tag = bmImage.getTag();
        }

        protected Bitmap doInBackground(String... urls) {
            // Only the first argument is used, which matches the single URL passed to execute in
            // onBindViewHolder.
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                // FirebasePerfUrlConnection.openStream opens the URL like URL.openStream and also
                // records the request for Firebase Performance Monitoring.
                InputStream in = FirebasePerfUrlConnection.openStream(new URL(urldisplay));
                try {
                    // decodeStream returns null when the bytes cannot be decoded as an image, and
                    // that null becomes the task's result.
                    mIcon11 = BitmapFactory.decodeStream(in);
                } finally {
                    // Closing in finally releases the connection stream even when decoding throws.
                    in.close();
                }
            } catch (Exception e) {
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            // Only when the view still carries the same tag object is the result applied. A null
            // result clears the image, leaving the row blank rather than showing the launcher
            // icon.
            if (bmImage.getTag() == tag) {
                bmImage.setImageBitmap(result);
            }
        }
    }

}
