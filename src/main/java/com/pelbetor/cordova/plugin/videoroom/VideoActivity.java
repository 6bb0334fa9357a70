/*
 * Shows an incoming video call that was opened from a push notification and moves it from the
 * waiting screen to the live call. onCreate reads the logo from manifest metadata and registers a
 * receiver for NOTIFICATION_INTENT_ACTION. It then takes the notification id, the call data (JSON
 * parsed into NotificationDataDTO) and the credentials from the launching intent, and builds the
 * manager and use-case providers before it calls super.onCreate. prepareInterface or goToHome puts
 * a WaitingCallViewController in place, and onPickUp replaces it with a
 * VideoContainerViewController for the given session and token. Hang-up, error and onStop cancel
 * the notification and finish the activity, while call end and the broadcast only finish it.
 */
package com.pelbetor.cordova.plugin.videoroom;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseActivity;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseHandler;
import com.pelbetor.cordova.plugin.logic.utils.ScreenUtils;
import com.pelbetor.cordova.plugin.logic.utils.metadata.ManifestMetadata;
import com.pelbetor.cordova.plugin.logic.utils.metadata.ResourceType;
import com.pelbetor.cordova.plugin.push.logic.NotificationDataDTO;
import com.pelbetor.cordova.plugin.videoroom.children.WaitingCallViewController;
import com.pelbetor.cordova.plugin.videoroom.container.VideoContainerViewController;
import com.google.gson.Gson;

