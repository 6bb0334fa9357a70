/*
 * The show methods and dialogSingleClick are linked only by the tag strings. Each dialog is shown
 * with its own tag, and the host must pass that tag back unchanged so that the click opens the
 * matching system screen.
 */
package com.pelbetor.cordova.plugin.logic.managers;

import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.provider.Settings;

import com.pelbetor.cordova.plugin.R;

/**
 * Asks the user to switch on Bluetooth or location (GPS), which the device scans need. Each ask
 * is a generic dialog; its single button opens the system screen that switches the radio on. The
 * host fragment's onActivityResult runs when the user comes back, and the device fragment managers
 * connect again from there.
 */
public class BluetoothManager {

    /**
     * The tags are private, so a click from another dialog never matches either case.
     */
    private static final String BLUETOOTH_DIALOG = "enable_bluetooth_dialog";
    private static final String GPS_DIALOG = "enable_gps_dialog";

    /**
     * The host fragment's onActivityResult gets these back, which lets it tell the Bluetooth
     * result from the location one.
     */
    public static final int ENABLE_BLUETOOTH_REQUEST_CODE = 9006;
    public static final int ENABLE_GPS_REQUEST_CODE = 9007;

    private final Fragment context;
    private final DialogManager dialogManager;

    public BluetoothManager(Fragment context, DialogManager dialogManager) {
        this.context = context;
        this.dialogManager = dialogManager;
    }

    public void showEnableBluetoothDialog() {
        dialogManager.showDialog(context.getString(R.string.bluetooth_required_title),
                context.getString(R.string.permission_bluetooth_request),
                context.getString(R.string._accept),
                BLUETOOTH_DIALOG);
    }

    public void showEnableGPSDialog() {
        dialogManager.showDialog(context.getString(R.string.gps_required_title),
                context.getString(R.string.permission_gps_request),
                context.getString(R.string._accept),
                GPS_DIALOG);
    }

    /**
     * Tags that are not this manager's are ignored.
     */
    public void dialogSingleClick(String tag) {
        // A null tag is ignored, because a switch on a null string would throw
        // NullPointerException.
        if (tag == null) {
            return;
        }
        switch (tag) {
            case BLUETOOTH_DIALOG:
                // Opens the system prompt to switch Bluetooth on; because the fragment starts it,
                // the result comes back to that fragment.
                context.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), ENABLE_BLUETOOTH_REQUEST_CODE);
                break;
            case GPS_DIALOG:
                // For location, the user is sent to the location settings screen and switches it
                // on there.
                context.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ENABLE_GPS_REQUEST_CODE);
                break;
        }
    }
}
