/*
 * Stand-in for the Linktop health monitor SDK: listener interface, with only the callbacks
 * HealthMonitorManager implements. Delivered by com.linktop.MonitorDataTransmissionManager from
 * what a test hands com.linktop.Simulator.
 */
package com.linktop.infs;

public interface OnBpResultListener {

    void onBpResult(int systolicPressure, int diastolicPressure, int heartRate);

    void onBpResultError();

    void onLeakError(int leakError);
}
