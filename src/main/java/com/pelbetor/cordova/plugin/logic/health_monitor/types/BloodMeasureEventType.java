/*
 * Plain constants with no code attached, unlike the failure enums, which each carry a text code.
 */
package com.pelbetor.cordova.plugin.logic.health_monitor.types;

/**
 * Progress of a blood measurement: paper inserted, paper read, blood sample being detected.
 */
public enum BloodMeasureEventType {
    EVENT_PAPER_IN,
    EVENT_PAPER_READ,
    EVENT_BLOOD_SAMPLE_DETECTING
}
