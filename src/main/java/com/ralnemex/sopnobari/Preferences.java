package com.ralnemex.sopnobari;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's profile values (MOBILE, USER_ID_NEW, NAME, ...), kept in the
 * "hisab_details" preferences file that MainActivity clears on a version change.
 */
public class Preferences {

    public static final String PREF_NAME = "hisab_details";

    public static String readString(Context context, String key, String defValue) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, defValue);
    }

    public static void writeString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }
}
