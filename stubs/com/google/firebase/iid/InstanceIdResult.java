/*
 * Stand-in for Firebase's InstanceIdResult (legacy com.google.firebase:firebase-iid): what
 * FirebaseInstanceId.getInstanceId() answers; the app reads the token.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {

    /**
     * The library's InstanceIdResult also has getId.
     */
    String getToken();
}
