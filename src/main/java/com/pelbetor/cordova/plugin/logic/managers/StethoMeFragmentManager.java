/*
 * Connects a StethoMe stethoscope for a fragment and keeps the on-screen dialogs in step with the
 * connection state. connect() does not reach the device at once: it runs a permission chain
 * (location, then storage, then phone state), and only the last step calls
 * stethoMeManager.connect(this). Results come back through the listener methods here: connection
 * and measure failures, firmware update events, permission results and dialog clicks matched by
 * tag. Each of these resumes the chain, retries, or shows a dialog. Retries post connectTask on a
 * main-thread handler after 3000 ms, and the showLoading flag decides whether loading and
 * optional-update dialogs appear.
 */
package com.pelbetor.cordova.plugin.logic.managers;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureFailType;
import com.pelbetor.cordova.plugin.logic.stethome.StethoMeManager;
import com.pelbetor.cordova.plugin.logic.stethome.StethoMeasureListener;
import com.pelbetor.cordova.plugin.logic.utils.AppUtils;
import com.pelbetor.cordova.plugin.logic.utils.StringManager;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.HealthMonitorChargingDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringLoadingDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.MeasureTutorialDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measure_success.StethoscopeSuccessDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring.StethoMeMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring.StethoMeOnDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring.StethoscopeOnDialogViewController;
import com.pelbetor.cordova.plugin.video.customs.CustomAudioListener;
import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;
import com.stethome.ui.LungsExaminationView;
import com.stethome.ui.RecordingIndicatorView;

import java.util.Collection;

/**
 * Implements every listener it needs, so it can pass `this` to stethoMeManager.connect/update and
 * permissionsManager requests and receive all their callbacks in one object.
 */
