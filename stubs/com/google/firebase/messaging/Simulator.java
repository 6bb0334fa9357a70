/*
 * Stand-in for Firebase Cloud Messaging's delivery side (not part of the real SDK): the entry point
 * through which a test or the example hands the app an incoming push message or a new registration
 * token. Like FCM, it starts the service the app declares for com.google.firebase.MESSAGING_EVENT
 * and calls its onMessageReceived / onNewToken on a worker thread; each call returns when the
 * service is done (an exception thrown by the app's callback is thrown on).
 *
 *   Simulator.deliverMessage("{\"type\":\"inbox\",\"display\":{\"name\":\"Ana\"}}");
 *   Simulator.newToken();
 *
 * Data values are strings in FCM: a value given as a JSON object or array is passed as its JSON
 * text. A steps file line cannot hold spaces: write them as \u0020 inside JSON strings.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class Simulator {

    private Simulator() {
    }

    /** An incoming data message; dataJson is a JSON object of its data pairs. */
    public static void deliverMessage(String dataJson) throws Exception {
        JSONObject json = new JSONObject(dataJson);
        Map<String, String> data = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!json.isNull(key)) {
                data.put(key, json.get(key).toString());
            }
        }
        RemoteMessage message = new RemoteMessage(data);
        runInService(service -> service.onMessageReceived(message));
    }

    /** The registration token changes; returns the new one, which the service gets in onNewToken. */
    public static String newToken() throws Exception {
        String token = FirebaseInstanceId.getInstance().refreshToken();
        runInService(service -> service.onNewToken(token));
        return token;
    }

    private interface ServiceCall {
        void run(FirebaseMessagingService service);
    }

    private static void runInService(ServiceCall call) throws Exception {
        Context application = application();
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(application.getPackageName());
        List<ResolveInfo> services = application.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            throw new IllegalStateException("No service is declared for " + FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        }
        FirebaseMessagingService service = FirebaseMessagingService.create(application, services.get(0).serviceInfo.name);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                call.run(service);
            } catch (Throwable t) {
                failure.set(t);
            }
        }, "Firebase-Messaging-Intent-Handle");
        worker.start();
        worker.join();
        service.onDestroy();
        if (failure.get() instanceof Exception) {
            throw (Exception) failure.get();
        } else if (failure.get() != null) {
            throw new RuntimeException(failure.get());
        }
    }

    /** The running application, as the real SDK gets it from its init provider. */
    private static Context application() throws ReflectiveOperationException {
        Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        if (application == null) {
            throw new IllegalStateException("No application is running");
        }
        return (Context) application;
    }
}
