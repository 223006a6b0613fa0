/*
 * Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core), which needs a
 * Facebook app id and Facebook's servers. The app only declares fields of this type and never
 * creates one, so it has no members.
 */
package com.facebook;

public interface CallbackManager {
}