public class StethoMeFragmentManager extends StethoFragmentManager
        implements StethoMeManager.StethoMeConnectListener, StethoMeOnDialogViewController.Callback, StethoscopeOnDialogViewController.Callback, PermissionsManager.PermissionsCallback, StethoMeManager.StethoMeUpdateListener {

    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    protected final String LOG_TAG = getClass().getSimpleName();
    /**
     * Dialog tags go to dialogManager.showDialog and come back in the onGenericDialog*Click
     * methods, whose switches dispatch on them. The values must stay distinct, and a single-click
     * tag not matched there falls through to bluetoothManager.dialogSingleClick.
     */
    private static final String WRITE_STORAGE_DIALOG = "write_storage_dialog";
    private static final String NEVER_ASK_WRITE_STORAGE_DIALOG = "never_ask_storage_dialog";
    private static final String LOCATION_DIALOG = "location_permissions_dialog";
    private static final String NEVER_ASK_LOCATION_DIALOG = "never_ask_location_dialog";
    private static final String PHONE_STATE_DIALOG = "phone_state_dialog";
    private static final String NEVER_ASK_PHONE_STATE_DIALOG = "never_ask_phone_state_dialog";
    public static final String UPDATED_AVAILABLE_DIALOG = "updated_available_dialog";
    public static final String UPDATED_SUCCESS_DIALOG = "updated_success_dialog";
    public static final String UPDATED_ERROR_DIALOG = "updated_error_dialog";
    private static final String UPDATED_REQUIRED_DIALOG = "updated_required_dialog";

    /**
     * Fragment used for string resources, permission requests, app settings and the activity
     * behind StringManager.
     */
    private Fragment context;
    /**
     * May be null; each use below checks it first.
     */
    private StethoFragmentManager.Callback callback;
    private PermissionsManager permissionsManager;
    private StethoMeManager stethoMeManager;
    private BluetoothManager bluetoothManager;
    private DialogManager dialogManager;
    /**
     * Defaults to true. When false, the connect paths skip the loading fragment, and an optional
     * firmware update goes straight to onConnected without a dialog.
     */
    private boolean showLoading = true;

    /**
     * The stethoscope and permission managers come from the provider, while each instance builds
     * its own BluetoothManager on the same DialogManager.
     */
    public StethoMeFragmentManager(Fragment context, ManagersProvider managersProvider, DialogManager dialogManager, StethoFragmentManager.Callback callback) {
        this.context = context;
        this.stethoMeManager = managersProvider.getStethoMeManager();
        this.bluetoothManager = new BluetoothManager(context, dialogManager);
        this.dialogManager = dialogManager;
        this.permissionsManager = managersProvider.getPermissionsManager();
        this.callback = callback;
    }

    /**
     * Starts the permission chain only when checkShowingAnyDialog allows it.
     */
    public void loadViewData() {
        if(checkShowingAnyDialog()) {
            connect();
        }
    }

    /**
     * Because && binds tighter than ||, this reads as loading || charging || deviceOff || (no
     * measuring popup && no success popup). Example: the measuring popup is up and nothing else
     * is, so this returns false and loadViewData does not reconnect in the middle of a
     * measurement.
     */
    public boolean checkShowingAnyDialog() {
        return dialogManager.isShowingLoading() || isShowingChargingDialog() || isShowingDeviceOFFDialog() || !isShowingStethoscopeDialogFragment() && !isShowingStethoscopeSuccessDialogFragment();
    }

    /**
     * Stops any running measurement before dropping the connection.
     */
    public void stop() {
        this.stethoMeManager.stopMeasure();
        disconnect();
    }

    /**
     * Removes any pending delayed retry first, so connectTask cannot run and reconnect after the
     * fragment is gone.
     */
    public void onDestroy() {
        this.connectHandler.removeCallbacks(connectTask);
        disconnect();
    }

    /**
     * Reconnects straight through stethoMeManager and does not re-run the permission chain. It is
     * posted with a 3000 ms delay by the failure handlers and connectDelayed.
     */
    private Runnable connectTask = new Runnable()
    {
        @Override
        public void run()
        {
            Log.i(LOG_TAG, "connect");
            stethoMeManager.connect(StethoMeFragmentManager.this);
        }
    };
    /**
     * Bound to the main looper, so retries run on the UI thread whichever thread reported the
     * failure.
     */
    private final Handler connectHandler = new Handler(Looper.getMainLooper());

    /**
     * The start of the permission chain. The device connect happens only when all three checks
     * pass.
     */
    @Override
    public void connect() {
        checkLocationPermisions();
    }

    private void disconnect() {
        this.stethoMeManager.disconnect();
    }

    @Override
    public void onConnectionFail(ConnectionFailType reason) {
        // A callback that returns true has handled the failure itself, so the default dialogs and
        // retries below are skipped.
        if(callback != null && callback.onConnectionFail(reason)) return;
        // Clears the current generic popup before the reason-specific handling below.
        dialogManager.dismissPopUpFragment();
        switch (reason) {
            case BLE_OFF:
                Log.d(LOG_TAG, "Bluetooth Apagado!");
                bluetoothManager.showEnableBluetoothDialog();
                break;
            case GPS_OFF:
                bluetoothManager.showEnableGPSDialog();
                Log.d(LOG_TAG, "GPS Apagado!");
                break;
            // Removes any pending retry before posting, so only one DEVICE_OFF retry is queued.
            // The CHARGING and UNKNOW branches post without removing.
            case DEVICE_OFF:
                showDeviceOFFDialog();
                connectHandler.removeCallbacks(connectTask);
                connectHandler.postDelayed(connectTask, 3000);
                Log.d(LOG_TAG, "Dispositivo Apagado!");
                break;
            case CHARGING:
                showChargingDialog();
                connectHandler.postDelayed(connectTask, 3000);
                break;
            // Logs only: no dialog and no retry.
            case BLE_NOT_SUPPORTED:
                Log.d(LOG_TAG, "Bluetooth No Soportado!");
                break;
            case UNKNOW:
                connectHandler.postDelayed(connectTask, 3000);
                Log.d(LOG_TAG, "Error Desconocido!");
                break;
            // Closes every dialog and restarts the chain from location permissions.
            case NO_PERMISSIONS:
                Log.d(LOG_TAG, "Sin Permisos!");
                hideAllDialogs();
                checkLocationPermisions();
                break;
        }
    }

    public void onConnecting() {
        Log.d(LOG_TAG, "Conectando!");
        if(callback != null) callback.onConnecting();
    }

    /**
     * Clears loading and any charging or device-off popup before telling the callback.
     */
    public void onConnected() {
        hideAllDialogs();
        Log.d(LOG_TAG, "onConnected!");
        if(callback != null) callback.onConnected();
    }

    @Override
    public void onUpdateAvailable(boolean required) {
        // A required update always shows its dialog. An optional one shows only while showLoading
        // is true and is otherwise treated as connected.
        if(showLoading() || required) {
            showUpdatedDialog(required);
        } else  {
            onConnected();
        }
    }

    @Override
    public void onUpdateStarted() {
        // Starts the progress text at 0. onUpdateProgress then rewrites the same loading fragment
        // with each percentage.
        dialogManager.showLoadingFragment(String.format(context.getString(R.string.stethome_update_progress), 0));
    }

    @Override
    public void onUpdateProgress(int percentage) {
        dialogManager.updateLoadingFragment(String.format(context.getString(R.string.stethome_update_progress), percentage));
    }

    @Override
    public void onFirmwareUpdateFinished(boolean isSuccessful) {
        // A failed update drops the connection before the error dialog is shown. Its button then
        // reports UPDATE_ERROR to the callback.
        if(!isSuccessful) {
            this.stethoMeManager.disconnect();
        }
        showUpdatedFinish(isSuccessful);
    }

    private void checkLocationPermisions(){
        // If no request is needed and both permissions are granted, it moves on to storage. If no
        // request is needed but they are not granted, it shows the settings dialog. Otherwise it
        // shows the explanation dialog, whose button (LOCATION_DIALOG) fires the system request.
        if (!permissionsManager.arePermissionRequestRequired(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, context)) {
            if (permissionsManager.arePermissionsGranted(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
                checkStoragePermisions();
            } else {
                showNeverAskAgainLocationDialog();
            }
        } else {
            showLocationPermissionsDialog();
        }
    }

    /**
     * Second step, with the same three-way logic as location for WRITE_EXTERNAL_STORAGE. On
     * success it moves on to phone state.
     */
    private void checkStoragePermisions() {
        if (!permissionsManager.isPermissionRequestRequired(Manifest.permission.WRITE_EXTERNAL_STORAGE , context)) {
            if (permissionsManager.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                checkPhoneStatePermisions();
            } else {
                showNeverAskWriteStorageAgainDialog();
            }
        } else {
            showWriteStoragePermissionsDialog();
        }
    }

    /**
     * Last step of the chain. Once granted, it swaps any charging or device-off popup for the
     * loading fragment, unless loading is already showing or disabled, and then connects.
     */
    private void checkPhoneStatePermisions() {
        if (!permissionsManager.isPermissionRequestRequired(Manifest.permission.READ_PHONE_STATE , context)) {
            if (permissionsManager.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
                if(!dialogManager.isShowingLoading() && showLoading()) {
                    hideChargingDialog();
                    hideDeviceOFFDialog();
                    dialogManager.showLoadingFragment(MeasuringLoadingDialogFragment.newInstance(R.drawable.img_mediciones_sthetoscope_1, context.getString(R.string.stethoscope_check_connected)));
                }
                this.stethoMeManager.connect(this);
            } else {
                showNeverAskPhoneStateAgainDialog();
            }
        } else {
            showPhoneStatePermissionsDialog();
        }
    }

    @Override
    public void onPermissionsRequested(int requestCode,
                                       Collection<String> grantedPermissions,
                                       Collection<String> deniedPermissions,
                                       Collection<String> neverAskPermissions) {
        // These codes match the ones passed to requestPermission(s) in onGenericDialogSingleClick.
        // Any other code is ignored.
        switch (requestCode) {
            case PermissionsManager.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE:
                writePermissionResult(deniedPermissions, neverAskPermissions);
                break;
            case PermissionsManager.LOCATION_REQUEST_CODE:
                locationPermissionResult(deniedPermissions, neverAskPermissions);
                break;
            case PermissionsManager.READ_PHONE_STATE_PERMISSION_REQUEST_CODE:
                phoneStatePermissionResult(deniedPermissions, neverAskPermissions);
                break;
        }
    }

    @Override
    public void onGenericDialogSingleClick(String tag) {
        switch (tag) {
            case WRITE_STORAGE_DIALOG:
                permissionsManager.requestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, this, PermissionsManager.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
                break;
            case LOCATION_DIALOG:
                permissionsManager.requestPermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, this, PermissionsManager.LOCATION_REQUEST_CODE);
                break;
            case PHONE_STATE_DIALOG:
                permissionsManager.requestPermission(context, Manifest.permission.READ_PHONE_STATE, this, PermissionsManager.READ_PHONE_STATE_PERMISSION_REQUEST_CODE);
                break;
            case UPDATED_REQUIRED_DIALOG:
                this.stethoMeManager.update(this);
                break;
            case UPDATED_SUCCESS_DIALOG:
                connect();
                break;
            case UPDATED_ERROR_DIALOG:
                if(callback != null && !callback.onConnectionFail(ConnectionFailType.UPDATE_ERROR)) {
                    callback.onStethoMeUpdateFail();
                }
                break;
            default:
                bluetoothManager.dialogSingleClick(tag);
                break;
        }
    }

    @Override
    public void onGenericDialogLeftClick(String tag) {
        // Declining the optional update continues as if connected, on the old firmware.
        switch (tag) {
            case UPDATED_AVAILABLE_DIALOG:
                onConnected();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGenericDialogRightClick(String tag) {
        switch (tag) {
            case UPDATED_AVAILABLE_DIALOG:
                // Accepting the optional update starts it. Progress then arrives through
                // onUpdateStarted and onUpdateProgress.
                this.stethoMeManager.update(StethoMeFragmentManager.this);
                break;
            // All three "never ask again" dialogs open the app settings screen. The return from it
            // lands in onActivityResult.
            case NEVER_ASK_WRITE_STORAGE_DIALOG:
            case NEVER_ASK_LOCATION_DIALOG:
            case NEVER_ASK_PHONE_STATE_DIALOG:
                AppUtils.startAppDetailSettingsForResult(context);
                break;
            default:
                break;
        }
    }

    /**
     * Handles every request code the same way. It connects directly rather than re-running the
     * permission chain, so any permission still missing is reported as NO_PERMISSIONS in
     * onConnectionFail.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dialogManager.dismissPopUpFragment();
        if(!dialogManager.isShowingLoading() && showLoading()) {
            dialogManager.showLoadingFragment(MeasuringLoadingDialogFragment.newInstance(R.drawable.img_mediciones_sthetoscope_1, context.getString(R.string.stethoscope_check_connected)));
        }
        this.stethoMeManager.connect(this);
    }

    /**
     * "Never ask" wins over a plain denial. Example: if the user denies location with "don't ask
     * again", neverAskPermissions is non-empty and the settings dialog shows even though
     * deniedPermissions is also non-empty. An empty denied set moves on to storage.
     */
    private void locationPermissionResult(Collection<String> deniedPermissions, Collection<String> neverAskPermissions) {
        if (!neverAskPermissions.isEmpty()) {
            showNeverAskAgainLocationDialog();
        } else if (deniedPermissions.isEmpty()) {
            checkStoragePermisions();
        } else {
            showLocationDeniedPermissionsDialog();
        }
    }

    /**
     * Same precedence as for location. A grant moves on to phone state.
     */
    private void writePermissionResult(Collection<String> deniedPermissions, Collection<String> neverAskPermissions) {
        if (!neverAskPermissions.isEmpty()) {
            showNeverAskWriteStorageAgainDialog();
        } else if (deniedPermissions.isEmpty()) {
            checkPhoneStatePermisions();
        } else {
            showWriteStorageDeniedPermissionsDialog();
        }
    }

    /**
     * A grant here ends the chain and connects, showing loading first when enabled and not already
     * visible.
     */
    private void phoneStatePermissionResult(Collection<String> deniedPermissions, Collection<String> neverAskPermissions) {
        if (!neverAskPermissions.isEmpty()) {
            showNeverAskPhoneStateAgainDialog();
        } else if (deniedPermissions.isEmpty()) {
            if(!dialogManager.isShowingLoading() && showLoading()) {
                dialogManager.showLoadingFragment(MeasuringLoadingDialogFragment.newInstance(R.drawable.img_mediciones_sthetoscope_1, context.getString(R.string.stethoscope_check_connected)));
            }
            stethoMeManager.connect(this);
        } else {
            showPhoneStateDeniedPermissionsDialog();
        }
    }

    /**
     * The location dialogs call hideAllDialogs first, while the storage and phone-state dialogs
     * below are shown on top of whatever is open.
     */
    private void showLocationPermissionsDialog() {
        hideAllDialogs();
        dialogManager.showDialog(context.getString(R.string.location_permission_required_title),
                context.getString(R.string.location_permission_required_message),
                context.getString(R.string._accept),
                LOCATION_DIALOG);
    }

    private void showLocationDeniedPermissionsDialog() {
        hideAllDialogs();
        dialogManager.showDialog(context.getString(R.string.location_permission_required_title),
                context.getString(R.string.location_permission_not_granted),
                context.getString(R.string._accept),
                LOCATION_DIALOG);
    }

    private void showNeverAskAgainLocationDialog() {
        hideAllDialogs();
        dialogManager.showDialog(context.getString(R.string.generic_error_title_permissions_denied),
                context.getString(R.string.location_permission_not_granted_permanetly),
                context.getString(R.string._cancel),
                context.getString(R.string._settings),
                NEVER_ASK_LOCATION_DIALOG);
    }

    private void showUpdatedDialog(boolean required) {
        hideAllDialogs();
        // A required update offers a single accept button. An optional one offers cancel and
        // accept, routed to the left and right click handlers.
        if(required) {
            dialogManager.showDialog(context.getString(R.string.stethome_update_required_title),
                    context.getString(R.string.stethome_update_required_message),
                    context.getString(R.string._accept),
                    UPDATED_REQUIRED_DIALOG);
        } else {
            dialogManager.showDialog(context.getString(R.string.stethome_update_available_title),
                    context.getString(R.string.stethome_update_available_message),
                    context.getString(R.string._cancel),
                    context.getString(R.string._accept),
                    UPDATED_AVAILABLE_DIALOG);
        }
    }

    private void showUpdatedFinish(boolean isSuccessful) {
        hideAllDialogs();
        // The success tag re-runs connect(), and the error tag reports UPDATE_ERROR in
        // onGenericDialogSingleClick.
        if(isSuccessful) {
            dialogManager.showDialog(context.getString(R.string.stethome_update_title),
                    context.getString(R.string.stethome_update_success),
                    context.getString(R.string._accept),
                    UPDATED_SUCCESS_DIALOG);
        } else {
            dialogManager.showDialog(context.getString(R.string.stethome_update_ko_title),
                    context.getString(R.string.stethome_update_ko_message),
                    context.getString(R.string._accept),
                    UPDATED_ERROR_DIALOG);
        }
    }

    /**
     * For DEVICE_OFF it reconnects immediately and shows the device-off popup. For CHARGING it
     * shows the charging popup and retries after 3000 ms. Other reasons only clear the current
     * popup.
     */
    @Override
    public void onMeasureError(MeasureFailType reason) {
        dialogManager.dismissPopUpFragment();
        switch (reason) {
            case DEVICE_OFF:
                this.stethoMeManager.connect(this);
                Log.d(LOG_TAG, "Dispositivo Apagado!");
                showDeviceOFFDialog();
                break;
            case CHARGING:
                showChargingDialog();
                connectHandler.postDelayed(connectTask, 3000);
                Log.d(LOG_TAG, "Cargando!");
                break;
        }
    }

    private void showWriteStoragePermissionsDialog() {
        dialogManager.showDialog(context.getString(R.string.write_storage_permission_required_title),
                context.getString(R.string.write_storage_permission_required_message),
                context.getString(R.string._accept),
                WRITE_STORAGE_DIALOG);
    }

    private void showWriteStorageDeniedPermissionsDialog() {
        dialogManager.showDialog(context.getString(R.string.write_storage_permission_required_title),
                context.getString(R.string.write_storage_permission_not_granted),
                context.getString(R.string._accept),
                WRITE_STORAGE_DIALOG);
    }

    /**
     * The permanent-denial text is read through a StringManager built on the host activity, unlike
     * the other messages, which use context.getString.
     */
    private void showNeverAskWriteStorageAgainDialog() {
        dialogManager.showDialog(context.getString(R.string.generic_error_title_permissions_denied),
                new StringManager(context.getActivity()).getString(R.string.write_storage_permission_not_granted_permanetly),
                context.getString(R.string._cancel),
                context.getString(R.string._settings),
                NEVER_ASK_WRITE_STORAGE_DIALOG);
    }

    private void showPhoneStatePermissionsDialog() {
        dialogManager.showDialog(context.getString(R.string.phone_state_permission_required_title),
                context.getString(R.string.phone_state_permission_required_message),
                context.getString(R.string._accept),
                PHONE_STATE_DIALOG);
    }

    private void showPhoneStateDeniedPermissionsDialog() {
        dialogManager.showDialog(context.getString(R.string.phone_state_permission_required_title),
                context.getString(R.string.phone_state_permission_not_granted),
                context.getString(R.string._accept),
                PHONE_STATE_DIALOG);
    }

    private void showNeverAskPhoneStateAgainDialog() {
        dialogManager.showDialog(context.getString(R.string.generic_error_title_permissions_denied),
                new StringManager(context.getActivity()).getString(R.string.phone_state_permission_not_granted_permanetly),
                context.getString(R.string._cancel),
                context.getString(R.string._settings),
                NEVER_ASK_PHONE_STATE_DIALOG);
    }

    /**
     * Clears the loading fragment, the generic popup and both named popups (charging and
     * device-off) in one call.
     */
    public void hideAllDialogs() {
        dialogManager.hideLoadingFragment();
        dialogManager.dismissPopUpFragment();
        hideChargingDialog();
        hideDeviceOFFDialog();
    }

    private boolean isShowingChargingDialog() {
        return dialogManager.isShowingPopUpFragment(HealthMonitorChargingDialogFragment.class.getSimpleName());
    }

    private void hideChargingDialog() {
        dialogManager.dismissPopUpFragment(HealthMonitorChargingDialogFragment.class.getSimpleName());
    }

    /**
     * Does nothing if the charging popup is already up, so repeated CHARGING reports do not stack
     * copies. Otherwise it clears the generic and device-off popups, keeping the two status popups
     * mutually exclusive.
     */
    private void showChargingDialog() {
        if (!dialogManager.isShowingPopUpFragment(HealthMonitorChargingDialogFragment.class.getSimpleName())) {
            dialogManager.dismissPopUpFragment();
            hideDeviceOFFDialog();
            dialogManager.showPopUpFragment(HealthMonitorChargingDialogFragment.newInstance(),HealthMonitorChargingDialogFragment.class.getSimpleName());
        }
    }

    private boolean isShowingDeviceOFFDialog() {
        return dialogManager.isShowingPopUpFragment(StethoMeOnDialogViewController.class.getSimpleName());
    }

    private boolean isShowingStethoscopeDialogFragment() {
        return dialogManager.isShowingPopUpFragment(StethoMeMeasuringDialogViewController.class.getSimpleName());
    }

    public boolean isShowingMeasureTutorialDialogFragment() {
        return dialogManager.isShowingPopUpFragment(MeasureTutorialDialogFragment.class.getSimpleName());
    }

    private boolean isShowingStethoscopeSuccessDialogFragment() {
        return dialogManager.isShowingPopUpFragment(StethoscopeSuccessDialogViewController.class.getSimpleName());
    }

    private void hideDeviceOFFDialog() {
        dialogManager.dismissPopUpFragment(StethoMeOnDialogViewController.class.getSimpleName());
    }

    /**
     * Mirrors showChargingDialog: a no-op when already visible, and otherwise it removes the
     * charging popup so only one status popup shows.
     */
    private void showDeviceOFFDialog() {
        if(!dialogManager.isShowingPopUpFragment(StethoMeOnDialogViewController.class.getSimpleName())) {
            dialogManager.dismissPopUpFragment();
            hideChargingDialog();
            dialogManager.showPopUpFragment(StethoMeOnDialogViewController.newInstance(),StethoMeOnDialogViewController.class.getSimpleName());
        }
    }

    /**
     * Only DEVICE_OFF and CHARGING have a popup. Any other reason shows nothing.
     */
    protected void showErrorDialog(MeasureFailType reason) {
        if(reason.equals(MeasureFailType.DEVICE_OFF)) {
            showDeviceOFFDialog();
        } else if(reason.equals(MeasureFailType.CHARGING)) {
            showChargingDialog();
        }
    }
    @Override
    public void setShowLoading(boolean show) {
        this.showLoading = show;
    }

    protected boolean showLoading() {
        return this.showLoading;
    }

    /**
     * Package-private delayed retry. It does not remove an already queued connectTask first.
     */
    void connectDelayed() {
        connectHandler.postDelayed(connectTask, 3000);
    }

    @Override
    public void startMeasure(StethoMeasureListener measureListener, CustomAudioListener stethoMeAudioListener) {
        // Configures the manager (upload disabled, pro lungs mode, audio listener) before starting
        // without views and with redo false. The listener cast throws ClassCastException if it is
        // not a StethoMeMeasureListener.
        stethoMeManager.setUploadDisable();
        stethoMeManager.setProLungsAuscultationMode();
        stethoMeManager.setStethoMeAudioListener(stethoMeAudioListener);
        stethoMeManager.startMeasure(null, null, (StethoMeManager.StethoMeMeasureListener) measureListener, false);
    }

    /**
     * Variant that passes the progress and lungs views and the redo flag straight through.
     */
    void startMeasure(RecordingIndicatorView rivProgress, LungsExaminationView leExamination, StethoMeManager.StethoMeMeasureListener measureListener, boolean redo) {
        stethoMeManager.startMeasure(rivProgress, leExamination, measureListener, redo);
    }

    @Override
    public void onStethoMeConnectClicked() {
        // Cancels a pending retry so the manual connect and a delayed one don't both run. It then
        // connects directly, without the permission chain.
        connectHandler.removeCallbacks(connectTask);
        if(!dialogManager.isShowingLoading() && showLoading()) {
            dialogManager.showLoadingFragment(MeasuringLoadingDialogFragment.newInstance(R.drawable.img_mediciones_sthetoscope_1, context.getString(R.string.stethoscope_check_connected)));
        }
        stethoMeManager.connect(this);
    }

    @Override
    public void onStethoCancelClicked() {
        // Cancels any pending retry before disconnecting, so the device is not reconnected after
        // the user cancels.
        connectHandler.removeCallbacks(connectTask);
        disconnect();
    }
}
