/*
 * A Cordova plugin that bridges push messaging to JavaScript. execute routes each action name to a
 * handler. register returns the Firebase token and then replays queued payloads. Events flow
 * through callbackList: JS calls "on" with an event name, and doTrigger sends {name, data} to that
 * callback with keepCallback set, so one JS callback receives repeated events. Services call
 * trigger; while the plugin is inactive, payloads wait in handleList for the next register. The
 * static flags and lists are shared by every plugin instance and by the services' threads.
 */
package com.pelbetor.cordova.plugin.push;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.push.services.NotificationIntentService;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushCDVPlugin extends CordovaPlugin {

    public final static String TAG = "Pelbetor.PelbetorPushPlugin";

    // Payloads received while the plugin is inactive, delivered on the next register call
    private static List<Object> handleList = Collections.synchronizedList(new ArrayList<>());

    /**
     * Set in initialize and cleared in onDestroy; trigger uses it to choose between immediate
     * delivery and queuing.
     */
    private static boolean isActive = false;
    /**
     * Read by isIsInForeground; it is true between onStart or initialize and a stop that is not a
     * configuration change.
     */
    private static boolean isInForeground = false;

    /**
     * One callback per event name, shared by the plug-in and the services' threads. A later "on" for the same name replaces
     * the earlier callback.
     */
    private static Map<String, CallbackContext> callbackList = new ConcurrentHashMap<>();

    /**
     * Records whether the last onStop was caused by a configuration change such as rotation, so
     * the following start does not toggle isInForeground.
     */
    private boolean isActivityChangingConfigurations = false;


    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        Log.d(TAG, "Initialize Plugin");
        isActive = true;

        // After a configuration-change stop the flag was left true, so it is not touched again
        // here.
        if (!isActivityChangingConfigurations)
            isInForeground = true;

        super.initialize(cordova, webView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public boolean execute(String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
		
        switch (action) {
            case "register":
                register(args, callbackContext);
                break;

            case "on":
                on(args, callbackContext);
                break;

            case "off":
                off(args, callbackContext);
                break;

            case "hasPermission":
                hasPermission(args, callbackContext);
                break;

            case "clearNotification":
                clearNotification(args, callbackContext);
                break;

            case "clearNotifications":
                clearNotifications(args, callbackContext);
                break;

            case "notify":
                notify(args, callbackContext);
                break;
        }

        // True is returned for every action, including unknown ones, which then get no response on
        // their callback.
        return true;
    }

    public void register(final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // The token arrives asynchronously. keepCallback leaves the JS callback open for further
        // results. On failure JS gets the error.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w(TAG, "getInstanceId failed", task.getException());
                        callbackContext.error("getInstanceId failed");
                        return;
                    }

                    String token = task.getResult().getToken();
                    Log.d(TAG, "Token received");

                    PluginResult resultado = new PluginResult(PluginResult.Status.OK, token);
                    resultado.setKeepCallback(true);
                    callbackContext.sendPluginResult(resultado);
                });

        // The queue is drained straight away, not after the token arrives. Queued payloads reach
        // JS only if "on" with "handle" was registered earlier; otherwise doTrigger finds no
        // callback and the payloads are lost when the list is cleared.
        processHandleQueue();
    }

    public static boolean isIsInForeground() {
        return isInForeground;
    }

    @Override
    public void onStart() {
        super.onStart();

        Log.d(TAG, "onStart");

        if (!isActivityChangingConfigurations)
            isInForeground = true;
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.e(TAG, "onStop");

        // Must be read in onStop while the activity still reports whether it is being recreated.
        isActivityChangingConfigurations = cordova.getActivity().isChangingConfigurations();
        if (!isActivityChangingConfigurations)
            isInForeground = false;

    }

    public void hasPermission(final JSONArray args, final CallbackContext callbackContext) throws JSONException {

        // Answers true without consulting any permission state.
        PluginResult resultado = new PluginResult(PluginResult.Status.OK, true);
        resultado.setKeepCallback(true);
        callbackContext.sendPluginResult(resultado);
    }

    public void clearNotification(final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // The id must equal the one given to notify for that notification to be removed.
        int id = args.getInt(0);

        ((NotificationManager) cordova.getActivity().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);

        callbackContext.success();
    }

    public void clearNotifications(final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        ((NotificationManager) this.cordova.getActivity()
                .getSystemService(Context.NOTIFICATION_SERVICE))
                .cancelAll();

        callbackContext.success();
    }

    public void notify(final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // Expected argument order is id, title, message, data; a missing entry or a non-object at
        // index 3 throws JSONException out of execute.
        final int id = args.getInt(0);
        final String title = args.getString(1);
        final String message = args.getString(2);
        final JSONObject data = args.getJSONObject(3);

        PushManager.showNotification(cordova.getActivity(), NotificationIntentService.class, R.drawable.notification_icon, R.drawable.notification_icon_sm, title, message, data, id);

        callbackContext.success();
    }


    public void on(final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        final String event = args.getString(0);
        Log.d(TAG, "On event registered: " + event);
        // The callback is kept for later events; nothing is sent back now.
        callbackList.put(event, callbackContext);
    }

    public void off(final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        final String event = args.getString(0);
        Log.d(TAG, "On event unregistered: " + event);
        if (callbackList.containsKey(event))
            callbackList.remove(event);
    }

    public void processHandleQueue() {
        if (!handleList.isEmpty()) {
            Log.d(TAG, "Launching handle queue");
            // Iterating a synchronized list requires holding its lock, otherwise a concurrent
            // trigger could modify it mid-loop.
            synchronized (handleList) {
                for (Object payload: handleList) {
                    PushCDVPlugin.doTrigger("handle", payload);
                }
            }
            handleList.clear();
        }
    }

    public static void trigger(Object data) {
        // For example, a payload arriving after onDestroy is queued, and it is only delivered
        // after a later initialize followed by a register call.
        if (isActive) {
            PushCDVPlugin.doTrigger("handle", data);
        } else {
            handleList.add(data);
        }
    }

    public static boolean isActive() {
        return isActive;
    }

    private static void doTrigger(String name) {
        doTrigger(name, new Object());
    }

    public static void doTrigger(String name, Object data) {
        JSONObject response = new JSONObject();

        try {
            response.put("name", name);
            // If a put fails, the error is only logged and the partially filled response is still
            // sent.
            response.put("data", data);
        } catch (org.json.JSONException e) {
            Log.d(TAG, "Trigger JSONException");
        }

        PluginResult result = new PluginResult(PluginResult.Status.OK, response);
        result.setKeepCallback(true);

        CallbackContext callback = callbackList.get(name);
        // With no callback registered for the name, the event is discarded rather than queued.
        if (callback != null)
            callback.sendPluginResult(result);
    }
}
