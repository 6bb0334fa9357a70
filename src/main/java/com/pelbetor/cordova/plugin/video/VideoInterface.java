package com.pelbetor.cordova.plugin.video;

/**
 * What the video room tells the screen or plug-in that opened it.
 */
public interface VideoInterface {

    /** The user tapped the room's hang-up button; the host ends the call. */
    void onHangupButtonPush();

    /** The user's own video is in the call. */
    void onPublisherConnected();

    /** The call failed (session, publisher or connection error). */
    void onVideoCallEndWithError();

    /** The other side's stream left the call. */
    void onSubscriberDisconnect();
}
