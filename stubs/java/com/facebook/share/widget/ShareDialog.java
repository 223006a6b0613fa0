/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-share). The real dialog
 * needs a Facebook app id registered with Facebook and Facebook's servers; this one hands the
 * link, with its title, quote and hashtag, to the Facebook app (com.facebook.katana) by a plain
 * ACTION_SEND Intent, and says so when that app is not installed.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    /** The app keeps one per screen and shares through the static show(). */
    public ShareDialog(Activity activity) {
    }

    public static void show(Activity activity, ShareLinkContent content) {
        send(activity, content, FACEBOOK_PACKAGE, "Facebook");
    }

    /** Sends the content as text to the app with the given package. */
    static void send(Activity activity, ShareLinkContent content, String appPackage, String appName) {
        StringBuilder text = new StringBuilder();
        if (content.getQuote() != null && !content.getQuote().isEmpty()) {
            text.append(content.getQuote()).append('\n');
        }
        if (content.getContentUrl() != null) {
            text.append(content.getContentUrl());
        }
        if (content.getShareHashtag() != null && content.getShareHashtag().getHashtag() != null) {
            text.append(' ').append(content.getShareHashtag().getHashtag());
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(appPackage);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        if (content.getContentTitle() != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, content.getContentTitle());
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, appName + " have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
