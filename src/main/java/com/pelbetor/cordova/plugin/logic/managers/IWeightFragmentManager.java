/*
 * Runs a Bluetooth scale connection on behalf of a Fragment. connect() stores the user and weight,
 * checks the location permissions, may show a loading dialog and then calls IWeightManager.connect
 * with a profile built from the stored values. Connection and measure failures come back through
 * onConnectionFail and onMeasureError, which choose a dialog and, for some reasons, post
 * connectTask on the main-looper handler to retry after 3000 ms. Permission results, dialog button
 * clicks and the return from app settings all lead back to the connect step. The pending retry and
 * the shown dialogs are shared state, and onDestroy drops the retry.
 */
package com.pelbetor.cordova.plugin.logic.managers;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Weight;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.GenderType;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.iweight.IWeightManager;
import com.pelbetor.cordova.plugin.logic.iweight.models.UserWeight;
import com.pelbetor.cordova.plugin.logic.iweight.types.WeightFailType;
import com.pelbetor.cordova.plugin.logic.utils.AppUtils;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringLoadingDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measuring.WeightOnDialogViewController;
import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;

import java.util.Collection;

public class IWeightFragmentManager implements IWeightManager.OnBleConnectListener, WeightOnDialogViewController.Callback, PermissionsManager.PermissionsCallback {

	/**
	 * Uses the runtime class name, so a subclass logs under its own name.
	 */
	protected final String LOG_TAG = this.getClass().getSimpleName();

	/**
	 * Tags passed to dialogManager when a dialog is shown and matched in the click handlers to
	 * route each button press.
	 */
	private static final String PERMISSIONS_DIALOG = "permissions_permissions_dialog";
	private static final String LOCATION_DIALOG = "location_permissions_dialog";
	private static final String NEVER_ASK_LOCATION_DIALOG = "never_ask_location_dialog";

	private IWeightManager iWeightManager;
	private BluetoothManager bluetoothManager;
	private DialogManager dialogManager;
	private PermissionsManager permissionsManager;

	private Fragment context;
	private Callback callback;

	private User user;
	private Weight weight;

	/**
	 * Read through the overridable showLoading(); when false, the connect steps skip the
	 * connecting loading fragment.
	 */
	private boolean showLoading = true;

	/**
	 * Retries skip the permission check and reconnect with whatever user and weight were stored
	 * last.
	 */
	private Runnable connectTask = () -> {
		Log.i(LOG_TAG, "connect");
		connectIWeightManager();
	};
	/**
	 * Bound to the main looper, so delayed retries and the dialog calls they trigger run on the UI
	 * thread.
	 */
	private final Handler connectHandler = new Handler(Looper.getMainLooper());

	public IWeightFragmentManager(Fragment context, IWeightManager iWeightManager, DialogManager dialogManager,
								  PermissionsManager permissionsManager, Callback callback) {
		this.context = context;
		this.iWeightManager = iWeightManager;
		this.bluetoothManager = new BluetoothManager(context, dialogManager);
		this.dialogManager = dialogManager;
		this.permissionsManager = permissionsManager;
		this.callback = callback;
	}

	/**
	 * The measure is stopped before the link is dropped.
	 */
	public void stop() {
		iWeightManager.stopMeasure();
		disconnect();
	}

	/**
	 * Reconnects only while the loading dialog or the device-off pop-up is still up, meaning a
	 * connection attempt was in progress, and reuses the stored user and weight.
	 */
	public void loadViewData() {
		if (dialogManager.isShowingLoading() || isShowingDeviceOFFDialog()) {
			connect(user, weight);
		}
	}

	public void onDestroy() {
		// The queued retry is removed first so connectTask cannot reconnect after the owner is
		// destroyed.
		connectHandler.removeCallbacks(connectTask);
		disconnect();
	}

	public void connect() {
		// With null user and weight, connectIWeightManager falls back to its default profile
		// values.
		connect(null, null);
	}

