/*
 * Manages connecting a stethoscope from a fragment. connect() first checks location permissions,
 * then write-storage permissions, showing request, denied or never-ask dialogs as needed; only
 * when both are granted does it show a loading pop-up and ask the shared StethoscopeManager to
 * connect, with this object as the listener. Results come back through onConnecting, onConnected
 * and onConnectionFail, and measurement errors through onMeasureError. The owner's Callback gets
 * the first chance to handle a failure; otherwise this class shows charging or device-off pop-ups
 * and schedules reconnects 3000 ms later on a main-looper Handler. Dialog button clicks return by
 * tag to the onGenericDialog methods, and onDestroy disconnects and cancels pending retries.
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
import com.pelbetor.cordova.plugin.logic.stethome.StethoConnectListener;
import com.pelbetor.cordova.plugin.logic.stethome.StethoMeManager;
import com.pelbetor.cordova.plugin.logic.stethome.StethoMeasureListener;
import com.pelbetor.cordova.plugin.logic.stethoscope.StethoscopeManager;
import com.pelbetor.cordova.plugin.logic.utils.AppUtils;
import com.pelbetor.cordova.plugin.logic.utils.StringManager;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.HealthMonitorChargingDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringLoadingDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.MeasureTutorialDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measure_success.StethoscopeSuccessDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring.StethoMeMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring.StethoscopeOnDialogViewController;
import com.pelbetor.cordova.plugin.video.customs.CustomAudioListener;
import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;

import java.util.Collection;

public class StethoscopeFragmentManager extends StethoFragmentManager implements StethoConnectListener, StethoscopeOnDialogViewController.Callback, PermissionsManager.PermissionsCallback {

    /**
     * Dialog tags are how button clicks find their way back to the right branch in the
     * onGenericDialog methods, so each value must stay distinct and match the tag passed to
     * showDialog.
     */
    private static final String LOCATION_DIALOG = "location_permissions_dialog";
    private static final String WRITE_STORAGE_DIALOG = "write_storage_dialog";
    private static final String PHONE_STATE_DIALOG = "phone_state_dialog";

    /**
     * Tags for the two-button dialogs shown when a permission is refused permanently; a right
     * click on any of them opens the app's settings screen.
     */
    private static final String NEVER_ASK_LOCATION_DIALOG = "never_ask_location_dialog";
    private static final String NEVER_ASK_WRITE_STORAGE_DIALOG = "never_ask_storage_dialog";
    private static final String NEVER_ASK_PHONE_STATE_DIALOG = "never_ask_phone_state_dialog";

    /**
     * A single click on the update-required dialog is matched and does nothing, while the
     * update-available dialog only reacts to its left button.
     */
    public static final String UPDATED_AVAILABLE_DIALOG = "updated_available_dialog";
    private static final String UPDATED_REQUIRED_DIALOG = "updated_required_dialog";
    public static final String UPDATED_SUCCESS_DIALOG = "updated_success_dialog";
    public static final String UPDATED_ERROR_DIALOG = "updated_error_dialog";

    /**
     * Uses the runtime class, so a subclass logs under its own simple name.
     */
    protected final String LOG_TAG = getClass().getSimpleName();

    private StethoscopeManager stethoscopeManager;

    private DialogManager dialogManager;

    private BluetoothManager bluetoothManager;
    private PermissionsManager permissionsManager;

    private StethoFragmentManager.Callback callback;
    private Fragment context;

    /**
     * When false, every path that would show the loading pop-up skips it, but the connect call
     * itself still happens; it is changed only through setShowLoading.
     */
    private boolean showLoading = true;

    // Retries the connection to the stethoscope
    private Runnable connectTask = new Runnable() {
        @Override
        public void run() {
            Log.i(LOG_TAG, "connect");
            // This retry calls connect directly, without the permission checks or the loading
            // pop-up that connect() goes through.
            stethoscopeManager.connect(StethoscopeFragmentManager.this);
        }
    };

    /**
     * Retries run on the UI thread whoever posts them. Every retry posts the same connectTask
     * instance, so one removeCallbacks(connectTask) cancels all queued retries.
     */
    private final Handler connectHandler = new Handler(Looper.getMainLooper());

    /**
     * The stethoscope and permission managers come from the shared provider, while each instance
     * builds its own BluetoothManager on the same DialogManager.
     */
    public StethoscopeFragmentManager(Fragment context, ManagersProvider managersProvider, DialogManager dialogManager, StethoFragmentManager.Callback callback) {
        this.context = context;
        this.stethoscopeManager = managersProvider.getStethoscopeManager();
        this.bluetoothManager = new BluetoothManager(context, dialogManager);
        this.dialogManager = dialogManager;
        this.permissionsManager = managersProvider.getPermissionsManager();
        this.callback = callback;
    }

    public void loadViewData() {
        // Connects only when checkShowingAnyDialog is true. That leaves out the case where a
        // measuring or success pop-up is up and no loading, charging or device-off pop-up is
        // showing, so an ongoing measurement is not interrupted.
        if (checkShowingAnyDialog())
            connect();
    }

    /**
     * True if the loading, charging or device-off pop-up is showing, or if neither the measuring
     * nor the success pop-up is. Example: only the measuring pop-up open gives false; the
     * measuring and charging pop-ups open together give true.
     */
    public boolean checkShowingAnyDialog() {
        return (dialogManager.isShowingLoading() || isShowingChargingDialog() || isShowingDeviceOFFDialog() || (!isShowingStethoscopeDialogFragment() && !isShowingStethoscopeSuccessDialogFragment()));
    }

    /**
     * Disconnects but leaves queued retries in place, so a pending connectTask can still call
     * connect later; onDestroy also removes them.
     */
    public void stop(){
        disconnect();
    }

    public void onDestroy(){
        disconnect();
        // Removing the retries keeps connectTask from reconnecting once the owner is destroyed.
        connectHandler.removeCallbacks(connectTask);
    }

    /**
     * Public entry point; it always starts at the location check, so the device is never contacted
     * before both permission steps pass.
     */
    public void connect(){
        checkLocationPermisions();
    }

    private void disconnect(){
        stethoscopeManager.disconnect();
    }

    private void checkLocationPermisions() {
        // Three outcomes: a request is needed, which shows the explanatory dialog whose button
        // asks for the permissions; both are granted, which moves on to storage; anything else is
        // treated as permanently refused and shows the settings dialog.
        if (permissionsManager.arePermissionRequestRequired(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, context)) {
            showLocationPermissionsDialog();
        } else if (permissionsManager.arePermissionsGranted(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})){
            checkStoragePermisions();
        }else {
            showNeverAskAgainLocationDialog();
        }
    }

    private void checkStoragePermisions() {
        // Same three-way pattern for write storage, and a grant here is the last step before
        // startConnect.
        if(permissionsManager.isPermissionRequestRequired(Manifest.permission.WRITE_EXTERNAL_STORAGE, context)) {
            showWriteStoragePermissionsDialog();
        }else if (permissionsManager.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            startConnect();
        }else{
            showNeverAskWriteStorageAgainDialog();
        }
    }

    private void startConnect(){
        // The charging and device-off pop-ups are hidden so they don't remain behind the loading
        // pop-up. Nothing is shown if loading is already visible or showLoading is off, but
        // connect is called either way.
        if(!dialogManager.isShowingLoading() && isShowLoading()) {
            hideChargingDialog();
            hideDeviceOFFDialog();
            showLoadingFragment();
        }
        stethoscopeManager.connect(this);
    }

    @Override
    public void onPermissionsRequested(int requestCode, Collection<String> grantedPermissions, Collection<String> deniedPermissions, Collection<String> neverAskPermissions) {
        // These request codes must match the ones used in onGenericDialogSingleClick. Any other
        // code is ignored.
        switch (requestCode) {
            case PermissionsManager.LOCATION_REQUEST_CODE:
                // The granted collection is not used; each result handler decides only from the
                // denied and never-ask collections.
                locationPermissionResult(deniedPermissions, neverAskPermissions);
                break;
            case PermissionsManager.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE:
                writePermissionResult(deniedPermissions, neverAskPermissions);
                break;
            case PermissionsManager.READ_PHONE_STATE_PERMISSION_REQUEST_CODE:
                phoneStatePermissionResult(deniedPermissions, neverAskPermissions);
                break;
        }
    }

    @Override
    public void onGenericDialogSingleClick(String dialogTag) {
        switch (dialogTag) {
            case LOCATION_DIALOG:
                // The result comes back through onPermissionsRequested with the same request code
                // passed here.
                permissionsManager.requestPermissions(context,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, this,
                        PermissionsManager.LOCATION_REQUEST_CODE);
                break;
            case WRITE_STORAGE_DIALOG:
                permissionsManager.requestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, this, PermissionsManager.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
                break;
            case PHONE_STATE_DIALOG:
                permissionsManager.requestPermission(context, Manifest.permission.READ_PHONE_STATE, this, PermissionsManager.READ_PHONE_STATE_PERMISSION_REQUEST_CODE);
                break;
            case UPDATED_SUCCESS_DIALOG:
                // After a successful update the flow starts over from the permission checks
                // instead of connecting directly.
                connect();
                break;
            case UPDATED_ERROR_DIALOG:
                // With a callback, UPDATE_ERROR is offered through onConnectionFail first, and
                // onStethoMeUpdateFail runs only if that returns false. With a null callback the
                // click does nothing.
                if (callback != null)
                    if (!callback.onConnectionFail(ConnectionFailType.UPDATE_ERROR))
                        callback.onStethoMeUpdateFail();
                break;
            case UPDATED_REQUIRED_DIALOG:
                break;
            default:
                // Any tag not matched above goes to bluetoothManager, which owns the enable-GPS
                // and enable-Bluetooth dialogs that onConnectionFail opens.
                bluetoothManager.dialogSingleClick(dialogTag);
        }
    }

    @Override
    public void onGenericDialogLeftClick(String dialogTag) {
        switch (dialogTag) {
            case UPDATED_AVAILABLE_DIALOG:
                // Proceeds exactly as a successful connection: all dialogs close and the
                // callback's onConnected is called.
                onConnected();
                break;
        }
    }

    @Override
    public void onGenericDialogRightClick(String dialogTag) {
        switch (dialogTag) {
            case NEVER_ASK_LOCATION_DIALOG:
            case NEVER_ASK_WRITE_STORAGE_DIALOG:
            case NEVER_ASK_PHONE_STATE_DIALOG:
                // All three permanently refused cases send the user to the same app-details
                // settings screen.
                AppUtils.startAppDetailSettingsForResult(context);
                break;
        }
    }

    @Override
    public void onConnectionFail(ConnectionFailType reason) {

        // The callback gets the first say: true means it handled the failure.
        if (callback != null && callback.onConnectionFail(reason))
            return;

        // Any generic pop-up is closed before failure-specific UI is shown, even for reasons that
        // show nothing afterwards.
        dialogManager.dismissPopUpFragment();

        // UPDATE_ERROR, and any other value not listed here, gets no handling beyond the pop-up
        // dismissal above.
        switch (reason) {
            case BLE_NOT_SUPPORTED:
                Log.d(LOG_TAG, "Bluetooth No Soportado!");
                break;
            case CHARGING:
                // The charging case only schedules a retry in 3000 ms; no charging pop-up is shown
                // on this path.
                connectHandler.postDelayed(connectTask, 3000);
                break;
            case DEVICE_OFF:
                showDeviceOFFDialog();
                // Removing first leaves one queued retry after each device-off report, whereas the
                // CHARGING and UNKNOW branches post without removing.
                connectHandler.removeCallbacks(connectTask);
                connectHandler.postDelayed(connectTask, 3000);
                Log.d(LOG_TAG, "Dispositivo Apagado!");
                break;
            case GPS_OFF:
                bluetoothManager.showEnableGPSDialog();
                Log.d(LOG_TAG, "GPS Apagado!");
                break;
            case BLE_OFF:
                Log.d(LOG_TAG, "Bluetooth Apagado!");
                bluetoothManager.showEnableBluetoothDialog();
                break;
            case NO_PERMISSIONS:
                Log.d(LOG_TAG, "Sin Permisos!");
                // All dialogs are cleared, and the permission chain starts again from location so
                // the user is asked again.
                hideAllDialogs();
                checkLocationPermisions();
                break;
            case UNKNOW:
                connectHandler.postDelayed(connectTask, 3000);
                Log.d(LOG_TAG, "Error Desconocido!");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored. Any returning activity result reconnects straight
        // away and skips the permission chain.
        dialogManager.dismissPopUpFragment();
        if(!dialogManager.isShowingLoading() && isShowLoading())
            showLoadingFragment();
        stethoscopeManager.connect(this);
    }

    @Override
    public void onConnecting() {
        Log.d(LOG_TAG, "onConnecting!");
        if (callback != null)
            callback.onConnecting();
    }

    @Override
    public void onConnected() {
        // Clearing every dialog here closes the loading pop-up and any leftover charging or
        // device-off pop-up once the link is up.
        hideAllDialogs();
        Log.d(LOG_TAG, "onConnected!");
        if (callback != null)
            callback.onConnected();
    }

    private void locationPermissionResult(Collection<String> deniedPermissions, Collection<String> neverAskPermissions) {
        // Never-ask is checked first, so one permanently refused permission wins over others that
        // were granted. Example: coarse granted and fine set to never ask shows the settings
        // dialog. An empty denied set means everything was granted.
        if (!neverAskPermissions.isEmpty()) {
            showNeverAskAgainLocationDialog();
        } else if (deniedPermissions.isEmpty()) {
            checkStoragePermisions();
        } else {
            showLocationDeniedPermissionsDialog();
        }
    }

    private void writePermissionResult(Collection<String> deniedPermissions, Collection<String> neverAskPermissions) {
        // Same precedence as the location result, and a full grant goes through startConnect,
        // which also hides the charging and device-off pop-ups.
        if (!neverAskPermissions.isEmpty()) {
            showNeverAskWriteStorageAgainDialog();
        } else if (deniedPermissions.isEmpty()) {
            startConnect();
        } else {
            showWriteStorageDeniedPermissionsDialog();
        }
    }

    private void phoneStatePermissionResult(Collection<String> deniedPermissions, Collection<String> neverAskPermissions) {
        if (!neverAskPermissions.isEmpty()) {
            showNeverAskPhoneStateAgainDialog();
        } else if (deniedPermissions.isEmpty()) {
            // A grant here connects directly. Unlike startConnect, it does not hide the charging
            // or device-off pop-ups first.
            if(!dialogManager.isShowingLoading() && isShowLoading())
                showLoadingFragment();
            stethoscopeManager.connect(this);
        } else {
            showPhoneStateDeniedPermissionsDialog();
        }
    }

    private void showLocationPermissionsDialog(){
        // Hiding everything first makes the permission prompt replace the loading pop-up instead
        // of stacking on it.
        hideAllDialogs();
        dialogManager.showDialog(
                context.getString(R.string.location_permission_required_title),
                context.getString(R.string.location_permission_required_message),
                context.getString(R.string._accept),
                LOCATION_DIALOG);
    }

    private void showLocationDeniedPermissionsDialog(){
        hideAllDialogs();
        dialogManager.showDialog(
                context.getString(R.string.location_permission_required_title),
                context.getString(R.string.location_permission_not_granted),
                context.getString(R.string._accept),
                LOCATION_DIALOG);
    }

    private void showNeverAskAgainLocationDialog(){
        hideAllDialogs();
        dialogManager.showDialog(
                context.getString(R.string.generic_error_title_permissions_denied),
                context.getString(R.string.location_permission_not_granted_permanetly),
                context.getString(R.string._cancel),
                context.getString(R.string._settings),
                NEVER_ASK_LOCATION_DIALOG);
    }

    /**
     * The required variant has one button whose click is ignored. The optional variant has cancel
     * and accept buttons, and only its left-button click is handled.
     */
    private void showUpdatedDialog(boolean isRequired) {
        hideAllDialogs();
        if (isRequired) {
            dialogManager.showDialog(
                    context.getString(R.string.stethome_update_required_title),
                    context.getString(R.string.stethome_update_required_message),
                    context.getString(R.string._accept),
                    UPDATED_REQUIRED_DIALOG);
        } else {
            dialogManager.showDialog(
                    context.getString(R.string.stethome_update_available_title),
                    context.getString(R.string.stethome_update_available_message),
                    context.getString(R.string._cancel),
                    context.getString(R.string._accept),
                    UPDATED_AVAILABLE_DIALOG);
        }
    }

    /**
     * A click on the success dialog reconnects through connect(), and a click on the failure
     * dialog reports UPDATE_ERROR to the callback.
     */
    private void showUpdatedFinish(boolean isSuccessful) {
        hideAllDialogs();
        if (isSuccessful) {
            dialogManager.showDialog(
                    context.getString(R.string.stethome_update_title),
                    context.getString(R.string.stethome_update_success),
                    context.getString(R.string._accept),
                    UPDATED_SUCCESS_DIALOG);
        } else {
            dialogManager.showDialog(
                    context.getString(R.string.stethome_update_ko_title),
                    context.getString(R.string.stethome_update_ko_message),
                    context.getString(R.string._accept),
                    UPDATED_ERROR_DIALOG);
        }
    }

    @Override
    public void onMeasureError(MeasureFailType reason) {
        // The device-off case reconnects at once and shows the device-off pop-up. The charging
        // case shows the charging pop-up and retries in 3000 ms. Other reasons only close the
        // generic pop-up.
        dialogManager.dismissPopUpFragment();
        switch (reason) {
            case DEVICE_OFF:
                stethoscopeManager.connect(this);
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

    private void showWriteStoragePermissionsDialog(){
        // Unlike the location dialogs, the storage and phone-state dialogs are shown without
        // calling hideAllDialogs first, so a loading pop-up may stay open beneath them.
        dialogManager.showDialog(
                context.getString(R.string.write_storage_permission_required_title),
                context.getString(R.string.write_storage_permission_required_message),
                context.getString(R.string._accept),
                WRITE_STORAGE_DIALOG);
    }

    private void showWriteStorageDeniedPermissionsDialog(){
        dialogManager.showDialog(
                context.getString(R.string.write_storage_permission_required_title),
                context.getString(R.string.write_storage_permission_not_granted),
                context.getString(R.string._accept),
                WRITE_STORAGE_DIALOG);
    }

    private void showNeverAskWriteStorageAgainDialog(){
        dialogManager.showDialog(
                context.getString(R.string.generic_error_title_permissions_denied),
                new StringManager(context.getActivity()).getString(R.string.write_storage_permission_not_granted_permanetly),
                context.getString(R.string._cancel),
                context.getString(R.string._settings),
                NEVER_ASK_WRITE_STORAGE_DIALOG);
    }

    private void showPhoneStatePermissionsDialog(){
        // The button on this dialog requests READ_PHONE_STATE, and the answer is handled by
        // phoneStatePermissionResult.
        dialogManager.showDialog(
                context.getString(R.string.phone_state_permission_required_title),
                context.getString(R.string.phone_state_permission_required_message),
                context.getString(R.string._accept),
                PHONE_STATE_DIALOG);
    }

    private void showPhoneStateDeniedPermissionsDialog(){
        dialogManager.showDialog(
                context.getString(R.string.phone_state_permission_required_title),
                context.getString(R.string.phone_state_permission_not_granted),
                context.getString(R.string._accept),
                PHONE_STATE_DIALOG);
    }

    private void showNeverAskPhoneStateAgainDialog(){
        dialogManager.showDialog(
                context.getString(R.string.generic_error_title_permissions_denied),
                new StringManager(context.getActivity()).getString(R.string.phone_state_permission_not_granted_permanetly),
                context.getString(R.string._cancel),
                context.getString(R.string._settings),
                NEVER_ASK_PHONE_STATE_DIALOG);
    }

    @Override
    public void hideAllDialogs() {
        dialogManager.hideLoadingFragment();
        dialogManager.dismissPopUpFragment();
        hideChargingDialog();
        hideDeviceOFFDialog();
    }

    private boolean isShowingChargingDialog(){
        // Tagged pop-ups use the class simple name as their tag, so the show, hide and check
        // methods must all use the same class.
        return dialogManager.isShowingPopUpFragment(HealthMonitorChargingDialogFragment.class.getSimpleName());
    }

    private void hideChargingDialog(){
        dialogManager.dismissPopUpFragment(HealthMonitorChargingDialogFragment.class.getSimpleName());
    }

    private void showChargingDialog(){
        // Does nothing if the charging pop-up is already up, so repeated charging reports don't
        // stack copies. Otherwise it closes the generic and device-off pop-ups, so charging and
        // device-off never show together.
        if (!dialogManager.isShowingPopUpFragment(HealthMonitorChargingDialogFragment.class.getSimpleName())) {
            dialogManager.dismissPopUpFragment();
            hideDeviceOFFDialog();
            dialogManager.showPopUpFragment(HealthMonitorChargingDialogFragment.newInstance(), HealthMonitorChargingDialogFragment.class.getSimpleName());
        }
    }

    private boolean isShowingDeviceOFFDialog(){
        // The device-off pop-up is a StethoscopeOnDialogViewController, and this class implements
        // its Callback to handle the connect and cancel buttons.
        return dialogManager.isShowingPopUpFragment(StethoscopeOnDialogViewController.class.getSimpleName());
    }

    private boolean isShowingStethoscopeDialogFragment(){
        return dialogManager.isShowingPopUpFragment(StethoMeMeasuringDialogViewController.class.getSimpleName());
    }

    public boolean isShowingMeasureTutorialDialogFragment(){
        return dialogManager.isShowingPopUpFragment(MeasureTutorialDialogFragment.class.getSimpleName());
    }

    private boolean isShowingStethoscopeSuccessDialogFragment(){
        return dialogManager.isShowingPopUpFragment(StethoscopeSuccessDialogViewController.class.getSimpleName());
    }

    private void hideDeviceOFFDialog(){
        dialogManager.dismissPopUpFragment(StethoscopeOnDialogViewController.class.getSimpleName());
    }

    private void showDeviceOFFDialog(){
        // The mirror image of showChargingDialog: it is a no-op when already shown and closes the
        // charging pop-up before opening.
        if (!dialogManager.isShowingPopUpFragment(StethoscopeOnDialogViewController.class.getSimpleName())) {
            dialogManager.dismissPopUpFragment();
            hideChargingDialog();
            StethoscopeOnDialogViewController stethoscopeOnDialogFragment = StethoscopeOnDialogViewController.newInstance();
            dialogManager.showPopUpFragment(stethoscopeOnDialogFragment, StethoscopeOnDialogViewController.class.getSimpleName());
        }
    }

    protected void showErrorDialog(MeasureFailType reason){
        // Only DEVICE_OFF and CHARGING have a pop-up; any other reason shows nothing.
        if (reason.equals(MeasureFailType.DEVICE_OFF)){
            showDeviceOFFDialog();
        } else if (reason.equals(MeasureFailType.CHARGING)){
            showChargingDialog();
        }
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    protected boolean isShowLoading() {
        return showLoading;
    }

    protected void showLoadingFragment(){
        // Loading pop-up with the stethoscope icon and the check-connection message; it is removed
        // by hideAllDialogs.
        dialogManager.showLoadingFragment(MeasuringLoadingDialogFragment.newInstance(R.drawable.stethoscope_blue,
                context.getString(R.string.health_monitor_check_connected)));
    }

    void connectDelayed(){
        // Posts without removing a pending retry, so several calls can queue several connect
        // attempts.
        connectHandler.postDelayed(connectTask, 3000);
    }

    public void startMeasure(StethoMeasureListener measureListener, CustomAudioListener stethoMeAudioListener) {
        // The audio listener is set before the measurement starts, so the listener is in place
        // when measuring begins.
        stethoscopeManager.setStethoMeAudioListener(stethoMeAudioListener);
        stethoscopeManager.startMeasure(measureListener);
    }

    void startMeasure(StethoMeManager.StethoMeMeasureListener measureListener) {
        // This overload leaves any previously set audio listener in place.
        stethoscopeManager.startMeasure(measureListener);
    }

    @Override
    public void onStethoMeConnectClicked() {
        // The pending retry is cancelled so it doesn't fire a second connect right after this
        // immediate one.
        connectHandler.removeCallbacks(connectTask);
        if(!dialogManager.isShowingLoading() && isShowLoading())
            showLoadingFragment();
        stethoscopeManager.connect(this);
    }

    @Override
    public void onStethoCancelClicked() {
        // Clearing retries before disconnecting stops the reconnect loop, which would otherwise
        // connect again later.
        connectHandler.removeCallbacks(connectTask);
        disconnect();
    }
}
