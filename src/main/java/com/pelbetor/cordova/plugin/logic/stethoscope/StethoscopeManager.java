/*
 * Wraps a Bluetooth LE stethoscope SDK singleton (`StethoscopeTool`) so callers can connect,
 * measure and change the device's mode and volume. `connect()` first tears down any earlier
 * session and initialises the SDK. It then checks the location permission, location mode and
 * Bluetooth, scans, and connects to the first device found. GATT callbacks and the SDK data
 * listener keep the `connecting`, `connected`, volume and echo-mode fields current, and post
 * listener callbacks to the main looper. Audio frames arrive as shorts and become little-endian
 * 16-bit bytes, which either go straight to the audio listener or are gathered on a worker thread
 * into chunks for the measure listener. The other public calls use the tool that `connect()` set
 * up, and `disconnect()` releases it.
 */
package com.pelbetor.cordova.plugin.logic.stethoscope;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.pelbetor.cordova.plugin.logic.stethome.StethoConnectListener;
import com.pelbetor.cordova.plugin.logic.stethome.StethoMeasureListener;
import com.pelbetor.cordova.plugin.logic.stethome.StethoscopeEchoModeListener;
import com.pelbetor.cordova.plugin.logic.stethome.StethoscopeVolumeListener;
import com.pelbetor.cordova.plugin.video.customs.CustomAudioListener;
import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import lt.sdk.ble.BleDevice;
import lt.sdk.ble.OnBleWorkListener;
import lt.sdk.stethoscope.OnStethoscopeDataListener;
import lt.sdk.stethoscope.StethoscopeTool;

public class StethoscopeManager implements OnBleWorkListener {

    /**
     * Reported with every audio chunk to either listener. At 8000 Hz with two bytes per sample, a
     * 2048-byte chunk holds 1024 samples, about 128 ms.
     */
    public static final int SAMPLE_RATE_HZ = 8000;

    private final String LOG_TAG = getClass().getSimpleName();
    /**
     * Static, so one thread is shared by all instances; `workerHandler()` starts it the first time
     * audio has to be buffered.
     */
    private static HandlerThread workerThread = new HandlerThread("StethoMeThread");
    private static android.os.Handler workerHandler;
    /**
     * Main-thread handler: connect-listener callbacks run here, and the 60 s scan timeout is
     * scheduled on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private StethoscopeEchoModeListener echoModeListener;
    private StethoscopeVolumeListener volumeListener;
    private final Context context;
    /**
     * True from `connect()` until the device finishes its data sync or Bluetooth turns off; while
     * true, a GATT disconnect is not reported as `DEVICE_OFF`.
     */
    private boolean connecting = false;
    private boolean connected = false;
    private StethoConnectListener stethoMeConnectListener;
    private StethoMeasureListener measureListener;
    /**
     * Accumulates converted audio bytes; only touched inside tasks on the worker thread.
     */
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private CustomAudioListener stethoMeAudioListener;
    /**
     * Mirrors the last mode the device reported: 0 is sent by `setModeHeart()`, 1 by
     * `setModeLungs()`.
     */
    private int echoMode = 0;
    private int volume = 0;

    public StethoscopeManager(Context context) {
        this.context = context;
    }

    @Override
    public void onBluetoothStateChanged(int state) {
        // Stops the scan and its timeout, then reports `BLE_OFF` only if a connect listener is
        // still registered; `connecting` is cleared so the attempt counts as over.
        if (state == BluetoothAdapter.STATE_OFF) {
            this.stopScan();
            this.handler.post(() -> {
                if (this.stethoMeConnectListener != null) {
                    connecting = false;
                    this.stethoMeConnectListener.onConnectionFail(ConnectionFailType.BLE_OFF);
                }
            });
        }
    }

