package com.ralnemex.sopnobari.model;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps the input row of a full-screen screen above the soft keyboard. A window laid out
 * full screen is not resized for the keyboard, so the content view is cut to the part of the
 * screen the keyboard leaves visible, and given back its full height when the keyboard goes.
 * Create it after setContentView().
 */
public class CommentKeyBoardFix {

    private final View content;

    public CommentKeyBoardFix(Activity activity) {
        ViewGroup frame = (ViewGroup) activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        if (content == null) {
            return;
        }
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fitAboveKeyboard();
            }
        });
    }

    private void fitAboveKeyboard() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int screenHeight = content.getRootView().getHeight();
        int[] onScreen = new int[2];
        content.getLocationOnScreen(onScreen);

        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        // More than a quarter of the screen hidden below the visible frame means the keyboard is up.
        if (screenHeight - visible.bottom > screenHeight / 4) {
            height = visible.bottom - onScreen[1];
        }
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            content.requestLayout();
        }
    }
}
