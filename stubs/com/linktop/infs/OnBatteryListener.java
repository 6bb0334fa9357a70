/*
 * Stand-in for the Linktop health monitor SDK: listener interface, with only the callbacks
 * HealthMonitorManager implements. Delivered by com.linktop.MonitorDataTransmissionManager from
 * what a test hands com.linktop.Simulator.
 */
package com.linktop.infs;

public interface OnBatteryListener {

    void onBatteryCharging();

    void onBatteryQuery(int value);

    void onBatteryFull();
}
