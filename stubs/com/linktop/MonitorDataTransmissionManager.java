/*
 * Stand-in for the Linktop health monitor SDK (com.linktop.MonitorDataTransmissionManager): the
 * singleton that binds the monitor service, scans and connects over BLE and runs measurements.
 * It talks to no hardware. The monitor it "sees" is the one a test or the example describes
 * through com.linktop.Simulator (Bluetooth on/off, monitor on/off, battery, charging, device id),
 * and the readings it reports are only those handed to Simulator. Every callback is posted to the
 * main looper, as a device callback arriving later, in this order:
 *   bind            -> onServiceBind
 *   bleCheckOpen    -> onBLENoSupported | onOpenBLE (Bluetooth off) | onBleState(101)
 *   scan(true)      -> monitor on: onBleState(102), onBleState(103), then the device info;
 *                      monitor off: onBleState(101) after Simulator.SCAN_PERIOD_MS
 *   getBatteryValue -> (connected) onBatteryCharging | onBatteryFull (100 %) | onBatteryQuery(%)
 *   startMeasure(t) -> the readings queued for t, in the order they were handed in, until one
 *                      that ends the measurement (see Simulator) or stopMeasure
 * Readings handed in while no measurement of their kind runs wait for the next startMeasure of
 * that kind. Device versions are never reported (none are handed in; the app only stores them).
 * Call it on the main thread.
 */
