/*
 * Stand-in for the lt.sdk stethoscope SDK: the tool that scans for, connects to and records from
 * the stethoscope. It talks to no hardware. A test hands it the device in range
 * (setDeviceInRange), the filtered audio the device records (deliverFilteredAudio, or from a file
 * with deliverFilteredAudioFile) and Bluetooth changes (bluetoothStateChanged); the tool reports
 * them through the same listeners the SDK uses.
 * Every callback is posted to the main looper, so it arrives after the call that caused it.
 *
 * Order of events: startScan reports the devices in range once; connect gives GATT 502
 * (connecting), then 503 (connected), then the data synchronisation: onSynchronizingDeviceData(true),
 * onVolumeLevelChanged, onEchoModeSwitch with the device's values, onSynchronizingDeviceData(false).
 * While recording, each batch handed to deliverFilteredAudio is reported, as given, through
 * onFilteredAudioData. A connected device that leaves (setDeviceInRange(null)) gives GATT 500.
 */
package lt.sdk.stethoscope;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import lt.sdk.ble.BleDevice;
import lt.sdk.ble.OnBleWorkListener;

public class StethoscopeTool {

    private static final int GATT_DISCONNECTED = 500;
    private static final int GATT_CONNECTING = 502;
    private static final int GATT_CONNECTED = 503;

    private static StethoscopeTool instance;
    private static BleDevice deviceInRange;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnBleWorkListener bleWorkListener;
    private OnStethoscopeDataListener dataListener;
    private boolean scanning = false;
    private BleDevice connectedDevice;
    private boolean recording = false;

    /**
     * Receives the devices found by a scan; an empty list means none was found.
     */
    public interface OnScanListener {
        void onScanResult(List<BleDevice> devices);
    }

