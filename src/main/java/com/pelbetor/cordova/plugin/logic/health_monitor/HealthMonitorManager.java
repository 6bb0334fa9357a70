package com.pelbetor.cordova.plugin.logic.health_monitor;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.BloodMeasureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.ECGDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.PressureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.SPO2HDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.TemperatureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.BloodMeasureEventType;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.BloodMeasureFailType;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.BloodMeasureScaleType;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureFailType;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.PressureFailType;
import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;
import com.linktop.MonitorDataTransmissionManager;
import com.linktop.constant.DeviceInfo;
import com.linktop.constant.TestPaper;
import com.linktop.infs.OnBatteryListener;
import com.linktop.infs.OnBpResultListener;
import com.linktop.infs.OnDeviceInfoListener;
import com.linktop.infs.OnDeviceVersionListener;
import com.linktop.infs.OnEcgResultListener;
import com.linktop.infs.OnSpO2ResultListener;
import com.linktop.infs.OnTestPaperResultListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Timer;

/**
 * Implementing the SDK's connect listener lets connect register this object, so onBleState,
 * onOpenBLE and onBLENoSupported arrive here and are translated into calls on the caller's own
 * listeners.
 */
public class HealthMonitorManager implements com.linktop.infs.OnBleConnectListener {
    private final String LOG_TAG = getClass().getSimpleName();

    /**
     * Read only by gpsEnabled, to query the system location setting.
     */
    private final Context context;

    /**
     * Set by connect and cleared by disconnect; the BLE callbacks below report to it. The battery
     * callbacks use the listener captured in connect rather than this field.
     */
    private OnBleConnectListener bleConnectListener;
    /**
     * Non-null while a measurement is active. Every posted measurement callback checks it, so
     * clearing it in stopMeasure or disconnect drops callbacks that are already queued.
     */
    private MeasureListener measureListener;


    /**
     * True from the moment a scan is started in onBleState until a battery callback, a repeated
     * scan state, or disconnect clears it; the battery callbacks report a connect outcome only
     * while it is set.
     */
    private boolean connecting = false;
    /**
     * Set by startMeasure and cleared by the first terminal result or error, stopMeasure, connect
     * or disconnect. It also decides whether a BLE failure is reported to the measure listener or
     * to the connect listener.
     */
    private boolean reading = false;
    /**
     * Bound to the main looper, so caller callbacks run on the main thread whatever thread the SDK
     * calls from, and in the order they were posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    private Timer mBatteryQueryTimer;
    /**
     * The latest ECG countdown, kept so the next startMeasure can cancel it before it ends a new
     * reading.
     */
    private CountDownTimer ecgTimer;

    /**
     * Set by setTestPaper and cleared by connect and stopMeasure; a blood measurement is refused
     * unless both strings are non-empty.
     */
    private String manufacturerTestPaper = null;
    private String testPaperCode = null;

    /**
     * Defaults to MOL and is only stored and returned by this class; the measurement code here
     * does not read it.
     */
    private BloodMeasureScaleType bloodMeasureScaleType = BloodMeasureScaleType.MOL;


    /**
     * ECG reading length in seconds: the timer runs 30 × 1000 = 30000 ms, and the same value is
     * written into the result's duration.
     */
    private static final Long TOTAL_SECS = 30L;


    /**
     * Filled by the version listener registered in connect, keyed by wareType 0, 1 and 2.
     */
    private String softVersion = "";
    private String hardVersion = "";
    private String firmVersion = "";
    /**
     * Null until the SDK delivers device info through the listener registered in connect; a failed
     * read leaves the earlier value in place.
     */
    private DeviceInfo deviceInfo = null;


    public HealthMonitorManager(Context context) {
        this.context = context;
    }


    /**
     * Binds the SDK service to the activity. Once bound, scanning is limited to device names that
     * begin with a prefix from the resource array; the unbind callback does nothing.
     */
    public static void bind(Activity activity) {

        MonitorDataTransmissionManager.getInstance().bind("HealthMonitor", activity, new OnServiceBindListener() {
            @Override
            public void onServiceBind() {
                MonitorDataTransmissionManager.getInstance().setScanDevNamePrefixWhiteList(R.array.health_monitor_dev_name_prefixes);
            }
            @Override
            public void onServiceUnbind(){
            }
        });
    }

    /**
     * Adds nothing to the SDK's bind-listener interface; bind uses it for its anonymous listener.
     */
    public interface OnServiceBindListener extends com.linktop.MonitorDataTransmission.OnServiceBindListener {
    }


    public void setBloodMeasureScaleType(BloodMeasureScaleType bloodMeasureScaleType) {
        this.bloodMeasureScaleType = bloodMeasureScaleType;
    }

    public BloodMeasureScaleType getBloodMeasureScaleType() {
        return bloodMeasureScaleType;
    }


    /**
     * Static, like bind, because it acts only on the SDK singleton and touches no instance state.
     */
    public static void unBind() {
        MonitorDataTransmissionManager.getInstance().unBind();
    }

    public boolean isMeasuring() {
        return MonitorDataTransmissionManager.getInstance().isMeasuring();
    }

    public boolean isCharging() {
        return MonitorDataTransmissionManager.getInstance().isCharging();
    }

    public boolean isConnected() {
        return MonitorDataTransmissionManager.getInstance().isConnected();
    }