	public void connect(User user, Weight weight) {
		this.user = user;
		this.weight = weight;
		checkLocationPermisions();
	}

	private void disconnect() {
		iWeightManager.disconnect();
	}

	// WeightOnDialogViewController.Callback

	@Override
	public void onWeightConnectClicked() {
		// Removing first keeps at most one retry queued; the connection is torn down and retried 3
		// s later.
		connectHandler.removeCallbacks(connectTask);
		stop();
		connectHandler.postDelayed(connectTask, 3000);
	}

	@Override
	public void onWeightCancelClicked() {
		// Cancelling drops any queued retry and the link but leaves the dialogs to the caller.
		connectHandler.removeCallbacks(connectTask);
		disconnect();
	}

	// IWeightManager.OnBleConnectListener

	@Override
	public void onConnectionFail(ConnectionFailType reason) {
		// The callback gets the first chance. Returning true means it handled the failure, and no
		// dialog or retry is set up here. stop() runs in every case.
		if (callback == null || !callback.onConnectionFail(reason)) {
			// The current pop-up is dismissed before a reason-specific dialog replaces it.
			dialogManager.dismissPopUpFragment();
			switch (reason) {
				// Unsupported hardware is only logged; no dialog is shown and no retry is queued.
				case BLE_NOT_SUPPORTED:
					Log.d(LOG_TAG, "Bluetooth No Soportado!");
					break;
				case BLE_OFF:
					Log.d(LOG_TAG, "Bluetooth Apagado!");
					bluetoothManager.showEnableBluetoothDialog();
					break;
				case GPS_OFF:
					bluetoothManager.showEnableGPSDialog();
					Log.d(LOG_TAG, "GPS Apagado!");
					break;
				// While the scale stays off, each failure re-posts the retry, so it polls every 3
				// s: fail, wait 3 s, connect, fail again. The pop-up is created only once.
				case DEVICE_OFF:
					showDeviceOFFDialog();
					connectHandler.removeCallbacks(connectTask);
					connectHandler.postDelayed(connectTask, 3000);
					Log.d(LOG_TAG, "Dispositivo Apagado!");
					break;
				case NO_PERMISSIONS:
					// No retry here, because reconnecting without the permissions would fail the
					// same way.
					connectHandler.removeCallbacks(connectTask);
					showNoPermissionsDialog();
					break;
				case UNKNOW:
					connectHandler.removeCallbacks(connectTask);
					connectHandler.postDelayed(connectTask, 3000);
					Log.d(LOG_TAG, "Error Desconocido!");
					break;
			}
		}
		stop();
	}

	@Override
	public void onConnecting() {
		Log.d(LOG_TAG, "Conectando!");
		if (callback != null) {
			callback.onConnecting();
		}
	}

	@Override
	public void onConnected() {
		// Clears the loading fragment, any pop-up and the device-off pop-up once the link is up.
		hideAllDialogs();
		Log.d(LOG_TAG, "onConnected!");
		if (callback != null) {
			callback.onConnected();
		}
	}


