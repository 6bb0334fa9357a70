/*
 * Stand-in for the Linktop health monitor SDK: the entry point through which a test or the
 * example describes the monitor and hands it readings (not part of the real SDK). The SDK
 * stand-in, MonitorDataTransmissionManager, reports them through the listeners the app
 * registered; it never makes a value up. Call it on the main thread; callbacks are posted to the
 * main looper (idle it to let them run).
 *
 * A typical session:
 *   Simulator.reset();
 *   Simulator.deviceOn(80);                // monitor on and in reach, 80 % battery, not charging
 *   Simulator.setDeviceId("SN123");       // optional, reported after connecting
 *   // ... the app connects: onBleState(102), onBleState(103), onBatteryQuery(80) ...
 *   Simulator.pressure(120, 80, 70);      // delivered at startMeasure(1)
 *   Simulator.temperature(36.6);          // one per startMeasure(2): hand it three times
 *
 * Readings are queued per measurement kind and delivered in order once the app starts a
 * measurement of that kind. A reading marked "ends" closes the measurement; the ones after it wait
 * for the next startMeasure of the kind.
 */
package com.linktop;

import com.linktop.constant.DeviceInfo;
import com.linktop.constant.TestPaper;
import com.linktop.infs.OnTestPaperResultListener;

import java.util.HashMap;
import java.util.Map;

public final class Simulator {

    /** How long a scan looks for a monitor that is off before reporting state 101 again. */
    public static final long SCAN_PERIOD_MS = 5000L;

    /** Keys of ecgValue, as HealthMonitorManager reads them. */
    public static final int ECG_HEART_RATE = 0x00010000;
    public static final int ECG_HRV = 0x00100000;
    public static final int ECG_BR = 0x00400000;
    public static final int ECG_MOOD = 0x00040000;
    public static final int ECG_RR = 0x00040001;

    /** Test paper events (testPaperEvent) and exceptions (testPaperException). */
    public static final int PAPER_EVENT_IN = 0x01;
    public static final int PAPER_EVENT_READ = 0x03;
    public static final int PAPER_EVENT_RESULT = 0x05;
    public static final int PAPER_EVENT_BLOOD_SAMPLE_DETECTING = 0x0D;
    public static final int PAPER_EXCEPTION_PAPER_OUT = 0x00;
    public static final int PAPER_EXCEPTION_TESTING_PAPER_OUT = 0x06;
    public static final int PAPER_EXCEPTION_PAPER_USED = 0x09;
    public static final int PAPER_EXCEPTION_TIMEOUT = 0x10;

    /** Blood test types of startMeasure and setTestPaperCodes. */
    public static final int BLOOD_GLUCOSE = 3;
    public static final int BLOOD_URIC_ACID = 8;
    public static final int BLOOD_CHOLESTEROL = 9;

    private static final Map<String, String[]> testPaperCodes = new HashMap<>();

    private Simulator() {
    }

    private static MonitorDataTransmissionManager sdk() {
        return MonitorDataTransmissionManager.getInstance();
    }

    /**
     * Forgets everything: a new SDK singleton (pending callbacks dropped), Bluetooth on, monitor
     * off, no readings, no paper codes.
     */
    public static void reset() {
        MonitorDataTransmissionManager.resetInstance();
        testPaperCodes.clear();
    }

    // ============================================================================ the monitor

    /** A phone without BLE: bleCheckOpen answers onBLENoSupported. */
    public static void setBleSupported(boolean supported) {
        sdk().bleSupported = supported;
    }

    /**
     * Switching Bluetooth off drops the link and posts onOpenBLE. Switching it on reports nothing:
     * the app connects again.
     */
    public static void setBluetoothEnabled(boolean enabled) {
        MonitorDataTransmissionManager sdk = sdk();
        boolean wasEnabled = sdk.bluetoothEnabled;
        sdk.bluetoothEnabled = enabled;
        if (wasEnabled && !enabled) {
            sdk.dropConnection();
            sdk.openBle();
        }
    }

    /**
     * The monitor is switched on and in reach with this battery level (percent; 100 answers
     * onBatteryFull). A scan running now finds it at once.
     */
    public static void deviceOn(int batteryPercent) {
        MonitorDataTransmissionManager sdk = sdk();
        sdk.deviceOn = true;
        sdk.battery = batteryPercent;
        if (sdk.isScanning()) {
            sdk.connectDevice();
        }
    }

    /** The monitor is switched off or out of reach: when connected, the link drops with 101. */
    public static void deviceOff() {
        MonitorDataTransmissionManager sdk = sdk();
        sdk.deviceOn = false;
        if (sdk.connected) {
            sdk.dropConnection();
            sdk.bleState(MonitorDataTransmissionManager.STATE_DISCONNECTED);
        }
    }

    /** The monitor is (not) on its charger; when connected it is reported as a battery answer. */
    public static void setCharging(boolean charging) {
        MonitorDataTransmissionManager sdk = sdk();
        sdk.charging = charging;
        if (sdk.connected) {
            sdk.handler.post(sdk::reportBattery);
        }
    }

    /** The serial reported by onDeviceInfo after each connection; null reports none. */
    public static void setDeviceId(String deviceId) {
        sdk().deviceInfo = deviceId != null ? new DeviceInfo(deviceId) : null;
    }

    /** Whether the monitor has the blood test paper module (on unless set otherwise). */
    public static void setTestPaperModule(boolean present) {
        sdk().testPaperModule = present;
    }

    /** The paper codes TestPaper.Code.values answers for a manufacturer and blood test type. */
    public static void setTestPaperCodes(String manufacturer, int type, String... codes) {
        testPaperCodes.put(manufacturer + "/" + type, codes.clone());
    }

