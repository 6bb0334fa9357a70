/*
 * Runs a video call screen inside a fragment. newInstance packs the call and measurement
 * credentials into the argument bundle, and initCallbacks reads them back into fields and
 * registers two use case callbacks. loadViewData then builds a VideoRoomViewController from those
 * fields when no fragment is showing. Room events arrive through the VideoInterface methods: a
 * hang-up runs the hang-up use case, and a subscriber disconnect asks for the call state. Most
 * outcomes of either request end in finishVideoRoom, which destroys the room controller on the UI
 * thread and notifies the host's Callback.
 */
package com.pelbetor.cordova.plugin.videoroom.container;

import android.app.Activity;
import android.app.Fragment;
import android.content.Loader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseContainerViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.video_call.VideoCall;
import com.pelbetor.cordova.plugin.logic.rest.dto.video_calls.VideoCallDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.video.VideoInterface;
import com.pelbetor.cordova.plugin.video.VideoMeasureInterface;
import com.pelbetor.cordova.plugin.video.VideoMeasurementInterface;
import com.pelbetor.cordova.plugin.video.VideoRoomViewController;
import com.pelbetor.cordova.plugin.videoroom.TokenInterface;
import com.pelbetor.cordova.plugin.videoroom.VideoMeasurementImpl;
import com.pelbetor.cordova.plugin.videoroom.video.utils.ArrayUtils;

/**
 * The type parameter is the host listener; its onVideoCallEnd is called from finishVideoRoom after
 * the room controller is destroyed.
 */
public class VideoContainerViewController extends BaseContainerViewController<VideoContainerViewController.Callback> implements VideoInterface, TokenInterface, VideoMeasureInterface {

    /**
     * Both use case callbacks are created in initCallbacks and stay null until it runs.
     */
    private GetVideoCallUseCaseCallbackImpl getVideoCallUseCase;
    private VideoCallHangUpUseCaseCallbackImpl videoCallHangUpUseCase;
    /**
     * Created on first call to getMeasurementDelegate and reused afterwards.
     */
    private VideoMeasurementInterface videoMeasurementImpl;
    /**
     * Assigned in goToHome and set back to null by finishVideoRoom.
     */
    private VideoRoomViewController videoRoomController;
    /**
     * Set only by newInstance, not stored in the bundle; finishVideoRoom uses it to post teardown
     * to the UI thread.
     */
    private Activity activity;

    // Variables para el Stethoscope
    private String urlBase;
    private String accessToken;
    private Long expiresAt;
    private String userId;
    private String iweightSdkKey;
    private String iweightSdkSecret;
    private boolean newStethoscope = false;

    /**
     * Read only in goToHome, so setCustomUI must run before the room is built for the logo to
     * apply.
     */
    private Drawable appLogo = null;

    // recibidas
    private String videoID = "";
    /**
     * These defaults survive only when the fragment has no arguments bundle.
     */
    private String apiKey = "";
    private String sessionId = "";
    private String token = "";
    private String badInternetConnectionText = "";
    private boolean subtitlesActive = false;

    /**
     * subtitlesActive and newStethoscope are boxed, and putBoolean unboxes them, so passing null
     * throws NullPointerException.
     */
    public static VideoContainerViewController newInstance(Activity activity, String videoID, String urlBase, String apiKey, String sessionId, String token, String badInternetConnectionText, Boolean subtitlesActive,
                                                           String accessToken, long expiresAt, String userId, String iweightSdkKey, String iweightSdkSecret, Boolean newStethoscope) {
        VideoContainerViewController controller = new VideoContainerViewController();
        Bundle args = new Bundle();
        args.putString("videoID", videoID);
        args.putString("apiKey", apiKey);
        args.putString("sessionId", sessionId);
        args.putString("token", token);
        args.putString("badInternetConnectionText", badInternetConnectionText);
        args.putBoolean("subtitlesActive", subtitlesActive);
        args.putString("accessToken", accessToken);
        args.putLong("expiresAt", expiresAt);
        args.putString("userId", userId);
        args.putString("urlBase", urlBase);

        args.putString("iweightSdkKey", iweightSdkKey);
        args.putString("iweightSdkSecret", iweightSdkSecret);
        args.putBoolean("newStethoscope", newStethoscope);

        controller.setArguments(args);
        controller.activity = activity;

        return controller;
    }

