/*
 * Bridges Cordova JavaScript calls to a native video room and sends the room's events back to the
 * web layer. execute routes action names to start, finish, setCredentials and backPressed. start
 * reads positional options, builds a VideoRoomViewController over the web view and, from Android M
 * on, requests permissions; the permission result then attaches the controller as a fragment on
 * the UI thread. The measurement delegate is created lazily from the credentials that start
 * stored. finishVideoRoom clears the controller and the delegate, so the next start builds fresh
 * ones.
 */
package com.pelbetor.cordova.plugin.videoroom;

import android.Manifest;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.pelbetor.cordova.plugin.ConfigUtils;
import com.pelbetor.cordova.plugin.PelbetorCDVPlugin;
import com.pelbetor.cordova.plugin.PermissionsInterface;
import com.pelbetor.cordova.plugin.video.VideoInterface;
import com.pelbetor.cordova.plugin.video.VideoMeasureInterface;
import com.pelbetor.cordova.plugin.video.VideoMeasurementInterface;
import com.pelbetor.cordova.plugin.video.VideoRoomViewController;
import com.pelbetor.homedoctor.securitas.R;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;

public class VideoRoomCDVPlugin extends PelbetorCDVPlugin implements VideoInterface, TokenInterface, PermissionsInterface, VideoMeasureInterface {
    public static final String TAG = "Pelbetor.VRCDVPlugin";
    /**
     * Requested together under REQUEST_PERMISSION_VIDEO_ROOM, on Android M and later, before the
     * controller fragment is attached.
     */
    private static final String[] perms = {
            Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
    };
    /**
     * Marks the plugin's own permission request; onRequestPermissionResult forwards results
     * carrying any other code to the controller.
     */
    private static final int REQUEST_PERMISSION_VIDEO_ROOM = 10000;
    /**
     * Set by start and cleared by finishVideoRoom; while it is non-null and reports initialized,
     * start is rejected.
     */
    VideoRoomViewController videoRoomController;
    /**
     * Built lazily by getMeasurementDelegate and cleared on finish, so a later room gets a
     * delegate bound to its own controller.
     */
    VideoMeasurementInterface videoMeasurementImpl;
    /**
     * Credentials from start's options; they are read only when the measurement delegate is first
     * built, and later tokens reach it only through setCredentials.
     */
    private String userId;
    private String accessToken;
    private Long expiresAt;

    @Override
    public boolean execute(final String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // Unknown actions go to the superclass; true is returned for every action, so outcomes
        // travel only through callbackContext.
        switch (action) {
            case "start":
                start(args, callbackContext);
                break;
            case "finish":
                finish(args, callbackContext);
                break;
            case "setCredentials":
                setCredentials(args, callbackContext);
                break;
            case "backPressed":
                backPressed(args, callbackContext);
                break;
            default:
                super.execute(action, args, callbackContext);
                break;
        }
        return true;
    }

