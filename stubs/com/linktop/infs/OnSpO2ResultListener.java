/*
 * Stand-in for the Linktop health monitor SDK: listener interface, with only the callbacks
 * HealthMonitorManager implements. Delivered by com.linktop.MonitorDataTransmissionManager from
 * what a test hands com.linktop.Simulator.
 */
package com.linktop.infs;

public interface OnSpO2ResultListener {

    void onSpO2Result(int spO2, int heartRate);

    void onSpO2Wave(int wave);

    void onSpO2End();

    /** 0: no finger on the sensor. */
    void onFingerDetection(int value);
}
