/*
 * Stand-in for Firebase's FirebaseInstanceId (legacy com.google.firebase:firebase-iid; getting a
 * real registration token needs Google Play services and Google's servers). The token is made
 * here, once, from random bytes, and stays the same until Simulator.newToken() replaces it
 * (com.google.firebase.messaging.Simulator, which also tells the app's messaging service).
 * setServicesAvailable(false) makes getInstanceId fail, as it does without Google Play services.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static final SecureRandom RANDOM = new SecureRandom();

    private String token;
    private boolean servicesAvailable = true;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        // Needs no FirebaseApp here; the library's getInstance throws when the default app is not
        // initialized.
        return INSTANCE;
    }

    /** The current registration token, as a task that is already complete. */
    public Task<InstanceIdResult> getInstanceId() {
        if (!servicesAvailable) {
            return Task.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
        final String current = currentToken();
        return Task.forResult(() -> current);
    }

    /** The current token; the first call makes one. */
    private synchronized String currentToken() {
        if (token == null) {
            token = newTokenText();
        }
        return token;
    }

    /** Whether a token can be had (true until a test says otherwise). */
    public synchronized void setServicesAvailable(boolean available) {
        servicesAvailable = available;
    }

    /** Replaces the token with a new one and returns it (Simulator.newToken). */
    public synchronized String refreshToken() {
        token = newTokenText();
        return token;
    }

    private static String newTokenText() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder text = new StringBuilder("local:");
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
