package com.pelbetor.cordova.plugin.logic.iweight.types;

/** Why a weighing ended without a final value. */
public enum WeightFailType {
    /** The scale is off or its link dropped. */
    DEVICE_OFF,
    /** The person moved, so the weight never settled. */
    KEEP_QUIET,
    /** The scale's impedance (ADC) measurement failed. */
    ADC_ERROR
}
