/*
 * Two constants, each with a fixed kebab-case code. There is no unknown constant, so only these
 * two failures can be expressed.
 */
package com.pelbetor.cordova.plugin.logic.health_monitor.types;

/**
 * Pressure failures reported by the cuff itself. Device preconditions use MeasureFailType.
 */
public enum PressureFailType {

    AIR_LEAK("air-leak"),
    KEEP_QUIET("keep-quiet");

    private String type;

    PressureFailType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
