/*
 * Immutable reading with no setters. All three measures are whole numbers, and a missing heart
 * rate is 0 rather than null, so code reading it must test for 0. The source text and timestamp
 * are stored exactly as the constructor receives them.
 */
package com.pelbetor.cordova.plugin.logic.health_monitor.models;

/**
 * A blood pressure reading in mmHg with the heart rate taken by the cuff (0 when there is none).
 */
public class PressureDTO {

    private int systolicPressure;
    private int diastolicPressure;
    private int heartRate;
    private long timestamp;
    private String source;

    public PressureDTO(int systolicPressure, int diastolicPressure, int heartRate, long timestamp, String source) {
        this.systolicPressure = systolicPressure;
        this.diastolicPressure = diastolicPressure;
        this.heartRate = heartRate;
        this.timestamp = timestamp;
        this.source = source;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSource() {
        return source;
    }
}
