/*
 * Makes a LinearLayoutManager's smoothScrollToPosition run at a pace that can be changed. The pace
 * is kept in millisecondsPerInch, which is 25 until setSpeedOfSmooth changes it. Each call builds
 * a fresh LinearSmoothScroller that reads this pace and scrolls the list to the given position.
 */
package com.ralnemex.sopnobari.model;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scroll speed can be set: setSpeedOfSmooth(ms) is the time,
 * in milliseconds, to scroll one inch.
 */
public class SmoothLayoutManager extends LinearLayoutManager {

    private float millisecondsPerInch = 25f;

    public SmoothLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SmoothLayoutManager setSpeedOfSmooth(float millisecondsPerInch) {
        this.millisecondsPerInch = millisecondsPerInch;
        return this;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Turns time per inch into time per pixel. At 25 ms per inch on a 400 dpi screen,
                // each pixel takes 25 / 400 = 0.0625 ms, so a larger value or a lower density
                // means a slower scroll.
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
