/*
 * Binds a list of AndroidVersiona listings into rent-list cards for a RecyclerView, and opens
 * AddDetailsPosterOn when a card, its button or its picture is tapped. onCreateViewHolder inflates
 * layout_rent_list_adapter, and the ViewHolder looks up its child views once per inflated row.
 * onBindViewHolder then fills those views from items at the given position, hides empty fields,
 * loads the picture with Picasso and tints a bottom strip by position. The three click listeners
 * read the same item again at tap time and pack its fields into intent extras: a short set when
 * getAirport returns "sell" and a full set for any other value. The list and context passed to the
 * constructor are shared with the caller.
 */
package com.ralnemex.sopnobari.basic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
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
import com.ralnemex.sopnobari.alldd.AddDetailsPosterOn;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter that works directly on the caller's list; the row count follows that list's size, so the
 * caller must notify the adapter after changing the list.
 */
public class BasicRentAdapterBnList extends RecyclerView.Adapter<BasicRentAdapterBnList.ViewHolder> {

    /**
     * Same list object the caller passed in, not a copy; every index i given to onBindViewHolder
     * must be valid in it.
     */
    private ArrayList<AndroidVersiona> items;
    /**
     * Used to load the font asset and start AddDetailsPosterOn, and read by ViewHolder, which as
     * an inner class reaches it through the outer adapter.
     */
    private Context context;
    public LinearLayout placeHolder;
    public TextView placeName;
    public LinearLayout placeNameHolder;
    public ImageView placeImage;
    /**
     * Filled at the end of each onBindViewHolder from the row just bound, so they hold the values
     * of the most recently bound item rather than those of any row the user taps.
     */
    String  SopnoID, uname, uimage, category, usid, sAdserial,adserial2,sopnoi, sBed, sBath, sLocation, sRent, ItemPos;