    @Override
    public VideoMeasurementInterface getMeasurementDelegate() {
        if (videoMeasurementImpl == null) {
            // The delegate captures videoRoomController and the credentials as they are on the
            // first call. If that call comes before goToHome, it receives a null controller, and
            // the cached instance never sees later values.
            videoMeasurementImpl = new VideoMeasurementImpl(videoRoomController, urlBase, accessToken, userId, iweightSdkKey, iweightSdkSecret, newStethoscope, this.expiresAt, null, this);
        }
        return videoMeasurementImpl;
    }

    public void setCustomUI(Drawable appLogo) {
        this.appLogo = appLogo;
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {

        // Fields are filled from the bundle before the callbacks are built. A missing expiresAt
        // key reads as 0.
        if (getArguments() != null) {
            videoID = getArguments().getString("videoID");
            urlBase = getArguments().getString("urlBase");
            apiKey = getArguments().getString("apiKey");
            sessionId = getArguments().getString("sessionId");
            token = getArguments().getString("token");
            badInternetConnectionText = getArguments().getString("badInternetConnectionText");
            subtitlesActive = getArguments().getBoolean("subtitlesActive");
            accessToken = getArguments().getString("accessToken");
            expiresAt = getArguments().getLong("expiresAt");
            userId = getArguments().getString("userId");

            iweightSdkKey = getArguments().getString("iweightSdkKey");
            iweightSdkSecret = getArguments().getString("iweightSdkSecret");
            newStethoscope = getArguments().getBoolean("newStethoscope");
        }

        videoCallHangUpUseCase = new VideoCallHangUpUseCaseCallbackImpl(this, genericErrorHandler);
        getVideoCallUseCase = new GetVideoCallUseCaseCallbackImpl(this, genericErrorHandler);

        // The two callbacks of this class come first in the returned array, followed by those from
        // the base class.
        return ArrayUtils.concat(new UseCaseCallback[]{
                videoCallHangUpUseCase,
                getVideoCallUseCase
        }, super.initCallbacks());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_operative_container;
    }

    @Override
    protected void loadViewData() {
        // The room is built only when no fragment is present and no dialog is showing, so
        // reloading the view does not stack a second room.
        if (findFragment() == null && !dialogManager.isShowingAnyFragment()) {
            goToHome();
        }
    }

    private void goToHome() {
        VideoRoomViewController.Builder builder =
                new VideoRoomViewController.Builder(activity, apiKey, sessionId, token, this);
        builder.setAppLogo(this.appLogo);
        builder.setSubtitles(subtitlesActive);
        builder.setBadInternetConnectionText(badInternetConnectionText);
        builder.setVideoMeasureInterface(this);

        videoRoomController = builder.build();
        // The room controller is kept in videoRoomController so finishVideoRoom can destroy it
        // later.
        replaceFragment(videoRoomController);
    }

    @Override
    public void onAuthLost() {
        Log.d(LOG_TAG, "onAuthLost");
    }

    @Override
    public void onHangupButtonPush() {
        Log.d(LOG_TAG, "onHangupButtonPush");

        // Stop the callback's earlier loader first, then send the video ID wrapped in a VideoCall
        // as the hang-up request.
        useCaseHandler.stopLoader(videoCallHangUpUseCase);
        useCaseHandler.execute(videoCallHangUpUseCase.setRequestValues(VideoCall.createFromDTO(new VideoCallDTO(videoID))));
    }

    @Override
    public void onPublisherConnected() {
        Log.d(LOG_TAG, "onPublisherConnected");
    }

    @Override
    public void onVideoCallEndWithError() {
        Log.d(LOG_TAG, "onVideoCallEndWithError");
    }

    /**
     * Set on the first disconnect and cleared only when the call state comes back as still active.
     * While it is set, repeated disconnect events do not start another state request.
     */
    private boolean disconnecting = false;
    @Override
    public void onSubscriberDisconnect() {
        Log.d(LOG_TAG, "onSubscriberDisconnect");
        if(!disconnecting) {
            disconnecting = true;
            useCaseHandler.stopLoader(getVideoCallUseCase);
            useCaseHandler.execute(getVideoCallUseCase.setRequestValues(videoID));
        }
    }

    private void finishVideoRoom() {

        // Copy the controller and null the field before posting. A second call then finds null and
        // skips destroy, but it still calls onVideoCallEnd.
        VideoRoomViewController finishedVideoController = videoRoomController;
        videoRoomController = null;

        activity.runOnUiThread(() -> {
            if (finishedVideoController != null) {
                finishedVideoController.destroy();
            }
            // callback is inherited from the base class and must be attached by the time this
            // runnable runs.
            callback.onVideoCallEnd();
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returns true for every back press and takes no other action.
        return true;
    }

    /**
     * Sends the hang-up request. Every reported outcome, whether success, error message, generic
     * error, no network or unauthorized, ends the room the same way.
     */
    private class VideoCallHangUpUseCaseCallbackImpl extends UseCaseCallbackImpl<VideoCall, VideoCall, String> {
        VideoCallHangUpUseCaseCallbackImpl(Fragment callbackFragment, UseCaseCallback.ErrorHandler errorHandler) {
            super(callbackFragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<VideoCall, String>> onCreateLoader(int id, Bundle args) {
            // request is the VideoCall set through setRequestValues in onHangupButtonPush.
            return useCaseProvider.getVideoCallHangUpUseCase(request);
        }

        @Override
        public void onSuccess(VideoCall videoCall) {
            super.onSuccess(videoCall);
            finishVideoRoom();
        }

        @Override
        public void onError(String errorMessage) {
            super.onError(errorMessage);
            finishVideoRoom();
        }

        @Override
        protected void genericError() {
            finishVideoRoom();
        }

        @Override
        protected void networkUnavailable() {
            finishVideoRoom();
        }

        @Override
        protected void unauthorized() {
            finishVideoRoom();
        }
    }

    /**
     * Asks for the current call state using the video ID as its request, and decides whether the
     * room should close.
     */
    private class GetVideoCallUseCaseCallbackImpl extends UseCaseCallbackImpl<String, VideoCall, String> {
        GetVideoCallUseCaseCallbackImpl(Fragment callbackFragment, UseCaseCallback.ErrorHandler errorHandler) {
            super(callbackFragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<VideoCall, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getVideoCallUseCase(request);
        }

        @Override
        public void onSuccess(VideoCall videoCall) {
            super.onSuccess(videoCall);

            // For example, when a disconnect returns ACCEPTED, disconnecting is cleared and the
            // next disconnect checks again. FINISHED closes the room. Any other state leaves
            // disconnecting set, so later disconnects are ignored.
            switch (videoCall.getState()) {
                case REQUESTED:
                case CALLING:
                case ACCEPTED:
                    // la llamada sigue activa: se permite volver a comprobar una desconexión
                    disconnecting = false;
                    break;

                case FINISHED:
                    Log.d(LOG_TAG, "videoCall FINISHED!");
                    finishVideoRoom();
                    break;
            }
        }

        @Override
        public void onError(String errorMessage) {
            super.onError(errorMessage);
            // A failed state lookup closes the room rather than leaving it open with an unknown
            // state.
            finishVideoRoom();
        }

        @Override
        protected void genericError() {
            finishVideoRoom();
        }

        @Override
        protected void networkUnavailable() {
            finishVideoRoom();
        }

        @Override
        protected void unauthorized() {
            finishVideoRoom();
        }
    }

    // region Callbacks

    public interface Callback extends BaseCallback {

        /**
         * Called on the UI thread after the room controller, if any, has been destroyed.
         */
        void onVideoCallEnd();
    }

    // endregion
}
