/*
 * Stand-in for the StethoMe SDK: a session with the StethoMe stethoscope (connection, firmware
 * update, recording of chest points and their analysis). It talks to no hardware and no cloud. A
 * test hands it the device (switchDeviceOn / switchDeviceOff / setCharging), the firmware update
 * progress (deliverUpdateProgress / deliverUpdateFinished), the recorded audio (deliverAudio) and
 * the analysis of each recorded point (deliverRecordingResult); the session reports them through
 * its listeners. Every callback is posted to the main looper.
 *
 * Order of events:
 * - connect: onConnecting, then onConnected(firmware state) or onError(ERROR_UNAUTHORIZED without
 *   a token, ERROR_DEVICE_OFF, ERROR_CHARGING).
 * - updateFirmware: onUpdateStarted, onUpdateProgress (repeated), onUpdateFinished(ok).
 * - startRecording: onAudio (repeated), then onRecordingFinished and onResult, or onError.
 * - a connected device switched off or put on its charger: onError on the recording listener when
 *   recording, else on the connection listener.
 */
package com.stethome.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.stethome.examination.LungsAudio;
import com.stethome.examination.LungsExaminationResult;
import com.stethome.ui.LungsExaminationView;
import com.stethome.ui.RecordingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class StethoMe {

    public static final int ERROR_DEVICE_OFF = 1;
    public static final int ERROR_CHARGING = 2;
    public static final int ERROR_UNAUTHORIZED = 3;

    public static final int FIRMWARE_UP_TO_DATE = 0;
    public static final int FIRMWARE_UPDATE_AVAILABLE = 1;
    public static final int FIRMWARE_UPDATE_REQUIRED = 2;

    private static boolean deviceOn = false;
    private static boolean charging = false;
    private static int firmwareState = FIRMWARE_UP_TO_DATE;
    /** The session connected to the device, if any. */
    private static StethoMe connectedSession;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Raised by disconnect(), so callbacks of an earlier connection are dropped. */
    private int generation = 0;
    private boolean connected = false;
    private boolean uploadEnabled = true;
    private boolean simpleExamination = false;
    private ConnectionListener connectionListener;
    private FirmwareUpdateListener updateListener;
    private RecordingListener recordingListener;
    private final List<LungsAudio> examination = new ArrayList<>();

    public interface ConnectionListener {
        void onConnecting();

        /**
         * @param firmwareState FIRMWARE_UP_TO_DATE, FIRMWARE_UPDATE_AVAILABLE or
         *                      FIRMWARE_UPDATE_REQUIRED
         */
        void onConnected(int firmwareState);

        void onError(int error);
    }

    public interface FirmwareUpdateListener {
        void onUpdateStarted();

        void onUpdateProgress(int percentage);

        void onUpdateFinished(boolean successful);
    }

    public interface RecordingListener {
        /**
         * Recorded audio: 16-bit little-endian PCM.
         */
        void onAudio(byte[] pcm, int channelCount, int sampleRate);

        /**
         * The recording ended and is being analysed.
         */
        void onRecordingFinished();

        void onResult(LungsExaminationResult result);

        void onError(int error);
    }

    /**
     * Recordings are uploaded by default; without upload a result has no server id.
     */
    public void setUploadEnabled(boolean uploadEnabled) {
        this.uploadEnabled = uploadEnabled;
    }

    /**
     * In a simple examination each recording is an examination of its own; otherwise the
     * recordings add up until disconnect() or a redo.
     */
    public void setSimpleExamination(boolean simpleExamination) {
        this.simpleExamination = simpleExamination;
    }

    public void connect(String token, ConnectionListener listener) {
        disconnect();
        connectionListener = listener;
        post(() -> {
            if (token == null || token.isEmpty()) {
                listener.onError(ERROR_UNAUTHORIZED);
                return;
            }
            listener.onConnecting();
            post(() -> {
                if (!deviceOn) {
                    listener.onError(ERROR_DEVICE_OFF);
                } else if (charging) {
                    listener.onError(ERROR_CHARGING);
                } else {
                    connected = true;
                    connectedSession = this;
                    listener.onConnected(firmwareState);
                }
            });
        });
    }

    /**
     * Ends the connection without reporting it.
     */
    public void disconnect() {
        generation++;
        connected = false;
        if (connectedSession == this) {
            connectedSession = null;
        }
        connectionListener = null;
        updateListener = null;
        recordingListener = null;
        examination.clear();
    }

    public void updateFirmware(FirmwareUpdateListener listener) {
        updateListener = listener;
        post(() -> {
            if (connected) {
                listener.onUpdateStarted();
            } else {
                updateListener = null;
                listener.onUpdateFinished(false);
            }
        });
    }

    /**
     * Records one point. The indicator, when given, is shown while recording.
     *
     * @param redo true to start the examination over
     */
    public void startRecording(RecordingIndicatorView indicatorView, LungsExaminationView examinationView,
                               boolean redo, RecordingListener listener) {
        recordingListener = listener;
        if (simpleExamination || redo) {
            examination.clear();
        }
        if (indicatorView != null) {
            indicatorView.setVisibility(View.VISIBLE);
        }
        post(() -> {
            if (!connected) {
                recordingListener = null;
                listener.onError(ERROR_DEVICE_OFF);
            }
        });
    }

    public void stopRecording() {
        recordingListener = null;
    }

    //region Test entry points

    /**
     * The device is switched on, within reach.
     *
     * @param firmware FIRMWARE_UP_TO_DATE, FIRMWARE_UPDATE_AVAILABLE or FIRMWARE_UPDATE_REQUIRED
     */
    public static void switchDeviceOn(int firmware) {
        deviceOn = true;
        firmwareState = firmware;
    }

    public static void switchDeviceOff() {
        deviceOn = false;
        if (connectedSession != null) {
            connectedSession.lose(ERROR_DEVICE_OFF);
        }
    }

    public static void setCharging(boolean onCharger) {
        charging = onCharger;
        if (onCharger && connectedSession != null) {
            connectedSession.lose(ERROR_CHARGING);
        }
    }

    public static void deliverUpdateProgress(int percentage) {
        final StethoMe session = connectedSession;
        if (session != null && session.updateListener != null) {
            final FirmwareUpdateListener listener = session.updateListener;
            session.post(() -> {
                if (session.updateListener == listener) {
                    listener.onUpdateProgress(percentage);
                }
            });
        }
    }

    /**
     * Ends the firmware update; a successful one leaves the device up to date.
     */
    public static void deliverUpdateFinished(boolean successful) {
        final StethoMe session = connectedSession;
        if (session != null && session.updateListener != null) {
            final FirmwareUpdateListener listener = session.updateListener;
            session.post(() -> {
                if (session.updateListener == listener) {
                    session.updateListener = null;
                    if (successful) {
                        firmwareState = FIRMWARE_UP_TO_DATE;
                    }
                    listener.onUpdateFinished(successful);
                }
            });
        }
    }

    /**
     * Hands a batch of audio recorded by the device (16-bit little-endian PCM).
     */
    public static void deliverAudio(byte[] pcm, int channelCount, int sampleRate) {
        final StethoMe session = connectedSession;
        if (session != null && session.recordingListener != null) {
            final RecordingListener listener = session.recordingListener;
            final byte[] batch = pcm.clone();
            session.post(() -> {
                if (session.recordingListener == listener) {
                    listener.onAudio(batch, channelCount, sampleRate);
                }
            });
        }
    }

    /**
     * Ends the recording of the current point with its analysis.
     *
     * @param visitId   id of the examination (visit) on the StethoMe server
     * @param recording the analysis of the recorded point
     */
    public static void deliverRecordingResult(String visitId, LungsAudio recording) {
        final StethoMe session = connectedSession;
        if (session != null && session.recordingListener != null) {
            final RecordingListener listener = session.recordingListener;
            session.post(() -> {
                if (session.recordingListener == listener) {
                    listener.onRecordingFinished();
                }
            });
            session.post(() -> {
                if (session.recordingListener == listener) {
                    session.recordingListener = null;
                    session.examination.add(recording);
                    listener.onResult(new LungsExaminationResult(session.uploadEnabled ? visitId : null, session.examination));
                }
            });
        }
    }

    /**
     * deliverRecordingResult with the analysis given value by value (any of the numbers may be
     * null), for callers that cannot build a LungsAudio.
     */
    public static void deliverRecordingResult(String visitId, boolean recordingValid, Double respiratoryRate,
                                              Integer ersAlarm, Integer coarseCrackles, Integer fineCrackles,
                                              Integer rhonchi, Integer wheeze) {
        deliverRecordingResult(visitId, new LungsAudio(recordingValid, respiratoryRate, ersAlarm,
                new LungsExaminationResult.ErsPhenomenas(coarseCrackles, fineCrackles, rhonchi, wheeze)));
    }

    //endregion

    private void lose(int error) {
        final RecordingListener recording = recordingListener;
        final FirmwareUpdateListener update = updateListener;
        final ConnectionListener connection = connectionListener;
        connected = false;
        connectedSession = null;
        recordingListener = null;
        updateListener = null;
        post(() -> {
            if (recording != null) {
                recording.onError(error);
            } else if (update != null) {
                update.onUpdateFinished(false);
            } else if (connection != null) {
                connection.onError(error);
            }
        });
    }

    private void post(Runnable runnable) {
        final int postedGeneration = generation;
        handler.post(() -> {
            if (generation == postedGeneration) {
                runnable.run();
            }
        });
    }
}