package com.linktop;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.linktop.constant.DeviceInfo;
import com.linktop.constant.TestPaper;
import com.linktop.infs.OnBatteryListener;
import com.linktop.infs.OnBleConnectListener;
import com.linktop.infs.OnBpResultListener;
import com.linktop.infs.OnBtResultListener;
import com.linktop.infs.OnDeviceInfoListener;
import com.linktop.infs.OnDeviceVersionListener;
import com.linktop.infs.OnEcgResultListener;
import com.linktop.infs.OnSpO2ResultListener;
import com.linktop.infs.OnTestPaperResultListener;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class MonitorDataTransmissionManager {

    // BLE states reported through onBleState / getBleState.
    static final int STATE_BLE_OFF = 100;
    static final int STATE_DISCONNECTED = 101;
    static final int STATE_CONNECTING = 102;
    static final int STATE_CONNECTED = 103;

    // Measurement types of startMeasure. Blood tests use 3 (glucose), 8 (uric acid), 9
    // (cholesterol) and share one reading queue, KIND_PAPER.
    static final int TYPE_PRESSURE = 1;
    static final int TYPE_TEMPERATURE = 2;
    static final int TYPE_SPO2 = 4;
    static final int TYPE_ECG = 5;
    static final int KIND_PAPER = 0;

    private static MonitorDataTransmissionManager instance;

    public static synchronized MonitorDataTransmissionManager getInstance() {
        if (instance == null) {
            instance = new MonitorDataTransmissionManager();
        }
        return instance;
    }

    static synchronized void resetInstance() {
        if (instance != null) {
            instance.handler.removeCallbacksAndMessages(null);
        }
        instance = new MonitorDataTransmissionManager();
    }

    final Handler handler = new Handler(Looper.getMainLooper());

    // The monitor as Simulator describes it.
    boolean bleSupported = true;
    boolean bluetoothEnabled = true;
    boolean deviceOn = false;
    int battery = 0;
    boolean charging = false;
    boolean testPaperModule = true;
    DeviceInfo deviceInfo = null;

    // Session state.
    private MonitorDataTransmission.OnServiceBindListener serviceBindListener;
    boolean bound = false;
    boolean connected = false;
    private boolean scanning = false;
    private boolean measuring = false;
    private int measureType = 0;
    private boolean measureWrist = false;
    final Map<Integer, TestPaper> testPapers = new HashMap<>();

    private OnBleConnectListener onBleConnectListener;
    private OnBatteryListener onBatteryListener;
    private OnDeviceInfoListener onDevIdAndKeyListener;
    OnBpResultListener onBpResultListener;
    OnBtResultListener onBtResultListener;
    OnSpO2ResultListener onSpO2ResultListener;
    OnEcgResultListener onEcgResultListener;
    final Map<Integer, OnTestPaperResultListener> onTestPaperResultListeners = new HashMap<>();

    /** Readings waiting for a measurement of their kind, per kind. */
    private final Map<Integer, ArrayDeque<Reading>> readings = new HashMap<>();

    private final Runnable scanTimeout = () -> {
        scanning = false;
        bleState(STATE_DISCONNECTED);
    };

    private MonitorDataTransmissionManager() {
    }

    // ============================================================================ service

    public void bind(String tag, Activity activity, MonitorDataTransmission.OnServiceBindListener listener) {
        serviceBindListener = listener;
        bound = true;
        handler.post(() -> {
            if (bound && serviceBindListener != null) {
                serviceBindListener.onServiceBind();
            }
        });
    }

    public void unBind() {
        final MonitorDataTransmission.OnServiceBindListener listener = serviceBindListener;
        bound = false;
        serviceBindListener = null;
        if (listener != null) {
            handler.post(listener::onServiceUnbind);
        }
    }

    /** The stand-in monitor is found by no name, so the list is not kept. */
    public void setScanDevNamePrefixWhiteList(int arrayRes) {
    }

    // ============================================================================ connection

    public int getBleState() {
        if (!bluetoothEnabled) {
            return STATE_BLE_OFF;
        }
        return connected ? STATE_CONNECTED : STATE_DISCONNECTED;
    }

    public void bleCheckOpen() {
        if (!bleSupported) {
            postBleEvent(OnBleConnectListener::onBLENoSupported);
        } else if (!bluetoothEnabled) {
            openBle();
        } else {
            bleState(getBleState());
        }
    }

    public boolean isScanning() {
        return scanning;
    }

    public void scan(boolean start) {
        handler.removeCallbacks(scanTimeout);
        scanning = start && bluetoothEnabled;
        if (!scanning) {
            return;
        }
        if (deviceOn) {
            connectDevice();
        } else {
            handler.postDelayed(scanTimeout, Simulator.SCAN_PERIOD_MS);
        }
    }

    /** The monitor was found: connecting, then connected, then its device info. */
    void connectDevice() {
        handler.removeCallbacks(scanTimeout);
        scanning = false;
        bleState(STATE_CONNECTING);
        handler.post(() -> {
            if (!deviceOn || !bluetoothEnabled) {
                return;
            }
            connected = true;
            bleState(STATE_CONNECTED);
            // Posted after the battery answer that onBleState(103) may ask for.
            handler.post(() -> handler.post(() -> {
                if (connected && deviceInfo != null && onDevIdAndKeyListener != null) {
                    onDevIdAndKeyListener.onDeviceInfo(deviceInfo);
                }
            }));
        });
    }

    /** The link was lost (monitor or Bluetooth switched off): nothing runs any more. */
    void dropConnection() {
        handler.removeCallbacks(scanTimeout);
        scanning = false;
        connected = false;
        measuring = false;
        measureType = 0;
    }

    /** A BLE event for the connection listener registered now. */
    private interface BleEvent {
        void send(OnBleConnectListener listener);
    }

    /**
     * Posts the event to the connection listener registered when it happened. It is dropped if
     * that listener is removed or replaced before it runs.
     */
    private void postBleEvent(BleEvent event) {
        final OnBleConnectListener listener = onBleConnectListener;
        if (listener == null) {
            return;
        }
        handler.post(() -> {
            if (onBleConnectListener == listener) {
                event.send(listener);
            }
        });
    }

    void bleState(int state) {
        postBleEvent(listener -> listener.onBleState(state));
    }

    void openBle() {
        postBleEvent(OnBleConnectListener::onOpenBLE);
    }

    public boolean isConnected() {
        return connected;
    }

    /** Asked for by the app; reports no state change. */
    public void disConnectBle() {
        dropConnection();
    }

    public boolean isCharging() {
        return connected && charging;
    }

    public int getBatteryValue() {
        if (connected) {
            handler.post(this::reportBattery);
        }
        return battery;
    }

    void reportBattery() {
        if (!connected || onBatteryListener == null) {
            return;
        }
        if (charging) {
            onBatteryListener.onBatteryCharging();
        } else if (battery >= 100) {
            onBatteryListener.onBatteryFull();
        } else {
            onBatteryListener.onBatteryQuery(battery);
        }
    }

    public void setOnBleConnectListener(OnBleConnectListener listener) {
        onBleConnectListener = listener;
    }

    public void setOnBatteryListener(OnBatteryListener listener) {
        onBatteryListener = listener;
    }

    public void setOnDevIdAndKeyListener(OnDeviceInfoListener listener) {
        onDevIdAndKeyListener = listener;
    }

    /** The stand-in monitor reports no versions, so the listener is not kept. */
    public void setOnDeviceVersionListener(OnDeviceVersionListener listener) {
    }

    // ============================================================================ measurement

    public boolean isMeasuring() {
        return measuring;
    }

    public boolean isMeasureWrist() {
        return measureWrist;
    }

    public void setMeasurePosition(boolean wrist) {
        measureWrist = wrist;
    }

    public boolean isTestPaperModuleExist() {
        return connected && testPaperModule;
    }

    public void setTestPaper(int type, TestPaper testPaper) {
        testPapers.put(type, testPaper);
    }

    /** Starts nothing while not connected, as a monitor out of reach would. */
    public void startMeasure(int type) {
        if (!connected) {
            return;
        }
        measuring = true;
        measureType = type;
        postDelivery();
    }

    public void stopMeasure() {
        measuring = false;
        measureType = 0;
    }

    public void setOnBpResultListener(OnBpResultListener listener) {
        onBpResultListener = listener;
    }

    public void setOnBtResultListener(OnBtResultListener listener) {
        onBtResultListener = listener;
    }

    public void setOnSpO2ResultListener(OnSpO2ResultListener listener) {
        onSpO2ResultListener = listener;
    }

    public void setOnEcgResultListener(OnEcgResultListener listener) {
        onEcgResultListener = listener;
    }

    public void setOnTestPaperResultListener(int type, OnTestPaperResultListener listener) {
        onTestPaperResultListeners.put(type, listener);
    }

    // ============================================================================ readings

    /** Hands one reading to the listener registered for the running measurement type. */
    interface Delivery {
        void deliver(int type);
    }

    /** One reading handed in by Simulator; ends marks the last one of a measurement. */
    static final class Reading {
        final boolean ends;
        final Delivery delivery;

        Reading(boolean ends, Delivery delivery) {
            this.ends = ends;
            this.delivery = delivery;
        }
    }

    static int kindOf(int type) {
        return (type == 3 || type == 8 || type == 9) ? KIND_PAPER : type;
    }

    void addReading(int kind, boolean ends, Delivery delivery) {
        ArrayDeque<Reading> queue = readings.get(kind);
        if (queue == null) {
            queue = new ArrayDeque<>();
            readings.put(kind, queue);
        }
        queue.add(new Reading(ends, delivery));
        if (measuring && kindOf(measureType) == kind) {
            postDelivery();
        }
    }

    private boolean deliveryPosted = false;

    private void postDelivery() {
        if (!deliveryPosted) {
            deliveryPosted = true;
            handler.post(this::deliverReading);
        }
    }

    /**
     * One reading per looper message, so whatever the listener posts runs before the next
     * reading arrives, as with a device that streams. The measurement state is updated before
     * the callback, so a listener that stops or starts a measurement from inside it is not
     * undone afterwards.
     */
    private void deliverReading() {
        deliveryPosted = false;
        if (!measuring) {
            return;
        }
        ArrayDeque<Reading> queue = readings.get(kindOf(measureType));
        if (queue == null || queue.isEmpty()) {
            return;
        }
        Reading reading = queue.poll();
        int type = measureType;
        if (reading.ends) {
            measuring = false;
            measureType = 0;
        }
        reading.delivery.deliver(type);
        if (measuring && !queue.isEmpty()) {
            postDelivery();
        }
    }
}