    /**
     * Stores both arguments as given, with no null checks; a null list throws NullPointerException
     * at the first getItemCount call.
     */
    public BasicRentAdapterBnList(Context context, ArrayList<AndroidVersiona> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent so the row gets the parent's layout params, but with
        // attachToRoot false, because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_rent_list_adapter, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    /**
     * Fills one row from items.get(i) in a fixed order: rent, title, bed, bath, location, picture,
     * click listeners, strip color, then the shared adapter fields. Visibility is set on both the
     * empty and non-empty paths because holders are reused for different positions.
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // The Bengali font is read from assets on every bind and applied to each text view below,
        // including views that are hidden.
        Typeface bangla = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansBengali.ttf");


        // rent info
        if (items.get(i).getRent().equals("")) {
            // An empty rent hides the rent text. A null rent would throw NullPointerException at
            // the equals check, and the same holds for the title, bed, bath and picture checks
            // below.
            viewHolder.tvRent.setVisibility(View.GONE);

        } else {

            // Set back to visible explicitly because a recycled holder may still be GONE from an
            // earlier item with an empty rent.
            viewHolder.tvRent.setVisibility(View.VISIBLE);
            // The exact value "Negotiation" is shown as it is, without the amount suffix.
            if (items.get(i).getRent().equals("Negotiation")){
                viewHolder.tvRent.setText(Html.fromHtml(items.get(i).getRent()));
            }else {
                // Concatenating with "/-" turns the parsed HTML into a plain String, so any markup
                // styling is dropped; a rent of 5000 shows as 5000/-.
                viewHolder.tvRent.setText(Html.fromHtml(items.get(i).getRent()) + "/-");
            }


        }
        viewHolder.tvRent.setTypeface(bangla);

        // title info
        if (items.get(i).getTitle().equals("")) {
            // The headline follows the same rule as rent: hidden when empty, made visible again
            // otherwise. Bed and bath below follow it too.
            viewHolder.tvHeadline.setVisibility(View.GONE);

        } else {
            viewHolder.tvHeadline.setVisibility(View.VISIBLE);
            viewHolder.tvHeadline.setText(Html.fromHtml(items.get(i).getTitle()));

        }
        viewHolder.tvHeadline.setTypeface(bangla);

        // bed info
        if (items.get(i).getBed().equals("")) {
            viewHolder.tvBed.setVisibility(View.GONE);

        } else {
            viewHolder.tvBed.setVisibility(View.VISIBLE);
            viewHolder.tvBed.setText(Html.fromHtml(items.get(i).getBed()));

        }
        viewHolder.tvBed.setTypeface(bangla);

        // bath info
        if (items.get(i).getBath().equals("")) {
            viewHolder.tvBath.setVisibility(View.GONE);

        } else {
            viewHolder.tvBath.setVisibility(View.VISIBLE);
            viewHolder.tvBath.setText(Html.fromHtml(items.get(i).getBath()));

        }
        viewHolder.tvBath.setTypeface(bangla);

        // location info
        viewHolder.tvLocation.setText(Html.fromHtml(items.get(i).getLocation()));
        // Location has no empty check, so it is always visible, and an empty value just shows
        // blank text.
        viewHolder.tvLocation.setTypeface(bangla);

        // image info
        if (items.get(i).getPimage().equals("")) {
            // With no picture URL, the launcher icon is shown instead; this also replaces a
            // picture left in the view by the row it last displayed.
            viewHolder.img_android.setImageResource(R.mipmap.ic_launcher);
        } else {
            // Picasso loads the URL asynchronously into the image view, so the picture can appear
            // after the bind has returned.
            Picasso.get().load(items.get(i).getPimage()).into(viewHolder.img_android);
        }


        // Each listener captures the bind position i and reads items.get(i) only when tapped, so
        // it uses whatever item is at that index at tap time.
        viewHolder.bankcardId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When getAirport returns "sell", only rent, location, bed, bath, the serial, the
                // id and the poster details are sent. Any other value, including an empty one,
                // takes the else branch and sends the full listing.
                if (items.get(i).getAirport().equals("sell")) {
                    // This branch starts the activity without FLAG_ACTIVITY_NEW_TASK, unlike the
                    // else branch.
                    Intent intent = new Intent(context, AddDetailsPosterOn.class);
                    intent.putExtra("rent", items.get(i).getRent());
                    intent.putExtra("location", items.get(i).getLocation());
                    intent.putExtra("bed", items.get(i).getBed());
                    intent.putExtra("bath", items.get(i).getBath());
                    intent.putExtra("adserial2", items.get(i).getAdSerial());
                    intent.putExtra("sopnoi", items.get(i).getSopnoid());
                    intent.putExtra("postername",items.get(i).getPosterName());
                    intent.putExtra("posterEmail",items.get(i).getPosterEmail());
                    intent.putExtra("posterMobile",items.get(i).getPosterMobile());
                    intent.putExtra("posterimage",items.get(i).getPosterPic());
                    intent.putExtra("posterSID",items.get(i).getPosterSID());
                    intent.putExtra("posterCity",items.get(i).getPosterCity());
                    context.startActivity(intent);
                }
                else {
                    Intent intent=new Intent(context, AddDetailsPosterOn.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the context
                    // passed to the adapter is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("rent", items.get(i).getRent());
                    intent.putExtra("location", items.get(i).getLocation());
                    intent.putExtra("adserial2", items.get(i).getAdSerial());
                    intent.putExtra("sopnoi", items.get(i).getSopnoid());
                    // A later putExtra with a key that is already set replaces the earlier value;
                    // here the same getter supplies it again, so the result is unchanged. The ad
                    // type is stored under both ad_type and sad_type.
                    intent.putExtra("ad_type",items.get(i).getAirport());
                    intent.putExtra("rent",items.get(i).getRent());
                    intent.putExtra("location",items.get(i).getLocation());
                    intent.putExtra("adserial2",items.get(i).getAdSerial());
                    intent.putExtra("sopnoi",items.get(i).getSopnoid());
                    intent.putExtra("title",items.get(i).getTitle());
                    intent.putExtra("postername",items.get(i).getPosterName());
                    intent.putExtra("posterEmail",items.get(i).getPosterEmail());
                    intent.putExtra("posterMobile",items.get(i).getPosterMobile());
                    intent.putExtra("posterimage",items.get(i).getPosterPic());
                    intent.putExtra("posterSID",items.get(i).getPosterSID());
                    intent.putExtra("posterCity",items.get(i).getPosterCity());
                    intent.putExtra("advance",items.get(i).getAdvance());
                    intent.putExtra("utility",items.get(i).getUtility());
                    intent.putExtra("bed",items.get(i).getBed());
                    intent.putExtra("bath",items.get(i).getBath());
                    intent.putExtra("floor",items.get(i).getFloor());
                    intent.putExtra("totalsize",items.get(i).getTotalsize());
                    intent.putExtra("sinfo",items.get(i).getSinfo());
                    intent.putExtra("home_type",items.get(i).getHome_type());
                    intent.putExtra("rental_type",items.get(i).getRental_type());
                    intent.putExtra("facility",items.get(i).getFacility());
                    intent.putExtra("owner",items.get(i).getOwner());
                    intent.putExtra("phone",items.get(i).getPhone());
                    intent.putExtra("location",items.get(i).getLocation());
                    intent.putExtra("city",items.get(i).getCity());
                    intent.putExtra("address",items.get(i).getAddress());
                    intent.putExtra("pimage",items.get(i).getPimage());
                    intent.putExtra("timestamp",items.get(i).getTimestamp());
                    // The listing id is sent again as sopnoidR and the serial as adserial,
                    // alongside sopnoi and adserial2 set above.
                    intent.putExtra("sopnoidR",items.get(i).getSopnoid());
                    intent.putExtra("adserial",items.get(i).getAdSerial());
                    intent.putExtra("sad_type", items.get(i).getAirport());
                    context.startActivity(intent);

                }

            }
        });
        // The Go button repeats the card tap's two-branch intent building, so any change to the
        // extras must be made in all three listeners to keep them consistent.
        viewHolder.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (items.get(i).getAirport().equals("sell")) {
                    Intent intent = new Intent(context, AddDetailsPosterOn.class);
                    intent.putExtra("rent", items.get(i).getRent());
                    intent.putExtra("location", items.get(i).getLocation());
                    intent.putExtra("bed", items.get(i).getBed());
                    intent.putExtra("bath", items.get(i).getBath());
                    intent.putExtra("adserial2", items.get(i).getAdSerial());
                    intent.putExtra("sopnoi", items.get(i).getSopnoid());
                    intent.putExtra("postername",items.get(i).getPosterName());
                    intent.putExtra("posterEmail",items.get(i).getPosterEmail());
                    intent.putExtra("posterMobile",items.get(i).getPosterMobile());
                    intent.putExtra("posterimage",items.get(i).getPosterPic());
                    intent.putExtra("posterSID",items.get(i).getPosterSID());
                    intent.putExtra("posterCity",items.get(i).getPosterCity());
                    context.startActivity(intent);
                }
                else {

                    Intent intent=new Intent(context, AddDetailsPosterOn.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("rent", items.get(i).getRent());
                    intent.putExtra("location", items.get(i).getLocation());
                    intent.putExtra("adserial2", items.get(i).getAdSerial());
                    intent.putExtra("sopnoi", items.get(i).getSopnoid());
                    intent.putExtra("ad_type",items.get(i).getAirport());
                    intent.putExtra("rent",items.get(i).getRent());
                    intent.putExtra("location",items.get(i).getLocation());
                    intent.putExtra("adserial2",items.get(i).getAdSerial());
                    intent.putExtra("sopnoi",items.get(i).getSopnoid());
                    intent.putExtra("title",items.get(i).getTitle());
                    intent.putExtra("postername",items.get(i).getPosterName());
                    intent.putExtra("posterEmail",items.get(i).getPosterEmail());
                    intent.putExtra("posterMobile",items.get(i).getPosterMobile());
                    intent.putExtra("posterimage",items.get(i).getPosterPic());
                    intent.putExtra("posterSID",items.get(i).getPosterSID());
                    intent.putExtra("posterCity",items.get(i).getPosterCity());
                    intent.putExtra("advance",items.get(i).getAdvance());
                    intent.putExtra("utility",items.get(i).getUtility());
                    intent.putExtra("bed",items.get(i).getBed());
                    intent.putExtra("bath",items.get(i).getBath());
                    intent.putExtra("floor",items.get(i).getFloor());
                    intent.putExtra("totalsize",items.get(i).getTotalsize());
                    intent.putExtra("sinfo",items.get(i).getSinfo());
                    intent.putExtra("home_type",items.get(i).getHome_type());
                    intent.putExtra("rental_type",items.get(i).getRental_type());
                    intent.putExtra("facility",items.get(i).getFacility());
                    intent.putExtra("owner",items.get(i).getOwner());
                    intent.putExtra("phone",items.get(i).getPhone());
                    intent.putExtra("location",items.get(i).getLocation());
                    intent.putExtra("city",items.get(i).getCity());
                    intent.putExtra("address",items.get(i).getAddress());
                    intent.putExtra("pimage",items.get(i).getPimage());
                    intent.putExtra("timestamp",items.get(i).getTimestamp());
                    intent.putExtra("sopnoidR",items.get(i).getSopnoid());
                    intent.putExtra("adserial",items.get(i).getAdSerial());
                    intent.putExtra("sad_type", items.get(i).getAirport());
                    context.startActivity(intent);

                }

            }
        });

        // Tapping the picture opens the same detail screen, with the same extras, as the card and
        // the button.
        viewHolder.img_android.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (items.get(i).getAirport().equals("sell")) {
                    Intent intent = new Intent(context, AddDetailsPosterOn.class);
                    intent.putExtra("rent", items.get(i).getRent());
                    intent.putExtra("location", items.get(i).getLocation());
                    intent.putExtra("bed", items.get(i).getBed());
                    intent.putExtra("bath", items.get(i).getBath());
                    intent.putExtra("adserial2", items.get(i).getAdSerial());
                    intent.putExtra("sopnoi", items.get(i).getSopnoid());
                    intent.putExtra("postername",items.get(i).getPosterName());
                    intent.putExtra("posterEmail",items.get(i).getPosterEmail());
                    intent.putExtra("posterMobile",items.get(i).getPosterMobile());
                    intent.putExtra("posterimage",items.get(i).getPosterPic());
                    intent.putExtra("posterSID",items.get(i).getPosterSID());
                    intent.putExtra("posterCity",items.get(i).getPosterCity());
                    context.startActivity(intent);
                }
                else {

                    Intent intent=new Intent(context, AddDetailsPosterOn.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("rent", items.get(i).getRent());
                    intent.putExtra("location", items.get(i).getLocation());
                    intent.putExtra("adserial2", items.get(i).getAdSerial());
                    intent.putExtra("sopnoi", items.get(i).getSopnoid());
                    intent.putExtra("ad_type",items.get(i).getAirport());
                    intent.putExtra("rent",items.get(i).getRent());
                    intent.putExtra("location",items.get(i).getLocation());
                    intent.putExtra("adserial2",items.get(i).getAdSerial());
                    intent.putExtra("sopnoi",items.get(i).getSopnoid());
                    intent.putExtra("title",items.get(i).getTitle());
                    intent.putExtra("postername",items.get(i).getPosterName());
                    intent.putExtra("posterEmail",items.get(i).getPosterEmail());
                    intent.putExtra("posterMobile",items.get(i).getPosterMobile());
                    intent.putExtra("posterimage",items.get(i).getPosterPic());
                    intent.putExtra("posterSID",items.get(i).getPosterSID());
                    intent.putExtra("posterCity",items.get(i).getPosterCity());
                    intent.putExtra("advance",items.get(i).getAdvance());
                    intent.putExtra("utility",items.get(i).getUtility());
                    intent.putExtra("bed",items.get(i).getBed());
                    intent.putExtra("bath",items.get(i).getBath());
                    intent.putExtra("floor",items.get(i).getFloor());
                    intent.putExtra("totalsize",items.get(i).getTotalsize());
                    intent.putExtra("sinfo",items.get(i).getSinfo());
                    intent.putExtra("home_type",items.get(i).getHome_type());
                    intent.putExtra("rental_type",items.get(i).getRental_type());
                    intent.putExtra("facility",items.get(i).getFacility());
                    intent.putExtra("owner",items.get(i).getOwner());
                    intent.putExtra("phone",items.get(i).getPhone());
                    intent.putExtra("location",items.get(i).getLocation());
                    intent.putExtra("city",items.get(i).getCity());
                    intent.putExtra("address",items.get(i).getAddress());
                    intent.putExtra("pimage",items.get(i).getPimage());
                    intent.putExtra("timestamp",items.get(i).getTimestamp());
                    intent.putExtra("sopnoidR",items.get(i).getSopnoid());
                    intent.putExtra("adserial",items.get(i).getAdSerial());
                    intent.putExtra("sad_type", items.get(i).getAirport());
                    context.startActivity(intent);
                }


            }
        });
        // Position 0 gets cyan, other odd positions red and other even positions green. For
        // example, position 3 gives 3 % 2 == 1, so red, and position 4 gives green. Because i is
        // never negative, one of the first three branches always matches.
        if (i == 0){
            viewHolder.bottomView.setBackgroundColor(Color.CYAN);
        } else if(i % 2 == 1){

            viewHolder.bottomView.setBackgroundColor(Color.RED);

        }else if(i % 2 == 0){

            viewHolder.bottomView.setBackgroundColor(Color.GREEN);
        }
        else {
            viewHolder.bottomView.setBackgroundColor(Color.BLUE);
        }



        SopnoID = items.get(i).getSopnoid();
        sAdserial = items.get(i).getAdSerial();
        sBed = items.get(i).getBed();
        sBath = items.get(i).getBath();
        sLocation = items.get(i).getLocation();
        sRent = items.get(i).getRent();



    }

    /**
     * Row count is the list size at the moment RecyclerView asks; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }




    /**
     * Declared as an inner class, not a static one, so it can use the adapter's context. Its
     * constructor runs once per inflated row, not once per bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView bottomView;
        private TextView tvRent;
        private TextView tvBath;
        private TextView tvBed;
        private TextView tvLocation;
        Button btnGo ;
        CardView bankcardId;
        ImageView img_android;
        private TextView tvHeadline;


        /**
         * Looks up every child view once so that binds can reuse them without searching the layout
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);


            // btnGo, bankcardId and bottomView are used in onBindViewHolder without a null check,
            // so the layout must contain these ids.
            btnGo = itemView.findViewById(R.id.btnGo);
            bankcardId = itemView.findViewById(R.id.bankcardId);
            bottomView = itemView.findViewById(R.id.bottomView);


            tvHeadline = itemView.findViewById(R.id.tvHeadline);
            // When the layout contains tvHeadline, it starts visible, and onBindViewHolder later
            // decides per item whether to hide it.
            if (tvHeadline != null) {
                tvHeadline.setVisibility(View.VISIBLE);
            } else {
                tvHeadline.setVisibility(View.GONE);
            }


            tvRent = itemView.findViewById(R.id.tvRent);

            if (tvRent != null) {
                tvRent.setVisibility(View.VISIBLE);
            } else {
                tvRent.setVisibility(View.GONE);
                Toast.makeText(context, "Sorry No Data Found", Toast.LENGTH_LONG).show();
            }


            tvBath = itemView.findViewById(R.id.tvBath);
            if (tvBath != null) {
                tvBath.setVisibility(View.VISIBLE);
                // Puts the tub drawable to the left of the bath text; each 0 leaves the top, right
                // or bottom side without a drawable.
                tvBath.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tub_gray, 0, 0, 0);
            } else {
                tvBath.setVisibility(View.GONE);
            }

            tvBed = itemView.findViewById(R.id.tvBed);
            if (tvBed != null) {
                tvBed.setVisibility(View.VISIBLE);
                // Same left-side icon rule for the bed count, using the bed drawable.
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


            // The picture view has the id ivPic in the layout, although the field is named
            // img_android.
            img_android = itemView.findViewById(R.id.ivPic);
            if (img_android != null) {
                img_android.setVisibility(View.VISIBLE);
            } else {
                img_android.setVisibility(View.GONE);
            }
        }
    }
}
