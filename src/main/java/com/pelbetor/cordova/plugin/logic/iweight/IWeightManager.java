/*
 * Drives one scale session in two phases. First, connect() checks the device preconditions, hands
 * the user profile to the SDK and scans, and onConnectStateChanged turns the SDK states into
 * OnBleConnectListener calls. Then startMeasure() attaches a WeightListener, which the SDK's
 * weight, body result and error callbacks feed. The two listener fields and the connected flag are
 * the shared state, and every callback reads them. Each callback that ends a weighing clears
 * weightListener before calling out, so a weighing reports at most one ending. The SDK itself is a
 * process-wide singleton reached through getInstance.
 */
package com.pelbetor.cordova.plugin.logic.iweight;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.pelbetor.cordova.plugin.logic.iweight.models.UserWeight;
import com.pelbetor.cordova.plugin.logic.iweight.models.WeightDTO;
import com.pelbetor.cordova.plugin.logic.iweight.types.WeightFailType;
import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;

import java.util.Date;

import zalvotia.net.cn.sdk.iweightlibrary.BodyResult;
import zalvotia.net.cn.sdk.iweightlibrary.IWeightSDK;
import zalvotia.net.cn.sdk.iweightlibrary.OnScaleListener;
import zalvotia.net.cn.sdk.iweightlibrary.ScaleUser;

/**
 * Bridges the iWeight scale SDK to the plugin listeners. Only one session runs at a time:
 * connect() tears down any previous one first. Every listener call arrives on the main thread:
 * the SDK calls back on it, and the failures found here are posted to it. stopMeasure() and
 * disconnect() clear the listeners, so calls still queued reach nobody; both may be called any
 * number of times.
 */
public class IWeightManager implements OnScaleListener {

    /**
     * How long a scan may look for the scale before the connect fails with DEVICE_OFF.
     */
    private static final long SCAN_TIMEOUT_MS = 30000;

    /**
     * Per-instance tag built from the runtime class name, so a subclass logs under its own name.
     */
    private final String LOG_TAG = getClass().getSimpleName();

    private final Context context;
    /**
     * Bound to the main looper. Both the scan timeout and the posted failures go through it, and
     * disconnect empties it with removeCallbacksAndMessages.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Null outside a connect session; connect sets it and disconnect clears it.
     */
    private OnBleConnectListener connectListener;
    /**
     * Set by startMeasure. Cleared by stopMeasure, by disconnect, or by the first final reading,
     * error or drop.
     */
    private WeightListener weightListener;
    /**
     * Set once onConnected has been reported for the current session.
     */
    private boolean connected = false;

    public IWeightManager(Context context) {
        this.context = context;
    }

    /**
     * Static because it registers the app's key and secret with the SDK singleton; call it once
     * before any connect.
     */
    public static void bind(Activity activity, String key, String secret) {
        // Only the application context is handed over, not the Activity itself; a null activity
        // passes null.
        IWeightSDK.init(activity != null ? activity.getApplicationContext() : null, key, secret);
    }

    // ================================================================================================================================================= //
    // ================================================================ CONEXION BLUETOOTH ============================================================= //
    // ================================================================================================================================================= //

    /**
     * Reports onConnecting and onConnected once the scale is found, or onConnectionFail. Failures
     * found before scanning (BLE_NOT_SUPPORTED, NO_PERMISSIONS, GPS_OFF, BLE_OFF) are posted, so
     * they arrive after this call returns. A scan that finds no scale within SCAN_TIMEOUT_MS fails
     * with DEVICE_OFF.
     */
    public void connect(UserWeight user, OnBleConnectListener listener) {
        // disconnect() clears the listeners, so the new one must be set after this call.
        disconnect();
        connectListener = listener;

        // Checked before the SDK is touched, so a failing precondition never starts a scan or sets
        // the SDK user.
        final ConnectionFailType preconditionResult = checkConnectPreconditions();
        if (preconditionResult != null) {
            handler.post(() -> {
                if (connectListener != null) {
                    Log.d(LOG_TAG, "onConnectionFail -> " + preconditionResult);
                    connectListener.onConnectionFail(preconditionResult);
                }
            });
            // Returns before any SDK call, so no scan timeout is scheduled for this failure.
            return;
        }

        IWeightSDK sdk = IWeightSDK.getInstance();
        // The profile comes from UserWeight as id, sex, age, height and weight, in the positional
        // order that ScaleUser's constructor takes.
        sdk.setUser(new ScaleUser(user.getId(), user.getSex(), user.getAge(), user.getHeight(), user.getWeight()));
        // Set before startScan so that the scan's state changes reach this instance.
        sdk.setOnScaleListener(this);
        // Posted before the scan starts. STATE_CONNECTED removes it; otherwise it fires after
        // 30000 ms.
        handler.postDelayed(scanTimeout, SCAN_TIMEOUT_MS);
        sdk.startScan();
    }

