/*
 * Binds a list of AndroidVersiona items to card rows from layout_request_adapter in a
 * RecyclerView. Each row shows the price, headline and location, with the location in a Bengali
 * font loaded from assets. Tapping the card or its Details button opens RequestHomeDetails with
 * the same set of extras taken from the item. A bottom strip is coloured by row position.
 */
package com.ralnemex.sopnobari.post;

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

import java.util.ArrayList;

public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.ViewHolder>  {
 String uimage,uname;
    public TextView placeName;
    public ImageView placeImage;
    public LinearLayout placeHolder, placeNameHolder;
    String usid;
String sopnoi;
    String sBath,sBed;
    String sLocation, sRent,adserial2,category;
/**
 * The caller's list reference is kept, so changes to that list show up only after the caller
 * notifies this adapter.
 */
private ArrayList<AndroidVersiona> android_2;
    private Context context;
    String sAdserial,ItemPos;
    String SopnoID;
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView tvRent,tvHeadline, tvLocation, tvBed,tvBath;
     ImageView img_android;
        Button btnDetails,btnAdState,btnRentState,
                btnPublished,btnEdit,btnDelete;
        TextView bottomView;
        CardView  bankcardId;
        /**
         * Looks up the row's views once per holder. The rent and location views are made visible
         * when the layout contains them.
         */
        public ViewHolder(View view)
        {

            super(view);

            bottomView =  view.findViewById(R.id.bottomView);
            bankcardId = view.findViewById(R.id.bankcardId);

            tvRent = view.findViewById(R.id.tvRent);
            tvHeadline = view.findViewById(R.id.tvHeadline);

            if(tvRent!=null){
                tvRent.setVisibility(View.VISIBLE);
            }else{
                tvRent.setVisibility(View.GONE);
                Toast.makeText(context,"Sorry No Data Found",Toast.LENGTH_LONG).show();
            }

            tvLocation = view.findViewById(R.id.tvLocation);
            if(tvLocation!=null){
                tvLocation.setVisibility(View.VISIBLE);
            }else{
                tvLocation.setVisibility(View.GONE);
            }

            btnDetails = view.findViewById(R.id.btnDetails);
        }
    }
    public RequestAdapter(Context Context, ArrayList<AndroidVersiona> android)
    {
        this.android_2 = android;
        this.context = Context;
    }

    @Override
    public RequestAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_request_adapter, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i)
    {
        // The font is loaded from assets again on every bind.
        Typeface myTypef = Typeface.createFromAsset(context.getAssets(),
                "fonts/NotoSansBengali.ttf");
    
    
        
        // An empty price hides the rent view. "Negotiation" is shown as it is. Any other value
        // gets " BDT" added, for example "5000" becomes "5000 BDT", and this concatenation turns
        // the formatted text into a plain string.
        if(android_2.get(i).getCrent().equals("")){
            viewHolder.tvRent.setVisibility(View.GONE);
        }else{
            viewHolder.tvRent.setVisibility(View.VISIBLE);
            if(android_2.get(i).getCrent().equals("Negotiation")){
                viewHolder.tvRent.setText(Html.fromHtml(android_2.get(i).getCrent()));
            }else{
                viewHolder.tvRent.setText(Html.fromHtml(android_2.get(i).getCrent())
                        +" BDT");
            }
        }

        viewHolder.tvHeadline.setText(Html.fromHtml(android_2.get(i).getTitle()));
        viewHolder.tvLocation.setText(Html.fromHtml(android_2.get(i).getLocation()));
        viewHolder.tvLocation.setTypeface(myTypef);
        // The listener captures the bound position i, so on click it reads whichever item is at
        // that index in the list.
        viewHolder.bankcardId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(context, RequestHomeDetails.class);
                // NEW_TASK lets startActivity work even when the adapter was given a context that
                // is not an Activity.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.putExtra("poster_id", android_2.get(i).getSopnoid());
                in.putExtra("service_id", android_2.get(i).getAdSerial());
                in.putExtra("price", android_2.get(i).getCrent());
                in.putExtra("advance", android_2.get(i).getAdvance());
                in.putExtra("due", android_2.get(i).getUtility());
                in.putExtra("pTime", android_2.get(i).getTimestamp());
                in.putExtra("pDay", android_2.get(i).getTime());
                // The discount is always sent as the fixed text "10%", not read from the item.
                in.putExtra("discount", "10%");
                in.putExtra("sr_subType", android_2.get(i).getCategory());
                in.putExtra("sr_Name",android_2.get(i).getTitle());
                in.putExtra("sr_Info", android_2.get(i).getSinfo());
                in.putExtra("sr_Type", android_2.get(i).getType());
                in.putExtra("location", android_2.get(i).getLocation());
                in.putExtra("city",android_2.get(i).getCity());
                in.putExtra("poster", android_2.get(i).getPosterName());
                in.putExtra("posterPic",android_2.get(i).getPosterPic());
                in.putExtra("posterSid", android_2.get(i).getPosterSID());
                in.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                in.putExtra("posterEmail", android_2.get(i).getPosterEmail());

                context.startActivity(in);
            }
        });
        // Sends exactly the same extras as the card click, so both routes open an identical
        // details screen.
        viewHolder.btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(context, RequestHomeDetails.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.putExtra("poster_id", android_2.get(i).getSopnoid());
                in.putExtra("service_id", android_2.get(i).getAdSerial());
                in.putExtra("price", android_2.get(i).getCrent());
                in.putExtra("advance", android_2.get(i).getAdvance());
                in.putExtra("due", android_2.get(i).getUtility());
                in.putExtra("pTime", android_2.get(i).getTimestamp());
                in.putExtra("pDay", android_2.get(i).getTime());
                in.putExtra("discount", "10%");
                in.putExtra("sr_subType", android_2.get(i).getCategory());
                in.putExtra("sr_Name",android_2.get(i).getTitle());
                in.putExtra("sr_Info", android_2.get(i).getSinfo());
                in.putExtra("sr_Type", android_2.get(i).getType());
                in.putExtra("location", android_2.get(i).getLocation());
                in.putExtra("city",android_2.get(i).getCity());
                in.putExtra("poster", android_2.get(i).getPosterName());
                in.putExtra("posterPic",android_2.get(i).getPosterPic());
                in.putExtra("posterSid", android_2.get(i).getPosterSID());
                in.putExtra("posterMobile", android_2.get(i).getPosterMobile());
                in.putExtra("posterEmail", android_2.get(i).getPosterEmail());



                context.startActivity(in);
            }
        });

        // Position 0 is cyan, odd positions are red, and other even positions are green. For
        // example, rows 0, 1, 2 and 3 get cyan, red, green and red.
        if (i == 0) {
            viewHolder.bottomView.setBackgroundColor(Color.CYAN);
        } else if(i%2 == 1) {
            // change color

            viewHolder.bottomView.setBackgroundColor(Color.RED);
        } else if(i%2 == 0) {

            viewHolder.bottomView.setBackgroundColor(Color.GREEN);
        }
        else{
            viewHolder.bottomView.setBackgroundColor(Color.BLUE);
        }
    }

    @Override
    public int getItemCount()
    {
        // One row per list element. An empty list shows no rows.
        return android_2.size();
    }

}
