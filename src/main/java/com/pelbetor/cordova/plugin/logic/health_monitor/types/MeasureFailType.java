/*
 * Each constant keeps one fixed code, and UNKNOW maps to "unknown". No method turns a code back
 * into a constant.
 */
package com.pelbetor.cordova.plugin.logic.health_monitor.types;

/**
 * Why a health monitor measurement ended without a result. getType gives the code used in logs
 * and messages.
 */
public enum MeasureFailType {

    UNKNOW("unknown"),
    DEVICE_OFF("device-off"),
    CHARGING("charging"),
    NO_FINGER("no-finger");

    private String type;

    MeasureFailType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
