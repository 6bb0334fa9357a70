/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging):
 * an incoming push message as the messaging service receives it. Only what the app calls: the
 * data pairs and the (here always absent) notification part. Messages are made by
 * com.google.firebase.messaging.Simulator.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;

    RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    /** The message's data pairs; empty when it has none. */
    public Map<String, String> getData() {
        return data;
    }

    /** The display part of a notification message; data messages, the only ones handed in here, have none. */
    public Notification getNotification() {
        return null;
    }

    /** The display part of a notification message (title, body); the app reads none of it. */
    public static class Notification {

        Notification() {
        }
    }
}
