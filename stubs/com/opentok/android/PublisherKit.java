/*
 * Stand-in for the OpenTok Android SDK's publisher (com.opentok.android.PublisherKit): the app's
 * own audio and video sent into the session. The video comes from its capturer; what it sends
 * while published reaches CallSimulator (the doctor's side). Its view shows the last frame sent.
 */
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {

    /**
     * Nothing in this stub ever calls onError; the SDK reports publishing failures through it.
     */
    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    final String name;
    final BaseVideoCapturer capturer;
    private final FrameView view;
    private PublisherListener listener;
    private boolean capturerStarted = false;
    Session session;
    Stream stream;

    PublisherKit(Context context, String name, BaseVideoCapturer capturer) {
        this.name = name;
        this.capturer = capturer;
        this.view = new FrameView(context);
        if (capturer != null) {
            capturer.publisher = this;
        }
    }

    public void setPublisherListener(PublisherListener listener) {
        this.listener = listener;
    }

    public View getView() {
        return view;
    }

    /** Stops capturing; the publisher cannot be used again. */
    public void destroy() {
        if (session != null) {
            session.unpublish(this);
        }
        if (capturer != null) {
            capturer.destroy();
            capturer.publisher = null;
        }
    }

    boolean isPublishing() {
        return session != null && session.isConnected() && session.publishers.contains(this);
    }

    void startPublishing() {
        if (capturer != null && !capturerStarted) {
            capturerStarted = true;
            capturer.init();
            capturer.startCapture();
        }
        CallSimulator.audioDeviceCapture(true);
    }

    void stopPublishing() {
        if (capturer != null && capturerStarted) {
            capturerStarted = false;
            capturer.stopCapture();
        }
        CallSimulator.audioDeviceCapture(false);
    }

    void streamCreated() {
        if (listener != null) {
            listener.onStreamCreated(this, stream);
        }
    }

    void streamDestroyed() {
        if (listener != null) {
            listener.onStreamDestroyed(this, stream);
        }
    }

    /** A frame from the capturer: shown in the view and, while published, sent to the doctor. */
    void frame(byte[] data, int format, int width, int height) {
        view.showNv21(data, width, height);
        if (isPublishing()) {
            CallSimulator.frameFromApp(data, format, width, height);
        }
    }

    boolean isSendingAudio() {
        // Audio counts as sent whenever the publisher is published, because this stub has no
        // setPublishAudio switch to mute it as the SDK's publisher has.
        return isPublishing();
    }
}
