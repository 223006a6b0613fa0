/*
 * Binds a list of listing records to rows of a RecyclerView, each showing a price or title,
 * optional bed and bath counts, a location, a picture and a colored bottom strip.
 * onCreateViewHolder inflates a row and ViewHolder looks up its views once. onBindViewHolder then
 * fills them from the record at that position and attaches a click handler to the picture, which
 * opens AddDetailsPosterOn with a set of extras chosen by the record's getAirport() value.
 * Pictures are fetched by DownloadImageTask off the main thread. The ImageView's tag holds the URL
 * it is currently bound to, so a slow download cannot paint over a row that has since been
 * rebound.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.AndroidVersiona;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Adapter over AndroidVersiona records; every visible row is produced by one onCreateViewHolder
 * call followed by onBindViewHolder calls each time the row is reused.
 */
public class AllAddAdapter extends RecyclerView.Adapter<AllAddAdapter.ViewHolder>
{

    /**
     * The constructor keeps the caller's list without copying, so getItemCount and each bind read
     * whatever the list holds at that moment.
     */
    private ArrayList<AndroidVersiona> items;
    private Context context;
    String  sopnoi,category;
    /**
     * Assigned at the end of every bind, so after a scroll they hold the values of whichever row
     * was bound most recently, not of any particular position.
     */
    String sBed,sBath,sLocation,sAdserial,sRent,SopnoID;
    String ItemPos,adserial2, usid, uname, uimage;
    public LinearLayout placeHolder,placeNameHolder;
    public ImageView placeImage;
    public TextView placeName;
    public AllAddAdapter(Context context, ArrayList<AndroidVersiona> itemList)
    {
        this.items = itemList;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {

        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params resolve against it.
        View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_rent_adapter, viewGroup, false);
        return new ViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i)
    {
        // The Bengali font is loaded from assets on every bind and applied to the rent, bed, bath
        // and location views below.
        final Typeface tf=Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansBengali.ttf");

        // Records of type "basic" show their title in the rent slot instead of a price.
        if(items.get(i).getAirport().equals("basic"))
        {
            viewHolder.tvRent.setText(Html.fromHtml(items.get(i).getTitle()));
        }
        else {
            // Price rules: an empty rent or "0" shows "Negotiation", a literal "Negotiation" is
            // shown as is, and any other value gets a "/-" suffix, e.g. "5000" becomes "5000/-".
            if(items.get(i).getRent().equals(""))
            {
                viewHolder.tvRent.setText(Html.fromHtml("Negotiation"));
            }
            else if(items.get(i).getRent().equals("0"))
            {
                viewHolder.tvRent.setText(Html.fromHtml("Negotiation"));
            }

            else if(items.get(i).getRent().equals("Negotiation"))
            {
                viewHolder.tvRent.setText(Html.fromHtml(items.get(i).getRent()));
            }
            else
            {
                // Concatenating the Spanned from Html.fromHtml with a String produces a plain
                // String, so any markup styling in the rent is dropped on this branch only.
                viewHolder.tvRent.setText(Html.fromHtml(items.get(i).getRent())+"/-");
            }
        }

        viewHolder.tvRent.setTypeface(tf);
        // An empty bed value hides the view; the else branch sets VISIBLE explicitly because a
        // recycled holder may have been hidden by the previous row it showed.
        if(items.get(i).getBed().equals(""))
        {
            viewHolder.tvBed.setVisibility(View.GONE);
        }
        else {
            viewHolder.tvBed.setVisibility(View.VISIBLE);
            viewHolder.tvBed.setText(Html.fromHtml(items.get(i).getBed()));

        }
        viewHolder.tvBed.setTypeface(tf);
        // Same hide-or-show rule as bed, for the same recycling reason.
        if(items.get(i).getBath().equals(""))
        {
            viewHolder.tvBath.setVisibility(View.GONE);
        }
        else {
            viewHolder.tvBath.setVisibility(View.VISIBLE);
            viewHolder.tvBath.setText(Html.fromHtml(items.get(i).getBath()));
        }
        viewHolder.tvBath.setTypeface(tf);
        viewHolder.tvLocation.setText(Html.fromHtml(items.get(i).getLocation()));
        viewHolder.tvLocation.setTypeface(tf);
        // The tag is set before any download starts; DownloadImageTask compares its URL against
        // this tag when it finishes.
        viewHolder.img_android.setTag(items.get(i).getPimage());
        if(items.get(i).getPimage().equals(""))
        {
            // With no URL the launcher icon is shown, and because the tag is now empty, a download
            // still running for this view from an earlier row will not match and will not replace
            // the icon.
            viewHolder.img_android.setImageResource(R.mipmap.ic_launcher);
        }
        else
        {
            // Each bind starts its own download. The bitmap is set on this ImageView only if the
            // view is still bound to the same URL when the task finishes.
            new DownloadImageTask(viewHolder.img_android).execute(items.get(i).getPimage());
        }
        // The listener captures the position i from this bind, so a click reads the record that
        // was at that index when the row was last bound.
        viewHolder.img_android.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // "sell" records pass the price, location, bed, bath, serial, ids, type and poster
                // details to the detail screen.
                if(items.get(i).getAirport().equals("sell")){
                    Intent intent=new Intent(context,AddDetailsPosterOn.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the stored context is not
                    // guaranteed to be an Activity, and starting an activity from a non-Activity
                    // context requires it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("rent",items.get(i).getRent());
                    intent.putExtra("location",items.get(i).getLocation());
                    intent.putExtra("bed",items.get(i).getBed());
                    intent.putExtra("bath",items.get(i).getBath());
                    intent.putExtra("adserial",items.get(i).getAdSerial());
                    intent.putExtra("adserial2",items.get(i).getAdSerial());
                    intent.putExtra("sopnoi",items.get(i).getSopnoid());
                    intent.putExtra("ad_type",items.get(i).getAirport());
                    intent.putExtra("postername",items.get(i).getPosterName());
                    intent.putExtra("posterEmail",items.get(i).getPosterEmail());
                    intent.putExtra("posterMobile",items.get(i).getPosterMobile());
                    intent.putExtra("posterimage",items.get(i).getPosterPic());
                    intent.putExtra("posterSID",items.get(i).getPosterSID());
                    intent.putExtra("posterCity",items.get(i).getPosterCity());
                    context.startActivity(intent);
                }

                else if(items.get(i).getAirport().equals("basic")){
                    Intent intent = new Intent(context, AddDetailsPosterOn.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("adserial2", items.get(i).getAdSerial());
                    intent.putExtra("adserial", items.get(i).getAdSerial());
                    intent.putExtra("sopnoi", items.get(i).getSopnoid());
                    intent.putExtra("ad_type", items.get(i).getAirport());
                    intent.putExtra("rent", items.get(i).getRent());
                    intent.putExtra("rental_type", items.get(i).getRental_type());
                    intent.putExtra("title", items.get(i).getTitle());
                    intent.putExtra("sinfo", items.get(i).getSinfo());
                    intent.putExtra("pimage", items.get(i).getPimage());
                    intent.putExtra("timestamp", items.get(i).getTimestamp());
                    intent.putExtra("phone", items.get(i).getPhone());
                    intent.putExtra("c_id", items.get(i).getGTStates());
                    intent.putExtra("sopnoidR", items.get(i).getSopnoid());

                    intent.putExtra("postername", items.get(i).getPosterName());
                    intent.putExtra("posterEmail", items.get(i).getPosterEmail());
                    intent.putExtra("posterMobile", items.get(i).getPosterMobile());
                    intent.putExtra("posterimage", items.get(i).getPosterPic());
                    intent.putExtra("posterSID", items.get(i).getPosterSID());
                    intent.putExtra("posterCity", items.get(i).getPosterCity());
                    context.startActivity(intent);
                }
                else
                {
                    
                    // Every other ad type sends the full property detail set; where a key such as
                    // rent or location is put more than once, the later putExtra replaces the
                    // earlier one with the same value.
                    Intent intent = new Intent(context, AddDetailsPosterOn.class);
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
                    intent.putExtra("sopnoidR", items.get(i).getSopnoid());
                    intent.putExtra("adserial", items.get(i).getAdSerial());
                    // The type is sent under both "ad_type" and "sad_type", so the detail screen
                    // can read it under either key.
                    intent.putExtra("sad_type", items.get(i).getAirport());

                    context.startActivity(intent);

                }
            }
        });

