/*
 * The fragment lifecycle drives the call. onCreate marks the room initialized and takes the
 * delegate; onCreateView inflates the views and may attach them to the root's parent;
 * onViewCreated starts either the delegate's permission check or initVideo; onDestroy calls
 * destroy. The session, publisher, subscriber, capturer and audioDevice fields are filled lazily
 * by initVideo and the session callbacks and released in destroy, with initialized and session
 * guarding both against running twice. deviceState is kept by the overlay methods so that destroy
 * knows whether a measurement must be cancelled.
 */
package com.pelbetor.cordova.plugin.video;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.opentok.android.AudioDeviceManager;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;
import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.utils.AppUtils;
import com.pelbetor.cordova.plugin.video.customs.CustomAudioDevice;
import com.pelbetor.cordova.plugin.video.customs.CustomAudioListener;
import com.pelbetor.cordova.plugin.video.customs.CustomVideoCapturer;

/**
 * The video call (OpenTok): the other side full screen, the user's own video in a corner, a
 * hang-up button, and an overlay with the state and last value of the device measuring for the
 * other side. Built with the Builder; added to a container (the video screen) or, with a root
 * view, without one: it then lays its view over the root view (the web view).
 * <p>
 * Once created it asks its measurement delegate for the server time and the camera/microphone
 * permissions; initVideo, called when both are held, connects the session and publishes the
 * camera. Signals of the other side go to the delegate; a USB camera plugged in becomes the video
 * source, and the delegate tells the other side (sendCamerasInfo / sendCameraChangedFail). Events
 * for the host go to the VideoInterface. A "subtitle" signal's text is shown when subtitles are on.
 */
