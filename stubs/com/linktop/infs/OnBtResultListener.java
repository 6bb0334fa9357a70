/*
 * Stand-in for the Linktop health monitor SDK: listener interface, with only the callbacks
 * HealthMonitorManager implements. Delivered by com.linktop.MonitorDataTransmissionManager from
 * what a test hands com.linktop.Simulator.
 */
package com.linktop.infs;

public interface OnBtResultListener {

    /** One body temperature in degrees Celsius per startMeasure. */
    void onBtResult(double temperature);
}
