/*
 * Stand-in for Google's Firebase Instance ID library (com.google.firebase:firebase-iid).
 * The real one needs a FirebaseApp set up from a Firebase project and asks Google's servers
 * for the id; this one makes the id and token on this machine, once per run, and hands them
 * back through a real play-services Task. getInstance() needs no FirebaseApp.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String id;
    private final String token;

    private FirebaseInstanceId() {
        id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        byte[] bytes = new byte[48];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder(id).append(':');
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        token = sb.toString();
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        source.setResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
        return source.getTask();
    }
}