    /**
     * Extracts parameters from "opts", builds the video room controller and attaches it once permissions are requested.
     *
     * @param opts the options received.
     */
    public void start(JSONArray opts, CallbackContext callbackContext) throws JSONException {
        Log.i(TAG, "Start called");
        // A controller that exists but is not yet initialized does not block start; it is simply
        // replaced by a new one.
        if (videoRoomController != null && videoRoomController.initialized) {
            callbackContext.error("VideocallRoom was already initialized");
        } else {

            new Bundle();
            // Positional options: 0 API key, 1 token, 2 session, 3 bad-connection text, 4
            // subtitles as an int (1 gives true, 0 gives false), 5 access token, 6 expiry, 7 user
            // id; a missing index throws JSONException out of execute.
            String apiKey = opts.getString(0);
            String token = opts.getString(1);
            String session = opts.getString(2);
            String badConnectionText = opts.getString(3);
            Boolean subtitles = opts.getInt(4) != 0;
            this.accessToken = opts.getString(5);
            this.expiresAt = opts.getLong(6);
            this.userId = opts.getString(7);
            opts.optString(8);

            // The plugin passes itself as the listener and measurement interface, so the
            // controller drives the on... callbacks and getMeasurementDelegate below.
            VideoRoomViewController.Builder builder = new VideoRoomViewController.Builder(cordova.getActivity(), apiKey, session, token, this);
            builder.setRootView(webView.getView());
            builder.setAppLogo(cordova.getActivity().getDrawable(R.drawable.app_logo));
            builder.setSubtitles(subtitles);
            builder.setBadInternetConnectionText(badConnectionText);
            builder.setVideoMeasureInterface(this);

            videoRoomController = builder.build();

            // From M on, attaching waits for onRequestPermissionResult; on older versions
            // permissions are granted at install, so the fragment is attached directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cordova.requestPermissions(this, REQUEST_PERMISSION_VIDEO_ROOM, perms);
            } else {
                doStart();
            }

            // Success is reported once the controller is built, before the fragment is attached or
            // permissions are answered.
            callbackContext.success();
        }
    }

    @Override
    public VideoMeasurementInterface getMeasurementDelegate() {
        // The first call builds the delegate with the current controller and start's credentials;
        // later calls return that instance until finishVideoRoom clears it. The Stethome flag is
        // negated here, and the plugin itself fills the last two parameters.
        if (videoMeasurementImpl == null) {
            videoMeasurementImpl = new VideoMeasurementImpl(videoRoomController
                    , ConfigUtils.getUrlBase(cordova.getContext())
                    , accessToken
                    , userId
                    , ConfigUtils.getIWeightApiKey(cordova.getContext())
                    , ConfigUtils.getIWeightApiSecret(cordova.getContext())

                    , !ConfigUtils.isStethome(cordova.getContext())
                    , expiresAt
                    , this, this);
        }
        return videoMeasurementImpl;
    }

    /**
     * Success is reported at once; the teardown itself runs later on the UI thread.
     */
    public void finish(JSONArray opts, CallbackContext callbackContext) throws JSONException {
        finishVideoRoom();
        callbackContext.success();

    }

    private void doStart() {
        // Fragment transactions run on the UI thread; commitAllowingStateLoss lets the add go
        // through even after the activity has saved its state.
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction transaction = cordova.getActivity().getFragmentManager().beginTransaction();
                transaction.add(VideoRoomCDVPlugin.this.videoRoomController, "VideoRoomViewController");
                transaction.commitAllowingStateLoss();
            }
        });
    }

    private void finishVideoRoom() {
        // The fields are cleared first so that calls arriving before the runnable runs see no
        // room, while the runnable works on the captured reference.
        final VideoRoomViewController videoRoomController = this.videoRoomController;
        this.videoRoomController = null;
        videoMeasurementImpl = null;
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null when finish is called without a start or twice in a row; nothing is torn
                // down then.
                if (videoRoomController != null) {
                    videoRoomController.destroy();
                    FragmentTransaction transaction = cordova.getActivity().getFragmentManager().beginTransaction();
                    transaction.remove(videoRoomController);
                    transaction.commitAllowingStateLoss();
                }
            }
        });
    }

    public void setCredentials(JSONArray opts, CallbackContext callbackContext) throws JSONException {
        Log.i(TAG, "SetCredentials called");
        // Without a delegate, the new token is not stored anywhere, yet success is still reported.
        if (videoMeasurementImpl != null) {
            String accessToken = opts.getString(0);
            long expiresAt = opts.getLong(1);
            videoMeasurementImpl.setCredentials(accessToken, expiresAt);
        }
        callbackContext.success();
    }

    public void backPressed(JSONArray opts, CallbackContext callbackContext) throws JSONException {
        Log.i(TAG, "BackPressed called");
        callbackContext.success();
    }

    /**
     * Each controller event is forwarded to the web layer as a named event through trigger.
     */
    @Override
    public void onAuthLost() {
        trigger("authLost");
    }

    @Override
    public void onHangupButtonPush() {
        trigger("hangupButtonPushed");
    }

    @Override
    public void onPublisherConnected() {
        trigger("publisherConnected");
    }

    @Override
    public void onVideoCallEndWithError() {
        // The room is torn down before the event fires, so a start issued in response passes the
        // already-initialized guard.
        finishVideoRoom();
        trigger("videoCallEndWithError");
    }

    @Override
    public void onSubscriberDisconnect() {
        trigger("subscriberDisconnected");
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        // The plugin's own request code leads to doStart; other codes come from requests made
        // through requestPermissions and go to the controller.
        if (requestCode == REQUEST_PERMISSION_VIDEO_ROOM) {
            doStart();
        } else {
            videoRoomController.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Lets the controller ask for further permissions through Cordova with its own request code;
     * the answer returns via onRequestPermissionResult.
     */
    @Override
    public void requestPermissions(int requestCode, String[] permissions) {
        cordova.requestPermissions(this, requestCode, permissions);
    }

    @Override
    public boolean hasPermission(String perm) {
        return cordova.hasPermission(perm);
    }
}
