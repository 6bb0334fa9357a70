/*
 * Stand-in for the Linktop health monitor SDK: the identity of the connected monitor. Only the
 * device id is kept; com.linktop.Simulator.setDeviceId gives it.
 */
package com.linktop.constant;

public class DeviceInfo {

    private final String deviceId;

    public DeviceInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
