/*
 * Stand-in for the lt.sdk stethoscope SDK: Bluetooth and GATT connection events.
 */
package lt.sdk.ble;

import android.bluetooth.BluetoothDevice;

public interface OnBleWorkListener {

    /**
     * @param state a BluetoothAdapter state, e.g. BluetoothAdapter.STATE_OFF
     */
    void onBluetoothStateChanged(int state);

    /**
     * @param state 500 disconnected, 502 connecting, 503 connected
     */
    void onBleGattStateChanged(int state, BluetoothDevice bluetoothDevice);
}
