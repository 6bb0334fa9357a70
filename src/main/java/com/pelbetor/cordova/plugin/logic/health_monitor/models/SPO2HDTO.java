/*
 * Immutable reading: the constructor sets each field once, and the fields are only read
 * afterwards. Both values are whole numbers and are stored as given, without range checks.
 */
package com.pelbetor.cordova.plugin.logic.health_monitor.models;

/**
 * A pulse oximetry reading: oxygen saturation in percent and heart rate in beats per minute.
 */
public class SPO2HDTO {

    private int spo2h;
    private int heartRate;
    private long timestamp;
    private String source;

    public SPO2HDTO(int spo2h, int heartRate, long timestamp, String source) {
        this.spo2h = spo2h;
        this.heartRate = heartRate;
        this.timestamp = timestamp;
        this.source = source;
    }

    public int getSpo2h() {
        return spo2h;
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
