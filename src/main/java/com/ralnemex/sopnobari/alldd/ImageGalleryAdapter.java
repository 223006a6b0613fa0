package com.ralnemex.sopnobari.alldd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnemex.sopnobari.model.AndroidVersion;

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(context);
    }
}