    @Override
    public void onBleGattStateChanged(int state, BluetoothDevice bluetoothDevice) {
        // All GATT handling runs on the main thread and is skipped once `disconnect()` has cleared
        // the connect listener.
        this.handler.post(() -> {
            if (this.stethoMeConnectListener != null) {
                switch (state) {
                    case 500:
                        Log.w(LOG_TAG, "BLE_GATT_DISCONNECTED");
                        connected = false;
                        // During a connect attempt a drop only clears `connected`; `DEVICE_OFF` is
                        // reported only after the connection has completed.
                        if (!connecting) {
                            this.stethoMeConnectListener.onConnectionFail(ConnectionFailType.DEVICE_OFF);
                        }
                        break;
                    case 502:
                        Log.w(LOG_TAG, "BLE_GATT_CONNECTING");
                        this.stethoMeConnectListener.onConnecting();
                        connected = false;
                        break;
                    case 503:
                        Log.w(LOG_TAG, "BLE_GATT_CONNECTED");
                        // GATT connection ends the scan and cancels the timeout. `onConnected()`
                        // waits for the device's data sync in `onSynchronizingDeviceData`.
                        this.stopScan();
                        connected = true;
                        break;
                }
            }
        });
    }

    public void connect(StethoConnectListener connectListener) {
        // Starts clean: `disconnect()` drops the old listener, measurement and SDK state, which is
        // why `init` runs again below.
        this.disconnect();
        connecting = true;
        this.measureListener = null;
        this.stethoMeConnectListener = connectListener;

        StethoscopeTool.init(context);
        StethoscopeTool.get().setBleWorkListener(this);

        // The order sets which failure wins: a missing permission is reported first, and with
        // location and Bluetooth both off the result is `GPS_OFF`.
        if (!this.checkPermissions()) {
            this.handler.post(() -> {
                if (this.stethoMeConnectListener != null) {
                    this.stethoMeConnectListener.onConnectionFail(ConnectionFailType.NO_PERMISSIONS);
                }
            });
        } else if (this.gpsEnabled() && this.bluetoothEnabled()) {
            // Scan timeout of 60 s. It reports DEVICE_OFF unless stopScan() removes it first,
            // which happens on GATT connect, an empty scan, Bluetooth off or disconnect.
            this.handler.postDelayed(stopScanRunnable, 60000);
            StethoscopeTool.get().startScan(deviceList -> {
                if (!deviceList.isEmpty()) {
                    // Connects to the first device in the scan result, with no filtering.
                    BleDevice bleDevice = deviceList.get(0);
                    StethoscopeTool.get().connect(bleDevice);
                } else {
                    // Reported now, so the 60 s timeout is cancelled and does not report it again.
                    this.stopScan();
                    this.handler.post(() -> {
                        if (this.stethoMeConnectListener != null) {
                            this.stethoMeConnectListener.onConnectionFail(ConnectionFailType.DEVICE_OFF);
                        }
                    });
                }
            });
        } else if (!this.gpsEnabled()) {
            this.handler.post(() -> {
                if (this.stethoMeConnectListener != null) {
                    this.stethoMeConnectListener.onConnectionFail(ConnectionFailType.GPS_OFF);
                }
            });
        } else {
            this.handler.post(() -> {
                if (this.stethoMeConnectListener != null) {
                    this.stethoMeConnectListener.onConnectionFail(ConnectionFailType.BLE_OFF);
                }
            });
        }

        // Installed on every path, including the failure branches.
        StethoscopeTool.get().setOnStethoscopeDataListener(onStethoscopeDataListener);
    }

    public void startMeasure(StethoMeasureListener measureListener) {
        this.measureListener = measureListener;
        // Waves reach `measureListener` only while no audio listener is set; see
        // `onFilteredAudioData`.
        StethoscopeTool.get().startRecordAudio();
    }

    public void setEchoModeListener(StethoscopeEchoModeListener echoModeListener) {
        this.echoModeListener = echoModeListener;
    }

