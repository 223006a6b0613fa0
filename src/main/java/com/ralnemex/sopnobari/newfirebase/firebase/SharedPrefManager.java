package com.ralnemex.sopnobari.newfirebase.firebase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps this device's Firebase Messaging token in its own preferences file.
 */
public class SharedPrefManager {

    private static final String SHARED_PREF_NAME = "fcm_token_pref";
    private static final String TAG_TOKEN = "tagtoken";

    private final Context mCtx;

    private SharedPrefManager(Context context) {
        mCtx = context.getApplicationContext();
    }

    /** Holds no state of its own, so each call may hand back a fresh manager over the same file. */
    public static SharedPrefManager getInstance(Context context) {
        return new SharedPrefManager(context);
    }

    public boolean saveDeviceToken(String token) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TAG_TOKEN, token);
        return editor.commit();
    }

    /** The saved token, or null when none has been saved yet. */
    public String getDeviceToken() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(TAG_TOKEN, null);
    }
}