    public void disConnectBle() {
        MonitorDataTransmissionManager.getInstance().disConnectBle();
    }

    public boolean isMeasureWrist() {
        return MonitorDataTransmissionManager.getInstance().isMeasureWrist();
    }

    public void setMeasurePosistion(boolean measureWrist) {
        MonitorDataTransmissionManager.getInstance().setMeasurePosition(measureWrist);
    }

    /**
     * Local state is reset before the SDK call, so it stays reset even when that call throws; the
     * exception is swallowed. With measureListener null, any callback already posted fails its
     * gate and is dropped, and the paper settings must be set again before the next blood reading.
     */
    public void stopMeasure() {
        measureListener = null;
        this.reading = false;
        manufacturerTestPaper = null;
        testPaperCode = null;
        try {
            MonitorDataTransmissionManager.getInstance().stopMeasure();
        }
        catch (Exception ignore) {
        }
    }


    /**
     * Used only by connect, to feed the current state into onBleState when not yet connected.
     */
    private int getBleState() {
        return MonitorDataTransmissionManager.getInstance().getBleState();
    }

    /**
     * Returns the SDK's value directly; onBleState calls the same SDK getter and discards the
     * result.
     */
    public int getBattery() {
        return MonitorDataTransmissionManager.getInstance().getBatteryValue();
    }

    /**
     * Null until the device info listener registered in connect has fired.
     */
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    // ================================================================================================================================================= //
    // ============================= ==================================== OPERACIONES DE MEDICION =========================================== ============================= //
    // ================================================================================================================================================= //

    public void startMeasure(MeasureListener measureListener) {

        // A listener implementing several of these interfaces goes to the first matching branch.
        // The three blood listener casts all resolve to startMeasure(BloodListener), which picks
        // the paper type again by instanceof. A listener matching no branch starts nothing and
        // leaves reading set until stopMeasure or disconnect. An ECG timer still running from an
        // earlier start is cancelled, so it cannot end this reading.
        if (ecgTimer != null) {
            ecgTimer.cancel();
        }
        // Must be set before dispatch: each overload posts its precondition error behind a gate
        // that requires reading to be true.
        reading = true;
        // Stored so the posted callbacks' gates and the BLE failure paths in onOpenBLE and
        // onBleState can see an active measurement.
        this.measureListener = measureListener;
        try {
            if (measureListener instanceof TemperatureListener) {
                startMeasure((TemperatureListener) measureListener);
            } else if (measureListener instanceof SPO2HListener) {
                startMeasure((SPO2HListener) measureListener);
            } else if (measureListener instanceof PressureListener) {
                startMeasure((PressureListener) measureListener);
            } else if (measureListener instanceof ECGListener) {
                startMeasure((ECGListener) measureListener);
            } else if (measureListener instanceof GlucoseListener) {
                startMeasure((GlucoseListener) measureListener);
            } else if (measureListener instanceof CholesterolListener) {
                startMeasure((CholesterolListener) measureListener);
            } else if (measureListener instanceof UricAcidListener) {
                startMeasure((UricAcidListener) measureListener);
            }

        } catch (Exception e) {
            // Unlike every other error path, this one calls the listener directly on the calling
            // thread rather than posting it, after clearing reading.
            Log.e(LOG_TAG, "startMeasure", e);
            Log.d(LOG_TAG, "onMeasureError -> UNKNOW");
            reading = false;
            measureListener.onMeasureError(MeasureFailType.UNKNOW);
        }

    }

