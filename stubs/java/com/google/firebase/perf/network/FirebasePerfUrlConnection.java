/*
 * Stand-in for Google's Firebase Performance Monitoring library (com.google.firebase:firebase-perf).
 * The real one does not resolve from the package registry here (its firebase-config dependency
 * is not served) and reports timings to Google's servers. This one hands back the app's own
 * connection, or opens the URL's stream, unchanged.
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
