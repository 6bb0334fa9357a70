/*
 * Fragment for an incoming video call that lets the user accept or reject it. newInstance packs
 * the video id, the caller name and an optional preset answer into arguments; initCallbacks
 * unpacks them, builds a VideoCall and sets up pick-up and hang-up use-case callbacks ahead of the
 * base class's. When an answer is preset, loadViewData triggers it without a tap. The visibility
 * of the progress view serves as the busy flag, so a second request cannot start while one runs,
 * and outcomes reach the host through Callback. The screen stays locked to portrait while the
 * fragment lives.
 */
package com.pelbetor.cordova.plugin.videoroom.children;

import android.app.Fragment;
import android.content.Loader;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.video_call.VideoCall;
import com.pelbetor.cordova.plugin.logic.rest.dto.video_calls.VideoCallDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.videoroom.video.utils.ArrayUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class WaitingCallViewController extends BaseViewController<WaitingCallViewController.Callback> {

    /**
     * Argument keys; ARG_BUTTON is present only when an answer was preset.
     */
    public static final String ARG_BUTTON = "arg_button";
    public static final String ARG_CALLER = "arg_caller";
    public static final String ARG_VIDEO_ID = "arg_video_id";

    @BindView(R.id.waiting_call_doctor_circleimageview)
    CircleImageView pictureCircleImageView;
    @BindView(R.id.waiting_call_logo_imageview)
    ImageView logoImageView;
    @BindView(R.id.waiting_call_toolbar_relativelayout)
    RelativeLayout toolbarRelativelayout;
    @BindView(R.id.waiting_call_callers_name)
    TextView callerTextview;

    @BindView(R.id.waiting_call_progress_view)
    View progressbarView;

    private VideoCall videoCall;
    private VideoCallHangUpUseCaseCallbackImpl videoCallHangUpUseCase;
    private VideoCallPickUpUseCaseCallbackImpl videoCallPickUpUseCase;
    private String caller;
    private Drawable appLogo = null;
    private Integer toolbarColor = null;
    /**
     * Null means waiting for the user; true or false is an answer from the arguments, applied in
     * loadViewData.
     */
    private Boolean acceptResult = null;

    /**
     * Variant without a preset answer, so the user must tap a button.
     */
    public static WaitingCallViewController newInstance(String videoId, String caller) {
        return WaitingCallViewController.newInstance(null, videoId, caller);
    }

    public static WaitingCallViewController newInstance(Boolean accept, String videoId, String caller) {
        WaitingCallViewController fragment = new WaitingCallViewController();

        // Passed values to the fragment
        Bundle args = new Bundle();

        // A null accept or caller is left out of the bundle, so containsKey later tells a missing
        // answer apart from false.
        if (accept != null) {
            args.putBoolean(ARG_BUTTON, accept);
        }
        if (caller != null) {
            args.putString(ARG_CALLER, caller);
        }
        args.putString(ARG_VIDEO_ID, videoId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_waiting_call;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked here and released in onDestroy by switching to full-sensor
        // orientation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {

        if (getArguments() != null) {
            caller = getArguments().getString(ARG_CALLER);
            // The VideoCall is built from the id alone; without arguments, videoCall stays null.
            videoCall = VideoCall.createFromDTO(new VideoCallDTO(getArguments().getString(ARG_VIDEO_ID)));

            if (getArguments().containsKey(ARG_BUTTON)) {
                acceptResult = getArguments().getBoolean(ARG_BUTTON);
            }
        }

        videoCallHangUpUseCase = new VideoCallHangUpUseCaseCallbackImpl(this, genericErrorHandler);
        videoCallPickUpUseCase = new VideoCallPickUpUseCaseCallbackImpl(this, genericErrorHandler);

        // The two use-case callbacks come first and are joined with those of the base class into
        // one array.
        return ArrayUtils.concat(
                new UseCaseCallback[]{
                        videoCallHangUpUseCase,
                        videoCallPickUpUseCase,
                },
                super.initCallbacks()
        );
    }

    /**
     * The values take effect only if set before prepareView runs; a null leaves the layout's
     * default.
     */
    public void setCustomUI(Drawable appLogo, Integer toolbarColor) {
        this.appLogo = appLogo;
        this.toolbarColor = toolbarColor;
    }

    @Override
    public void prepareView() {
        super.prepareView();
        if (appLogo != null) {
            logoImageView.setImageDrawable(appLogo);
        }
        if (toolbarColor != null) {
            // The toolbar color also becomes the picture border, so both match.
            toolbarRelativelayout.setBackgroundColor(toolbarColor);
            pictureCircleImageView.setBorderColor(toolbarColor);
        }
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        if (caller != null) {
            callerTextview.setText(caller);
        }
        // A preset answer fires on load: for example, newInstance(true, id, name) shows the name,
        // then calls onPickUp.
        if (acceptResult != null) {
            if (acceptResult) {
                onPickUp();
            } else {
                onHangUp();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onGenericDialogSingleClick(String tag) {
        super.onGenericDialogSingleClick(tag);
        // Only the "Error" tag, used by the pick-up error dialog, ends the flow through
        // callback.onError; other tags reach only the base class.
        switch (tag) {
            case "Error":
                callback.onError();
                break;
        }
    }

    @OnClick(R.id.waiting_call_reject_button)
    void onHangUp() {
        // showLoading sets the busy flag before the request starts, so a second tap during a
        // request is ignored.
        if (!isLoading()) {
            showLoading();
            useCaseHandler.execute(videoCallHangUpUseCase.setRequestValues(videoCall));
        }
    }

    @OnClick(R.id.waiting_call_accept_button)
    void onPickUp() {
        if (!isLoading()) {
            showLoading();
            useCaseHandler.execute(videoCallPickUpUseCase.setRequestValues(videoCall));
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Hiding the progress view also clears the busy flag that isLoading reads.
        progressbarView.setVisibility(View.GONE);
    }

    public void showLoading() {
        progressbarView.setVisibility(View.VISIBLE);
    }

    /**
     * Busy state comes from view visibility alone; there is no separate field.
     */
    public boolean isLoading() {
        return progressbarView.getVisibility() == View.VISIBLE;
    }

    /**
     * Pick-up handling: success hands the session id and token to the host; a server error message
     * is shown in a dialog tagged "Error", whose click calls onError; unauthorized, generic and
     * network failures call onError directly.
     */
    private class VideoCallPickUpUseCaseCallbackImpl extends UseCaseCallbackImpl<VideoCall, VideoCall, String> {

        VideoCallPickUpUseCaseCallbackImpl(Fragment callbackFragment, UseCaseCallback.ErrorHandler errorHandler) {
            super(callbackFragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<VideoCall, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getVideoCallPickUpUseCase(request);
        }

        @Override
        public void onSuccess(VideoCall result) {
            super.onSuccess(result);
            // The busy flag is cleared before control passes to the host.
            hideLoading();
            callback.onPickUp(result.getSessionId(), result.getToken());
        }

        @Override
        public void onError(String errorMessage) {
            super.onError(errorMessage);
            hideLoading();
            dialogManager.showErrorDialog(errorMessage, "Error");
        }

        @Override
        protected void unauthorized() {
            super.unauthorized();
            callback.onError();
        }

        @Override
        protected void genericError() {
            super.genericError();
            callback.onError();
        }

        @Override
        protected void networkUnavailable() {
            super.networkUnavailable();
            callback.onError();
        }
    }

    /**
     * Hang-up handling: every outcome, success or failure, ends in callback.onHangUp, so the host
     * leaves the waiting screen whatever the server answered.
     */
    private class VideoCallHangUpUseCaseCallbackImpl extends UseCaseCallbackImpl<VideoCall, VideoCall, String> {

        VideoCallHangUpUseCaseCallbackImpl(Fragment callbackFragment, UseCaseCallback.ErrorHandler errorHandler) {
            super(callbackFragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<VideoCall, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getVideoCallHangUpUseCase(request);
        }

        @Override
        public void onSuccess(VideoCall result) {
            super.onSuccess(result);
            callback.onHangUp();
        }

        @Override
        public void onError(String errorMessage) {
            super.onError(errorMessage);
            callback.onHangUp();
        }

        @Override
        protected void unauthorized() {
            super.unauthorized();
            callback.onHangUp();
        }

        @Override
        protected void genericError() {
            super.genericError();
            callback.onHangUp();
        }

        @Override
        protected void networkUnavailable() {
            super.networkUnavailable();
            callback.onHangUp();
        }
    }

    /**
     * Implemented by the host to learn whether the call was rejected, failed, or accepted with its
     * session id and token.
     */
    public interface Callback extends BaseCallback {

        void onHangUp();

        void onError();

        void onPickUp(String sessionId, String token);
    }
}
