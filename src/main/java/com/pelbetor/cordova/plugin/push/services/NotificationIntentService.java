/*
 * Bridges Android service entry points to PushManager and back to the plugin. Each entry point
 * fetches the PushManager from PelbetorMessagingService, passing this service as the
 * PushManager.Callback. Through that callback PushManager can ask whether the app is in the
 * foreground and hand data to PushCDVPlugin.
 */
package com.pelbetor.cordova.plugin.push.services;

import android.app.IntentService;
import android.content.Intent;

import com.pelbetor.cordova.plugin.push.PushCDVPlugin;
import com.pelbetor.cordova.plugin.push.PushManager;

/**
 * Target of the notifications' PendingIntents. A tap on a plain notification (extra "data", no
 * "notification_id") goes to PushManager.onStartCommand, which hands the data to the plugin and
 * brings the app to the front. The Accept and Cancel buttons of the incoming call (extra
 * "notification_id" and an action) go to PushManager.onHandleIntent on this service's worker
 * thread, since Cancel calls the backend synchronously.
 */
public class NotificationIntentService extends IntentService implements PushManager.Callback {

    public NotificationIntentService() {
        // The name labels the worker thread of the IntentService.
        super("NotificationIntentService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // PushManager sees the intent first, on the main thread. Returning super's result then
        // queues the same intent, so onHandleIntent also receives it on the worker thread.
        getPushManager().onStartCommand(intent, flags, startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        getPushManager().onHandleIntent(intent);
    }

    private PushManager getPushManager() {
        // Fetched again on every call with the application context, so the service keeps no
        // PushManager reference of its own.
        return PelbetorMessagingService.getPushManager(getApplicationContext(), this);
    }

    @Override
    public boolean isInForeground() {
        // Reads the plugin's static foreground flag.
        return PushCDVPlugin.isIsInForeground();
    }

    @Override
    public void trigger(Object data) {
        PushCDVPlugin.trigger(data);
    }
}
