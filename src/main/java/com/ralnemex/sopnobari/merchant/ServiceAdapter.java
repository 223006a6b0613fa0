/*
 * Binds a list of AndroidVersiona records to cards inflated from layout_service inside a
 * RecyclerView. onCreateViewHolder inflates a row, and ViewHolder looks up its views once.
 * onBindViewHolder then fills the headline, title, location and picture for position i and
 * attaches three click listeners. Each listener opens MoversBook when the record's type is
 * "shifting" and ServiceBook otherwise, passing the record's fields as intent extras. The adapter
 * keeps the caller's list reference, so getItemCount and every bind read that list directly.
 */
package com.ralnemex.sopnobari.merchant;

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
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {

    /**
     * Used to load the font asset on each bind, to show the toast in ViewHolder, and to start the
     * booking activities.
     */
    private Context context;
    private ArrayList<AndroidVersiona> android_2;
    public LinearLayout placeNameHolder,placeHolder;
    public TextView placeName;
    public ImageView placeImage;
    String SopnoID,category,adserial2,ItemPos,sopnoi,sAdserial,sRent,sBed,sBath,sLocation,uimage,uname;
    String usid;

    /**
     * Stores the given list by reference; every position i handed to the bind and count methods
     * indexes into it.
     */
    public ServiceAdapter(Context context, ArrayList<AndroidVersiona> android) {
        this.android_2 = android;
        this.context = context;
    }

    @Override
    public ServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout params from layout_service apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_service, viewGroup, false);
        return new ServiceAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {


        // The font is created from assets again on every bind and is applied only to the location
        // text.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansBengali.ttf");

        // An empty price or the exact word "Negotiable" hides the headline. Any other value is
        // shown as HTML.
        if (android_2.get(i).getCrent().equals("")) {
            viewHolder.tvHeadline.setVisibility(View.GONE);
        }else if (android_2.get(i).getCrent().equals("Negotiable")){
            viewHolder.tvHeadline.setVisibility(View.GONE);
        } else {

            viewHolder.tvHeadline.setVisibility(View.VISIBLE);
            // Html.fromHtml renders tags in the stored price, so a value such as "<b>5000</b>"
            // shows as bold 5000.
            viewHolder.tvHeadline.setText(Html.fromHtml(android_2.get(i).getCrent()));

        }
        // The title is shown in the view named tvRent; both the title and the location are parsed
        // as HTML.
        viewHolder.tvRent.setText(Html.fromHtml(android_2.get(i).getTitle()));
        viewHolder.tvLocation.setText(Html.fromHtml(android_2.get(i).getLocation()));
        viewHolder.tvLocation.setTypeface(font);

         // An empty URL falls back to the launcher icon. Otherwise Picasso loads the URL
         // asynchronously into the recycled ImageView, replacing whatever an earlier bind put
         // there.
         if (android_2.get(i).getPimage().equals("")) {
            viewHolder.img_android.setImageResource(R.mipmap.ic_launcher);
        } else {
            Picasso.get().load(android_2.get(i).getPimage()).into(viewHolder.img_android);

        }



        // All three listeners build the same intent from the record at position i captured at bind
        // time. They differ only in the discount extra: the card sends "0%", while the picture and
        // the details area send "10%".
        viewHolder.bankcardId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // The comparison is exact and case-sensitive, so a type of "Shifting" goes to
                // ServiceBook.
                Intent intent = new Intent(context, android_2.get(i).getType().equals("shifting") ? MoversBook.class : ServiceBook.class);
                // Starting an activity from a context that is not an Activity throws unless this
                // flag is set.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("poster_id", android_2.get(i).getSopnoid());
                intent.putExtra("service_id", android_2.get(i).getAdSerial());
                intent.putExtra("price", android_2.get(i).getCrent());
                intent.putExtra("advance", android_2.get(i).getAdvance());
                // Extra keys do not all match the getters: due carries getUtility, mType carries
                // getAirport, pTime carries the timestamp and pDay carries getTime.
                intent.putExtra("due", android_2.get(i).getUtility());
                intent.putExtra("pimage", android_2.get(i).getPimage());
                intent.putExtra("pTime", android_2.get(i).getTimestamp());
                intent.putExtra("pDay", android_2.get(i).getTime());
                intent.putExtra("discount", "0%");
                intent.putExtra("sr_subType", android_2.get(i).getCategory());
                intent.putExtra("mType", android_2.get(i).getAirport());
                intent.putExtra("sr_Name", android_2.get(i).getTitle());
                intent.putExtra("sr_Info", android_2.get(i).getSinfo());
                intent.putExtra("sr_Type", android_2.get(i).getType());
                intent.putExtra("location", android_2.get(i).getLocation());
                intent.putExtra("city", android_2.get(i).getCity());
                intent.putExtra("poster", android_2.get(i).getPosterName());
                intent.putExtra("posterPic", android_2.get(i).getPosterPic());
                intent.putExtra("posterSid", android_2.get(i).getPosterSID());
                intent.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                intent.putExtra("posterEmail", android_2.get(i).getPosterEmail());
                context.startActivity(intent);

            }
        });


        // The picture tap builds the same extras as the card tap, except that discount is "10%".
        viewHolder.img_android.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, android_2.get(i).getType().equals("shifting") ? MoversBook.class : ServiceBook.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("poster_id", android_2.get(i).getSopnoid());
                intent.putExtra("service_id", android_2.get(i).getAdSerial());
                intent.putExtra("price", android_2.get(i).getCrent());
                intent.putExtra("advance", android_2.get(i).getAdvance());
                intent.putExtra("due", android_2.get(i).getUtility());
                intent.putExtra("pimage", android_2.get(i).getPimage());
                intent.putExtra("pTime", android_2.get(i).getTimestamp());
                intent.putExtra("pDay", android_2.get(i).getTime());
                intent.putExtra("discount", "10%");


                intent.putExtra("sr_subType", android_2.get(i).getCategory());
                intent.putExtra("mType", android_2.get(i).getAirport());
                intent.putExtra("sr_Name", android_2.get(i).getTitle());
                intent.putExtra("sr_Info", android_2.get(i).getSinfo());
                intent.putExtra("sr_Type", android_2.get(i).getType());
                intent.putExtra("location", android_2.get(i).getLocation());
                intent.putExtra("city", android_2.get(i).getCity());
                intent.putExtra("poster", android_2.get(i).getPosterName());
                intent.putExtra("posterPic", android_2.get(i).getPosterPic());
                intent.putExtra("posterSid", android_2.get(i).getPosterSID());
                intent.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                intent.putExtra("posterEmail", android_2.get(i).getPosterEmail());
                context.startActivity(intent);

            }
        });


        // This third entry point is identical to the picture listener, including the "10%"
        // discount.
        viewHolder.layoutDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, android_2.get(i).getType().equals("shifting") ? MoversBook.class : ServiceBook.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("poster_id", android_2.get(i).getSopnoid());
                intent.putExtra("service_id", android_2.get(i).getAdSerial());
                intent.putExtra("price", android_2.get(i).getCrent());
                intent.putExtra("advance", android_2.get(i).getAdvance());
                intent.putExtra("due", android_2.get(i).getUtility());
                intent.putExtra("pimage", android_2.get(i).getPimage());
                intent.putExtra("pTime", android_2.get(i).getTimestamp());
                intent.putExtra("pDay", android_2.get(i).getTime());
                intent.putExtra("discount", "10%");


                intent.putExtra("sr_subType", android_2.get(i).getCategory());
                intent.putExtra("mType", android_2.get(i).getAirport());
                intent.putExtra("sr_Name", android_2.get(i).getTitle());
                intent.putExtra("sr_Info", android_2.get(i).getSinfo());
                intent.putExtra("sr_Type", android_2.get(i).getType());
                intent.putExtra("location", android_2.get(i).getLocation());
                intent.putExtra("city", android_2.get(i).getCity());
                intent.putExtra("poster", android_2.get(i).getPosterName());
                intent.putExtra("posterPic", android_2.get(i).getPosterPic());
                intent.putExtra("posterSid", android_2.get(i).getPosterSID());
                intent.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                intent.putExtra("posterEmail", android_2.get(i).getPosterEmail());
                context.startActivity(intent);

            }
        });

        // Colour strip: first row cyan, then alternating red and green
        if (i == 0) {
            viewHolder.bottomView.setBackgroundColor(Color.CYAN);
        } else {
            // As a worked example, positions 1 and 3 give red and positions 2 and 4 give green.
            int j = i % 2;
            if (j == 1) {
                viewHolder.bottomView.setBackgroundColor(Color.RED);
            } else if (j == 0) {
                viewHolder.bottomView.setBackgroundColor(Color.GREEN);
            } else {
                viewHolder.bottomView.setBackgroundColor(Color.BLUE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list directly; after the caller changes that list, the
        // adapter must be notified before rows refresh.
        return android_2.size();
    }

    /**
     * Holds the view references found once per inflated row, so binds do not repeat findViewById.
     * It is an inner class so the toast can reach the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRent,tvLocation,tvBed,tvBath,tvHeadline;
        TextView bottomView;
        Button btnPublished,btnDelete,btnDetails;
        Button btnEdit,btnAdState,btnRentState;
        CardView bankcardId;
        ImageView img_android;
        LinearLayout layoutDetails;

        public ViewHolder(View view) {
            super(view);

            bottomView = view.findViewById(R.id.bottomView);
            // bankcardId is the card root, which is the click target that sends the "0%" discount.
            bankcardId = view.findViewById(R.id.bankcardId);
            tvRent = view.findViewById(R.id.tvRent);
            tvHeadline = view.findViewById(R.id.tvHeadline);
            // The title and location views are made visible once, when the row is created,
            // whenever the layout contains them.
            if (tvRent != null) {
                tvRent.setVisibility(View.VISIBLE);
            } else {
                tvRent.setVisibility(View.GONE);
                Toast.makeText(context, "Sorry No Data Found", Toast.LENGTH_LONG).show();
            }
            tvLocation = view.findViewById(R.id.tvLocation);
            if (tvLocation != null) {
                tvLocation.setVisibility(View.VISIBLE);
            } else {
                tvLocation.setVisibility(View.GONE);
            }

            img_android = view.findViewById(R.id.ivPic);
            if (img_android != null) {
                img_android.setVisibility(View.VISIBLE);
            } else {
                img_android.setVisibility(View.GONE);
            }
            // layoutDetails is the third click target wired up in onBindViewHolder.
            layoutDetails = view.findViewById(R.id.layoutDetails);
        }
    }
}
