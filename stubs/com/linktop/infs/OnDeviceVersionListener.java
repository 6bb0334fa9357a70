/*
 * Stand-in for the Linktop health monitor SDK: listener interface, with only the callbacks
 * HealthMonitorManager implements. Delivered by com.linktop.MonitorDataTransmissionManager from
 * what a test hands com.linktop.Simulator.
 */
package com.linktop.infs;

public interface OnDeviceVersionListener {

    /** wareType 0 firmware, 1 hardware, 2 software. */
    void onDeviceVersion(int wareType, String version);
}
