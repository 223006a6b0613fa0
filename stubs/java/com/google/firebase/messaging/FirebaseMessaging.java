/*
 * Stand-in for Google's Firebase Cloud Messaging library (com.google.firebase:firebase-messaging).
 * The real getToken() needs a FirebaseApp set up from a Firebase project and registers the
 * device with Google's servers; this one completes, through a real play-services Task, with
 * the token made on this machine by the FirebaseInstanceId stand-in. getInstance() needs no
 * FirebaseApp.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        InstanceIdResult result = FirebaseInstanceId.getInstance().getInstanceId().getResult();
        source.setResult(result.getToken());
        return source.getTask();
    }
}
