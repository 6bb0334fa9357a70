/*
 * Bridges Cordova JavaScript actions to a MeasurementViewController fragment hosted in the Cordova
 * activity, and routes the controller's events back. execute dispatches actions by name and passes
 * unknown ones to the parent plugin. start builds the controller from its arguments and app
 * config, then attaches it on the UI thread, either directly or once the permission request
 * answers in onRequestPermissionResult. finish clears measurementContainerViewController before
 * removing the fragment, and doStart and backPressed read that field on the UI thread and do
 * nothing when it is null. The controller reports close, lost auth, button clicks and its own
 * permission needs through the callback methods at the end.
 */
package com.pelbetor.cordova.plugin.measurement;

import android.Manifest;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.Log;

import com.pelbetor.cordova.plugin.ConfigUtils;
import com.pelbetor.cordova.plugin.PelbetorCDVPlugin;
import com.pelbetor.cordova.plugin.PermissionsInterface;
import com.pelbetor.homedoctor.securitas.R;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;

public class MeasurementCDVPlugin extends PelbetorCDVPlugin implements MeasurementInterface, PermissionsInterface {
    public static final String TAG = "Pelbetor.MesCDVPlugin";

    // Permissions
    private static final int REQUEST_PERMISSION_MEASUREMENT = 10001;
    /**
     * Requested on API 23 and above before the controller is attached.
     */
    private static final String[] perms = {
            Manifest.permission.INTERNET
    };