    /**
     * Drops the listeners, the pending timeout and any failure still queued, then the link.
     */
    public void disconnect() {
        connectListener = null;
        weightListener = null;
        connected = false;
        // Removes every post of this handler, including the scan timeout and any queued DEVICE_OFF
        // or precondition failure. The handler is private to this instance, so no other code's
        // posts are touched.
        handler.removeCallbacksAndMessages(null);
        // SDK failures here are logged and swallowed, so disconnect never throws; the fields above
        // are already reset by then.
        try {
            IWeightSDK sdk = IWeightSDK.getInstance();
            // Detached before stopping and disconnecting, so any state change those calls raise
            // does not come back to this instance.
            sdk.setOnScaleListener(null);
            sdk.stopScan();
            sdk.disconnect();
        } catch (Exception e) {
            Log.e(LOG_TAG, e.toString());
        }
    }

    private final Runnable scanTimeout = () -> {
        // Stops the scan but leaves connectListener set; a new attempt needs another connect.
        IWeightSDK.getInstance().stopScan();
        if (connectListener != null) {
            Log.d(LOG_TAG, "onConnectionFail -> DEVICE_OFF");
            connectListener.onConnectionFail(ConnectionFailType.DEVICE_OFF);
        }
    };

    /**
     * Order matters: no adapter means no Bluetooth at all; then fine location (needed to scan),
     * the location setting, and Bluetooth on.
     */
    private ConnectionFailType checkConnectPreconditions() {
        // getDefaultAdapter returns null on a device without Bluetooth.
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null)
            return ConnectionFailType.BLE_NOT_SUPPORTED;
        else if (!permissionsGranted())
            return ConnectionFailType.NO_PERMISSIONS;
        else if (!gpsEnabled())
            return ConnectionFailType.GPS_OFF;
        else if (!bluetoothAdapter.isEnabled())
            return ConnectionFailType.BLE_OFF;
        // Null means every check passed, and connect goes on to scan.
        return null;
    }

    /**
     * Below API 23, permissions are granted at install.
     */
    private boolean permissionsGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only ACCESS_FINE_LOCATION is checked; if it is denied, connect reports
            // NO_PERMISSIONS before looking at the location setting.
            return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * BLE scanning needs location enabled from API 23. A missing setting counts as off.
     */
    private boolean gpsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                // Any mode other than OFF, such as battery saving or sensors only, counts as
                // enabled.
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                return false;
            }
        }
        return true;
    }

    // ================================================================================================================================================= //
    // ============================= ==================================== OPERACIONES DE MEDICION =========================================== ============================= //
    // ================================================================================================================================================= //

    /**
     * Every reading goes to the listener: zero or more with isFinalValue false, then one final
     * reading, or one error instead. The final reading or the error ends the weighing; later calls
     * need a new startMeasure. Without a connected scale it posts DEVICE_OFF.
     */
    public void startMeasure(WeightListener listener) {
        // Set even when not connected, so the posted failure can check whether this call is still
        // the current one.
        weightListener = listener;
        if (!connected) {
            handler.post(() -> {
                // A later startMeasure or stopMeasure made before this runs replaces or clears the
                // listener, and this stale DEVICE_OFF is then dropped.
                if (weightListener != null && weightListener == listener) {
                    // Cleared before the call so that a startMeasure made from inside
                    // onMeasureError keeps its new listener.
                    weightListener = null;
                    Log.d(LOG_TAG, "onMeasureError -> DEVICE_OFF");
                    listener.onMeasureError(WeightFailType.DEVICE_OFF);
                }
            });
        }
    }

    /**
     * Keeps the connection; only the listener is dropped.
     */
    public void stopMeasure() {
        weightListener = null;
    }

    // ================================================================================================================================================= //
    // ================================================================ SDK CALLBACKS ================================================================== //
    // ================================================================================================================================================= //

    @Override
    public void onConnectStateChanged(int state) {
        // Any other state value is ignored.
        switch (state) {
            case IWeightSDK.STATE_CONNECTING:
                Log.d(LOG_TAG, "STATE_CONNECTING");
                if (connectListener != null) {
                    connectListener.onConnecting();
                }
                break;
            case IWeightSDK.STATE_CONNECTED:
                Log.d(LOG_TAG, "STATE_CONNECTED");
                // The scale was found, so the pending DEVICE_OFF timeout must not fire.
                handler.removeCallbacks(scanTimeout);
                // Set before onConnected so that a startMeasure called from inside that callback
                // already sees the scale as connected.
                connected = true;
                if (connectListener != null) {
                    connectListener.onConnected();
                }
                break;
            case IWeightSDK.STATE_DISCONNECTED:
                Log.d(LOG_TAG, "STATE_DISCONNECTED");
                // A drop while connecting is not reported: the scan timeout still runs. After
                // onConnected it ends a weighing, or else fails the connection, with DEVICE_OFF.
                boolean wasConnected = connected;
                connected = false;
                // Only one listener hears a drop: an active weighing takes it, and the connect
                // listener is told only when no weighing was running.
                if (weightListener != null) {
                    WeightListener listener = weightListener;
                    // Cleared first for the same reason as in startMeasure. Since connected is
                    // already false, a startMeasure called from the callback gets a posted
                    // DEVICE_OFF.
                    weightListener = null;
                    Log.d(LOG_TAG, "onMeasureError -> DEVICE_OFF");
                    listener.onMeasureError(WeightFailType.DEVICE_OFF);
                } else if (wasConnected && connectListener != null) {
                    Log.d(LOG_TAG, "onConnectionFail -> DEVICE_OFF");
                    connectListener.onConnectionFail(ConnectionFailType.DEVICE_OFF);
                }
                break;
        }
    }

    @Override
    public void onRealTimeWeight(double weight) {
        if (weightListener != null) {
            // Intermediate readings keep the listener attached and are stamped with the phone's
            // clock on arrival; readings that arrive before startMeasure are dropped.
            weightListener.onMeasureResult(WeightDTO.createIntermediate(weight, new Date().getTime(), "device"));
        }
    }

    @Override
    public void onBodyResult(BodyResult result) {
        if (weightListener != null) {
            WeightListener listener = weightListener;
            // The body result is final: the listener is detached before it is called, so any later
            // SDK result goes nowhere until a new startMeasure.
            weightListener = null;
            // The arguments are positional, so their order must match WeightDTO.create's parameter
            // list; body age is converted to double to fit it.
            listener.onMeasureResult(WeightDTO.create(
                    result.getBodyFatRate(),
                    result.getBoneMass(),
                    result.getBmi(),
                    result.getBmr(),
                    (double) result.getBodyAge(),
                    result.getProteinRate(),
                    result.getMuscleRate(),
                    result.getSubcutaneousFatRate(),
                    result.getVisceralFat(),
                    result.getMoistureRate(),
                    result.getWeight(),
                    new Date().getTime(),
                    "device"));
        }
    }

    /**
     * Codes other than ERROR_UNSTABLE and ERROR_ADC are only logged, and the weighing goes on.
     */
    @Override
    public void onError(int errorCode) {
        final WeightFailType reason;
        switch (errorCode) {
            case IWeightSDK.ERROR_UNSTABLE:
                reason = WeightFailType.KEEP_QUIET;
                break;
            case IWeightSDK.ERROR_ADC:
                reason = WeightFailType.ADC_ERROR;
                break;
            default:
                Log.e(LOG_TAG, "onError -> " + errorCode);
                return;
        }
        // With no weighing running, KEEP_QUIET and ADC_ERROR are dropped without even a log line.
        if (weightListener != null) {
            WeightListener listener = weightListener;
            weightListener = null;
            Log.d(LOG_TAG, "onMeasureError -> " + reason);
            listener.onMeasureError(reason);
        }
    }

    // ================================================================================================================================================= //
    // ================================================================ LISTENERS ======================================================================= //
    // ================================================================================================================================================= //

    public interface OnBleConnectListener {

        /**
         * Called on STATE_CONNECTED, after connected is set, so startMeasure can be called from
         * here.
         */
        void onConnected();

        /**
         * Relayed from the SDK's STATE_CONNECTING each time it is reported.
         */
        void onConnecting();

        /**
         * Called for a failed precondition, a scan timeout, or a drop after onConnected while no
         * weighing is running. All of these use DEVICE_OFF except the precondition failures.
         */
        void onConnectionFail(ConnectionFailType connectionFailType);
    }

    public interface WeightListener {

        /**
         * Called for every reading; only the last one has isFinalValue true.
         */
        void onMeasureResult(WeightDTO result);

        /**
         * Ends the weighing: after this call, no more results reach this listener until it is
         * passed to startMeasure again.
         */
        void onMeasureError(WeightFailType error);
    }
}
