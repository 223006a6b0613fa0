/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-share). The real dialog
 * needs a Facebook app id registered with Facebook and Facebook's servers; this one hands the
 * link, with its title, quote and hashtag, to the Messenger app (com.facebook.orca) by a plain
 * ACTION_SEND Intent, and says so when that app is not installed.
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

public class MessageDialog {

    static final String MESSENGER_PACKAGE = "com.facebook.orca";

    private final Activity activity;

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(ShareLinkContent content) {
        ShareDialog.send(activity, content, MESSENGER_PACKAGE, "Messenger");
    }
}
