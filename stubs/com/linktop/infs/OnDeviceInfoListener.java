/*
 * Stand-in for the Linktop health monitor SDK: listener interface, with only the callbacks
 * HealthMonitorManager implements. Delivered by com.linktop.MonitorDataTransmissionManager from
 * what a test hands com.linktop.Simulator.
 */
package com.linktop.infs;

import com.linktop.constant.DeviceInfo;

public interface OnDeviceInfoListener {

    void onDeviceInfo(DeviceInfo deviceInfo);

    void onReadDeviceInfoFailed();
}
