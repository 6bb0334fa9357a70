/*
 * Drives a StethoMe stethoscope session. connect() checks Bluetooth, permission and location,
 * fetches an SDK token on an I/O thread, then connects the SDK on the main thread; the SDK's
 * callbacks go to whichever connect listener is current. startMeasure() records one point and
 * routes audio, processing, the result and errors to the measure listener, or audio to an optional
 * audio listener. State is shared through the listener fields: disconnect() and stopMeasure()
 * clear them, and every callback checks that its listener is still current, so events from an
 * ended session or measure are dropped. The fields are not synchronized and the token result is
 * handled on the main thread.
 */
package com.pelbetor.cordova.plugin.logic.stethome;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureFailType;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.stethome.StethoMe2Services;
import com.pelbetor.cordova.plugin.video.customs.CustomAudioListener;
import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;
import com.stethome.api.LungsAuscultationModes;
import com.stethome.api.StethoMe;
import com.stethome.examination.LungsExaminationResult;
import com.stethome.ui.LungsExaminationView;
import com.stethome.ui.RecordingIndicatorView;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Bridges the StethoMe SDK to the plugin listeners. Each connect() fetches the SDK token from the
 * backend, then connects the device; only one session runs at a time. Listener callbacks arrive
 * on the main thread.
 */
public class StethoMeManager {

    /** PCM from the device is 16 bit. */
    private static final int BYTES_PER_SAMPLE = 2;

    private final String LOG_TAG = getClass().getSimpleName();
    private final Context context;
    private final StethoMe2Services stethoMe2Services;
    private final String urlBase;
    private final String nie;
    /**
     * One SDK instance per manager, reused across sessions; connect and disconnect act on it
     * rather than replacing it.
     */
    private final StethoMe stethoMe = new StethoMe();
    /**
     * Main-looper handler. The scheduler built on its post method makes observeOn deliver token
     * results on the main thread, and failConnection posts through the same queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Scheduler mainScheduler = Schedulers.from(handler::post);
    /**
     * Non-null only while a token fetch is pending, so disconnect can cancel it before a stale
     * token reaches the SDK.
     */
    private Disposable tokenRequest;
    /**
     * Cleared by disconnect; the SDK connection callbacks test it for null, so events after a
     * disconnect go nowhere.
     */
    private StethoMeConnectListener connectListener;
    /**
     * The current measure; recording callbacks compare against it by identity, so a stopped or
     * replaced measure hears nothing more.
     */
    private StethoMeMeasureListener measureListener;
    /**
     * Optional. While set, it gets audio instead of the measure listener, and stopMeasure clears
     * it after sending its finish.
     */
    private CustomAudioListener stethoMeAudioListener;
    private LungsAuscultationModes lungsAuscultationMode;
    /**
     * The last result, kept even when its measure is no longer current.
     */
    private LungsExaminationResult results;

    public StethoMeManager(Context context, StethoMe2Services stethoMe2Services, String urlBase, String nie) {
        this.context = context;
        this.stethoMe2Services = stethoMe2Services;
        this.urlBase = urlBase;
        this.nie = nie;
    }

