/*
 * Enum.valueOf matches these exact spellings, so renaming a constant changes which strings it
 * accepts.
 */
package com.pelbetor.cordova.plugin.logic.objects;

/**
 * What the other side of a video call asks for.
 */
public enum SignalType {
    TAKE_SPO2H,
    TAKE_TEMPERATURE,
    TAKE_ECG,
    TAKE_PRESSURE,
    TAKE_WEIGHT,
    TAKE_AUSCULTATION,
    CANCEL_MEASURE,
    CHANGE_CAMERA
}
