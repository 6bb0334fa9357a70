/*
 * Drives a health-monitor connection from a hosting Fragment. connect() checks location
 * permissions, then write-storage permission, and shows request, denied or settings dialogs
 * through the DialogManager; once both pass, it calls HealthMonitorManager.connect with this
 * object as listener. Dialog clicks, permission results and returns from settings all re-enter
 * that chain, and the return from settings skips the permission checks. Connection and measure
 * failures show Bluetooth, GPS, charging or device-off dialogs, and several of them schedule
 * connectTask on a main-thread Handler 3000 ms later. The optional Callback can take over
 * connection failures and hears about connecting and connected events.
 */
package com.pelbetor.cordova.plugin.logic.managers;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureFailType;
import com.pelbetor.cordova.plugin.logic.utils.AppUtils;
import com.pelbetor.cordova.plugin.logic.utils.StringManager;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.HealthMonitorChargingDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.HealthMonitorOnDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringLoadingDialogFragment;
import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;

import java.util.Collection;

public class HealthMonitorFragmentManager implements HealthMonitorManager.OnBleConnectListener,
											HealthMonitorOnDialogFragment.Callback,
											HealthMonitorChargingDialogFragment.Callback,
											PermissionsManager.PermissionsCallback
{
	/**
	 * getClass() gives the runtime class, so a subclass logs under its own name.
	 */
	protected final String LOG_TAG = this.getClass().getSimpleName();

	private Fragment context;

	private HealthMonitorManager healthMonitorManager;
	private BluetoothManager bluetoothManager;
	private DialogManager dialogManager;
	private PermissionsManager permissionsManager;

	private Callback callback;

	/**
	 * Decides whether a loading fragment is shown before a connect; when false, connects go ahead
	 * with no loading overlay. Read through the overridable showLoading().
	 */
	private boolean showLoading = true;

	/**
	 * Dialog tags come back through onGenericDialogSingleClick and onGenericDialogRightClick,
	 * where they decide which action a button click starts.
	 */
	private final static String LOCATION_DIALOG = "location_permissions_dialog";
	private final static String NEVER_ASK_LOCATION_DIALOG = "never_ask_location_dialog";

	private final static String WRITE_STORAGE_DIALOG = "write_storage_dialog";
	private final static String NEVER_ASK_WRITE_STORAGE_DIALOG = "never_ask_storage_dialog";

	/**
	 * Target of every delayed retry. It connects directly, skipping the permission checks and the
	 * loading fragment.
	 */
	private Runnable connectTask = new Runnable()
	{
		@Override
		public void run()
		{
			Log.i(LOG_TAG, "connect");
			healthMonitorManager.connect(HealthMonitorFragmentManager.this);
		}
	};

	/**
	 * Bound to the main looper, so connectTask runs on the UI thread whichever thread posts it.
	 * removeCallbacks on this handler is the only way pending retries are cancelled.
	 */
	private final Handler connectHandler = new Handler(Looper.getMainLooper());



	public HealthMonitorFragmentManager(Fragment context, HealthMonitorManager healthMonitorManager, DialogManager dialogManager, PermissionsManager permissionsManager, Callback callback)
	{

		this.context = context;
		this.healthMonitorManager = healthMonitorManager;
		// Built with the same DialogManager, so the Bluetooth and GPS dialogs it shows go through
		// the manager this class dismisses pop-ups from.
		this.bluetoothManager = new BluetoothManager(context, dialogManager);
		this.dialogManager = dialogManager;
		this.permissionsManager = permissionsManager;
		this.callback = callback;
	}

	public void loadViewData()
	{
		// Restarts the permission and connect chain only while a loading, charging or device-off
		// dialog is on screen; with none showing, this does nothing.
		if (this.isShowingAnyDialog())
			this.connect();
	}

	public boolean isShowingAnyDialog()
	{
		return this.dialogManager.isShowingLoading() || this.isShowingChargingDialog() || this.isShowingDeviceOFFDialog();
	}

	public void stop()
	{
		// A queued retry is dropped too, so it cannot reconnect after the stop.
		this.connectHandler.removeCallbacks(connectTask);
		// Stops any running measure before disconnecting; onDestroy skips this step.
		this.healthMonitorManager.stopMeasure();
		this.disconnect();
	}

	public void onDestroy()
	{
		this.connectHandler.removeCallbacks(connectTask);
		this.disconnect();
	}

	public void connect()
	{
		// Each step of the chain may stop at a dialog and resume later from a click or a
		// permission result.
		this.checkLocationPermisions();
	}

	@Override
	public void onConnectClicked()
	{

		// Cancels a pending retry so only this attempt runs, then connects at once without
		// rechecking permissions.
		this.connectHandler.removeCallbacks(connectTask);
		if(!this.dialogManager.isShowingLoading() && this.showLoading())
			this.dialogManager.showLoadingFragment(MeasuringLoadingDialogFragment.newInstance(R.drawable.ico_monitor,this.context.getString(R.string.health_monitor_check_connected)));
		this.healthMonitorManager.connect(this);
	}

	private void disconnect()
	{
		this.healthMonitorManager.disconnect();
	}

	@Override
	public void onCancelClicked()
	{
		this.connectHandler.removeCallbacks(connectTask);
		disconnect();
	}

	@Override
	public void onConnectionFail(ConnectionFailType reason)
	{
		// Failures are handled here unless a callback is set and returns true.
		if (this.callback == null || !this.callback.onConnectionFail(reason))
		{
			// Clears any generic pop-up before the case-specific dialog. The charging and
			// device-off dialogs are handled by their show methods, which dismiss each other.
			this.dialogManager.dismissPopUpFragment();

			switch (reason)
			{
				// Only logged: no dialog and no retry follow, so the flow ends here.
				case BLE_NOT_SUPPORTED:
					Log.d(LOG_TAG, "Bluetooth No Soportado!");
					break;

				case BLE_OFF:
					Log.d(LOG_TAG, "Bluetooth Apagado!");
					// No retry is scheduled for BLE_OFF or GPS_OFF. What happens next depends on
					// the enable dialog, whose clicks reach bluetoothManager through
					// onGenericDialogSingleClick.
					this.bluetoothManager.showEnableBluetoothDialog();
					break;

				case GPS_OFF:
					this.bluetoothManager.showEnableGPSDialog();
					Log.d(LOG_TAG, "GPS Apagado!");
					break;

				case DEVICE_OFF:
					// Shows the device-off dialog and posts a retry after 3000 ms. A retry that
					// fails the same way lands here again and posts again, until another outcome
					// arrives or the task is removed.
					showDeviceOFFDialog();
					this.connectHandler.postDelayed(connectTask, 3000);
					Log.d(LOG_TAG, "Dispositivo Apagado!");

					break;

				case CHARGING:
					showChargingDialog();
					this.connectHandler.postDelayed(connectTask, 3000);
					break;

				default:
					// Any other reason retries after 3000 ms with no dialog, because the generic
					// pop-up was already dismissed above.
					this.connectHandler.postDelayed(connectTask, 3000);
					Log.d(LOG_TAG, "Error Desconocido!");
					break;
			}
		}
	}

	@Override
	public void onConnecting()
	{
		Log.d(LOG_TAG, "Conectando!");
		if (this.callback != null) this.callback.onConnecting();
	}

	@Override
	public void onConnected()
	{
		// Removes every connect-phase dialog before the callback is told, so none stays over the
		// host.
		this.hideAllDialogs();
		Log.d(LOG_TAG, "onConnected!");
		if (this.callback != null) this.callback.onConnected();
	}

	private void checkLocationPermisions()
	{
		// Both location permissions are checked together. When no request is required but they are
		// not granted, the settings dialog is offered instead of a request. When a request is
		// required, an explanation dialog comes first, and its button starts the request.
		if (!this.permissionsManager.arePermissionRequestRequired(new String[]{
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION,
		}, context))
		{
			if (this.permissionsManager.arePermissionsGranted(new String[]{
					Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.ACCESS_FINE_LOCATION,
			}))
			{
				this.checkStoragePermisions();
			}
			else
			{
				this.showNeverAskAgainLocationDialog();
			}
		}
		else
		{
			this.showLocationPermissionsDialog();
		}
	}

	private void checkStoragePermisions()
	{
		if (!this.permissionsManager.isPermissionRequestRequired(Manifest.permission.WRITE_EXTERNAL_STORAGE, context))
		{
			if (this.permissionsManager.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
			{
				// On success it dismisses the generic pop-up. It hides the charging and device-off
				// dialogs only when it is about to show the loading fragment.
				this.dialogManager.dismissPopUpFragment();
				if(!this.dialogManager.isShowingLoading() && this.showLoading()){
					this.hideChargingDialog();
					this.hideDeviceOFFDialog();
					this.dialogManager.showLoadingFragment(MeasuringLoadingDialogFragment.newInstance(R.drawable.ico_monitor, this.context.getString(R.string.health_monitor_check_connected)));
				}
				this.healthMonitorManager.connect(this);
			}
			else
			{
				this.showNeverAskWriteStorageAgainDialog();
			}
		}
		else
		{
			this.showWriteStoragePermissionsDialog();
		}
	}

	@Override
	public void onPermissionsRequested(int requestCode, Collection<String> grantedPermissions, Collection<String> deniedPermissions, Collection<String> neverAskPermissions)
	{
		// Request codes not listed here are ignored.
		switch (requestCode)
		{
			case PermissionsManager.LOCATION_REQUEST_CODE:
				locationPermissionResult(deniedPermissions, neverAskPermissions);
				break;
			case PermissionsManager.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE:
				writePermissionResult(deniedPermissions, neverAskPermissions);
				break;
		}
	}

	/**
	 * The request codes must match the cases in onPermissionsRequested. Any tag not handled
	 * here is passed to bluetoothManager.
	 */
	public void onGenericDialogSingleClick(String tag)
	{
		switch (tag){
			case LOCATION_DIALOG:
				this.permissionsManager.requestPermissions(this.context, new String[] {
						Manifest.permission.ACCESS_COARSE_LOCATION,
						Manifest.permission.ACCESS_FINE_LOCATION
				},this,PermissionsManager.LOCATION_REQUEST_CODE);
				break;
			case WRITE_STORAGE_DIALOG:
				this.permissionsManager.requestPermission(this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE,this,PermissionsManager.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
				break;
			default:
				this.bluetoothManager.dialogSingleClick(tag);
				break;
		}
	}

	public void onGenericDialogRightClick(String tag)
	{
		// Only the two never-ask dialogs react to the right button, by opening the app's detail
		// settings; other tags are ignored.
		switch (tag){
			case NEVER_ASK_LOCATION_DIALOG:
			case NEVER_ASK_WRITE_STORAGE_DIALOG:
				AppUtils.startAppDetailSettingsForResult(this.context);
				break;
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Reconnects whatever the request or result code, without rechecking permissions.
		this.dialogManager.dismissPopUpFragment();
		if(!this.dialogManager.isShowingLoading() && this.showLoading())
			this.dialogManager.showLoadingFragment(MeasuringLoadingDialogFragment.newInstance(R.drawable.ico_monitor,this.context.getString(R.string.health_monitor_check_connected)));
		this.healthMonitorManager.connect(this);
	}

	private void locationPermissionResult(Collection<String> deniedPermissions, Collection<String> neverAskPermissions)
	{
		// Never-ask is tested before plain denial. Example: fine granted and coarse never-ask
		// gives the settings dialog; both denied without never-ask gives the denied dialog, whose
		// LOCATION_DIALOG button asks again; none denied moves on to the storage check.
		if (!neverAskPermissions.isEmpty())
		{
			this.showNeverAskAgainLocationDialog();
		}
		else
		{
			if (deniedPermissions.isEmpty())
			{
				this.checkStoragePermisions();
			}
			else
			{
				this.showLocationDeniedPermissionsDialog();
			}
		}
	}

	private void writePermissionResult(Collection<String> deniedPermissions, Collection<String> neverAskPermissions)
	{
		if (!neverAskPermissions.isEmpty())
		{
			this.showNeverAskWriteStorageAgainDialog();
		}
		else
		{
			if (deniedPermissions.isEmpty())
			{
				// Mirrors locationPermissionResult, but on success it connects directly instead of
				// calling checkStoragePermisions, so pop-ups are not dismissed here.
				if(!this.dialogManager.isShowingLoading() && this.showLoading())
					this.dialogManager.showLoadingFragment(MeasuringLoadingDialogFragment.newInstance(R.drawable.ico_monitor,this.context.getString(R.string.health_monitor_check_connected)));
				this.healthMonitorManager.connect(this);
			}
			else
			{
				this.showWriteStorageDeniedPermissionsDialog();
			}
		}
	}

	private void showLocationPermissionsDialog(){
		// The location dialogs call hideAllDialogs first, so the loading fragment goes too; the
		// write-storage dialogs below do not.
		this.hideAllDialogs();
		this.dialogManager.showDialog(this.context.getString(R.string.location_permission_required_title),this.context.getString(R.string.location_permission_required_message),this.context.getString(R.string._accept),LOCATION_DIALOG);
	}

	private void showLocationDeniedPermissionsDialog(){
		this.hideAllDialogs();
		this.dialogManager.showDialog(this.context.getString(R.string.location_permission_required_title),this.context.getString(R.string.location_permission_not_granted),this.context.getString(R.string._accept),LOCATION_DIALOG);
	}

	private void showNeverAskAgainLocationDialog()
	{
		this.hideAllDialogs();
		// Two buttons: cancel, and settings, which onGenericDialogRightClick turns into the app
		// settings screen.
		this.dialogManager.showDialog(
				this.context.getString(R.string.generic_error_title_permissions_denied),
				this.context.getString(R.string.location_permission_not_granted_permanetly),
				this.context.getString(R.string._cancel),
				this.context.getString(R.string._settings),
				NEVER_ASK_LOCATION_DIALOG);
	}

	private void showWriteStorageDeniedPermissionsDialog(){
		// Reuses WRITE_STORAGE_DIALOG, so its button sends a fresh storage permission request.
		this.dialogManager.showDialog(this.context.getString(R.string.write_storage_permission_required_title),this.context.getString(R.string.write_storage_permission_not_granted),this.context.getString(R.string._accept),WRITE_STORAGE_DIALOG);
	}

	private void showWriteStoragePermissionsDialog()
	{
		this.dialogManager.showDialog(this.context.getString(R.string.write_storage_permission_required_title),this.context.getString(R.string.write_storage_permission_required_message),this.context.getString(R.string._accept),WRITE_STORAGE_DIALOG);
	}

	private void showNeverAskWriteStorageAgainDialog()
	{
		this.dialogManager.showDialog(
				this.context.getString(R.string.generic_error_title_permissions_denied),
				new StringManager(this.context.getActivity()).getString(R.string.write_storage_permission_not_granted_permanetly),
				this.context.getString(R.string._cancel),
				this.context.getString(R.string._settings),
				NEVER_ASK_WRITE_STORAGE_DIALOG);
	}

	public void onMeasureError(MeasureFailType reason)
	{
		this.dialogManager.dismissPopUpFragment();

		switch (reason)
		{
			// DEVICE_OFF reconnects at once rather than after a delay. If that connect fails,
			// onConnectionFail takes over, including its delayed retries.
			case DEVICE_OFF:
				showDeviceOFFDialog();
				this.healthMonitorManager.connect(this);
				Log.d(LOG_TAG, "Dispositivo Apagado!");
				break;

			case CHARGING:
				showChargingDialog();
				this.connectHandler.postDelayed(connectTask, 3000);
				Log.d(LOG_TAG, "Cargando!");
				break;
			// Other reasons end the session: an error dialog and a disconnect, with no retry.
			default:
				this.dialogManager.showErrorDialog(this.context.getString(R.string.health_monitor_connection_error),"Error");
				this.disconnect();
				break;
		}
	}

	public void hideAllDialogs(){
		this.dialogManager.hideLoadingFragment();
		this.dialogManager.dismissPopUpFragment();
		this.hideChargingDialog();
		this.hideDeviceOFFDialog();
	}

	private boolean isShowingChargingDialog(){
		// Pop-ups are looked up by the dialog class's simple name, the same tag used when showing
		// them.
		return this.dialogManager.isShowingPopUpFragment(HealthMonitorChargingDialogFragment.class.getSimpleName());
	}

	private void hideChargingDialog()
	{
		if (this.isShowingChargingDialog())
			this.dialogManager.dismissPopUpFragment(HealthMonitorChargingDialogFragment.class.getSimpleName());
	}

	/**
	 * The charging and device-off dialogs are mutually exclusive. Showing one dismisses the other
	 * and any generic pop-up. Their buttons call back this manager, whatever screen hosts them.
	 */
	private void showChargingDialog()
	{
		// Does nothing while the dialog is already showing, so CHARGING failures repeated every
		// 3000 ms keep one dialog instead of stacking new ones.
		if (!this.dialogManager.isShowingPopUpFragment(HealthMonitorChargingDialogFragment.class.getSimpleName()))
		{
			this.dialogManager.dismissPopUpFragment();
			this.hideDeviceOFFDialog();
			HealthMonitorChargingDialogFragment dialog = HealthMonitorChargingDialogFragment.newInstance();
			dialog.setCallback(this);
			this.dialogManager.showPopUpFragment(dialog, HealthMonitorChargingDialogFragment.class.getSimpleName());
		}
	}

	private boolean isShowingDeviceOFFDialog()
	{
		return this.dialogManager.isShowingPopUpFragment(HealthMonitorOnDialogFragment.class.getSimpleName());
	}

	private void hideDeviceOFFDialog(){
		if (this.isShowingDeviceOFFDialog())
			this.dialogManager.dismissPopUpFragment(HealthMonitorOnDialogFragment.class.getSimpleName());
	}

	private void showDeviceOFFDialog(){
		// Same guard as showChargingDialog: repeated DEVICE_OFF retries reuse the dialog already
		// shown.
		if(!this.dialogManager.isShowingPopUpFragment(HealthMonitorOnDialogFragment.class.getSimpleName()))
		{
			this.dialogManager.dismissPopUpFragment();
			hideChargingDialog();
			HealthMonitorOnDialogFragment dialog = HealthMonitorOnDialogFragment.newInstance();
			dialog.setCallback(this);
			this.dialogManager.showPopUpFragment(dialog, HealthMonitorOnDialogFragment.class.getSimpleName());
		}
	}

	public void showErrorDialog(MeasureFailType reason)
	{
		// Only shows the matching dialog; other reasons do nothing, and unlike onMeasureError no
		// connect or retry is started. A null reason throws NullPointerException at equals.
		if (reason.equals(MeasureFailType.DEVICE_OFF))
		{

			this.showDeviceOFFDialog();

		}
		else if (reason.equals(MeasureFailType.CHARGING))
		{
			this.showChargingDialog();
		}
	}

	public interface Callback
	{
		/**
		 * Returning true means the host handled the failure, and the manager then shows nothing
		 * and schedules no retry.
		 */
		boolean onConnectionFail(ConnectionFailType reason);

		void onConnecting();

		void onConnected();
	}

	public void setShowLoading(boolean showLoading)
	{
		this.showLoading = showLoading;
	}

	/**
	 * Protected, so a subclass can replace the policy that setShowLoading sets.
	 */
	protected boolean showLoading()
	{
		return this.showLoading;
	}

	/**
	 * Each call posts another run of connectTask. removeCallbacks in stop, onCancelClicked,
	 * onConnectClicked and onDestroy clears all of them.
	 */
	public void connectDelayed()
	{
		this.connectHandler.postDelayed(this.connectTask, 3000);
	}

	public void startMeasure(HealthMonitorManager.MeasureListener measureListener)
	{
		// Passes straight through; no permission or connection check happens here.
		this.healthMonitorManager.startMeasure(measureListener);
	}
}
