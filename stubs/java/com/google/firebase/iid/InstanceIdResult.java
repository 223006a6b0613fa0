/*
 * Stand-in for Google's Firebase Instance ID library (com.google.firebase:firebase-iid): the
 * result of FirebaseInstanceId.getInstanceId(). See FirebaseInstanceId for why.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
