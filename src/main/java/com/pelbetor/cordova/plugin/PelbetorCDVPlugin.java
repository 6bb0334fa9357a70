/*
 * Keeps one pending JS callback per event name and answers it with an OK result that keeps the
 * callback alive, so one "on" call receives every later trigger of that event.
 */
package com.pelbetor.cordova.plugin;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the plug-ins that send events to JavaScript: "on" [event] keeps the call's callback as
 * that event's listener, "off" [event] drops it, and trigger sends {"name": event, "data": data}
 * to the listener, keeping it open for later events. An event with no listener is dropped.
 */
public class PelbetorCDVPlugin extends CordovaPlugin {

    /**
     * Event name to the callback of its latest "on"; a concurrent map, so trigger can read it
     * while execute changes it on another thread.
     */
    private final Map<String, CallbackContext> listeners = new ConcurrentHashMap<>();

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        switch (action) {
            case "on":
                // No result is sent, so the JS callback stays pending; a second "on" for the same
                // event replaces the first listener, which then hears nothing more.
                listeners.put(args.getString(0), callbackContext);
                return true;
            case "off":
                // off succeeds even when the event had no listener.
                listeners.remove(args.getString(0));
                callbackContext.success();
                return true;
            default:
                // Cordova reports false as an invalid action.
                return false;
        }
    }

    protected void trigger(String event) {
        trigger(event, null);
    }

    protected void trigger(String event, String data) {
        CallbackContext listener = listeners.get(event);
        if (listener == null) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("name", event);
            // data goes out as a string, not parsed JSON; null becomes JSON null.
            message.put("data", data != null ? data : JSONObject.NULL);
        } catch (JSONException e) {
            // If the message can't be built, nothing is sent.
            return;
        }
        PluginResult result = new PluginResult(PluginResult.Status.OK, message);
        // Keeps the callback id alive in JS, so the same listener gets later events.
        result.setKeepCallback(true);
        listener.sendPluginResult(result);
    }
}
