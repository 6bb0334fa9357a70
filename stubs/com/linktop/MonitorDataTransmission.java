/*
 * Stand-in for the Linktop health monitor SDK: holds the service bind listener type that
 * MonitorDataTransmissionManager.bind takes.
 */
package com.linktop;

public final class MonitorDataTransmission {

    private MonitorDataTransmission() {
    }

    public interface OnServiceBindListener {

        void onServiceBind();

        void onServiceUnbind();
    }
}
