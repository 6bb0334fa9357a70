/*
 * Stand-in for the Linktop health monitor SDK: listener interface, with only the callbacks
 * HealthMonitorManager implements. Delivered by com.linktop.MonitorDataTransmissionManager from
 * what a test hands com.linktop.Simulator.
 */
package com.linktop.infs;

public interface OnTestPaperResultListener {

    /** eventId 0x05 is the result, with a Double as obj. */
    void onTestPaperEvent(int eventId, Object obj);

    void onTestPaperException(int exceptionId);
}