    public static String[] getTestPaperCodes(String manufacturer, int type) {
        String[] codes = testPaperCodes.get(manufacturer + "/" + type);
        return codes != null ? codes.clone() : new String[0];
    }

    /** Posts a raw BLE state to the connection listener, e.g. one the app does not know. */
    public static void bleState(int state) {
        sdk().bleState(state);
    }

    // ============================================================================ what the app did

    /** The paper the app set for a blood test type, or null. */
    public static TestPaper getTestPaper(int type) {
        return sdk().testPapers.get(type);
    }

    // ============================================================================ pressure (1)

    /** onBpResult; ends the measurement. */
    public static void pressure(int systolic, int diastolic, int heartRate) {
        sdk().addReading(MonitorDataTransmissionManager.TYPE_PRESSURE, true, type -> {
            if (sdk().onBpResultListener != null) {
                sdk().onBpResultListener.onBpResult(systolic, diastolic, heartRate);
            }
        });
    }

    /** onBpResultError; ends the measurement. */
    public static void pressureError() {
        sdk().addReading(MonitorDataTransmissionManager.TYPE_PRESSURE, true, type -> {
            if (sdk().onBpResultListener != null) {
                sdk().onBpResultListener.onBpResultError();
            }
        });
    }

    /** onLeakError (0 air leak, 1 keep quiet); ends the measurement. */
    public static void pressureLeak(int leakError) {
        sdk().addReading(MonitorDataTransmissionManager.TYPE_PRESSURE, true, type -> {
            if (sdk().onBpResultListener != null) {
                sdk().onBpResultListener.onLeakError(leakError);
            }
        });
    }

    // ============================================================================ temperature (2)

    /** onBtResult in degrees Celsius; one per startMeasure, so it ends the measurement. */
    public static void temperature(double celsius) {
        sdk().addReading(MonitorDataTransmissionManager.TYPE_TEMPERATURE, true, type -> {
            if (sdk().onBtResultListener != null) {
                sdk().onBtResultListener.onBtResult(celsius);
            }
        });
    }

    // ============================================================================ SpO2 (4)

    /** onSpO2Wave, one call per sample. */
    public static void spo2Wave(int... samples) {
        for (int sample : samples) {
            sdk().addReading(MonitorDataTransmissionManager.TYPE_SPO2, false, type -> {
                if (sdk().onSpO2ResultListener != null) {
                    sdk().onSpO2ResultListener.onSpO2Wave(sample);
                }
            });
        }
    }

    /** onSpO2Result; the measurement goes on until spo2End or stopMeasure. */
    public static void spo2(int spo2, int heartRate) {
        sdk().addReading(MonitorDataTransmissionManager.TYPE_SPO2, false, type -> {
            if (sdk().onSpO2ResultListener != null) {
                sdk().onSpO2ResultListener.onSpO2Result(spo2, heartRate);
            }
        });
    }

    /** onFingerDetection (0: no finger). */
    public static void spo2Finger(int detection) {
        sdk().addReading(MonitorDataTransmissionManager.TYPE_SPO2, false, type -> {
            if (sdk().onSpO2ResultListener != null) {
                sdk().onSpO2ResultListener.onFingerDetection(detection);
            }
        });
    }

    /** onSpO2End; ends the measurement. */
    public static void spo2End() {
        sdk().addReading(MonitorDataTransmissionManager.TYPE_SPO2, true, type -> {
            if (sdk().onSpO2ResultListener != null) {
                sdk().onSpO2ResultListener.onSpO2End();
            }
        });
    }

    // ============================================================================ ECG (5)

    /** onDrawWave with an Integer, one call per sample. The app ends the ECG by its own timer. */
    public static void ecgWave(int... samples) {
        for (int sample : samples) {
            sdk().addReading(MonitorDataTransmissionManager.TYPE_ECG, false, type -> {
                if (sdk().onEcgResultListener != null) {
                    sdk().onEcgResultListener.onDrawWave(Integer.valueOf(sample));
                }
            });
        }
    }

    /** onECGValues with one of the ECG_* keys. */
    public static void ecgValue(int key, int value) {
        sdk().addReading(MonitorDataTransmissionManager.TYPE_ECG, false, type -> {
            if (sdk().onEcgResultListener != null) {
                sdk().onEcgResultListener.onECGValues(key, value);
            }
        });
    }

    // ============================================================================ blood tests (3, 8, 9)

    /**
     * onTestPaperEvent to the listener of the blood test being measured. PAPER_EVENT_RESULT ends
     * the measurement; give it a Double (or use bloodResult).
     */
    public static void testPaperEvent(int eventId, Object obj) {
        sdk().addReading(MonitorDataTransmissionManager.KIND_PAPER, eventId == PAPER_EVENT_RESULT, type -> {
            OnTestPaperResultListener listener = sdk().onTestPaperResultListeners.get(type);
            if (listener != null) {
                listener.onTestPaperEvent(eventId, obj);
            }
        });
    }

    /** The result of the blood test being measured; ends the measurement. */
    public static void bloodResult(double value) {
        testPaperEvent(PAPER_EVENT_RESULT, Double.valueOf(value));
    }

    /** onTestPaperException to the listener of the blood test being measured; ends it. */
    public static void testPaperException(int exceptionId) {
        sdk().addReading(MonitorDataTransmissionManager.KIND_PAPER, true, type -> {
            OnTestPaperResultListener listener = sdk().onTestPaperResultListeners.get(type);
            if (listener != null) {
                listener.onTestPaperException(exceptionId);
            }
        });
    }
}
