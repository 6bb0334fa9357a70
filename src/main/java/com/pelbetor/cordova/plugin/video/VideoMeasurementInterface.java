/*
 * Contract between VideoRoomViewController and its measurement delegate. The room calls setSession
 * before connecting, and calls loadViewData and then checkPermisions once its view exists. It
 * reports setSessionConnected on disconnect and reconnection, and forwards permission results,
 * activity results and every signal type except "subtitle".
 */
package com.pelbetor.cordova.plugin.video;

import android.content.Intent;

import com.opentok.android.Session;

/**
 * Measurements during a call: the room hands it the session, the signals from the other side and
 * the results of permission requests and started activities; it sends the results into the call.
 */
public interface VideoMeasurementInterface {

    void setCredentials(String token, long expiresAt);

    /** The call's session, through which results are sent. */
    void setSession(Session session);

    /** Tells the other side whether a USB camera is plugged in; the session counts as connected. */
    void sendCamerasInfo(boolean hasCameraUsbConnected);

    /** Tells the other side the switch to the USB camera failed. */
    void sendCameraChangedFail();

    /**
     * The room passes false when its session disconnects or starts reconnecting, and true once it
     * has reconnected.
     */
    void setSessionConnected(boolean connected);

    /** Loads what the delegate needs from the backend (server time). */
    void loadViewData();

    /**
     * The room forwards every activity result here except a return from the app settings while no
     * session exists.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** A signal of the other side, e.g. "take-spo2h" or "cancel-measurement". */
    void onSignalReceived(String signal);

    /** The camera, then the microphone permission; with both, the room's initVideo. */
    void checkPermisions();

    /**
     * Receives the arguments of the room's onRequestPermissionsResult unchanged.
     */
    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
