/*
 * Binds the same AndroidVersiona records as category-style rows inflated from
 * category_row_adapter, showing only a title and an image. ViewHolder finds the row's views when
 * the row is created, and onBindViewHolder fills them for position i and attaches listeners to the
 * card and the image. Either tap opens MoversBook for type "shifting" and ServiceBook otherwise,
 * carrying the record's fields as intent extras. The card sends a "0%" discount and the image
 * sends "10%". The adapter reads the caller's list directly for both the count and each bind.
 */
package com.ralnemex.sopnobari.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ServiceAdapterAnimated extends RecyclerView.Adapter<ServiceAdapterAnimated.ViewHolder> {

    /**
     * Context is used only to start the booking activities here, which is why every intent carries
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    private ArrayList<AndroidVersiona> android_2;
    public LinearLayout placeNameHolder,placeHolder;
    public TextView placeName;
    public ImageView placeImage;
    String SopnoID,category,adserial2,ItemPos,sopnoi,sAdserial,sRent,sBed,sBath,sLocation,uimage,uname;
    String usid;

    /**
     * Keeps the caller's list reference rather than a copy made here, so later changes to that
     * list are what getItemCount and binds see.
     */
    public ServiceAdapterAnimated(Context context, ArrayList<AndroidVersiona> android) {
        this.android_2 = android;
        this.context = context;
    }

    @Override
    public ServiceAdapterAnimated.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows come from category_row_adapter rather than layout_service, so ViewHolder looks up
        // different ids, such as cardCaten and tvCat.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_row_adapter, viewGroup, false);
        return new ServiceAdapterAnimated.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {


        // An empty title hides tvCat entirely; any other title is made visible and rendered as
        // HTML.
        if (android_2.get(i).getTitle().equals("")) {
            viewHolder.tvCat.setVisibility(View.GONE);
        } else {
            viewHolder.tvCat.setVisibility(View.VISIBLE);
            viewHolder.tvCat.setText(Html.fromHtml(android_2.get(i).getTitle()));
        }


        // The thumbnail is read from getImage, but the pimage extra sent on a tap comes from
        // getPimage, so the picture shown and the picture passed on can differ.
        if (android_2.get(i).getImage().equals("")) {
            viewHolder.img_android.setImageResource(R.mipmap.ic_launcher);
        } else {
            Picasso.get().load(android_2.get(i).getImage()).into(viewHolder.img_android);
        }



        // A card tap sends discount "0%"; the other extras are the same as for the image tap.
        viewHolder.bankcardId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // An exact, case-sensitive match on "shifting" selects MoversBook; any other type
                // selects ServiceBook.
                Intent intent = new Intent(context, android_2.get(i).getType().equals("shifting") ? MoversBook.class : ServiceBook.class);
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


        // An image tap builds the same extras with discount "10%". Unlike ServiceAdapter, this
        // adapter attaches no listener to layoutDetails.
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

        // Colour strip: first row cyan, then alternating red and green
        if (i == 0) {
            viewHolder.bottomView.setBackgroundColor(Color.CYAN);
        } else {
            // As a worked example, positions 1, 3 and 5 get red and positions 2 and 4 get green.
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
        // The count comes straight from the caller's list, so the adapter must be notified after
        // that list changes for rows to update.
        return android_2.size();
    }

    /**
     * Looks up the row's views once per inflated layout and is inner so it shares the adapter's
     * scope; layoutDetails is found but is not used by this adapter's bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRent,tvLocation,tvBed,tvBath,tvCat;
        TextView bottomView;
        Button btnPublished,btnDelete,btnDetails;
        Button btnEdit,btnAdState,btnRentState;
        CardView bankcardId;
        ImageView img_android;
        LinearLayout layoutDetails;

        public ViewHolder(View view) {
            super(view);

            bottomView = view.findViewById(R.id.bottomView);
            // The card id in this layout is cardCaten, stored in the same bankcardId field that
            // the bind method attaches the "0%" listener to.
            bankcardId = view.findViewById(R.id.cardCaten);
            tvCat = view.findViewById(R.id.tvCat);


            img_android = view.findViewById(R.id.ivPic);
            if (img_android != null) {
                img_android.setVisibility(View.VISIBLE);
            } else {
                img_android.setVisibility(View.GONE);
            }
            layoutDetails = view.findViewById(R.id.layoutDetails);
        }
    }
}
