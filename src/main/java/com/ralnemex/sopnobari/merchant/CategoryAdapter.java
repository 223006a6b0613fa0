/*
 * Renders a RecyclerView list of category and service rows from a list of AndroidVersiona items
 * and starts a screen when a row is tapped. Each item's category decides the row's role:
 * "allcategory" rows show a group name and open ServiceCategory, and all other rows show a service
 * title and open MoversBook or ServiceBook with the item's fields as extras. onBindViewHolder
 * fills the cached views of ViewHolder, sets the tap handlers and colours a bottom strip by row
 * position. The adapter reads the caller's list directly, so getItemCount and every bind and click
 * reflect that list as it is at that moment.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    String uname, usid, uimage;
    private Context context;
    /**
     * The list passed to the constructor is kept as is, not copied, so changes the caller makes
     * show up on the next bind or count.
     */
    private ArrayList<AndroidVersiona> items;
    String sAdserial, sLocation, sBath, sBed, sRent, SopnoID, adserial2, sopnoi, category;
    String ItemPos;
    public LinearLayout placeHolder, placeNameHolder;
    public ImageView placeImage;
    public TextView placeName;

    public CategoryAdapter(Context context, ArrayList<AndroidVersiona> items) {
        this.items = items;
        this.context = context;

    }


    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself, while the
     * parent is still used for layout params.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_row_adapter, viewGroup, false);
        return new ViewHolder(v);
    }


    /**
     * The click listeners capture the bind-time position i and call items.get(i) only when tapped,
     * so the list must still hold that index at click time.
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // The Bengali font is loaded from assets again on every bind and applied to whichever text
        // view this row type uses.
        Typeface langType = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansBengali.ttf");

        // The category value "allcategory" marks a group row; any other value makes a bookable
        // service row.
        if (items.get(i).getCategory().equals("allcategory")) {
            // Html.fromHtml turns markup in the type string into styled text, and tvCat is hidden
            // so only the group name shows.
            viewHolder.tvaType.setText(Html.fromHtml(items.get(i).getType()));
            viewHolder.tvCat.setVisibility(View.GONE);
            viewHolder.tvaType.setTypeface(langType);
            // An empty image string falls back to the launcher icon; otherwise Picasso loads the
            // path or URL into the image view.
            if (items.get(i).getPimage().equals("")) {
                viewHolder.img_android.setImageResource(R.mipmap.ic_launcher);
            } else {
                Picasso.get().load((items.get(i).getPimage())).into(viewHolder.img_android);
            }

            // Tapping the card opens ServiceCategory with the item's airport and type as "spot"
            // and "spot_b".
            viewHolder.bankcardId.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {


                    Intent intent = new Intent(context, ServiceCategory.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // required from here, since we are starting the activity from the adapter, which itself is not an activity
                    intent.putExtra("spot",items.get(i).getAirport());
                    intent.putExtra("spot_b",items.get(i).getType());
                    context.startActivity(intent);
                }

            });


            // Tapping the image sends the same two extras as the card.
            viewHolder.img_android.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {


                    Intent intent = new Intent(context, ServiceCategory.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // required from here, since we are starting the activity from the adapter, which itself is not an activity
                    intent.putExtra("spot",items.get(i).getAirport());
                    intent.putExtra("spot_b",items.get(i).getType());
                    context.startActivity(intent);
                }

            });



        } else {

            viewHolder.tvCat.setText(Html.fromHtml(items.get(i).getTitle()));
            // tvCat is made visible again because a recycled holder may have been hidden by the
            // group branch.
            viewHolder.tvCat.setVisibility(View.VISIBLE);
            viewHolder.tvCat.setTypeface(langType);
            if (items.get(i).getPimage().equals("")) {
                viewHolder.img_android.setImageResource(R.mipmap.ic_launcher);
            } else {
                Picasso.get().load((items.get(i).getPimage())).into(viewHolder.img_android);
            }

            // A type of "shifting" opens MoversBook and any other type opens ServiceBook; the
            // whole item is passed on as string extras, with "discount" fixed to "0%".
            viewHolder.bankcardId.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {


                    Intent intent = new Intent(context, items.get(i).getType().equals("shifting") ? MoversBook.class : ServiceBook.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // required from here, since we are starting the activity from the adapter, which itself is not an activity
                    intent.putExtra("poster_id", items.get(i).getSopnoid());
                    intent.putExtra("service_id", items.get(i).getAdSerial());
                    intent.putExtra("price", items.get(i).getCrent());
                    intent.putExtra("advance", items.get(i).getAdvance());
                    intent.putExtra("due", items.get(i).getUtility());
                    intent.putExtra("pimage", items.get(i).getPimage());
                    intent.putExtra("pTime", items.get(i).getTimestamp());
                    intent.putExtra("pDay", items.get(i).getTime());
                    intent.putExtra("discount", "0%");
                    intent.putExtra("sr_subType",items.get(i).getCategory());
                    intent.putExtra("mType",items.get(i).getAirport());
                    intent.putExtra("sr_Name", items.get(i).getTitle());
                    intent.putExtra("sr_Info", items.get(i).getSinfo());
                    intent.putExtra("sr_Type", items.get(i).getType());
                    intent.putExtra("location", items.get(i).getLocation());
                    intent.putExtra("city", items.get(i).getCity());
                    intent.putExtra("poster", items.get(i).getPosterName());
                    intent.putExtra("posterPic", items.get(i).getPosterPic());
                    intent.putExtra("posterSid", items.get(i).getPosterSID());
                    intent.putExtra("posterMobile", items.get(i).getPosterMobile());
                    intent.putExtra("posterEmail", items.get(i).getPosterEmail());
                    context.startActivity(intent);
                }

            });


            // The image tap sends the same extras as the card tap, except that "discount" is
            // "10%".
            viewHolder.img_android.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {


                    Intent intent = new Intent(context, items.get(i).getType().equals("shifting") ? MoversBook.class : ServiceBook.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // required from here, since we are starting the activity from the adapter, which itself is not an activity
                    intent.putExtra("poster_id", items.get(i).getSopnoid());
                    intent.putExtra("service_id", items.get(i).getAdSerial());
                    intent.putExtra("price", items.get(i).getCrent());
                    intent.putExtra("advance", items.get(i).getAdvance());
                    intent.putExtra("due", items.get(i).getUtility());
                    intent.putExtra("pimage", items.get(i).getPimage());
                    intent.putExtra("pTime", items.get(i).getTimestamp());
                    intent.putExtra("pDay", items.get(i).getTime());
                    intent.putExtra("discount", "10%");
                    intent.putExtra("sr_subType",items.get(i).getCategory());
                    intent.putExtra("mType",items.get(i).getAirport());
                    intent.putExtra("sr_Name", items.get(i).getTitle());
                    intent.putExtra("sr_Info", items.get(i).getSinfo());
                    intent.putExtra("sr_Type", items.get(i).getType());
                    intent.putExtra("location", items.get(i).getLocation());
                    intent.putExtra("city", items.get(i).getCity());
                    intent.putExtra("poster", items.get(i).getPosterName());
                    intent.putExtra("posterPic", items.get(i).getPosterPic());
                    intent.putExtra("posterSid", items.get(i).getPosterSID());
                    intent.putExtra("posterMobile", items.get(i).getPosterMobile());
                    intent.putExtra("posterEmail", items.get(i).getPosterEmail());
                    context.startActivity(intent);
                }

            });

        }


        // Row 0 gets cyan; after that odd rows get red and even rows green, so position 3 is red
        // and position 4 is green.
        if (i == 0) {
            viewHolder.bottomView.setBackgroundColor(Color.CYAN);
        } else if((i%2)==1) {
            viewHolder.bottomView.setBackgroundColor(Color.RED);
        } else {
            if((i%2)==0) {
                viewHolder.bottomView.setBackgroundColor(Color.GREEN);
            }else{
                viewHolder.bottomView.setBackgroundColor(Color.BLUE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views once at creation so that each bind only sets their values.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvHeadline, tvLocation, tvBed, tvBath,tvaType,tvCat;
        Button btnRentState, btnAdState, btnEdit, btnDelete, btnPublished, btnDetails;
        LinearLayout layoutDetails;
        ImageView img_android;
        TextView bottomView;
        CardView bankcardId;

        public ViewHolder(@NonNull View v) {
            super(v);
            bottomView = (TextView) v.findViewById(R.id.bottomView);
            bankcardId = (CardView) v.findViewById(R.id.cardCaten);
            tvaType = (TextView) v.findViewById(R.id.tvaType);
            tvCat = (TextView) v.findViewById(R.id.tvCat);
            // setTextSize with one argument uses sp units, so both labels are 20sp.
            tvaType.setTextSize(20);
            tvCat.setTextSize(20);

            // The image is looked up by id ivPic and made visible when the layout has it.
            img_android = (ImageView) v.findViewById(R.id.ivPic);
            if (img_android != null){
                img_android.setVisibility(View.VISIBLE);
            }else{
                img_android.setVisibility(View.GONE);
            }
            layoutDetails = (LinearLayout) v.findViewById(R.id.layoutDetails);
        }
    }


}
