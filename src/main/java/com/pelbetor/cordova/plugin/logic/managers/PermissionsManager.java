/*
 * Checks and requests Android runtime permissions, either through a PermissionsInterface delegate
 * when one is given or directly through ContextCompat and the Fragment. requestPermissions asks
 * only for permissions not yet granted and remembers a single CallbackInfo.
 * onRequestPermissionResult then sorts the results into granted, denied and never-ask lists, calls
 * back and clears the stored callback. A private SharedPreferences file records, per permission,
 * whether it has been asked. Together with shouldShowRequestPermissionRationale, this tells "not
 * asked yet" apart from "denied with don't ask again".
 */
package com.pelbetor.cordova.plugin.logic.managers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.PermissionsInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PermissionsManager {

	/**
	 * Request codes are passed through to the request and echoed back to the callback so callers
	 * can tell the results apart.
	 */
	public static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 9003;
	public static final int RECORD_AUDIO_REQUEST_CODE = 9002;
	public static final int CAMERA_PERMISSION_REQUEST_CODE = 9001;
	public static final int LOCATION_REQUEST_CODE = 9004;
	public static final int READ_PHONE_STATE_PERMISSION_REQUEST_CODE = 9005;

	private static final String SP_TAG = "com.pelbetor.cordova.plugin.logic.managers.PermissionsManager";

	private Context context;
	private PermissionsInterface permissionsDelegate;

	private CallbackInfo permissionCallbackInfo;

	public PermissionsManager(Context context, PermissionsInterface permissionsDelegate) {
		this.context = context;
		this.permissionsDelegate = permissionsDelegate;
	}

	private void setFirstTimeAsked(String permission) {
		// Stores false under the permission name, so from the first result on the permission
		// counts as asked. commit writes synchronously, so a later isFirstTimeAsked sees the
		// change.
		context.getApplicationContext().getSharedPreferences(SP_TAG, Context.MODE_PRIVATE)
				.edit()
				.putBoolean(permission, false)
				.commit();
		isFirstTimeAsked(permission);
	}

	public boolean isPermissionRequestRequired(String permission, Fragment context) {
		// True when the permission is missing but the system may still show its request dialog.
		return !isPermissionGranted(permission) && !isPermissionNeverAskDenied(permission, context);
	}

	public boolean arePermissionRequestRequired(String[] permissions, Fragment context) {
		// ANDs over all permissions, so an empty array gives true. For example, coarse requestable
		// and fine never-ask gives false.
		boolean allPermissionRequired = true;
		for (String permission : permissions) {
			allPermissionRequired &= isPermissionRequestRequired(permission, context);
		}
		return allPermissionRequired;
	}

	public boolean arePermissionsGranted(String[] permissions) {
		// ANDs over all permissions; an empty array counts as all granted.
		boolean allPermissionsGranted = true;
		for (String permission : permissions) {
			allPermissionsGranted &= isPermissionGranted(permission);
		}
		return allPermissionsGranted;
	}

	public boolean isPermissionGranted(String permission) {
		// A delegate, when present, fully replaces the ContextCompat check.
		if (permissionsDelegate != null) {
			return permissionsDelegate.hasPermission(permission);
		}
		return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
	}

	private boolean isPermissionNeverAskDenied(String permission, Fragment context) {
		// Below Android M every permission counts as never-ask, so isPermissionRequestRequired is
		// false there. Otherwise the rationale flag is false both before the first request and
		// after "don't ask again", and the stored first-time flag tells the two apart.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
				!isPermissionGranted(permission) &&
				!context.shouldShowRequestPermissionRationale(permission) &&
				!isFirstTimeAsked(permission);
	}

	public boolean isFirstTimeAsked(String permission) {
		// Permissions never recorded default to true, meaning not yet asked.
		return context.getApplicationContext().getSharedPreferences(SP_TAG, Context.MODE_PRIVATE).getBoolean(permission, true);
	}

	public void requestPermission(Fragment context, String permission, PermissionsCallback callback, int requestCode) {
		requestPermissions(context, new String[]{permission}, callback, requestCode);
	}

	public void requestPermissions(Fragment context, String[] permissions, PermissionsCallback callback, int requestCode) {
		// The pending check always uses ContextCompat, even when a delegate is set.
		ArrayList<String> pendingPermissions = getPendingPermissions(permissions);
		if (pendingPermissions.size() > 0) {
			// Only one request is tracked at a time. A new request replaces the previous callback,
			// which is held until the result comes.
			permissionCallbackInfo = new CallbackInfo(callback, context);
			// Below M no request is made, so the stored callback is not invoked by this path.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (permissionsDelegate != null) {
					permissionsDelegate.requestPermissions(requestCode, pendingPermissions.toArray(new String[pendingPermissions.size()]));
				} else {
					context.requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), requestCode);
				}
			}
		} else {
			// With everything already granted, the callback fires at once. The granted argument is
			// the empty pending list, so it is empty too.
			callback.onPermissionsRequested(requestCode, pendingPermissions, Collections.<String>emptyList(), Collections.<String>emptyList());
		}
	}

	public void onRequestPermissionResult(int requestCode, String permissions[], int[] grantResults) {
		CallbackInfo callbackInfo = permissionCallbackInfo;
		if (callbackInfo != null) {
			// An empty result returns before the clear at the end, so the stored callback stays
			// pending for a later result.
			if(grantResults.length == 0) {
				return;
			}

			List<String> grantedPermissions = new ArrayList<>();
			List<String> deniedPermissions = new ArrayList<>();
			List<String> neverAskPermission = new ArrayList<>();

			for (int i = 0; i < grantResults.length; i++) {
				// Marks each answered permission as asked, whatever the outcome.
				setFirstTimeAsked(permissions[i]);
				if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
					grantedPermissions.add(permissions[i]);
				} else {
					deniedPermissions.add(permissions[i]);
					// A denial with no rationale right after a request is treated as "don't ask
					// again". Below M the rationale check returns true, so nothing lands in the
					// never-ask list.
					if (!showRationaleRequest(callbackInfo.fragment, permissions[i])) {
						neverAskPermission.add(permissions[i]);
					}
				}
			}

			callbackInfo.permissionsCallback.onPermissionsRequested(requestCode, grantedPermissions, deniedPermissions, neverAskPermission);
		}

		// Cleared after delivery, so a late or duplicate result finds no callback.
		permissionCallbackInfo = null;
	}

	/**
	 * Keeps the input order and drops the permissions already granted.
	 */
	private ArrayList<String> getPendingPermissions(String[] permissions) {
		ArrayList<String> pendingPermissions = new ArrayList<>();
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
				pendingPermissions.add(permission);
			}
		}
		return pendingPermissions;
	}

	/**
	 * True only if every permission in the list still warrants a rationale; an empty list gives
	 * true.
	 */
	private boolean showRationaleRequest(Fragment fragment, List<String> permissions) {
		boolean showRationale = true;
		for (String permission : permissions) {
			showRationale &= showRationaleRequest(fragment, permission);
		}
		return showRationale;
	}

	private boolean showRationaleRequest(Fragment fragment, String permission) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return fragment.shouldShowRequestPermissionRationale(permission);
		} else {
			return true;
		}
	}

	/**
	 * Looks up ActivityCompat's static method by reflection. Any exception leaves the result at
	 * true.
	 */
	protected boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
		boolean result = true;
		try {
			Method method = ActivityCompat.class.getMethod("shouldShowRequestPermissionRationale", Activity.class, String.class);
			result = (Boolean) method.invoke(null, activity, permission);
		} catch (Exception ignored) {
		}
		return result;
	}

	public interface PermissionsCallback {

		void onPermissionsRequested(int requestCode, Collection<String> grantedPermissions, Collection<String> deniedPermissions, Collection<String> neverAskPermission);
	}

	/**
	 * Pairs the callback with the fragment whose rationale state is checked when the result
	 * arrives.
	 */
	public static class CallbackInfo {

		public final PermissionsCallback permissionsCallback;
		public final Fragment fragment;

		public CallbackInfo(PermissionsCallback permissionsCallback, Fragment fragment) {
			this.permissionsCallback = permissionsCallback;
			this.fragment = fragment;
		}
	}
}
