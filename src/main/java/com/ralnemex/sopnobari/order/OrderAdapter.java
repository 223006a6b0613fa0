/*
 * Binds a list of AndroidVersiona order rows to cards built from layout_order, filling in the
 * title, time, service and place text and colouring a stripe under each card by its position. A
 * ViewHolder looks up each card's views once. onBindViewHolder fills those views for a row and
 * sets a tap handler that opens OrderDetails with that row's fields as Intent extras. The adapter
 * keeps the list it is given, so whoever changes that list must then call a notify method for new
 * rows to appear.
 */
package com.ralnemex.sopnobari.order;

import android.content.Context;
import android.content.Intent;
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

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private ArrayList<AndroidVersiona> items;
    private Context context;

    private String home_type, utility, bed, bath, rent, advance, title, timestamp, floor, location, address, city, phone;
    private String owner, rental_type, facility, sopnoid, totalsize, pimage, sinfo, adSerial;
    public ImageView placeImage;
    public TextView placeName;
    public LinearLayout placeHolder, placeNameHolder;

    String catType,category,ItemPos,about,sBed,hsize,sBath,usid,Exdate,sRent,adState,uimage,img,uname,SopnoID;
    String adserial2,sAdserial,sLocation,sopnoi,adserial;
    /**
     * Stores the caller's list reference itself. OrderFragComplete later appends to this same
     * list, and getItemCount reads its current size.
     */
    public OrderAdapter(Context context, ArrayList<AndroidVersiona> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent to get correct layout params, but with attachToRoot false,
        // because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_order, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // The Bengali font is loaded from assets on every bind and applied only to the place line
        // below.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansBengali.ttf");

        // Html.fromHtml turns any markup in the stored strings into styled text instead of showing
        // the tags.
        viewHolder.tvTitle.setText(Html.fromHtml(items.get(i).getTitle()));

        viewHolder.tvDate.setText(Html.fromHtml(items.get(i).getTimestamp()));
        // The service line shows the airport field, which OrderFragComplete fills with the fixed
        // word "maintenance" for each row.
        viewHolder.tvService.setText(Html.fromHtml(items.get(i).getAirport()));
        viewHolder.tvRefer.setText(Html.fromHtml(items.get(i).getLocation()));
        viewHolder.tvRefer.setTypeface(custom_font);
        // First row is cyan, the rest alternate red (odd) and green (even)
        if(i==0){
            viewHolder.bottomView.setBackgroundColor(0xFF00FFFF);
        }else if ((i % 2) == 1) {
            viewHolder.bottomView.setBackgroundColor(0xFFFF0000);
        }else if ((i % 2) == 0) {
            viewHolder.bottomView.setBackgroundColor(0xFF00FF00);
        }
        else  {
            viewHolder.bottomView.setBackgroundColor(0xFF0000FF);
        }

        // The handler reads the row at position i as it was at bind time and copies its fields
        // into extras under the keys that OrderDetails looks up.
        viewHolder.bankcardId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetails.class);
                // NEW_TASK is needed because the stored context may not be an Activity, and
                // starting an activity from such a context without this flag can throw.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("poster_id", items.get(i).getSopnoid());
                intent.putExtra("service_id", items.get(i).getAdSerial());
                // price, advance and due come from the crent, advance and utility fields, which
                // OrderFragComplete fills from sr_price, sr_advance and sr_due.
                intent.putExtra("price", items.get(i).getCrent());
                intent.putExtra("advance", items.get(i).getAdvance());
                intent.putExtra("due", items.get(i).getUtility());
                intent.putExtra("pimage", items.get(i).getPimage());
                intent.putExtra("pTime", items.get(i).getTimestamp());
                intent.putExtra("pDay", items.get(i).getTime());
                // The discount is the fixed text "10%" for every row, not a value taken from the
                // row.
                intent.putExtra("discount", "10%");
                intent.putExtra("sr_subType", items.get(i).getCategory());
                intent.putExtra("mType", items.get(i).getAirport());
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

    @Override
    public int getItemCount() {
        // Reads the shared list's size at call time, so rows appended elsewhere count only once
        // the owner notifies the adapter.
        return items.size();
    }


    /**
     * Holds the views of one card so that binding does not search the view tree again for each
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        Button btnDetails,btnDelete,btnEdit,btnAdState,btnPublished,btnRentState;
        ImageView img_android;
        /**
         * The whole card is the tap target that opens the details screen.
         */
        CardView bankcardId;
        private TextView tvService,tvRefer,tvTitle,tvBed,tvBath,tvDate;
        /**
         * Cast to TextView but used only as a stripe coloured by position.
         */
        TextView bottomView;

        public ViewHolder(View itemView) {
            super(itemView);

            bottomView = (TextView) itemView.findViewById(R.id.bottomView);
            bankcardId = itemView.findViewById(R.id.bankcardId);
            tvService = itemView.findViewById(R.id.tvService);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            if(tvService !=null){
                tvService.setVisibility(View.VISIBLE);
            }
            else {
                tvService.setVisibility(View.GONE);
                Toast.makeText(context,"Sorry No Data Found",Toast.LENGTH_LONG).show();
            }
            tvRefer = itemView.findViewById(R.id.tvRefer);
            if(tvRefer !=null){
                tvRefer.setVisibility(View.VISIBLE);
            }
            else {
                tvRefer.setVisibility(View.GONE);
            }
            btnDetails=itemView.findViewById(R.id.btnDetails);
        }

    }

}
