/*
 * Displays a list of AndroidVersiona rows as cards and turns a tap on a card into the launch of
 * another screen. The list passed to the constructor is kept by reference, so rows the owner adds
 * to it appear once it calls notifyDataSetChanged. onBindViewHolder fills the text views from the
 * row at the bound position and colours the bottom strip by position. It also attaches a click
 * listener that reads that same row again when tapped. Rows whose totalsize is "Staff" first ask
 * for a mobile number and open StaffNew; every other row opens OwnerHostelDetails with the row's
 * fields as extras. Screens are started from the stored context with FLAG_ACTIVITY_NEW_TASK.
 */
package com.ralnemex.sopnobari.property;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.text.InputType;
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

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.AndroidVersiona;

import java.util.ArrayList;

public class OwnerHostelAdapter extends RecyclerView.Adapter<OwnerHostelAdapter.ViewHolder> {

    /**
     * Backing rows, shared with the caller, so the size and contents change whenever the caller's
     * list does.
     */
    private ArrayList<AndroidVersiona> android;
    /**
     * Used to load the font, show toasts and start activities. OwnerHostelAl passes its
     * application context, so each launch below needs FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;

    String sAdserial,sLocation,sBed,sBath,sRent;
    String ItemPos;
    String adState ;
    String adserial,adserial2,category;
    String uname,usid,uimage,about;
    String img;
    public ImageView placeImage;
    public TextView placeName;
    public LinearLayout placeHolder,placeNameHolder;
    String hsize,sopnoi,Exdate,SopnoID;

    private String phone,home_type,advance,facility,sinfo,bath,bed,rent,floor,totalsize,location;
    private String rental_type,timestamp,adSerial,title,address,city,pimage,sopnoid,owner,utility;

    public OwnerHostelAdapter(Context context, ArrayList<AndroidVersiona> android) {
        this.android = android;
        this.context = context;
    }

    @Override
    public OwnerHostelAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type argument is not consulted.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_adapter_seat_old, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRent,tvHeadline,tvLocation,tvBed,tvBath;
        TextView bottomView;
        ImageView img_android;
        CardView layer_card;
        Button btnDetails,btnEdit,btnDelete;
        Button btnAdState,btnRentState;
        Button btnPublished;

        public ViewHolder(View view) {
            super(view);

            // Looks up the card's views once per holder so later binds reuse them; the picture
            // view is hidden for every row.
            layer_card = (CardView) view.findViewById(R.id.layer_card);
            bottomView = (TextView)view.findViewById(R.id.bottomView);
            tvRent  = (TextView) view.findViewById(R.id.tvRent);
            tvHeadline  = (TextView) view.findViewById(R.id.tvHeadline);
            if(tvRent != null)
                tvRent.setVisibility(View.VISIBLE);
            else {
                tvRent.setVisibility(View.GONE);
                Toast.makeText(context,"Sorry No Data Found", Toast.LENGTH_LONG).show();
            }
            tvLocation  = (TextView) view.findViewById(R.id.tvLocation);
            if(tvLocation != null)
                tvLocation.setVisibility(View.VISIBLE);
            else {
                tvLocation.setVisibility(View.GONE);
            }

            img_android = (ImageView) view.findViewById(R.id.ivPic);
            img_android.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        Typeface font2 = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansBengali.ttf");

        // Resets to visible first, because a recycled holder may still be hidden from an earlier
        // row whose rent was empty.
        viewHolder.tvRent.setVisibility(View.VISIBLE);
        // In rows built by OwnerHostelAl, the rent field holds the hostel name, health holds the
        // manager and location holds the hostel type. Each value goes through Html.fromHtml, so
        // markup in it is rendered.
        if(android.get(i).getRent().equals("")){
            viewHolder.tvRent.setVisibility(View.GONE);//GONE
        }else if(android.get(i).getRent().equals("Negotiation")){
            viewHolder.tvRent.setText(Html.fromHtml(android.get(i).getRent()));
        }else {
            viewHolder.tvRent.setText(Html.fromHtml(android.get(i).getRent()));
        }
        viewHolder.tvHeadline.setText(Html.fromHtml(android.get(i).getHealth()));
        viewHolder.tvLocation.setText(Html.fromHtml(android.get(i).getLocation()));
        viewHolder.tvLocation.setTypeface(font2);


        // Strip colour comes from position: 0 is cyan, then odd positions are red and even ones
        // green. For example, position 3 gives 3 % 2 = 1 and red, and position 4 gives 0 and
        // green.
        if(i==0){
            viewHolder.bottomView.setBackgroundColor(Color.CYAN); //top coloring
        }else {
            int myNum = i % 2;
            if(myNum==1) {
                viewHolder.bottomView.setBackgroundColor(Color.RED);
            }
            else if(myNum==0) {
                viewHolder.bottomView.setBackgroundColor(Color.GREEN);
            }else {
                viewHolder.bottomView.setBackgroundColor(Color.BLUE);
            }
        }

        // The listener captures the bind-time position i and looks the row up only when clicked,
        // so it reads whatever sits at that index of the shared list at that moment.
        viewHolder.layer_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // OwnerHostelAl sets totalsize to "property" on each row it builds, so its rows
                // take the details branch below.
                if(android.get(i).getTotalsize().equals("Staff")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setTitle("Insert Number");

                    if (Build.VERSION.SDK_INT > 8) {

                        // Replaces the calling thread's StrictMode policy with one that permits
                        // every operation, each time a Staff card is tapped.
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);

                    }
                    final AutoCompleteTextView inputa = new AutoCompleteTextView(v.getContext());
                    inputa.setInputType(InputType.TYPE_CLASS_NUMBER);
                    inputa.setHint("Mobile Number");
                    builder.setView(inputa);
                    builder.setPositiveButton("Next", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Whatever was typed, including nothing, is passed on as newTenant;
                            // the number input type only limits the keyboard to digits.
                            String number = inputa.getText().toString();

                            Intent intent20 = new Intent(context,  StaffNew.class);
                            intent20.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent20.putExtra("newTenant", number);
                            intent20.putExtra("h_id", android.get(i).getAdvance());
                            // h_ad_id and seatId both carry the row's adSerial, which
                            // OwnerHostelAl fills from hostel_code, and h_id carries advance,
                            // filled from hid.
                            intent20.putExtra("h_ad_id", android.get(i).getAdSerial());
                            intent20.putExtra("seatId", android.get(i).getAdSerial());
                            intent20.putExtra("sopnoi", android.get(i).getSopnoid());
                            context.startActivity(intent20);
                        }
                    });
                    builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    builder.show();
                }else {
                    // A key put twice keeps its last value. So h_sub_type ends up as home_type,
                    // while sopnoi and ad_type are put twice with the same value.
                    Intent intent50 = new Intent(context,  OwnerHostelDetails.class);
                    intent50.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent50.putExtra("h_ad_id", android.get(i).getAdSerial());
                    intent50.putExtra("h_id", android.get(i).getAdvance());
                    intent50.putExtra("sopnoi", android.get(i).getSopnoid());
                    intent50.putExtra("ad_type", android.get(i).getAirport());
                    //get all hostel details
                    intent50.putExtra("Category", android.get(i).getAirport());
                    intent50.putExtra("sCaten", android.get(i).getType());
                    // Extra names follow the JSON keys OwnerHostelAl read the values from, not the
                    // getter names; for example, hostel_name comes from getRent and h_manager from
                    // getHealth.
                    intent50.putExtra("hostel_name", android.get(i).getRent());
                    intent50.putExtra("hostel_type", android.get(i).getLocation()); //location
                    intent50.putExtra("sopnoi", android.get(i).getSopnoid());
                    intent50.putExtra("ad_type", android.get(i).getAirport());
                    intent50.putExtra("h_manager", android.get(i).getHealth());
                    intent50.putExtra("h_sub_type", android.get(i).getTitle());
                    intent50.putExtra("hid", android.get(i).getAdvance());
                    intent50.putExtra("hostel_pic", android.get(i).getPimage());
                    intent50.putExtra("h_scaten", android.get(i).getType());
                    intent50.putExtra("h_fqacility", android.get(i).getSinfo());
                    intent50.putExtra("h_manager_mobile", android.get(i).getPhone());
                    intent50.putExtra("h_sub_type", android.get(i).getHome_type());
                    context.startActivity(intent50);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it grows only when the owner appends rows and
        // notifies.
        return android.size();
    }
}