    /**
     * Blood pressure: preconditions, then an SDK result listener, then device type code 1. The
     * weak reference can only empty after measureListener, which holds the same object strongly,
     * is cleared by stopMeasure or disconnect or replaced by a later startMeasure.
     */
    private void startMeasure(PressureListener pressureListener) {

        final WeakReference<PressureListener> pressureWeakListener = new WeakReference<>(pressureListener);
        // This may stop an SDK measurement that is still running; a failure is posted, so the
        // caller always hears about it later on the main thread, never from inside this call.
        final MeasureFailType preconditionResult = checkMeasurePreconditions();
        if (preconditionResult != null) {
            // The gate is checked when the post runs, so a stopMeasure or disconnect made in the
            // meantime suppresses the error.
            handler.post(() -> {
                if (measureListener != null && pressureWeakListener.get() != null && reading) {
                    reading = false;
                    Log.d(LOG_TAG, "onMeasureError -> " + preconditionResult.getType());
                    pressureWeakListener.get().onMeasureError(preconditionResult);
                }
            });
            return;
        }
        // Unlike the other measurements, these callbacks clear reading on the SDK thread before
        // posting. Whichever of result, error or leak arrives first wins, even though the listener
        // is called later, and only if stopMeasure or disconnect have not run by then.
        MonitorDataTransmissionManager.getInstance().setOnBpResultListener(new OnBpResultListener() {
            @Override
            public void onBpResult(int systolicPressure, int diastolicPressure, int heartRate) {
                if (measureListener != null && pressureWeakListener.get() != null && reading) {
                    reading = false;
                    handler.post(() -> {
                        // reading was already cleared on the SDK thread, so this second check
                        // looks only at the listeners, which stopMeasure or disconnect may have
                        // cleared before the post ran.
                        if (measureListener != null && pressureWeakListener.get() != null) {
                            pressureWeakListener.get().onMeasureResult(new PressureDTO(systolicPressure, diastolicPressure, heartRate, new Date().getTime(), "device"));
                        }
                    });
                }
            }

            @Override
            public void onBpResultError() {
                if (measureListener != null && pressureWeakListener.get() != null && reading) {
                    reading = false;
                    handler.post(() -> {
                        if (measureListener != null && pressureWeakListener.get() != null) {
                            // A generic pressure error is reported as AIR_LEAK, the same as leak
                            // code 0 below.
                            pressureWeakListener.get().onMeasureError(PressureFailType.AIR_LEAK);
                        }
                        Log.d(LOG_TAG, "onMeasureError -> AIR_LEAK");
                    });
                }
            }

            @Override
            public void onLeakError(int leakError) {
                if (measureListener != null && pressureWeakListener.get() != null && reading) {
                    reading = false;
                    handler.post(() -> {
                        // Only leak codes 0 and 1 produce a callback; any other value clears
                        // reading without calling the listener.
                        switch (leakError) {
                            case 0:
                                Log.d(LOG_TAG, "onMeasureError -> AIR_LEAK");
                                if (measureListener != null && pressureWeakListener.get() != null) {
                                    pressureWeakListener.get().onMeasureError(PressureFailType.AIR_LEAK);
                                }
                                break;
                            case 1:
                                Log.d(LOG_TAG, "onMeasureError -> KEEP_QUIET");
                                if (measureListener != null && pressureWeakListener.get() != null) {
                                    pressureWeakListener.get().onMeasureError(PressureFailType.KEEP_QUIET);
                                }
                                break;
                        }
                    });
                }
            }

        });
        // The result listener is registered before the start call, so results the SDK reports once
        // started reach it.
        MonitorDataTransmissionManager.getInstance().startMeasure(1);
    }

    /**
     * Temperature, device type code 2. The first reading delivered while the gate is open becomes
     * the result, stamped with the current time and source "device".
     */
    private void startMeasure(TemperatureListener temperatureListener) {
        final WeakReference<TemperatureListener> temperatureWeakListener = new WeakReference<>(temperatureListener);
        final MeasureFailType preconditionResult = checkMeasurePreconditions();
        if (preconditionResult != null) {
            handler.post(() -> {
                if (measureListener != null && temperatureWeakListener.get() != null && reading) {
                    reading = false;
                    Log.d(LOG_TAG, "onMeasureError -> " + preconditionResult.getType());
                    temperatureWeakListener.get().onMeasureError(preconditionResult);
                }
            });
            return;
        }
        // Here the gate check and the clearing of reading both happen on the main thread, inside
        // the post.
        MonitorDataTransmissionManager.getInstance().setOnBtResultListener((temperature)->{
            handler.post(() -> {
                if (measureListener != null && temperatureWeakListener.get() != null && reading) {
                    reading = false;
                    temperatureWeakListener.get().onMeasureResult(new TemperatureDTO(temperature, new Date().getTime(), "device"));
                }
            });
        });
        MonitorDataTransmissionManager.getInstance().startMeasure(2);
    }

