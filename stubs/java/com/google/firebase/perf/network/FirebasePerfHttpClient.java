/*
 * Stand-in for Google's Firebase Performance Monitoring library (com.google.firebase:firebase-perf).
 * The real one does not resolve from the package registry here (its firebase-config dependency
 * is not served) and reports timings to Google's servers. This one hands each request on to the
 * app's own client unchanged and logs how long it took.
 */
package com.google.firebase.perf.network;

import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

public class FirebasePerfHttpClient {

    @SuppressWarnings("deprecation")
    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        long start = System.currentTimeMillis();
        HttpResponse response = client.execute(request);
        Log.d("FirebasePerf", request.getMethod() + " " + request.getURI() + " "
                + response.getStatusLine().getStatusCode() + " in " + (System.currentTimeMillis() - start) + " ms");
        return response;
    }
}