        // Strip color by position: index 0 is cyan, odd indexes are red and other even indexes are
        // green, e.g. 3 gives red and 4 gives green.
        if(i==0)
        {
            viewHolder.bottomView.setBackgroundColor(Color.CYAN);
        }
        else {

            if(i%2==1)
            {
                viewHolder.bottomView.setBackgroundColor(Color.RED);
            }
            else if(i%2==0)
            {
                viewHolder.bottomView.setBackgroundColor(Color.GREEN);
            }
            else
            {
                viewHolder.bottomView.setBackgroundColor(Color.BLUE);
            }

        }



        // Copies this row's values into the adapter-wide fields, replacing the previous bind's
        // values.
        SopnoID=items.get(i).getSopnoid();
        sAdserial=items.get(i).getAdSerial();
        sBed=items.get(i).getBed();
        sBath=items.get(i).getBath();
        sLocation=items.get(i).getLocation();
        sRent=items.get(i).getRent();
    }

    @Override
    public int getItemCount()
    {
        // One row per list entry; an empty list shows no rows.
        return items.size();
    }


    /**
     * Loads one picture on a background thread and applies it on the main thread, guarded against
     * rows that were rebound in the meantime.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        String url;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            // Kept so onPostExecute can check whether the ImageView is still tagged with this same
            // URL.
            url = urldisplay;
            Bitmap mIcon11 = null;
            // try-with-resources closes the stream even if decoding throws; the Firebase
            // Performance wrapper opens the URL while recording the request as a network trace.
            try (InputStream in = FirebasePerfUrlConnection.openStream(new URL(urldisplay))) {
                // decodeStream returns null for data it cannot decode, which then flows through as
                // the result.
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return mIcon11;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Example: a view bound to URL A is recycled and retagged with B; when A's download
            // finishes, the tag B does not equal A, so the stale bitmap is skipped. A null result
            // with a matching tag clears the image.
            if (url != null && url.equals(bmImage.getTag())) {
                bmImage.setImageBitmap(result);
            }
        }

    }
    /**
     * Holds the row's views, looked up once per inflated layout so binds avoid repeated
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView img_android;
        TextView tvRent,tvLocation,tvBed,tvBath,bottomView;
        public ViewHolder(View view)
        {
            super(view);
            // Used only for the position-based background color set in onBindViewHolder.
            bottomView=(TextView) view.findViewById(R.id.bottomView);

            tvRent = (TextView)view.findViewById(R.id.tvRent);
            // When the view is found it is made visible; bind may still hide bed and bath later.
            if(tvRent!=null)
            {
                tvRent.setVisibility(View.VISIBLE);
            }
            else {
                tvRent.setVisibility(View.GONE);
                Toast.makeText(context,"Sorry No Data Found",Toast.LENGTH_LONG).show();
            }
            tvBath = (TextView)view.findViewById(R.id.tvBath);
            if(tvBath!=null)
            {
                tvBath.setVisibility(View.VISIBLE);
                // Places the gray tub icon at the left of the bath text, sized to the drawable's
                // own bounds.
                tvBath.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tub_gray, 0, 0, 0);

            }
            else {
                tvBath.setVisibility(View.GONE);
            }
            tvBed = (TextView)view.findViewById(R.id.tvBed);
            if(tvBed!=null)
            {
                tvBed.setVisibility(View.VISIBLE);
                // Places the gray bed icon at the left of the bed text, sized to the drawable's
                // own bounds.
                tvBed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bed_gray, 0, 0, 0);

            }
            else {
                tvBed.setVisibility(View.GONE);
            }
            tvLocation = (TextView)view.findViewById(R.id.tvLocation);
            if(tvLocation!=null)
            {
                tvLocation.setVisibility(View.VISIBLE);

            }
            else
            {
                tvLocation.setVisibility(View.GONE);
            }

            // This ImageView carries the URL tag and the click handler set in onBindViewHolder.
            img_android = (ImageView) view.findViewById(R.id.ivPic);

            if(img_android!=null)
            {
                img_android.setVisibility(View.VISIBLE);
            }
            else
            {
                img_android.setVisibility(View.VISIBLE);
                img_android.setImageResource(R.drawable.ic_launcher_e);
            }
        }
    }
}