    public void setVolumeListener(StethoscopeVolumeListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    public void setModeHeart() {
        // `isHeartMode()` does not change here; `echoMode` updates only when the device confirms
        // through `onEchoModeSwitch`.
        StethoscopeTool.get().setEchoModeSwitch(0);
    }

    public void setModeLungs() {
        StethoscopeTool.get().setEchoModeSwitch(1);
    }

    public boolean isHeartMode() {
        return this.echoMode == 0;
    }

    public int getVolume() {
        return this.volume;
    }

    public void setVolume(int newLevel) {
        // The SDK takes a relative step, worked out from the cached level: with a cached 3 and a
        // new level of 5, it sends `adjustVolume(2)`. The cache is set now and later overwritten
        // by the device's report.
        StethoscopeTool.get().adjustVolume(newLevel - this.volume);
        this.volume = newLevel;
    }

    private boolean checkPermissions() {
        // Runtime permissions start at API 23; below that, they are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.e(this.LOG_TAG, "onPermissionsMissing!");
                return false;
            } else {
                return true;
            }
        } else {
            // method does not exists
            return true;
        }
    }

    private boolean gpsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // A missing location setting is treated as location off.
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                return false;
            }
        } else {
            return true;
        }
    }

    private boolean bluetoothEnabled() {
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means no Bluetooth hardware, which leads to a `BLE_OFF` report.
        if (bluetoothAdapter == null) {
            return false;
        } else {
            return bluetoothAdapter.isEnabled();
        }
    }

    public void setStethoMeAudioListener(CustomAudioListener stethoMeAudioListener) {
        this.stethoMeAudioListener = stethoMeAudioListener;
    }

    private Runnable stopScanRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs the failure on the main thread; `stopScan()` also removes any copy of this
            // runnable still pending.
            handler.post(() -> {
                stopScan();
                if (stethoMeConnectListener != null) {
                    Log.d(LOG_TAG, "onConnectionFail -> DEVICE_OFF");
                    stethoMeConnectListener.onConnectionFail(ConnectionFailType.DEVICE_OFF);
                }
            });
        }
    };

    private void stopScan() {
        try {
            // Exceptions are swallowed so the `finally` block still cancels the timeout.
            StethoscopeTool.get().stopScan();
        } catch (Exception ignored) {
        } finally {
            handler.removeCallbacks(this.stopScanRunnable);
        }

    }

    public void stopMeasure() {
        // Cleared first, so a queued worker task no longer forwards waves. The audio listener is
        // then finished and dropped, which sends later frames back to the buffering path.
        this.measureListener = null;
        try {
            if (StethoscopeTool.get().isRecording()) {
                StethoscopeTool.get().stopRecordAudio();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, e.toString());
        }
        if (this.stethoMeAudioListener != null) {
            Log.d(LOG_TAG, "onAudioRecordFinish");
            this.stethoMeAudioListener.onAudioRecordFinish();
            this.stethoMeAudioListener = null;
        }
    }

    public boolean isConnected() {
        try {
            // `get()` is used as a probe; if it throws, the state is marked disconnected.
            StethoscopeTool.get();
        } catch (Exception e) {
            this.connected = false;
        }

        return this.connected;
    }

    public void disconnect() {
        try {
            // The connect listener is cleared before the SDK disconnects, so the resulting GATT
            // disconnect callback finds no listener and reports nothing. An exception skips the
            // remaining steps, including `unInit`.
            this.stopScan();
            this.stopMeasure();
            this.stethoMeConnectListener = null;
            StethoscopeTool.get().disconnect();
            StethoscopeTool.get().setBleWorkListener(null);
            StethoscopeTool.get().setOnStethoscopeDataListener(null);
            StethoscopeTool.unInit();
        } catch (Exception e) {
            Log.e(LOG_TAG, e.toString());
        }
    }

    private android.os.Handler workerHandler() {
        // The null check ensures the static thread is started once and reused afterwards.
        if (workerHandler == null) {
            workerThread.start();
            workerHandler = new android.os.Handler(workerThread.getLooper());
        }
        return workerHandler;
    }

    private final OnStethoscopeDataListener onStethoscopeDataListener = new OnStethoscopeDataListener() {
        @Override
        public void onResult(int heartRate) {
            Log.d(LOG_TAG, "onResult ->  heartRate: " + heartRate);
        }

        @Override
        public void onException(int code) {
            // Only codes -1, 0 and 10 are logged; other codes are ignored.
            switch (code) {
                case -1:
                    Log.e(LOG_TAG, "onException -> Synchronizing data timed out!");
                    break;
                case 0:
                    Log.e(LOG_TAG, "onException -> The volume level of the device has reached minimum volume and cannot be lowered further.");
                    break;
                case 10:
                    Log.e(LOG_TAG, "onException -> The volume level on the device has reached maximum volume and cannot be raised.");
                    break;
            }
        }

        @Override
        public void onSynchronizingDeviceData(boolean state) {
            Log.d(LOG_TAG, "onSynchronizingDeviceData ->  inProgress: " + state);
            // `false` marks the end of the sync. If a connect attempt is pending, `onConnected()`
            // fires and `connecting` is cleared, so a later sync does not repeat it.
            if (!state) {
                if (connecting) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (stethoMeConnectListener != null) {
                            connecting = false;
                            stethoMeConnectListener.onConnected();
                        }
                    });
                }
            }
        }

        @Override
        public void onBatteryLevelChanged(int level) {
            Log.d(LOG_TAG, "onBatteryLevelChanged ->  level: " + level);
        }

        @Override
        public void onVolumeLevelChanged(int level) {
            Log.d(LOG_TAG, "onVolumeLevelChanged ->  level: " + level);
            // The cache is updated on the SDK's callback thread before the listener is notified on
            // the main thread.
            volume = level;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (volumeListener != null) {
                    volumeListener.onVolumeLevelChanged(level);
                }
            });
        }

        @Override
        public void onEchoModeSwitch(int mode) {
            Log.d(LOG_TAG, "onEchoModeSwitch ->  echoMode: " + mode);
            echoMode = mode;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (echoModeListener != null) {
                    echoModeListener.onEchoModeSwitch(mode);
                }
            });
        }

        @Override
        public void onFilteredAudioData(short[] audioData) {
            // Each sample becomes two little-endian bytes: 0x0102 becomes 0x02, 0x01.
            final byte[] bytes = shortToBytes(audioData);
            // With an audio listener set, bytes are forwarded at once on the calling thread;
            // otherwise they are buffered on the worker thread.
            if (stethoMeAudioListener != null) {
                try {
                    stethoMeAudioListener.onAudioRecordRead(bytes, 2, 1, SAMPLE_RATE_HZ);
                } catch (Exception e) {
                    Log.e(LOG_TAG, e.toString());
                }
            } else {
                workerHandler().post(() -> {
                    try {
                        buffer.write(bytes);
                        // Whole frames are appended, so chunk sizes vary: with 600-byte frames the
                        // fourth write reaches 2400 bytes, which are sent and the buffer reset.
                        if (buffer.size() > 2047) {
                            if (measureListener != null) {
                                measureListener.onMeasureWave(buffer.toByteArray(), 2, 1, SAMPLE_RATE_HZ);
                            }
                            buffer.reset();
                            // Checked again because an audio listener may have been set after this
                            // task was queued; from then on, frames go straight to it.
                            if (stethoMeAudioListener != null) {
                                stethoMeAudioListener.onAudioRecordStart();
                            }
                        }
                    } catch (IOException e) {
                        Log.e(LOG_TAG, e.getMessage());
                    }
                });
            }
        }

        @Override
        public void onRawAudioData(short[] audioData) {
        }
    };

    public static short[] bytesToShort(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // An odd trailing byte is dropped by the integer division.
        short[] shorts = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
        return shorts;
    }

    public static byte[] shortToBytes(short[] shorts) {
        if (shorts == null) {
            return null;
        }
        // Two bytes per sample, so 1024 samples give 2048 bytes.
        byte[] bytes = new byte[shorts.length * 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(shorts);
        return bytes;
    }

}
