/*
 * Immutable value with no setters. The value is a plain double, so neither its unit nor the kind
 * of test is recorded here; both must come from the context that builds it.
 */
package com.pelbetor.cordova.plugin.logic.health_monitor.models;

/**
 * A blood test result (glucose, cholesterol or uric acid) as the monitor gives it; the kind is
 * known from the test paper that was measured.
 */
public class BloodMeasureDTO {

    private double value;
    private long timestamp;
    private String source;

    public BloodMeasureDTO(double value, long timestamp, String source) {
        this.value = value;
        this.timestamp = timestamp;
        this.source = source;
    }

    public double getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSource() {
        return source;
    }
}
