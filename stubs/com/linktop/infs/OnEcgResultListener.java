/*
 * Stand-in for the Linktop health monitor SDK: listener interface, with only the callbacks
 * HealthMonitorManager implements. Delivered by com.linktop.MonitorDataTransmissionManager from
 * what a test hands com.linktop.Simulator.
 */
package com.linktop.infs;

public interface OnEcgResultListener {

    void onECGValues(int key, int value);

    /** One wave sample; the stand-in hands Integer samples. */
    void onDrawWave(Object wave);

    void onFingerDetection(boolean detected);

    void onSignalQuality(int quality);
}