public class VideoActivity extends BaseActivity implements WaitingCallViewController.Callback,
        VideoContainerViewController.Callback{

    public static final String NOTIFICATION_INTENT_ACTION = "VideoActivity.NOTIFICATION";
    public static final String ARG_ACCESS_TOKEN = "access_token";
    public static final String ARG_DATA = "data";
    public static final String ARG_NOTIFICATION_ID = "notification_id";
    public static final String ARG_BASE_URL = "baseURL";
    public static final String ARG_APIKEY = "apiKey";
    public static final String ARG_IWEIGHT_SDK_KEY = "iweightSdkKey";
    public static final String ARG_IWEIGHT_SDK_SECRET = "iweightSdkSecret";
    public static final String ARG_APP_MAIN_COLOR = "AppMainColor";
    public static final String ARG_NEW_STETHOSCOPE = "AppNewStethoscope";

    public static final String ARG_TYPE = "type";
    public static final String ARG_PAYLOAD = "payload";
    public static final String ARG_SUBTYPE = "subType";
    public static final String ARG_DISPLAY = "display";
    public static final String ARG_NOTID = "notId";
    public static final String ARG_BUTTON_RESULT = "button_result";

    protected final String TAG = this.getClass().getSimpleName();

    private NotificationDataDTO notificationDataDTO;
    private String accessToken;
    private String baseURL;
    private Integer notificationID = -1;
    private String apiKey;
    private String iweightSdkKey;
    private String iweightSdkSecret;
    private Drawable logo = null;
    private Integer toolbarColor = null;
    private Boolean newStethoscope = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // If the metadata can't be read, logo stays null, and the fragments then receive null
        // through setCustomUI.
        try {
            logo = ManifestMetadata.get(VideoActivity.this).getValue("com.pelbetor.cordova.plugin.logo",
                    true,
                    ResourceType.Drawable,
                    Drawable.class);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        ScreenUtils.unlockScreen(this);

        // Priority 1 places this receiver ahead of default-priority receivers of the ordered
        // broadcast, and abortBroadcast() then stops them from receiving it. Where the platform
        // allows it, only this app's own broadcasts reach the receiver.
        IntentFilter intentFilter = new IntentFilter(NOTIFICATION_INTENT_ACTION);
        intentFilter.setPriority(1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, intentFilter);
        }

        // Without this extra, notificationID stays -1, and cancelNotification() then cancels id
        // -1.
        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey(ARG_NOTIFICATION_ID)) {
            notificationID = getIntent().getIntExtra(ARG_NOTIFICATION_ID, -1);
        }

        // Everything the call screens use comes from this block. Without ARG_DATA,
        // notificationDataDTO stays null, yet prepareInterface, goToHome and onPickUp all read it,
        // so the launching intent has to carry it.
        if (getIntent() != null && getIntent().hasExtra(ARG_DATA)) {
                notificationDataDTO =  new Gson().fromJson(getIntent().getStringExtra(ARG_DATA), NotificationDataDTO.class);
                accessToken = getIntent().getStringExtra(ARG_ACCESS_TOKEN);
                baseURL = getIntent().getStringExtra(ARG_BASE_URL);
                apiKey = getIntent().getStringExtra(ARG_APIKEY);
                iweightSdkKey = getIntent().getStringExtra(ARG_IWEIGHT_SDK_KEY);
                iweightSdkSecret = getIntent().getStringExtra(ARG_IWEIGHT_SDK_SECRET);
                // The color falls back to #06bef2 when its extra is absent; toolbarColor stays
                // null only when ARG_DATA is missing entirely.
                toolbarColor = getIntent().getIntExtra(ARG_APP_MAIN_COLOR, Color.parseColor("#06bef2"));
                newStethoscope = getIntent().getBooleanExtra(ARG_NEW_STETHOSCOPE, false);

                // These inherited provider fields are assigned before super.onCreate runs, so
                // BaseActivity's creation code already finds them set.
                managersProvider = ManagersProvider.createProvider(this,
                        baseURL,
                        accessToken,
                        notificationDataDTO.getPayloadDTO().getUserId(),null);

                useCaseProvider = new UseCaseProvider(getApplicationContext(), managersProvider);
                useCaseHandler = new UseCaseHandler(getLoaderManager());


        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    /**
     * Once the activity stops, the notification is cancelled and the activity finishes, so a call
     * screen that has gone to the background is not kept to return to.
     */
    @Override
    protected void onStop() {
        super.onStop();
        cancelNotification();
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver that onCreate registered; any failure to unregister is ignored.
        try {
            unregisterReceiver(notificationReceiver);
        } catch(Exception ignored) {}
    }

    /**
     * Prepare the interface to show in the screen
     */
    @Override
    protected void prepareInterface() {
        // Builds a screen only when findFragment() returns null, so a fragment that is already
        // shown is kept.
        if (findFragment() == null) {

            if (getIntent() != null && getIntent().getExtras() != null &&
                    getIntent().getExtras().containsKey(ARG_BUTTON_RESULT)) {
                // An intent carrying button_result true starts the waiting screen with isAnswer
                // true, and false starts it with isAnswer false, while goToHome passes null
                // instead. The extra is removed after it is read, so a later prepareInterface call
                // doesn't apply the same choice again.
                boolean isAnswer = getIntent().getBooleanExtra(ARG_BUTTON_RESULT, false);
                getIntent().removeExtra(ARG_BUTTON_RESULT);
                WaitingCallViewController waitingCallFragment = WaitingCallViewController.newInstance(
                        isAnswer,
                        getVideoCallId(notificationDataDTO),
                        notificationDataDTO.getDisplayDTO().getCaller());
                waitingCallFragment.setCustomUI(this.logo, this.toolbarColor);
                replaceFragment(waitingCallFragment);
            } else {
                goToHome();
            }
        }
    }

    /**
     * Go to home fragment
     */
    @Override
    public void goToHome(){
        WaitingCallViewController waitingCallFragment = WaitingCallViewController.newInstance(
                null,
                getVideoCallId(notificationDataDTO),
                notificationDataDTO.getDisplayDTO().getCaller());
        waitingCallFragment.setCustomUI(this.logo, this.toolbarColor);
        replaceFragment(waitingCallFragment);
    }

    @Override
    public void onHangUp() {
        cancelNotification();
        finishActivity();
    }

    private void cancelNotification () {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notificationID);
    }

    @Override
    public void onPickUp(String sessionId, String token) {
        // The notification is cleared as soon as the call is answered, and the activity stays open
        // with the call fragment in place of the waiting one. Every connection value comes from
        // the extras read in onCreate, except the session id and token, which arrive as arguments.
        cancelNotification();

        VideoContainerViewController videoContainerFragment = VideoContainerViewController.newInstance(
                this,
                getVideoCallId(notificationDataDTO),
                baseURL,
                apiKey,
                sessionId,
                token,
                getString(R.string.bad_internet_connection),
                false,
                accessToken,
                notificationDataDTO.getPayloadDTO().getExpiresAt(),
                notificationDataDTO.getPayloadDTO().getUserId(),
                iweightSdkKey,
                iweightSdkSecret,
                newStethoscope);

        videoContainerFragment.setCustomUI(this.logo);
        replaceFragment(videoContainerFragment);
    }

    @Override
    public void onError() {
        cancelNotification();
        finishActivity();
    }

    @Override
    public void onVideoCallEnd() {
        Log.d(LOG_TAG, "onVideoCallEnd");
        finishActivity();
    }

    /**
     * Function to get the video call id used in notification
     * @param dataDTO DataDTO
     * @return String with video call id
     */
    private String getVideoCallId(NotificationDataDTO dataDTO) {
        return dataDTO.getPayloadDTO().getId();
    }

    private void finishActivity() {
        // Posting finish() to the main looper lets this be called from any thread and defers the
        // finish until the current main-thread work, such as the rest of onReceive, has run.
        new Handler(Looper.getMainLooper())
                .post(this::finish);
    }

    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with NOTIFICATION_INTENT_ACTION closes this call screen.
            Log.d(LOG_TAG, "notificationReceiver");
            finishActivity();
            abortBroadcast();
        }
    };
}
