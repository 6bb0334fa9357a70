/*
 * Receives Firebase Cloud Messaging events and relays them. Each new registration token goes to
 * PushCDVPlugin as a "registration" trigger, and each incoming message goes to one process-wide
 * PushManager that is built lazily from ConfigUtils settings. The service is also that
 * PushManager's callback: it answers foreground checks and forwards trigger messages to
 * PushCDVPlugin.
 */
package com.pelbetor.cordova.plugin.push.services;

import android.content.Context;

import com.pelbetor.cordova.plugin.ConfigUtils;
import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.push.PushCDVPlugin;
import com.pelbetor.cordova.plugin.push.PushManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PelbetorMessagingService extends FirebaseMessagingService implements PushManager.Callback {

    private static PushManager pushManager;

    /**
     * Builds the shared PushManager only on the first call; later calls return that same instance
     * and ignore their context and callback, so the first caller's callback stays in effect.
     */
    public static PushManager getPushManager(Context context, PushManager.Callback callback) {
        if(pushManager == null){
            pushManager = new PushManager(context,
                    ConfigUtils.getUrlBase(context),
                    ConfigUtils.getOpentokApiKey(context),
                    ConfigUtils.getIWeightApiKey(context),
                    ConfigUtils.getIWeightApiSecret(context),
                    ConfigUtils.getClientId(context),
                    NotificationIntentService.class,
                    R.drawable.notification_icon,
                    R.drawable.notification_icon_sm,
                    ConfigUtils.getAppMainColor(context),
                    !ConfigUtils.isStethome(context),
                    callback);
        }
        return pushManager;
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushCDVPlugin.doTrigger("registration", token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Passing this as the callback only matters when this call is the one that creates the
        // manager.
        getPushManager(this, this).onMessageReceived(remoteMessage);
    }

    @Override
    public boolean isInForeground() {
        return PushCDVPlugin.isIsInForeground();
    }

    @Override
    public void trigger(Object message) {
        PushCDVPlugin.trigger(message);
    }
}
