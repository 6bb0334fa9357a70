/*
 * Plain constants; nothing here maps them to text or codes.
 */
package com.pelbetor.cordova.plugin.logic.health_monitor.types;

/**
 * The measurement asked for during a video call.
 */
public enum MeasureType {
    SPO2H,
    TEMPERATURE,
    ECG,
    PRESSURE,
    WEIGHT,
    STETHOSCOPE
}
