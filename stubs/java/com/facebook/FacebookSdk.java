/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-share). The real SDK
 * needs a Facebook app id registered with Facebook and talks to Facebook's servers; the app only
 * uses it to hand a link to the Facebook and Messenger apps, which this stand-in does with a
 * plain ACTION_SEND Intent (see share.widget.ShareDialog). Here: the SDK's application context.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * The context given to sdkInitialize. The real SDK sets itself up when the app starts; this
     * stand-in has no start-up hook, so before sdkInitialize it takes the running application.
     */
    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                applicationContext = (Context) app;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("FacebookSdk.sdkInitialize has not been called", e);
            }
        }
        return applicationContext;
    }
}