	private void checkLocationPermisions() {
		// The request counts as possible only when both permissions are still requestable. If it
		// is, an explanation dialog is shown whose button makes the request. If not, having both
		// permissions granted leads straight to connecting, and otherwise the settings dialog is
		// shown.
		if (!permissionsManager.arePermissionRequestRequired(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, context)) {
			if (permissionsManager.arePermissionsGranted(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
				dialogManager.dismissPopUpFragment();
				if (!dialogManager.isShowingLoading() && showLoading()) {
					dialogManager.showLoadingFragment(MeasuringLoadingDialogFragment.newInstance(R.drawable.ico_bascula_on, context.getString(R.string.weight_connecting_message)));
				}
				connectIWeightManager();
			} else {
				showNeverAskAgainLocationDialog();
			}
		} else {
			showLocationPermissionsDialog();
		}
	}

	@Override
	public void onPermissionsRequested(int requestCode, Collection<String> grantedPermissions, Collection<String> deniedPermissions, Collection<String> neverAskPermissions) {
		// Only location results are handled; other request codes are ignored.
		switch (requestCode) {
			case PermissionsManager.LOCATION_REQUEST_CODE:
				locationPermissionResult(deniedPermissions, neverAskPermissions);
				break;
		}
	}

	public void onGenericDialogSingleClick(String dialogTag) {
		switch (dialogTag) {
			case PERMISSIONS_DIALOG:
				// The permission-error dialog's button just closes it.
				break;
			case LOCATION_DIALOG:
				// The explanation dialog's button triggers the runtime request; its result arrives
				// in onPermissionsRequested.
				permissionsManager.requestPermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, this, PermissionsManager.LOCATION_REQUEST_CODE);
				break;
			default:
				// Any other tag is handed to bluetoothManager.
				bluetoothManager.dialogSingleClick(dialogTag);
				break;
		}
	}

	public void onGenericDialogRightClick(String dialogTag) {
		switch (dialogTag) {
			case NEVER_ASK_LOCATION_DIALOG:
				// Opens the app's settings screen for a result; returning from it lands in
				// onActivityResult.
				AppUtils.startAppDetailSettingsForResult(context);
				break;
		}
	}

	/**
	 * Request and result codes are ignored. Every return reconnects directly, without checking the
	 * permissions again.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		dialogManager.dismissPopUpFragment();
		if (!dialogManager.isShowingLoading() && showLoading()) {
			dialogManager.showLoadingFragment(MeasuringLoadingDialogFragment.newInstance(R.drawable.ico_bascula_on, context.getString(R.string.weight_connecting_message)));
		}
		connectIWeightManager();
	}

	private void locationPermissionResult(Collection<String> deniedPermissions, Collection<String> neverAskPermissions) {
		// Never-ask takes precedence over denied. For example, coarse granted but fine denied with
		// no rationale shows the settings dialog, not the request dialog.
		if (!neverAskPermissions.isEmpty()) {
			showNeverAskAgainLocationDialog();
		} else {
			if (deniedPermissions.isEmpty()) {
				if (!dialogManager.isShowingLoading() && showLoading()) {
					dialogManager.showLoadingFragment(MeasuringLoadingDialogFragment.newInstance(R.drawable.ico_bascula_on, context.getString(R.string.weight_connecting_message)));
				}
				connectIWeightManager();
			} else {
				// Still askable, so the request dialog is shown again and its button re-requests.
				showLocationDeniedPermissionsDialog();
			}
		}
	}

	private void showNoPermissionsDialog() {
		// Every show method hides all dialogs first, so only one dialog is ever on screen.
		hideAllDialogs();
		dialogManager.showDialog(context.getString(R.string.iweight_permission_error_title),
				context.getString(R.string.iweight_permission_error_message),
				context.getString(R.string._accept),
				PERMISSIONS_DIALOG
		);
	}

	private void showLocationPermissionsDialog() {
		hideAllDialogs();
		dialogManager.showDialog(context.getString(R.string.location_permission_required_title),
				context.getString(R.string.location_permission_required_message),
				context.getString(R.string._accept),
				LOCATION_DIALOG
		);
	}

	private void showLocationDeniedPermissionsDialog() {
		hideAllDialogs();
		dialogManager.showDialog(context.getString(R.string.location_permission_required_title),
				context.getString(R.string.location_permission_not_granted),
				context.getString(R.string._accept),
				LOCATION_DIALOG
		);
	}

	private void showNeverAskAgainLocationDialog() {
		hideAllDialogs();
		// Two-button variant. The right button is routed to onGenericDialogRightClick, which opens
		// the app settings.
		dialogManager.showDialog(context.getString(R.string.generic_error_title_permissions_denied),
				context.getString(R.string.location_permission_not_granted_permanetly),
				context.getString(R.string._cancel),
				context.getString(R.string._settings),
				NEVER_ASK_LOCATION_DIALOG
		);
	}

	/**
	 * Unlike onConnectionFail, this does not consult the callback or call stop(). Only DEVICE_OFF
	 * queues a retry, and any reason not listed only dismisses the pop-up.
	 */
	public void onMeasureError(WeightFailType reason) {
		dialogManager.dismissPopUpFragment();
		switch (reason) {
			case DEVICE_OFF:
				showDeviceOFFDialog();
				connectHandler.removeCallbacks(connectTask);
				connectHandler.postDelayed(connectTask, 3000);
				Log.d(LOG_TAG, "Dispositivo Apagado!");
				break;
			case KEEP_QUIET:
				dialogManager.showErrorDialog(context.getString(R.string.iweight_error), "Error");
				Log.d(LOG_TAG, "KEEP_QUIET!");
				break;
			case ADC_ERROR:
				dialogManager.showErrorDialog(context.getString(R.string.iweight_adc_error), "Error");
				Log.d(LOG_TAG, "ADC_ERROR!");
				break;
		}
	}

