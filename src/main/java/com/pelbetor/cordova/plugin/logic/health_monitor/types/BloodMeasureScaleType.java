/*
 * Bare constants with no conversion factor; this enum only names the unit.
 */
package com.pelbetor.cordova.plugin.logic.health_monitor.types;

/**
 * Units in which blood measures are shown: MOL for mmol/L, MG for mg/dL.
 */
public enum BloodMeasureScaleType {
    MOL,
    MG
}