public class VideoRoomViewController extends Fragment implements Session.SessionListener, Session.SignalListener,
        Session.ReconnectionListener, PublisherKit.PublisherListener, SubscriberKit.SubscriberListener,
        CustomVideoCapturer.Callback {

    private static final String LOG_TAG = "VideoRoomViewController";
    /**
     * Argument keys: Builder.build writes them, and initVideo, onSignalReceived and onReconnecting
     * read them.
     */
    private static final String ARG_API_KEY = "apiKey";
    private static final String ARG_SESSION_ID = "sessionId";
    private static final String ARG_TOKEN = "token";
    private static final String ARG_SUBTITLES = "subtitles";
    private static final String ARG_BAD_CONNECTION_TEXT = "badInternetConnectionText";
    /**
     * The one signal type handled by the room itself rather than by the delegate.
     */
    private static final String SUBTITLE_SIGNAL = "subtitle";

    /**
     * IDLE means no device. CONNECTING is set by showConnectingHomeDoctor(true), and CONNECTED by
     * showConnectedHomeDoctor(true). Only a state other than IDLE makes destroy send
     * cancel-measurement.
     */
    private enum DeviceState {IDLE, CONNECTING, CONNECTED}

    /** True from the moment the room is attached until destroy(). */
    public boolean initialized = false;

    /**
     * These four are set only by Builder.build and are not in the arguments Bundle, so an instance
     * made any other way has them null, and each use checks for null.
     */
    private VideoInterface videoInterface;
    private VideoMeasureInterface videoMeasureInterface;
    private View rootView;
    private Drawable appLogo;

    /**
     * Taken from videoMeasureInterface in onCreate. Null means no measuring, and onViewCreated
     * then calls initVideo directly.
     */
    private VideoMeasurementInterface delegate;
    /**
     * Non-null from initVideo until destroy. Its being null is the once-only guard of initVideo
     * and tells onActivityResult whether the call has started.
     */
    private Session session;
    private Publisher publisher;
    private Subscriber subscriber;
    /**
     * Created in onConnected(Session), so USB events before then find it null.
     */
    private CustomVideoCapturer capturer;
    /**
     * Set in initVideo; until then getAudioListener returns null.
     */
    private CustomAudioDevice audioDevice;
    private DeviceState deviceState = DeviceState.IDLE;

    private View mainView;
    private ViewGroup publisherContainer;
    private ViewGroup subscriberContainer;
    private TextView statusTextView;
    private TextView subtitleTextView;
    private View iconContainer;
    private ImageView iconCenterImageView;
    private ImageView connectedIconImageView;
    private TextView valueTextView;

    public static class Builder {
        private final Activity activity;
        private final String apiKey;
        private final String sessionId;
        private final String token;
        private final VideoInterface videoInterface;
        private View rootView;
        private Drawable appLogo;
        /**
         * Subtitles are off unless setSubtitles(true) is called.
         */
        private boolean subtitles = false;
        private String badInternetConnectionText;
        private VideoMeasureInterface videoMeasureInterface;

        /**
         * @param apiKey    the OpenTok project's key
         * @param sessionId the OpenTok session of the call
         * @param token     the token that lets this user join it
         */
        public Builder(Activity activity, String apiKey, String sessionId, String token, VideoInterface videoInterface) {
            this.activity = activity;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
            this.token = token;
            this.videoInterface = videoInterface;
        }

        /** The view to lay the room over, when the room is added without a container. */
        public Builder setRootView(View rootView) {
            this.rootView = rootView;
            return this;
        }

        public Builder setAppLogo(Drawable appLogo) {
            this.appLogo = appLogo;
            return this;
        }

        public Builder setSubtitles(boolean subtitles) {
            this.subtitles = subtitles;
            return this;
        }

        /** Shown while the connection is being recovered. */
        public Builder setBadInternetConnectionText(String badInternetConnectionText) {
            this.badInternetConnectionText = badInternetConnectionText;
            return this;
        }

        public Builder setVideoMeasureInterface(VideoMeasureInterface videoMeasureInterface) {
            this.videoMeasureInterface = videoMeasureInterface;
            return this;
        }

        /**
         * Each call makes a new controller. If setBadInternetConnectionText was never called, the
         * text is null, and showStatus then hides the status while reconnecting rather than
         * showing an empty line.
         */
        public VideoRoomViewController build() {
            VideoRoomViewController controller = new VideoRoomViewController();
            Bundle args = new Bundle();
            args.putString(ARG_API_KEY, apiKey);
            args.putString(ARG_SESSION_ID, sessionId);
            args.putString(ARG_TOKEN, token);
            args.putBoolean(ARG_SUBTITLES, subtitles);
            args.putString(ARG_BAD_CONNECTION_TEXT, badInternetConnectionText);
            controller.setArguments(args);
            controller.videoInterface = videoInterface;
            controller.videoMeasureInterface = videoMeasureInterface;
            controller.rootView = rootView;
            controller.appLogo = appLogo;
            return controller;
        }
    }

    //region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any view exists, so from here on destroy has work to do and initVideo may
        // proceed.
        initialized = true;
        // The delegate is fetched only once; a later change in what the host returns is not seen.
        if (videoMeasureInterface != null) {
            delegate = videoMeasureInterface.getMeasurementDelegate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the view is either returned to the framework's container or, with
        // no container, added by hand below.
        mainView = inflater.inflate(R.layout.fragment_video_room, container, false);
        publisherContainer = mainView.findViewById(R.id.publisher_container);
        subscriberContainer = mainView.findViewById(R.id.subscriber_container);
        statusTextView = mainView.findViewById(R.id.videoroom_status_textview);
        subtitleTextView = mainView.findViewById(R.id.subtitle_container);
        iconContainer = mainView.findViewById(R.id.videoroom_icon_container);
        iconCenterImageView = mainView.findViewById(R.id.videoroom_icon_center_imageview);
        connectedIconImageView = mainView.findViewById(R.id.videoroom_connected_icon_imageview);
        valueTextView = mainView.findViewById(R.id.videoroom_value_textview);
        ImageView logoImageView = mainView.findViewById(R.id.videoroom_logo_imageview);
        // Without a logo, the layout's own image stays.
        if (appLogo != null) {
            logoImageView.setImageDrawable(appLogo);
        }
        // The click only reports to the host; nothing is torn down here.
        mainView.findViewById(R.id.videoroom_hangup_button).setOnClickListener(v -> {
            if (videoInterface != null) {
                videoInterface.onHangupButtonPush();
            }
        });
        // Starts as "connecting"; onConnected(Session) switches it to waiting, and a subscribed
        // stream clears it.
        showStatus(getString(R.string._connecting));
        // Added without a container, the room lays its view over the root view itself.
        if (container == null && rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).addView(mainView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a delegate, initVideo waits for its permission check; without one it runs at once,
        // so the permissions must already be held.
        if (delegate != null) {
            delegate.loadViewData();
            delegate.checkPermisions();
        } else {
            initVideo();
        }
    }

    @Override
    public void onDestroyView() {
        // The rootView check limits removal to the overlay case, where the view was added to the
        // root's parent by hand in onCreateView.
        if (mainView != null && mainView.getParent() != null && rootView != null) {
            ((ViewGroup) mainView.getParent()).removeView(mainView);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The host may already have called destroy; the initialized guard then makes this call a
        // no-op.
        destroy();
        super.onDestroy();
    }

    /** Ends the call here: the device measuring stops, the session is left. Safe to call twice. */
    public void destroy() {
        if (!initialized) {
            return;
        }
        // Cleared first, so any later call returns at once even if a step below throws.
        initialized = false;
        // A device that is connecting or connected is stopped through the delegate, as if the
        // other side had sent cancel-measurement.
        if (delegate != null && deviceState != DeviceState.IDLE) {
            delegate.onSignalReceived("cancel-measurement");
        }
        // The session is left first; then each view is taken out of its container before its
        // publisher or subscriber is destroyed.
        if (session != null) {
            session.disconnect();
        }
        if (subscriber != null) {
            removeView(subscriber.getView());
            subscriber.destroy();
            subscriber = null;
        }
        if (publisher != null) {
            removeView(publisher.getView());
            publisher.destroy();
            publisher = null;
        }
        capturer = null;
        session = null;
    }

    /** Results of the permission requests of the measurement delegate. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without a delegate the results are dropped; the room itself requests no permissions.
        if (delegate != null) {
            delegate.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /** Back from the app settings (a permission refused for good), the permissions are checked again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (delegate == null) {
            return;
        }
        // A return from the settings re-checks the permissions only while no session exists.
        // Example: the user left with the camera refused, session is null, so checkPermisions runs
        // again and may lead to initVideo; once the call has started, the same request code goes
        // to the delegate like any other.
        if (requestCode == AppUtils.APP_DETAIL_SETTINGS_REQUEST_CODE && session == null) {
            delegate.checkPermisions();
        } else {
            delegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    //endregion

    /** Connects the call; the camera and microphone permissions must be held. Runs once. */
    public void initVideo() {
        // Returns without effect when already connected, after destroy, or when detached, so both
        // onViewCreated and the delegate can call it safely in any order.
        if (session != null || !initialized || getActivity() == null) {
            return;
        }
        Bundle args = getArguments();
        // The custom device is installed on OpenTok's static AudioDeviceManager only if another
        // kind is set there; this check is what makes the cast below hold.
        if (!(AudioDeviceManager.getAudioDevice() instanceof CustomAudioDevice)) {
            AudioDeviceManager.setAudioDevice(new CustomAudioDevice());
        }
        audioDevice = (CustomAudioDevice) AudioDeviceManager.getAudioDevice();
        session = new Session.Builder(getActivity(), args.getString(ARG_API_KEY), args.getString(ARG_SESSION_ID)).build();
        session.setSessionListener(this);
        session.setSignalListener(this);
        session.setReconnectionListener(this);
        // The delegate gets the session before connect, so it already has the session when the
        // connection callbacks start.
        if (delegate != null) {
            delegate.setSession(session);
        }
        // Connection completes asynchronously, and publishing starts in onConnected(Session).
        session.connect(args.getString(ARG_TOKEN));
    }

    /** Mutes the other side's voice (while a stethoscope records). */
    public void muteAudio(boolean mute) {
        if (subscriber != null) {
            // The mute lasts until muteAudio(false) is called.
            subscriber.setSubscribeToAudio(!mute);
        }
    }

    /**
     * Where a stethoscope's sound goes to be sent into the call; null before the call started.
     * The other side's voice is muted when the stethoscope starts.
     */
    public CustomAudioListener getAudioListener() {
        // The listener exists from construction; a null audioDevice only means initVideo has not
        // run yet.
        return audioDevice == null ? null : audioListener;
    }

    private final CustomAudioListener audioListener = new CustomAudioListener() {
        @Override
        public void onAudioRecordRead(byte[] buffer, int bytesPerSample, int channelCount, int sampleRate) {
            // Each read while the device does not report stethoscope recording posts another mute
            // to the main thread; the buffer is passed on either way.
            if (!audioDevice.isStethoscopeRecording()) {
                muteOnMainThread();
            }
            audioDevice.onAudioRecordRead(buffer, bytesPerSample, channelCount, sampleRate);
        }

        @Override
        public void onAudioRecordStart() {
            // The mute is posted before the device is told that recording starts.
            muteOnMainThread();
            audioDevice.onAudioRecordStart();
        }

        @Override
        public void onAudioRecordFinish() {
            audioDevice.onAudioRecordFinish();
        }

        // The mute goes through runOnUiThread, so subscriber is touched on the main thread; with
        // no activity it is dropped.
        private void muteOnMainThread() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> muteAudio(true));
            }
        }
    };

    //region Device overlay

    /**
     * Shows that a device is connecting (true: the icon lit, false: dimmed, for blinking).
     *
     * @return whether the device is still connecting, i.e. blinking should go on
     */
    public boolean showConnectingHomeDoctor(boolean show) {
        // Blink example: show(true) sets CONNECTING and lights the icon; show(false) dims it to
        // 0.3 and returns true while still CONNECTING. Once showConnectedHomeDoctor changes the
        // state, show(false) touches nothing and returns false, which ends the blinking.
        if (show) {
            deviceState = DeviceState.CONNECTING;
        }
        // With no view yet only the state changes, and the return value still reflects it.
        if (deviceState == DeviceState.CONNECTING && iconContainer != null) {
            iconContainer.setVisibility(View.VISIBLE);
            iconCenterImageView.setAlpha(show ? 1f : 0.3f);
            connectedIconImageView.setVisibility(View.GONE);
            valueTextView.setVisibility(View.GONE);
        }
        return deviceState == DeviceState.CONNECTING;
    }

    /** true: the device is connected; false: no device any more (cancelled or failed). */
    public void showConnectedHomeDoctor(boolean connected) {
        // The state is stored even when there is no view, so destroy still knows whether to
        // cancel.
        deviceState = connected ? DeviceState.CONNECTED : DeviceState.IDLE;
        if (iconContainer == null) {
            return;
        }
        if (connected) {
            iconContainer.setVisibility(View.VISIBLE);
            iconCenterImageView.setAlpha(1f);
            connectedIconImageView.setVisibility(View.VISIBLE);
        } else {
            iconContainer.setVisibility(View.GONE);
            // The old value text is cleared so it does not show again when the overlay next
            // becomes visible.
            valueTextView.setText(null);
        }
    }

    /** The device connected: it measures now. */
    public void onConnected() {
        // Connected first, then measuring, so both the connected icon and the measuring text show.
        showConnectedHomeDoctor(true);
        showMeasuringHomeDoctor(true);
    }

    /** true shows that the device is measuring; false keeps what is shown until the value comes. */
    public void showMeasuringHomeDoctor(boolean measuring) {
        if (measuring && valueTextView != null) {
            valueTextView.setText(R.string._measuring);
            valueTextView.setVisibility(View.VISIBLE);
        }
    }

    /** The value measured (or "Err"), as the other side gets it. */
    public void showHomeDoctorValue(String value) {
        // Only valueTextView is checked; iconContainer comes from the same inflated layout in
        // onCreateView.
        if (valueTextView == null) {
            return;
        }
        // The overlay is made visible even if no connect step showed it first.
        iconContainer.setVisibility(View.VISIBLE);
        valueTextView.setText(value);
        valueTextView.setVisibility(View.VISIBLE);
    }

    //endregion

    //region Session

    @Override
    public void onConnected(Session session) {
        Log.d(LOG_TAG, "Session connected");
        // Capturer and publisher are created only once the session is connected.
        capturer = new CustomVideoCapturer(getActivity(), this);
        publisher = new Publisher.Builder(getActivity()).capturer(capturer).build();
        publisher.setPublisherListener(this);
        publisherContainer.addView(publisher.getView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Publishing starts sending this user's video; onStreamCreated then tells the host.
        session.publish(publisher);
        // If the other side's stream was already subscribed, the status stays cleared.
        if (subscriber == null) {
            showStatus(getString(R.string.videoroom_waiting));
        }
        if (delegate != null) {
            // The delegate learns at once whether a USB camera is already plugged in.
            delegate.sendCamerasInfo(capturer.isUSBCameraConnected());
        }
    }

    @Override
    public void onDisconnected(Session session) {
        Log.d(LOG_TAG, "Session disconnected");
        // Events from an older session, or arriving after destroy has nulled the field, are
        // ignored.
        if (delegate != null && this.session == session) {
            delegate.setSessionConnected(false);
        }
    }

    @Override
    public void onStreamReceived(Session session, Stream stream) {
        // Only the first stream is shown; further streams are ignored while one is subscribed.
        if (subscriber != null) {
            return;
        }
        subscriber = new Subscriber.Builder(getActivity(), stream).build();
        subscriber.setSubscriberListener(this);
        subscriberContainer.addView(subscriber.getView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        session.subscribe(subscriber);
        // Null hides the status.
        showStatus(null);
    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
        // The stream is compared by reference with the subscribed one; drops of any other stream
        // are ignored.
        if (subscriber == null || subscriber.getStream() != stream) {
            return;
        }
        removeView(subscriber.getView());
        subscriber.destroy();
        subscriber = null;
        showStatus(getString(R.string.videoroom_waiting));
        if (videoInterface != null) {
            videoInterface.onSubscriberDisconnect();
        }
    }

    @Override
    public void onError(Session session, OpentokError opentokError) {
        // Any session error is reported to the host as the call ending; nothing is released here.
        Log.e(LOG_TAG, "Session error: " + opentokError);
        if (videoInterface != null) {
            videoInterface.onVideoCallEndWithError();
        }
    }

    /** Signals of the other side; this user's own (the session sends them to everyone) are skipped. */
    @Override
    public void onSignalReceived(Session session, String type, String data, Connection connection) {
        // Connection ids are compared as strings; if either connection is null, the signal is
        // handled as coming from the other side.
        Connection own = session.getConnection();
        if (own != null && connection != null && own.getConnectionId().equals(connection.getConnectionId())) {
            return;
        }
        if (SUBTITLE_SIGNAL.equals(type)) {
            // With subtitles off, the signal is consumed and not passed to the delegate. A null or
            // empty text hides the subtitle line.
            if (getArguments().getBoolean(ARG_SUBTITLES) && subtitleTextView != null) {
                subtitleTextView.setText(data);
                subtitleTextView.setVisibility(data == null || data.isEmpty() ? View.GONE : View.VISIBLE);
            }
        } else if (delegate != null && type != null) {
            // Only the type reaches the delegate; the data is not passed on.
            delegate.onSignalReceived(type);
        }
    }

    @Override
    public void onReconnecting(Session session) {
        if (delegate != null) {
            delegate.setSessionConnected(false);
        }
        // A null text from the Builder hides the status instead.
        showStatus(getArguments().getString(ARG_BAD_CONNECTION_TEXT));
    }

    @Override
    public void onReconnected(Session session) {
        if (delegate != null) {
            delegate.setSessionConnected(true);
        }
        // The status goes back to waiting if no one is subscribed; otherwise it is hidden.
        showStatus(subscriber == null ? getString(R.string.videoroom_waiting) : null);
    }

    //endregion

    //region Publisher and subscriber

    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        // Fires once this user's own stream is published.
        if (videoInterface != null) {
            videoInterface.onPublisherConnected();
        }
    }

    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
    }

    @Override
    public void onError(PublisherKit publisherKit, OpentokError opentokError) {
        Log.e(LOG_TAG, "Publisher error: " + opentokError);
        if (videoInterface != null) {
            videoInterface.onVideoCallEndWithError();
        }
    }

    @Override
    public void onConnected(SubscriberKit subscriberKit) {
    }

    @Override
    public void onDisconnected(SubscriberKit subscriberKit) {
    }

    @Override
    public void onError(SubscriberKit subscriberKit, OpentokError opentokError) {
        // Subscriber errors are only logged, unlike session and publisher errors, which end the
        // call for the host.
        Log.e(LOG_TAG, "Subscriber error: " + opentokError);
    }

    //endregion

    //region USB camera

    /** A USB camera plugged in during the call becomes the video source. */
    @Override
    public void onAttachUSBDevice() {
        // With no capturer yet, the camera switch is skipped, but if a session exists the other
        // side is still told that a camera is plugged in.
        if (capturer != null) {
            capturer.connectUSBCamera();
        }
        // A non-null session means initVideo has run; before that the delegate is not told.
        if (delegate != null && session != null) {
            delegate.sendCamerasInfo(true);
        }
    }

    @Override
    public void onDettachUSBDevice() {
        if (delegate != null && session != null) {
            delegate.sendCamerasInfo(false);
        }
    }

    @Override
    public void onCancelUSBDevice() {
        if (delegate != null && session != null) {
            delegate.sendCameraChangedFail();
        }
    }

    //endregion

    private void showStatus(String text) {
        // Null and empty both hide the text; any other value shows it.
        if (statusTextView != null) {
            statusTextView.setText(text);
            statusTextView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private static void removeView(View view) {
        // Null or detached views are skipped, so destroy may run before any view was added.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