    /**
     * Taken from the activity on each start and reused by doStart and finishMeasurementContainer.
     */
    private FragmentManager fragmentManager;
    /**
     * The live controller: null before start and after finish, and checked by start to refuse a
     * second one.
     */
    MeasurementViewController measurementContainerViewController;

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {

        switch (requestCode) {

            // The plugin's own request continues to doStart whatever grantResults holds.
            case REQUEST_PERMISSION_MEASUREMENT:
                doStart();
                break;

            // Other codes come from the controller's requests made through requestPermissions
            // below, and are handed back to it.
            default:
                measurementContainerViewController.onRequestPermissionResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException {
        switch (action) {
            case "start":
                start(data, callbackContext);
                break;
            case "finish":
                finish(data, callbackContext);
                break;
            case "backPressed":
                backPressed(data, callbackContext);
                break;
            case "setInboxBadge":
                setInboxBadge(data, callbackContext);
                break;
            case "setCredentials":
                setCredentials(data, callbackContext);
                break;
            default:
                super.execute(action, data, callbackContext);
        }
        // Every action counts as handled, including those passed to super.execute.
        return true;
    }

    /*
        PUBLIC
     */

    public void start(JSONArray data, CallbackContext callbackContext) throws JSONException {
        Log.i(TAG, "Start called");
        fragmentManager = this.cordova.getActivity().getFragmentManager();

        // A second start while the current controller is initialized fails instead of building
        // another controller.
        if (measurementContainerViewController != null && measurementContainerViewController.initialized){
            callbackContext.error("MeasurementViewController was already initialized");
            return;
        }

        // Arguments are positional: token, timeout, user, device types array, country, URL array,
        // then import device types array. A missing or mistyped entry throws JSONException before
        // any controller is created.
        int index = 0;
        String authToken    = data.getString(index++);
        long authTimeout    = data.getLong(index++);
        String user         = data.getString(index++);

        JSONArray devices      = data.getJSONArray(index++);
        String[] supportedDeviceTypes = new String[devices.length()];
        for(int i=0; i< devices.length(); i++) {
            supportedDeviceTypes[i] = devices.getString(i);
        }
        String country      = data.getString(index++);

        JSONArray urls      = data.getJSONArray(index++);
        String[] deviceUrls = new String[urls.length()];
        for (int i = 0; i < urls.length(); i++) {
            deviceUrls[i] = urls.getString(i);
        }


        JSONArray importJson      = data.getJSONArray(index++);
        String[] importDeviceTypes = new String[importJson.length()];
        for (int i = 0; i < importJson.length(); i++) {
            importDeviceTypes[i] = importJson.getString(i);
        }

        // The base URL, API key and secret, and the negated isStethome flag come from ConfigUtils.
        // This plugin is passed for both interfaces it implements, so events and permission
        // requests come back here.
        measurementContainerViewController = MeasurementViewController.newInstance(cordova.getActivity(), webView.getView(),
                ConfigUtils.getUrlBase(cordova.getContext()),
                authToken, authTimeout,
                user,
                ConfigUtils.getIWeightApiKey(cordova.getContext()),
                ConfigUtils.getIWeightApiSecret(cordova.getContext()),
                supportedDeviceTypes,
                deviceUrls,
                importDeviceTypes,
                country,
                !ConfigUtils.isStethome(cordova.getContext()),
                this, this);
        measurementContainerViewController.setCustomUI(cordova.getActivity().getDrawable(R.drawable.app_logo), ConfigUtils.getAppMainColor(cordova.getContext()));

        // On API 23 and above, the fragment is attached from onRequestPermissionResult; older
        // versions attach it at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.cordova.requestPermissions(this, REQUEST_PERMISSION_MEASUREMENT, perms);
        } else {
            doStart();
        }

        // Success is reported before the fragment is attached, because attaching is posted to the
        // UI thread.
        callbackContext.success();
    }

    public void finish(JSONArray data, CallbackContext callbackContext) throws JSONException {
        Log.i(TAG, "Finish called");
        finishMeasurementContainer();
        callbackContext.success();
    }

    private void doStart() {
        this.cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A finish that came first has cleared the field: there is nothing to attach.
                MeasurementViewController measurementContainerViewController = MeasurementCDVPlugin.this.measurementContainerViewController;
                if (measurementContainerViewController == null) {
                    return;
                }
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where commit would throw.
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(measurementContainerViewController, "measurementContainerViewController");
                ft.commitAllowingStateLoss();
            }
        });
    }

    private void finishMeasurementContainer() {

        // The field is cleared first, on the calling thread, so later calls see no controller
        // while the captured one is destroyed and removed on the UI thread.
        final MeasurementViewController measurementContainerViewController = this.measurementContainerViewController;
        this.measurementContainerViewController = null;

        this.cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(measurementContainerViewController != null) {
                    measurementContainerViewController.destroy();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.remove(measurementContainerViewController);
                    ft.commitAllowingStateLoss();
                }
            }
        });
    }

    public void setCredentials(JSONArray data, CallbackContext callbackContext) throws JSONException {
        Log.i(TAG, "SetCredentials called");
        String authToken = data.getString(0);
        long authTimeout = data.getLong(1);
        // Needs a started controller. The token and timeout sit at indices 0 and 1.
        measurementContainerViewController.setCredentials(authToken, authTimeout);
        callbackContext.success();
    }

    public void setInboxBadge(JSONArray data, CallbackContext callbackContext) throws JSONException {
        Log.i(TAG, "SetInboxBadge called");
        data.getInt(1);
        callbackContext.success();
    }

    public void backPressed(JSONArray data, CallbackContext callbackContext) throws JSONException {
        Log.i(TAG, "BackPressed called");
        // When the controller does not consume the back press, the plugin fires close as if the
        // user had closed the view.
        this.cordova.getActivity().runOnUiThread(() -> {
            MeasurementViewController measurementContainerViewController = this.measurementContainerViewController;
            if (measurementContainerViewController != null) {
                if (!measurementContainerViewController.onBackPressed()) {
                    onClose();
                }
            }
        });

        // callbackContext may be null. Success is sent without waiting for the UI-thread step.
        if(callbackContext != null) {
            callbackContext.success();
        }
    }

    /*
        MEASUREMENVIEW_CALLBACK
     */


    @Override
    public void onClose() {
        // Restores sensor-driven orientation before the close event goes to the web side.
        this.cordova.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        Log.i(TAG, "close called");
        trigger("close");
    }

    @Override
    public void onAuthLost() {
        Log.i(TAG, "authLost called");
        trigger("authLost");
    }

    @Override
    public void onButtonClick(String button) {
        Log.i(TAG, "button click called");
        trigger("buttonClick", button);
    }

    @Override
    public void requestPermissions(int requestCode, String[] permissions) {
        // Uses this plugin as the receiver, so the answer arrives in onRequestPermissionResult
        // and, for the controller's codes, goes back to it.
        this.cordova.requestPermissions(this, requestCode, permissions);
    }

    @Override
    public boolean hasPermission(String permission) {
        return this.cordova.hasPermission(permission);
    }

}