	//Loading and Popups
	public void hideAllDialogs() {
		dialogManager.hideLoadingFragment();
		dialogManager.dismissPopUpFragment();
		hideDeviceOFFDialog();
	}

	private boolean isShowingDeviceOFFDialog() {
		// The device-off pop-up is identified by the WeightOnDialogViewController simple name used
		// as its tag.
		return dialogManager.isShowingPopUpFragment(WeightOnDialogViewController.class.getSimpleName());
	}

	private void hideDeviceOFFDialog() {
		dialogManager.dismissPopUpFragment(WeightOnDialogViewController.class.getSimpleName());
	}

	private void showDeviceOFFDialog() {
		// The guard keeps repeated DEVICE_OFF failures, which arrive every 3 s, from recreating
		// the pop-up.
		if(!dialogManager.isShowingPopUpFragment(WeightOnDialogViewController.class.getSimpleName())) {
			dialogManager.dismissPopUpFragment();
			dialogManager.showPopUpFragment(WeightOnDialogViewController.newInstance(), WeightOnDialogViewController.class.getSimpleName());
		}
	}

	protected void showErrorDialog(WeightFailType reason) {
		// Only DEVICE_OFF produces a dialog; other reasons are ignored.
		if(reason.equals(WeightFailType.DEVICE_OFF))
			showDeviceOFFDialog();
	}

	// Getters - Setters -

	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}

	protected boolean showLoading() {
		return showLoading;
	}

	public void connectDelayed() {
		// Queues a connection 3 s from now that skips the permission check.
		connectHandler.postDelayed(connectTask, 3000);
	}

	public void startMeasure(IWeightManager.WeightListener measureListener) {
		iWeightManager.startMeasure(measureListener);
	}

	// Gender is sent as 2 for female, 1 otherwise; default profile values are used when no user or weight is set
	private void connectIWeightManager(){
		// Weight is sent in tenths. For example, a 45-year-old female user 165 cm tall weighing
		// 62.5 gives (id, 2, 45, 165, 625). With nothing stored the profile is (0, 1, 37, 178,
		// 780), where 780 means 78.0.
		this.iWeightManager.connect(UserWeight.create(
				user != null ? user.getId() : 0,
				(user != null && user.getGender().equals(GenderType.FEMALE)) ? 2 : 1,
				user != null && user.getYears() != null ? user.getYears().intValue() : 37,
				user != null ? user.getHeight().intValue() : 178,
				weight != null ? (int) (weight.getValue() * 10.0) : 780
		), this);
	}

	/**
	 * Optional listener: every use of callback is null-checked, so it may be null.
	 */
	public interface Callback {

		void onConnected();

		void onConnecting();

		boolean onConnectionFail(ConnectionFailType reason);
	}
}
