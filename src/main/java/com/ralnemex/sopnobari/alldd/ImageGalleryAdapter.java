/*
 * Gives a Gallery one 200 by 200, center-cropped ImageView for each item of the caller's list,
 * reusing the recycled view when one is passed in. Each picture is loaded by Picasso from the
 * item's image address, or is the bundled noimage drawable when that address is empty. The count
 * and the items are read from the caller's list on each call, so the gallery always sees the
 * list's current contents.
 */
package com.ralnemex.sopnobari.alldd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.AndroidVersion;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The pictures of an ad for ImageGalleryUpdate's Gallery, given the caller's list itself.
 */
public class ImageGalleryAdapter extends BaseAdapter {

    private ArrayList<AndroidVersion> items;
    private Context context;

    public ImageGalleryAdapter(Context context, ArrayList<AndroidVersion> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each item's id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter returns nothing but ImageViews, so any recycled view
        // it is handed is one of them.
        ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(context);
        imageView.setLayoutParams(new Gallery.LayoutParams(200, 200));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String image = items.get(position).getImage();
        // getImage() must not be null, since equals is called on it; only an exactly empty string
        // selects the placeholder.
        if (image.equals("")) {
            imageView.setImageResource(R.drawable.noimage);
        } else {
            Picasso.get().load(image).into(imageView);
        }
        return imageView;
    }
}
