/*
 * Declares the connect, measure and teardown operations and the hooks a screen forwards, plus the
 * Callback interface through which an implementation reports connection progress and failures
 * back.
 */
package com.pelbetor.cordova.plugin.logic.managers;

import android.content.Intent;

import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureFailType;
import com.pelbetor.cordova.plugin.logic.stethome.StethoMeasureListener;
import com.pelbetor.cordova.plugin.video.customs.CustomAudioListener;
import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;

import java.util.Collection;

/**
 * What a screen asks of a stethoscope connection, whichever the device: StethoscopeFragmentManager
 * for the lt.sdk stethoscope, StethoMeFragmentManager for the StethoMe one. The screen keeps one of
 * them as this type and passes it its dialog clicks, permission and activity results.
 */
public abstract class StethoFragmentManager {

    /**
     * Runs the permission chain, then connects; the outcome comes back through Callback.
     */
    public abstract void connect();

    /**
     * Ends any measure and the connection.
     */
    public abstract void stop();

    /**
     * Ends the connection and drops any pending retry.
     */
    public abstract void onDestroy();

    /**
     * Dismisses every dialog this manager has put up.
     */
    public abstract void hideAllDialogs();

    /**
     * When false, connecting never puts up the loading dialog.
     */
    public abstract void setShowLoading(boolean showLoading);

    /**
     * Starts measuring on the connected device; with an audio listener the recorded audio goes to it.
     */
    public abstract void startMeasure(StethoMeasureListener measureListener, CustomAudioListener stethoMeAudioListener);

    /**
     * Hands a measure failure and its reason to the implementation.
     */
    public abstract void onMeasureError(MeasureFailType reason);

    /**
     * The tag names the generic dialog that was clicked, so a screen can forward every click to
     * whichever manager it holds.
     */
    public abstract void onGenericDialogSingleClick(String tag);

    public abstract void onGenericDialogLeftClick(String tag);

    public abstract void onGenericDialogRightClick(String tag);

    /**
     * Forwarded unchanged from the host's onActivityResult; the request code shows which request
     * has returned.
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * The requested permissions arrive split into three collections according to the user's
     * answer.
     */
    public abstract void onPermissionsRequested(int requestCode, Collection<String> grantedPermissions, Collection<String> deniedPermissions, Collection<String> neverAskPermissions);

    /**
     * The user asked to connect (again), from the device-off dialog or the take button.
     */
    public abstract void onStethoMeConnectClicked();

    /**
     * The user gave up connecting.
     */
    public abstract void onStethoCancelClicked();

    /**
     * The screen implements this, and the manager calls it to report connection progress and
     * failures.
     */
    public interface Callback {

        void onConnected();

        void onConnecting();

        /**
         * @return true when the failure was handled here, so the manager shows nothing and does
         * not retry
         */
        boolean onConnectionFail(ConnectionFailType reason);

        /**
         * The StethoMe firmware update failed and the failure was not handled by onConnectionFail.
         */
        void onStethoMeUpdateFail();
    }
}