    /**
     * Tears down any previous session first. The listener gets onConnecting, then onConnected, or
     * onUpdateAvailable when it is a StethoMeUpdateListener and the device has a firmware update,
     * or onConnectionFail.
     */
    public void connect(StethoMeConnectListener connectListener) {
        // Disconnecting first cancels any pending token and clears the old listener, so late
        // callbacks from the previous session cannot reach the new listener.
        this.disconnect();
        this.connectListener = connectListener;

        // Checks run in this order and stop at the first failure: no adapter, then location
        // permission, location mode, Bluetooth off. For example, with Bluetooth off and the
        // permission missing, only NO_PERMISSIONS is reported.
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            this.failConnection(ConnectionFailType.BLE_NOT_SUPPORTED);
        } else if (!this.checkPermissions()) {
            this.failConnection(ConnectionFailType.NO_PERMISSIONS);
        } else if (!this.gpsEnabled()) {
            this.failConnection(ConnectionFailType.GPS_OFF);
        } else if (!bluetoothAdapter.isEnabled()) {
            this.failConnection(ConnectionFailType.BLE_OFF);
        } else {
            // The fetch runs on an I/O thread; its outcome is observed on the main thread, where
            // the SDK is connected with the token.
            this.tokenRequest = this.stethoMe2Services.getToken(getTokenServiceUrl(), nie)
                    .subscribeOn(Schedulers.io())
                    .observeOn(mainScheduler)
                    .subscribe(token -> {
                        // Cleared first, marking the request as finished, so a later disconnect
                        // has nothing pending to cancel.
                        this.tokenRequest = null;
                        this.stethoMe.connect(token, stethoMeConnectionListener);
                    }, error -> {
                        this.tokenRequest = null;
                        Log.e(LOG_TAG, "StethoMe token -> " + error);
                        // Any token failure, whether network or backend, reaches the listener only
                        // as UNKNOW; the cause is only logged.
                        this.failConnection(ConnectionFailType.UNKNOW);
                    });
        }
    }

    /**
     * Stops any measure (the audio listener gets its finish) and ends the session; no listener is
     * called afterwards.
     */
    public void disconnect() {
        // Disposing keeps a token that arrives after the session ended from connecting the SDK.
        if (this.tokenRequest != null) {
            this.tokenRequest.dispose();
            this.tokenRequest = null;
        }
        // Recording stops before the SDK disconnects, and an audio listener gets its finish even
        // when no measure is running.
        this.stopMeasure();
        // Clearing the listener before the SDK disconnects means any connection callbacks the
        // disconnect triggers are ignored.
        this.connectListener = null;
        this.stethoMe.disconnect();
    }

    /**
     * Forwards the SDK's firmware events to the given listener one to one; onUpdateAvailable is
     * not called from here but from onConnected.
     */
    public void update(StethoMeUpdateListener updateListener) {
        this.stethoMe.updateFirmware(new StethoMe.FirmwareUpdateListener() {
            @Override
            public void onUpdateStarted() {
                updateListener.onUpdateStarted();
            }

            @Override
            public void onUpdateProgress(int percentage) {
                updateListener.onUpdateProgress(percentage);
            }

            @Override
            public void onUpdateFinished(boolean successful) {
                updateListener.onFirmwareUpdateFinished(successful);
            }
        });
    }

    /**
     * Recordings are not uploaded, so results carry no server id.
     */
    public void setUploadDisable() {
        this.stethoMe.setUploadEnabled(false);
    }

    public void setProLungsAuscultationMode() {
        this.lungsAuscultationMode = LungsAuscultationModes.Pro;
    }

    /**
     * Null until a mode is set.
     */
    public LungsAuscultationModes getLungsAuscultationMode() {
        return this.lungsAuscultationMode;
    }

    /**
     * Each measured point becomes an examination of its own, so every result holds one recording.
     */
    public void setSimpleExamination() {
        this.stethoMe.setSimpleExamination(true);
    }

    /**
     * While set, recorded audio goes to this listener instead of onMeasureWave.
     */
    public void setStethoMeAudioListener(CustomAudioListener stethoMeAudioListener) {
        this.stethoMeAudioListener = stethoMeAudioListener;
    }

    /**
     * Records one point. The listener gets onMeasureWave (without an audio listener), then
     * onMeasureProcessing and onMeasureResult, or onMeasureError.
     */
    public void startMeasure(RecordingIndicatorView recordingIndicatorView, LungsExaminationView lungsExaminationView,
                             StethoMeMeasureListener measureListener, boolean redo) {
        // Set before recording starts so the callbacks below, which compare against this field,
        // accept the first events.
        this.measureListener = measureListener;
        // The audio listener hears of the start before any onAudio batch can arrive.
        if (this.stethoMeAudioListener != null) {
            this.stethoMeAudioListener.onAudioRecordStart();
        }
        // Each anonymous listener captures this measure's listener. Comparing it with the field by
        // identity drops events from a measure that was stopped or replaced, e.g. when a redo
        // starts before the old result arrives.
        this.stethoMe.startRecording(recordingIndicatorView, lungsExaminationView, redo, new StethoMe.RecordingListener() {
            @Override
            public void onAudio(byte[] pcm, int channelCount, int sampleRate) {
                // The audio listener is not checked against the current measure, so while set it
                // receives audio from any recording.
                if (stethoMeAudioListener != null) {
                    stethoMeAudioListener.onAudioRecordRead(pcm, BYTES_PER_SAMPLE, channelCount, sampleRate);
                } else if (StethoMeManager.this.measureListener == measureListener) {
                    measureListener.onMeasureWave(pcm, BYTES_PER_SAMPLE, channelCount, sampleRate);
                }
            }

            @Override
            public void onRecordingFinished() {
                if (StethoMeManager.this.measureListener == measureListener) {
                    measureListener.onMeasureProcessing();
                }
            }

            @Override
            public void onResult(LungsExaminationResult result) {
                // Stored before the identity check, so getResults returns even the result of a
                // measure that was stopped.
                results = result;
                if (StethoMeManager.this.measureListener == measureListener) {
                    measureListener.onMeasureResult(result);
                }
            }

            @Override
            public void onError(int error) {
                Log.e(LOG_TAG, "onMeasureError -> " + error);
                if (StethoMeManager.this.measureListener == measureListener) {
                    // Only the charging code is told apart; every other SDK error code is reported
                    // as DEVICE_OFF.
                    measureListener.onMeasureError(error == StethoMe.ERROR_CHARGING ? MeasureFailType.CHARGING : MeasureFailType.DEVICE_OFF);
                }
            }
        });
    }

    /**
     * The audio listener is told once and then cleared, so a repeat call sends no second finish.
     */
    public void stopMeasure() {
        // Cleared before stopping, so any callback the stop triggers fails the identity checks and
        // is ignored.
        this.measureListener = null;
        this.stethoMe.stopRecording();
        if (this.stethoMeAudioListener != null) {
            Log.d(LOG_TAG, "onAudioRecordFinish");
            this.stethoMeAudioListener.onAudioRecordFinish();
            this.stethoMeAudioListener = null;
        }
    }

    /**
     * The result of the last measure; null before any.
     */
    public LungsExaminationResult getResults() {
        return this.results;
    }

    /**
     * A single SDK connection listener reused for every connect. It reads the connectListener
     * field when each event arrives, so only the current session's listener hears anything.
     */
    private final StethoMe.ConnectionListener stethoMeConnectionListener = new StethoMe.ConnectionListener() {
        @Override
        public void onConnecting() {
            if (connectListener != null) {
                connectListener.onConnecting();
            }
        }

        @Override
        public void onConnected(int firmwareState) {
            // Null after disconnect; the event is dropped.
            if (connectListener == null) {
                return;
            }
            // Without an update listener the update is skipped.
            if (firmwareState != StethoMe.FIRMWARE_UP_TO_DATE && connectListener instanceof StethoMeUpdateListener) {
                ((StethoMeUpdateListener) connectListener).onUpdateAvailable(firmwareState == StethoMe.FIRMWARE_UPDATE_REQUIRED);
            } else {
                connectListener.onConnected();
            }
        }

        @Override
        public void onError(int error) {
            Log.e(LOG_TAG, "onConnectionFail -> " + error);
            if (connectListener == null) {
                return;
            }
            // Only DEVICE_OFF and CHARGING are told apart; every other code maps to UNKNOW.
            switch (error) {
                case StethoMe.ERROR_DEVICE_OFF:
                    connectListener.onConnectionFail(ConnectionFailType.DEVICE_OFF);
                    break;
                case StethoMe.ERROR_CHARGING:
                    connectListener.onConnectionFail(ConnectionFailType.CHARGING);
                    break;
                default:
                    connectListener.onConnectionFail(ConnectionFailType.UNKNOW);
                    break;
            }
        }
    };

    /**
     * Posted, so the caller of connect() returns before its listener hears of the failure.
     */
    private void failConnection(ConnectionFailType reason) {
        // Captured now, so a failure posted for one session is not delivered after a later connect
        // or disconnect has replaced the listener. For example, if connect is called twice
        // quickly, only the second listener hears its own failure.
        final StethoMeConnectListener listener = this.connectListener;
        this.handler.post(() -> {
            // The null test also covers disconnect having cleared the field before the post runs.
            if (listener != null && listener == this.connectListener) {
                listener.onConnectionFail(reason);
            }
        });
    }

    /**
     * Only fine location is checked. Below API 23, permissions are granted at install.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return this.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * A missing LOCATION_MODE setting counts as off. Below API 23, location is assumed on.
     */
    private boolean gpsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Any mode other than off, battery-saving included, counts as enabled.
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                return false;
            }
        }
        return true;
    }

    private String getTokenServiceUrl() {
        // The path is appended as is, so urlBase must end with a slash; e.g. a base ending in
        // /api/ gives /api/v1/stetho-me/token.
        return urlBase.concat("v1/stetho-me/token");
    }

    /**
     * Marker type for connect(); a listener that also implements StethoMeUpdateListener is offered
     * firmware updates.
     */
    public interface StethoMeConnectListener extends StethoConnectListener {
    }

    /**
     * Progress and finish come from update(); onUpdateAvailable comes from a connect whose
     * listener also implements this interface.
     */
    public interface StethoMeUpdateListener {
        void onUpdateAvailable(boolean required);
        void onUpdateStarted();
        void onUpdateProgress(int percentage);
        void onFirmwareUpdateFinished(boolean isSuccessful);
    }

    /**
     * Adds the SDK's lungs result to the generic measure events.
     */
    public interface StethoMeMeasureListener extends StethoMeasureListener {
        void onMeasureResult(LungsExaminationResult examinationResult);
    }
}