    /**
     * SpO2, device type code 4. Wave samples stream to the listener while reading is set; the
     * result, a no-finger error or the end event clears it.
     */
    private void startMeasure(SPO2HListener spo2HListener) {
        final WeakReference<SPO2HListener> spo2HWeakListener = new WeakReference<>(spo2HListener);
        final MeasureFailType preconditionResult = checkMeasurePreconditions();
        if (preconditionResult != null) {
            handler.post(() -> {
                if (measureListener != null && spo2HWeakListener.get() != null && reading) {
                    reading = false;
                    Log.d(LOG_TAG, "onMeasureError -> " + preconditionResult.getType());
                    spo2HWeakListener.get().onMeasureError(preconditionResult);
                }
            });
            return;
        }
        MonitorDataTransmissionManager.getInstance().setOnSpO2ResultListener(new OnSpO2ResultListener() {
            @Override
            public void onSpO2Result(int spO2, int heartRate) {
                // The result carries SpO2 and heart rate together, stamped with the current time;
                // it closes the gate, so later waves are dropped.
                handler.post(() -> {
                    if (measureListener != null && spo2HWeakListener.get() != null && reading) {
                        reading = false;
                        spo2HWeakListener.get().onMeasureResult(new SPO2HDTO(spO2, heartRate, new Date().getTime(), "device"));
                    }
                });
            }

            @Override
            public void onSpO2Wave(int wave) {
                // Waves do not clear reading, so any number of them can arrive per reading before
                // the result.
                handler.post(() -> {
                    if (measureListener != null && spo2HWeakListener.get() != null && reading) {
                        spo2HWeakListener.get().onMeasureWave(wave);
                    }
                });
            }

            // Clears reading on the main thread after the result or wave posted before it, so they
            // are still delivered.
            @Override
            public void onSpO2End() {
                handler.post(() -> reading = false);
            }

            // value 0: no finger detected
            @Override
            public void onFingerDetection(int value) {
                // Only value 0 is acted on; others are ignored. If 0 arrives before the result,
                // the caller gets NO_FINGER and the later result is dropped because reading is
                // already false.
                switch (value) {
                    case 0:
                        handler.post(() -> {
                            if (measureListener != null && spo2HWeakListener.get() != null && reading) {
                                reading = false;
                                Log.d(LOG_TAG, "onMeasureError -> " + MeasureFailType.NO_FINGER);
                                spo2HWeakListener.get().onMeasureError(MeasureFailType.NO_FINGER);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        // Device type code 4 selects SpO2.
        MonitorDataTransmissionManager.getInstance().startMeasure(4);
    }





    /**
     * ECG, device type code 5: values and wave samples accumulate into one ECGDTO and one list
     * over the whole session, and the result is delivered only when the countdown ends.
     */
    private void startMeasure(ECGListener ecgListener) {
        // The RR bounds start inverted (min 1000, max 0); each RR value lowers the minimum and
        // raises the maximum when it passes them.
        final ECGDTO ecgResult = new ECGDTO();
        ecgResult.setRrMin(1000);
        ecgResult.setRrMax(0);
        final ArrayList<Float> wave = new ArrayList<>();
        final WeakReference<ECGListener> ecgWeakListener = new WeakReference<>(ecgListener);


        final MeasureFailType preconditionResult = checkMeasurePreconditions();
        if (preconditionResult != null) {
            handler.post(() -> {
                if (measureListener != null && ecgWeakListener.get() != null && reading) {
                    reading = false;
                    Log.d(LOG_TAG, "onMeasureError -> " + preconditionResult.getType());
                    ecgWeakListener.get().onMeasureError(preconditionResult);
                }
            });
            return;
        }
        MonitorDataTransmissionManager.getInstance().setOnEcgResultListener(new OnEcgResultListener()
        {

            @Override
            public void onECGValues(int key, int value) {

                // These values are neither posted nor gated: they are written into ecgResult on
                // the SDK's thread as they arrive, later values replace earlier ones for the
                // single-value keys, and unlisted keys are ignored.
                switch (key) {
                    // heart rate
                    case 0x00010000:
                        ecgResult.setHeartRate(value);
                        break;
                    // HRV
                    case 0x00100000:
                       ecgResult.setHrv(value);
                        break;
                    // BR
                    case 0x00400000:
                        ecgResult.setBr(value);
                        break;
                    // mood
                    case 0x00040000:
                        ecgResult.setMood(value);
                        break;
                    // RR range
                    case 0x00040001:
                        // Example: RR values 800, 650, 900 leave min 650 and max 900; if no RR
                        // value arrives, the result keeps min 1000 and max 0.
                        if(ecgResult.getRrMin() > value) {
                            ecgResult.setRrMin(value);
                        }
                        if(ecgResult.getRrMax() < value) {
                            ecgResult.setRrMax(value);
                        }
                        break;
                }

            }

            @Override
            public void onDrawWave(Object o) {
                // Only Integer wave objects are used; anything else is dropped silently.
                if(o instanceof Integer) {
                    handler.post(() -> {
                        if (measureListener != null && ecgWeakListener.get() != null && reading) {
                            Integer waveValue = (Integer) o;
                            ecgWeakListener.get().onMeasureWave(waveValue);
                            // The list is appended only on the main thread and only while the gate
                            // is open, and onFinish reads it on the main thread too, so it holds
                            // exactly the samples the listener was shown.
                            wave.add((float) waveValue);
                        }
                    });
                }
            }

            @Override
            public void onFingerDetection(boolean b) {
            }

            // Signal quality is only logged; it never affects the reading or the result.
            @Override
            public void onSignalQuality(int quality) {
                Log.d(LOG_TAG, "onSignalQuality -> " + quality);
            }

        });


        // The ECG reading is ended by this timer after TOTAL_SECS, not by any device event.
        // stopMeasure and disconnect do not cancel it; if it fires after them, the gate drops the
        // result. The next startMeasure cancels it. Android's CountDownTimer creates its Handler on
        // the constructing thread, so this must run on a thread with a Looper.
        final CountDownTimer secondsRemainingTimer = new CountDownTimer(1000L * (TOTAL_SECS), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                cancel();

                // Duration is fixed at TOTAL_SECS and the timestamp is taken at delivery, at the
                // end of the reading. The heart rate, HRV and other fields hold the last values
                // received, or whatever ECGDTO has by default if none arrived.
                handler.post(() -> {
                    if (measureListener != null && ecgWeakListener.get() != null && reading) {
                        reading = false;
                        ecgResult.setDuration(TOTAL_SECS);
                        ecgResult.setTimestamp(new Date().getTime());
                        ecgResult.setWave(wave);
                        ecgWeakListener.get().onMeasureResult(ecgResult);
                    }
                });
            }
        };

        MonitorDataTransmissionManager.getInstance().startMeasure(5);
        // start returns the timer itself, which is stored so the next startMeasure can cancel it.
        ecgTimer = secondsRemainingTimer.start();
    }


    /**
     * The paper type numbers 3, 9 and 8 in these three getters match the bloodType chosen in
     * startMeasure(BloodListener) for glucose, cholesterol and uric acid; each result is copied
     * into a new mutable list.
     */
    public ArrayList<String> getGlucoseTestPaperCodes(){
        return new ArrayList<>(Arrays.asList(TestPaper.Code.values("Bene_Check", 3)));
    }

    public ArrayList<String> getCholesterolTestPaperCodes(){
        return new ArrayList<>(Arrays.asList(TestPaper.Code.values("Bene_Check", 9)));
    }

    public ArrayList<String> getUricAcidTestPaperCodes(){
        return new ArrayList<>(Arrays.asList(TestPaper.Code.values("Bene_Check", 8)));
    }

    /**
     * Always pairs the code with the fixed manufacturer string. The code is not checked against
     * the getter lists here; only emptiness is checked, when the measurement starts.
     */
    public void setTestPaper(String testPaperCode){
        this.setTestPaper("Bene_Check", testPaperCode);
    }

    private void setTestPaper(String manufacturerTestPaper, String testPaperCode) {
        this.manufacturerTestPaper = manufacturerTestPaper;
        this.testPaperCode = testPaperCode;
    }

    /**
     * Cholesterol maps to 9 and uric acid to 8; everything else maps to 3. The public dispatcher
     * only sends Glucose, Cholesterol or UricAcid listeners here, so in practice 3 means glucose.
     */
    private void startMeasure(BloodListener bloodListener) {

        int  bloodType;
        if(bloodListener instanceof CholesterolListener) {
            bloodType = 9;
        }
        else if(bloodListener instanceof UricAcidListener) {
            bloodType = 8;
        }
        else {
            bloodType = 3;
        }

        final WeakReference<BloodListener> bloodWeakListener = new WeakReference<>(bloodListener);
        // Generic device checks run first, so a disconnected device reports DEVICE_OFF even when
        // no paper has been set.
        final MeasureFailType preconditionResult = checkMeasurePreconditions();
        if (preconditionResult != null) {
            handler.post(() -> {
                if (measureListener != null && bloodWeakListener.get() != null && reading) {
                    reading = false;
                    Log.d(LOG_TAG, "onMeasureError -> " + preconditionResult.getType());
                    bloodWeakListener.get().onMeasureError(preconditionResult);
                }
            });
            return;
        }

        final BloodMeasureFailType bloodTestPaperPreconditionResult = checkBloodMeasurePreconditions(manufacturerTestPaper, testPaperCode);
        if (bloodTestPaperPreconditionResult != null) {
            handler.post(() -> {
                if (measureListener != null && bloodWeakListener.get() != null && reading) {
                    reading = false;
                    Log.d(LOG_TAG, "onMeasureError -> " + bloodTestPaperPreconditionResult.getType());
                    bloodWeakListener.get().onMeasureError(bloodTestPaperPreconditionResult);
                }
            });
            return;
        }
        // The listener is registered for the same bloodType that is set and started below.
        MonitorDataTransmissionManager.getInstance().setOnTestPaperResultListener(bloodType, new OnTestPaperResultListener() {
            @Override
            public void onTestPaperEvent(int eventId, Object obj) {

                // Events 0x01, 0x03 and 0x0D are progress notices that leave reading set; only
                // 0x05 ends the reading, with the value from obj wrapped with the current time and
                // source "device".
                switch (eventId) {
                    // IN
                    case 0x01:
                        handler.post(() -> {
                            if (measureListener != null && bloodWeakListener.get() != null && reading) {
                                Log.d(LOG_TAG, "onTestPaperEvent -> " + BloodMeasureEventType.EVENT_PAPER_IN);
                                bloodWeakListener.get().onMeasureEvent(BloodMeasureEventType.EVENT_PAPER_IN);
                            }
                        });
                        break;
                    // READ
                    case 0x03:
                        handler.post(() -> {
                            if (measureListener != null && bloodWeakListener.get() != null && reading) {
                                Log.d(LOG_TAG, "onTestPaperEvent -> " + BloodMeasureEventType.EVENT_PAPER_READ);
                                bloodWeakListener.get().onMeasureEvent(BloodMeasureEventType.EVENT_PAPER_READ);
                            }
                        });
                        break;
                    // BLOOD SAMPLE DETECTING
                    case 0x0D:
                        handler.post(() -> {
                            if (measureListener != null && bloodWeakListener.get() != null && reading) {
                                Log.d(LOG_TAG, "onTestPaperEvent -> " + BloodMeasureEventType.EVENT_BLOOD_SAMPLE_DETECTING);
                                bloodWeakListener.get().onMeasureEvent(BloodMeasureEventType.EVENT_BLOOD_SAMPLE_DETECTING);
                            }
                        });
                        break;
                    // RESULT
                    case 0x05:
                        handler.post(() -> {
                            if (measureListener != null && bloodWeakListener.get() != null && reading) {
                                reading = false;
                                bloodWeakListener.get().onMeasureResult(new BloodMeasureDTO((Double) obj, new Date().getTime(), "device"));
                            }
                        });
                        break;
                    default:
                        // Unknown events are only logged, under a separate tag, and do not end the
                        // reading.
                        Log.e("onTestPaperEvent", "eventId:"+eventId+", obj:"+obj);
                        break;
                }
            }

            @Override
            public void onTestPaperException(int exceptionId) {
                // Every exception ends the reading: each listed id maps to its own failure, and
                // any other id maps to UNKNOW.
                switch (exceptionId) {
                    // PAPER OUT
                    case 0x00:
                        handler.post(() -> {
                            if (measureListener != null && bloodWeakListener.get() != null && reading) {
                                Log.d(LOG_TAG, "onTestPaperException -> " + BloodMeasureFailType.PAPER_OUT);
                                reading = false;
                                bloodWeakListener.get().onMeasureError(BloodMeasureFailType.PAPER_OUT);
                            }
                        });
                        break;
                    // TESTING PAPER OUT
                    case 0x06:
                        handler.post(() -> {
                            if (measureListener != null && bloodWeakListener.get() != null && reading) {
                                Log.d(LOG_TAG, "onTestPaperException -> " + BloodMeasureFailType.TESTING_PAPER_OUT);
                                reading = false;
                                bloodWeakListener.get().onMeasureError(BloodMeasureFailType.TESTING_PAPER_OUT);
                            }
                        });
                        break;
                    // PAPER USED
                    case 0x09:
                        handler.post(() -> {
                            if (measureListener != null && bloodWeakListener.get() != null && reading) {
                                Log.d(LOG_TAG, "onTestPaperException -> " + BloodMeasureFailType.PAPER_USED);
                                reading = false;
                                bloodWeakListener.get().onMeasureError(BloodMeasureFailType.PAPER_USED);
                            }
                        });
                        break;
                    // TIMEOUT
                    case 0x10:
                        handler.post(() -> {
                            if (measureListener != null && bloodWeakListener.get() != null && reading) {
                                Log.d(LOG_TAG, "onTestPaperException -> " + BloodMeasureFailType.TIMEOUT_FOR_DETECT_BLOOD_SAMPLE);
                                reading = false;
                                bloodWeakListener.get().onMeasureError(BloodMeasureFailType.TIMEOUT_FOR_DETECT_BLOOD_SAMPLE);
                            }
                        });
                        break;
                    default:
                        handler.post(() -> {
                            if (measureListener != null && bloodWeakListener.get() != null && reading) {
                                Log.d(LOG_TAG, "onTestPaperException -> " + BloodMeasureFailType.UNKNOW);
                                reading = false;
                                bloodWeakListener.get().onMeasureError(BloodMeasureFailType.UNKNOW);
                            }
                        });
                        break;
                }
            }
        });
        // The paper is sent to the SDK from the stored strings only after both checks have passed,
        // and just before starting.
        MonitorDataTransmissionManager.getInstance().setTestPaper(bloodType, TestPaper.create(manufacturerTestPaper, testPaperCode));
        MonitorDataTransmissionManager.getInstance().startMeasure(bloodType);
    }

    /**
     * Checks run in order: not connected gives DEVICE_OFF, then charging gives CHARGING, otherwise
     * a running SDK measurement is stopped and null is returned. Example: connected, charging and
     * measuring gives CHARGING, and the running measurement is left alone.
     */
    private MeasureFailType checkMeasurePreconditions() {
        if (!MonitorDataTransmissionManager.getInstance().isConnected())
            return MeasureFailType.DEVICE_OFF;

        else if (MonitorDataTransmissionManager.getInstance().isCharging())
            return MeasureFailType.CHARGING;

        else {
            if (MonitorDataTransmissionManager.getInstance().isMeasuring()) {
                MonitorDataTransmissionManager.getInstance().stopMeasure();
            }
            return null;
        }
    }

    /**
     * The paper module is checked first. Example: manufacturer set but code "" gives
     * PAPER_MANUFACTURER_NOT_DEFINED, the same as a null manufacturer; null is returned only when
     * both strings are non-empty.
     */
    private BloodMeasureFailType checkBloodMeasurePreconditions(String manufacturerTestPaper, String testPaperCode) {
        if (!MonitorDataTransmissionManager.getInstance().isTestPaperModuleExist())
            return BloodMeasureFailType.PAPER_MODULE_NOT_EXIST;
        else if (manufacturerTestPaper != null && !manufacturerTestPaper.isEmpty()) {
            if (testPaperCode != null && !testPaperCode.isEmpty())
                return null;
            else return BloodMeasureFailType.PAPER_MANUFACTURER_NOT_DEFINED;
        } else return BloodMeasureFailType.PAPER_MANUFACTURER_NOT_DEFINED;

    }


    // ================================================================================================================================================= //
    // ================================================================ CONEXION BLUETOOTH ============================================================= //
    // ================================================================================================================================================= //



    private void bleCheckOpen() {
        // Called for BLE state 100 in onBleState.
        MonitorDataTransmissionManager.getInstance().bleCheckOpen();
    }

    /**
     * Resets reading and the paper settings, then registers this object and the battery,
     * device-info and version listeners. When already connected, the outcome is posted at once;
     * otherwise the current BLE state is fed into onBleState, and the outcome arrives later from
     * the battery callbacks.
     */
    public void connect(OnBleConnectListener listener) {
        bleConnectListener = listener;
        this.reading = false;
        manufacturerTestPaper = null;
        testPaperCode = null;
        MonitorDataTransmissionManager.getInstance().setOnBleConnectListener(this);
        MonitorDataTransmissionManager.getInstance().setOnBatteryListener(new OnBatteryListener() {
            @Override
            public void onBatteryCharging() {
                Log.d(LOG_TAG, "onBatteryCharging");
                // Fails the connection only while connecting, and clears connecting in every case,
                // so a later battery callback reports nothing.
                if (connecting && listener != null) {
                    handler.post(() -> {
                        Log.d(LOG_TAG, "onConnectionFail -> CHARGING");
                        listener.onConnectionFail(ConnectionFailType.CHARGING);
                    });
                }
                connecting = false;
            }

            @Override
            public void onBatteryQuery(int value) {
                Log.d(LOG_TAG, "onBatteryQuery");
                // The battery value itself is ignored; the first battery callback while connecting
                // decides the outcome, and charging is checked again on the main thread when the
                // post runs.
                if (connecting) {
                    handler.post(() -> {
                        if (!isCharging() && listener != null) {
                            listener.onConnected();
                        } else if (listener != null) {
                            Log.d(LOG_TAG, "onConnectionFail -> CHARGING");
                            listener.onConnectionFail(ConnectionFailType.CHARGING);
                        }
                    });
                }
                connecting = false;
            }

            @Override
            public void onBatteryFull() {
                // Handled the same way as onBatteryQuery.
                Log.d(LOG_TAG, "onBatteryFull");
                if (connecting) {
                    handler.post(() -> {
                        if (!isCharging() && listener != null) {
                            listener.onConnected();
                        } else if (listener != null) {
                            Log.d(LOG_TAG, "onConnectionFail -> CHARGING");
                            listener.onConnectionFail(ConnectionFailType.CHARGING);
                        }
                    });
                }
                connecting = false;
            }

        });

        MonitorDataTransmissionManager.getInstance().setOnDevIdAndKeyListener(new OnDeviceInfoListener() {
            @Override
            public void onDeviceInfo(DeviceInfo deviceInfo) {
                // Stored for getDeviceInfo; a failed read below is only logged and leaves any
                // earlier value in place.
                HealthMonitorManager.this.deviceInfo = deviceInfo;
                Log.d(LOG_TAG, "onDeviceInfo -> Readed!");
            }

            @Override
            public void onReadDeviceInfoFailed() {
                Log.e(LOG_TAG, "onReadDeviceInfoFailed!");
            }
        });
        MonitorDataTransmissionManager.getInstance().setOnDeviceVersionListener(new OnDeviceVersionListener() {



            @Override
            public void onDeviceVersion(int wareType, String version) {
                // wareType 0 fills firmVersion, 1 hardVersion and 2 softVersion; other values are
                // ignored.
                switch (wareType) {
                    case 0:
                        firmVersion = version;
                        break;
                    case 1:
                        hardVersion = version;
                        break;
                    case 2:
                        softVersion = version;
                        Log.d(LOG_TAG, "onDeviceVersion -> softVersion -> " + softVersion);
                        break;
                }
            }

        });


        // Example: state 101 with location on and no scan running sets connecting and starts a
        // scan; onConnected or a CHARGING failure then comes from the battery listener.
        if (!isConnected()) {
            onBleState(getBleState());
            return;
        }
        // Already connected: reports onConnected unless the device is charging, without touching
        // connecting or scanning.
        handler.post(() -> {
            if (!isCharging() && listener != null) {
                listener.onConnected();
            } else if (listener != null) {
                Log.d(LOG_TAG, "onConnectionFail -> CHARGING");
                listener.onConnectionFail(ConnectionFailType.CHARGING);
            }
        });
    }

    /**
     * Flags and listeners are cleared first, so any callback already posted fails its checks. The
     * SDK listeners are unregistered before the stop and disconnect calls, and any exception is
     * swallowed after the local state has been reset.
     */
    public void disconnect() {
        connecting = false;
        bleConnectListener = null;
        measureListener = null;
        this.reading = false;

        try {
            MonitorDataTransmissionManager.getInstance().setOnBatteryListener(null);
            MonitorDataTransmissionManager.getInstance().setOnBleConnectListener(null);

            if (isConnected()) {
                MonitorDataTransmissionManager.getInstance().stopMeasure();
                disConnectBle();
            }

            if (mBatteryQueryTimer != null) {
                mBatteryQueryTimer.cancel();
                mBatteryQueryTimer = null;
            }
        }
        catch(Exception ignore) {

        }
    }


    @Override
    public void onUpdateDialogBleList() {

    }

    /**
     * Reported to the connect listener even while a measurement is running.
     */
    @Override
    public void onBLENoSupported() {
        handler.post(() -> {
            Log.d(LOG_TAG, "onConnectionFail -> BLE_NOT_SUPPORTED");
            if (bleConnectListener != null) {
                bleConnectListener.onConnectionFail(ConnectionFailType.BLE_NOT_SUPPORTED);
            }
        });
    }

    /**
     * With a measurement running this becomes a DEVICE_OFF measurement error; otherwise the
     * connect listener gets BLE_OFF. If neither listener is set, nothing is reported.
     */
    @Override
    public void onOpenBLE() {
        handler.post(() -> {
            if (bleConnectListener != null && !reading) {
                Log.d(LOG_TAG, "onConnectionFail -> BLE_OFF");
                bleConnectListener.onConnectionFail(ConnectionFailType.BLE_OFF);
            } else if (reading && measureListener != null) {
                reading = false;
                Log.d(LOG_TAG, "onMeasureError -> DEVICE_OFF");
                measureListener.onMeasureError(MeasureFailType.DEVICE_OFF);
            }
        });
    }

    @Override
    public void onBleState(int bleState) {
        // Only states 100 to 105 get specific handling here; any other value is reported to the
        // connect listener as UNKNOW.
        switch (bleState) {
            case 100:
                bleCheckOpen();
                break;
            case 101: {

                // Scanning needs location on. A running scan is stopped first so a fresh one
                // starts; a second 101 while connecting is still true is treated as a failed
                // connection.
                if(gpsEnabled()) {
                    if (!connecting) {
                        connecting = true;
                        if (MonitorDataTransmissionManager.getInstance().isScanning()) {
                            MonitorDataTransmissionManager.getInstance().scan(false);
                        }
                        MonitorDataTransmissionManager.getInstance().scan(true);
                    } else {
                        // Clearing connecting here lets the next 101 start a new scan.
                        connecting = false;
                        handler.post(() -> {
                            if (bleConnectListener != null && !reading) {
                                Log.d(LOG_TAG, "onConnectionFail -> DEVICE_OFF");
                                bleConnectListener.onConnectionFail(ConnectionFailType.DEVICE_OFF);
                            } else if (reading && measureListener != null) {
                                reading = false;
                                Log.d(LOG_TAG, "onMeasureError -> DEVICE_OFF");
                                measureListener.onMeasureError(MeasureFailType.DEVICE_OFF);
                            }
                        });

                    }

                }
                else {
                    // Location off reaches the connect listener as GPS_OFF, but a running
                    // measurement gets DEVICE_OFF instead.
                    handler.post(() -> {
                        if (bleConnectListener != null && !reading) {
                            Log.d(LOG_TAG, "onConnectionFail -> GPS_OFF");
                            bleConnectListener.onConnectionFail(ConnectionFailType.GPS_OFF);
                        } else if (reading && measureListener != null) {
                            reading = false;
                            Log.d(LOG_TAG, "onMeasureError -> DEVICE_OFF");
                            measureListener.onMeasureError(MeasureFailType.DEVICE_OFF);
                        }
                    });
                }
                break;
            }
            case 102:
                // onConnecting is suppressed while a measurement is running.
                if (!reading) {
                    handler.post(() -> {
                        if (bleConnectListener != null) {
                            bleConnectListener.onConnecting();
                        }
                    });
                }
                break;
            case 103:
            case 104:
            case 105:
                if (!reading) {
                    // The return value is discarded; the connect outcome comes from the battery
                    // listener callbacks.
                    MonitorDataTransmissionManager.getInstance().getBatteryValue();
                }
                break;
            default:
                // Sent to the connect listener even while a measurement is running.
                handler.post(() -> {
                    Log.d(LOG_TAG, "onConnectionFail -> UNKNOW");
                    if (bleConnectListener != null) {
                        bleConnectListener.onConnectionFail(ConnectionFailType.UNKNOW);
                    }
                });
                break;
        }
    }


    /**
     * On API 23 and above, location counts as enabled unless LOCATION_MODE is off, and a missing
     * setting counts as disabled; below API 23 it always returns true.
     */
    private boolean gpsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            try {
                int locationMode = Settings.Secure.getInt(this.context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                return false;
            }
        }
        return true;
    }



    /**
     * Base for every measurement listener, carrying only the generic error; the subinterface a
     * caller implements decides which measurement startMeasure runs.
     */
    public interface MeasureListener {
        void onMeasureError(MeasureFailType error);
    }

    /**
     * The caller-facing connect listener, separate from the SDK interface of the same name that
     * this class implements.
     */
    public interface OnBleConnectListener {

        void onConnected();

        void onConnecting();

        void onConnectionFail(ConnectionFailType connectionFailType);
    }

    // ================================================================================================================================================= //
    // ================================================================ LISTENERS ======================================================================= //
    // ================================================================================================================================================= //

    public interface ECGListener extends MeasureListener {

        /**
         * ECG wave samples arrive as Integer from the SDK and are widened to float here.
         */
        void onMeasureWave(float value);

        void onMeasureResult(ECGDTO result);
    }

    public interface TemperatureListener extends MeasureListener {
        void onMeasureResult(TemperatureDTO result);
    }

    /**
     * Pressure-specific failures (AIR_LEAK, KEEP_QUIET) go to the PressureFailType overload;
     * precondition errors go to the inherited MeasureFailType method.
     */
    public interface PressureListener extends MeasureListener {
        void onMeasureResult(PressureDTO result);

        void onMeasureError(PressureFailType error);
    }

    public interface SPO2HListener extends MeasureListener {

        void onMeasureResult(SPO2HDTO result);

        void onMeasureWave(int value);

    }

    /**
     * Paper failures go to the BloodMeasureFailType overload, while device preconditions use the
     * inherited MeasureFailType method; onMeasureEvent reports progress without ending the
     * reading.
     */
    public interface BloodListener extends MeasureListener {
        void onMeasureError(BloodMeasureFailType error);

        void onMeasureEvent(BloodMeasureEventType event);

        void onMeasureResult(BloodMeasureDTO result);
    }

    /**
     * Marker interfaces: startMeasure checks them in the order glucose, cholesterol, uric acid,
     * and they select paper type 3, 9 or 8.
     */
    public interface GlucoseListener extends BloodListener {
    }

    public interface CholesterolListener extends BloodListener {
    }

    public interface UricAcidListener extends BloodListener {
    }

}
