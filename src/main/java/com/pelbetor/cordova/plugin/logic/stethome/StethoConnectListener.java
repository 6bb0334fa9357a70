/*
 * Callback contract for a stethoscope connection attempt: progress, success, or a failure reason
 * taken from ConnectionFailType.
 */
package com.pelbetor.cordova.plugin.logic.stethome;

import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;

/**
 * Connection events of a stethoscope manager, delivered on the main thread.
 */
public interface StethoConnectListener {
    void onConnectionFail(ConnectionFailType reason);
    void onConnecting();
    void onConnected();
}
