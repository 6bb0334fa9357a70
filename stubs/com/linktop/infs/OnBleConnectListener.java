/*
 * Stand-in for the Linktop health monitor SDK: listener interface, with only the callbacks
 * HealthMonitorManager implements. Delivered by com.linktop.MonitorDataTransmissionManager from
 * what a test hands com.linktop.Simulator.
 */
package com.linktop.infs;

public interface OnBleConnectListener {

    void onUpdateDialogBleList();

    void onBLENoSupported();

    /** Bluetooth is off and has to be switched on. */
    void onOpenBLE();

    /** 100 Bluetooth off, 101 not connected, 102 connecting, 103 connected. */
    void onBleState(int bleState);
}
