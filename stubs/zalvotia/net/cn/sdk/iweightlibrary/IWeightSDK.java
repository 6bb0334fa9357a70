// Stand-in for the iWeight scale SDK (zalvotia.net.cn.sdk.iweightlibrary, an AAR not served by
// Maven Central): scan-and-connect to a Bluetooth LE body-composition scale, then report its
// readings. It talks to no hardware. The scale exists only through the static entry points at
// the end (switchOn, switchOff, deliverWeight, deliverResult, deliverError), which a test or the
// example calls to hand it what a real scale would send; it never makes up a reading.
package zalvotia.net.cn.sdk.iweightlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One instance per process. Every listener call is posted to the main thread, in the order the
 * scale sent it, and is dropped if the app calls disconnect() before it runs.
 */
public final class IWeightSDK {

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    /** The person moved while being weighed, so the weight never settled. */
    public static final int ERROR_UNSTABLE = 1;
    /** The scale's impedance (ADC) measurement failed. */
    public static final int ERROR_ADC = 2;

    private static IWeightSDK instance;

    private OnScaleListener listener;
    private boolean scanning = false;
    private int state = STATE_DISCONNECTED;
    /** Bumped on every disconnect the app asks for, so calls still queued are dropped. */
    private int link = 0;

    /** Whether the (stand-in) scale is switched on and advertising. */
    private boolean scaleOn = false;

    private IWeightSDK() {
    }

    public static synchronized IWeightSDK getInstance() {
        if (instance == null) {
            instance = new IWeightSDK();
        }
        return instance;
    }

    /**
     * Registers the app's key and secret. The stand-in neither keeps nor checks them.
     */
    public static void init(Context context, String appKey, String appSecret) {
    }

    public synchronized void setOnScaleListener(OnScaleListener listener) {
        this.listener = listener;
    }

    /**
     * The profile sent to the scale on connection; the body composition depends on it. The
     * stand-in scale is handed its whole reading (deliverResult), so it does not keep the profile.
     */
    public void setUser(ScaleUser user) {
    }

    /**
     * Scans until a scale is found, then connects to it (STATE_CONNECTING, STATE_CONNECTED) and
     * stops scanning. It never times out by itself: the caller stops it.
     */
    public synchronized void startScan() {
        scanning = true;
        if (scaleOn && state == STATE_DISCONNECTED) {
            connectFoundScale();
        }
    }

    public synchronized void stopScan() {
        scanning = false;
    }

    /**
     * Stops scanning and drops the link. No state callback follows a disconnect the app asked
     * for. Safe to call at any time.
     */
    public synchronized void disconnect() {
        scanning = false;
        state = STATE_DISCONNECTED;
        link++;
    }

    private void connectFoundScale() {
        scanning = false;
        state = STATE_CONNECTING;
        post(l -> l.onConnectStateChanged(STATE_CONNECTING));
        state = STATE_CONNECTED;
        post(l -> l.onConnectStateChanged(STATE_CONNECTED));
    }

    private interface Call {
        void on(OnScaleListener listener);
    }

    private void post(Call call) {
        final int postedLink = link;
        new Handler(Looper.getMainLooper()).post(() -> {
            OnScaleListener l;
            synchronized (IWeightSDK.this) {
                l = postedLink == link ? listener : null;
            }
            if (l != null) {
                call.on(l);
            }
        });
    }

    // ============================== Stand-in entry points (tests, example) ==============================

    /**
     * Switches the scale on: a running scan finds it and connects; otherwise the next scan does.
     */
    public static void switchOn() {
        IWeightSDK sdk = getInstance();
        synchronized (sdk) {
            sdk.scaleOn = true;
            if (sdk.scanning && sdk.state == STATE_DISCONNECTED) {
                sdk.connectFoundScale();
            }
        }
    }

    /**
     * Switches the scale off: a connected or connecting link drops (STATE_DISCONNECTED).
     */
    public static void switchOff() {
        IWeightSDK sdk = getInstance();
        synchronized (sdk) {
            sdk.scaleOn = false;
            if (sdk.state != STATE_DISCONNECTED) {
                sdk.state = STATE_DISCONNECTED;
                // Readings already sent still arrive, before the drop.
                sdk.post(l -> l.onConnectStateChanged(STATE_DISCONNECTED));
            }
        }
    }

    /**
     * The scale sends a weight that is still settling, in kg.
     *
     * @return false (and nothing is sent) when no scale is connected
     */
    public static boolean deliverWeight(double weight) {
        IWeightSDK sdk = getInstance();
        synchronized (sdk) {
            if (sdk.state != STATE_CONNECTED) {
                return false;
            }
            sdk.post(l -> l.onRealTimeWeight(weight));
            return true;
        }
    }

    /**
     * The scale sends the final reading of a weighing.
     *
     * @return false (and nothing is sent) when no scale is connected
     */
    public static boolean deliverResult(BodyResult result) {
        IWeightSDK sdk = getInstance();
        synchronized (sdk) {
            if (sdk.state != STATE_CONNECTED) {
                return false;
            }
            sdk.post(l -> l.onBodyResult(result));
            return true;
        }
    }

    /**
     * The same final reading given value by value (as BodyResult's constructor takes them), for
     * callers that can only pass numbers, such as a steps file of the example.
     */
    public static boolean deliverResult(double weight, double bmi, double bodyFatRate, double muscleRate,
                                        double moistureRate, double boneMass, double bmr, double visceralFat,
                                        double subcutaneousFatRate, double proteinRate, int bodyAge) {
        return deliverResult(new BodyResult(weight, bmi, bodyFatRate, muscleRate, moistureRate, boneMass, bmr,
                visceralFat, subcutaneousFatRate, proteinRate, bodyAge));
    }

    /**
     * The scale reports an error (ERROR_UNSTABLE or ERROR_ADC).
     *
     * @return false (and nothing is sent) when no scale is connected
     */
    public static boolean deliverError(int errorCode) {
        IWeightSDK sdk = getInstance();
        synchronized (sdk) {
            if (sdk.state != STATE_CONNECTED) {
                return false;
            }
            sdk.post(l -> l.onError(errorCode));
            return true;
        }
    }
}