    private StethoscopeTool() {
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new StethoscopeTool();
        }
    }

    /**
     * @throws IllegalStateException before init() or after unInit()
     */
    public static StethoscopeTool get() {
        if (instance == null) {
            throw new IllegalStateException("StethoscopeTool is not initialised");
        }
        return instance;
    }

    /**
     * Drops the connection without reporting it; callbacks still queued are not delivered.
     */
    public static void unInit() {
        if (instance != null) {
            instance.scanning = false;
            instance.recording = false;
            instance.connectedDevice = null;
            instance = null;
        }
    }

    public void setBleWorkListener(OnBleWorkListener listener) {
        this.bleWorkListener = listener;
    }

    public void setOnStethoscopeDataListener(OnStethoscopeDataListener listener) {
        this.dataListener = listener;
    }

    public void startScan(OnScanListener listener) {
        scanning = true;
        post(() -> {
            if (scanning) {
                List<BleDevice> devices = new ArrayList<>();
                if (deviceInRange != null) {
                    devices.add(deviceInRange);
                }
                listener.onScanResult(devices);
            }
        });
    }

    public void stopScan() {
        scanning = false;
    }

    public void connect(BleDevice device) {
        postGattState(GATT_CONNECTING, device);
        post(() -> {
            if (device != deviceInRange) {
                // The device left between the scan and the connection.
                notifyGattState(GATT_DISCONNECTED, device);
                return;
            }
            connectedDevice = device;
            notifyGattState(GATT_CONNECTED, device);
            if (dataListener != null) {
                dataListener.onSynchronizingDeviceData(true);
                dataListener.onVolumeLevelChanged(device.getVolumeLevel());
                dataListener.onEchoModeSwitch(device.getEchoMode());
                dataListener.onSynchronizingDeviceData(false);
            }
        });
    }

    public void disconnect() {
        scanning = false;
        recording = false;
        if (connectedDevice != null) {
            postGattState(GATT_DISCONNECTED, connectedDevice);
            connectedDevice = null;
        }
    }

    /**
     * Starts recording only while a device is connected.
     */
    public void startRecordAudio() {
        if (connectedDevice != null) {
            recording = true;
        }
    }

    public void stopRecordAudio() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * @param mode 0 heart, 1 lungs. The device confirms it through onEchoModeSwitch.
     */
    public void setEchoModeSwitch(int mode) {
        final BleDevice device = connectedDevice;
        if (device != null) {
            device.setEchoMode(mode);
            post(() -> {
                if (dataListener != null) {
                    dataListener.onEchoModeSwitch(mode);
                }
            });
        }
    }

    /**
     * Moves the device volume by delta steps; the device reports its new level through
     * onVolumeLevelChanged.
     */
    public void adjustVolume(int delta) {
        final BleDevice device = connectedDevice;
        if (device != null) {
            device.setVolumeLevel(device.getVolumeLevel() + delta);
            final int level = device.getVolumeLevel();
            post(() -> {
                if (dataListener != null) {
                    dataListener.onVolumeLevelChanged(level);
                }
            });
        }
    }

    //region Test entry points

    /**
     * The device that scans find, or null when none is switched on in range. A connected device
     * that is replaced or removed drops its connection (GATT 500).
     */
    public static void setDeviceInRange(BleDevice device) {
        deviceInRange = device;
        final StethoscopeTool tool = instance;
        if (tool != null && tool.connectedDevice != null && tool.connectedDevice != device) {
            tool.postGattState(GATT_DISCONNECTED, tool.connectedDevice);
            tool.connectedDevice = null;
            tool.recording = false;
        }
    }

    /**
     * setDeviceInRange with a device built from its address and the volume level and echo mode
     * (0 heart, 1 lungs) it holds.
     */
    public static void setDeviceInRange(String address, int volumeLevel, int echoMode) {
        setDeviceInRange(new BleDevice(address, volumeLevel, echoMode));
    }

    /**
     * Hands one batch of filtered audio (16-bit samples, mono, 8000 Hz) recorded by the device.
     * It is reported through onFilteredAudioData only while recording.
     */
    public static void deliverFilteredAudio(short[] samples) {
        final StethoscopeTool tool = instance;
        if (tool != null) {
            final short[] batch = samples.clone();
            tool.post(() -> {
                if (tool.recording && tool.dataListener != null) {
                    tool.dataListener.onFilteredAudioData(batch);
                }
            });
        }
    }

    /**
     * Hands a recording kept in a file of raw samples (16-bit little-endian PCM, mono, 8000 Hz), in
     * batches of 1024 samples as the device sends them; see deliverFilteredAudio.
     */
    public static void deliverFilteredAudioFile(String path) throws IOException {
        ShortBuffer samples = ByteBuffer.wrap(Files.readAllBytes(Paths.get(path)))
                .order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        while (samples.hasRemaining()) {
            short[] batch = new short[Math.min(1024, samples.remaining())];
            samples.get(batch);
            deliverFilteredAudio(batch);
        }
    }

    /**
     * Reports a Bluetooth adapter state change, e.g. BluetoothAdapter.STATE_OFF, which also drops
     * the scan and the connection.
     */
    public static void bluetoothStateChanged(int state) {
        final StethoscopeTool tool = instance;
        if (tool != null) {
            if (state == BluetoothAdapter.STATE_OFF) {
                tool.scanning = false;
                tool.recording = false;
                tool.connectedDevice = null;
            }
            tool.post(() -> {
                if (tool.bleWorkListener != null) {
                    tool.bleWorkListener.onBluetoothStateChanged(state);
                }
            });
        }
    }

    //endregion

    private void postGattState(int state, BleDevice device) {
        post(() -> notifyGattState(state, device));
    }

    private void notifyGattState(int state, BleDevice device) {
        if (bleWorkListener != null) {
            bleWorkListener.onBleGattStateChanged(state, toBluetoothDevice(device));
        }
    }

    /**
     * The BluetoothDevice for the device address, or null without a Bluetooth adapter.
     */
    private static BluetoothDevice toBluetoothDevice(BleDevice device) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getRemoteDevice(device.getAddress());
    }

    /**
     * Callbacks of a tool that has been un-initialised are dropped.
     */
    private void post(Runnable runnable) {
        handler.post(() -> {
            if (instance == this) {
                runnable.run();
            }
        });
    }
}
