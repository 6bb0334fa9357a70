/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService
 * (com.google.firebase:firebase-messaging; the served AAR needs Google Play services and Google's
 * servers). The app extends it and declares its subclass in the manifest with the intent filter
 * com.google.firebase.MESSAGING_EVENT. Incoming messages and new tokens come from
 * com.google.firebase.messaging.Simulator, which starts the declared service and calls these
 * callbacks on a worker thread, as FCM does.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** The action the app's messaging service is declared for. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    /** Called on a worker thread for each incoming message. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called on a worker thread when the registration token changed. */
    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /** Creates the service as the system would: with the application as its base context. */
    static FirebaseMessagingService create(Context application, String className) throws ReflectiveOperationException {
        FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(className)
                .getDeclaredConstructor().newInstance();
        service.attachBaseContext(application);
        service.onCreate();
        return service;
    }
}
