/*
 * Lists the measurement and examination types and maps each to Android resources. getText gives a
 * label looked up through the Context, and getMenuText reuses it. getDrawableIcon gives a small
 * icon, and getDrawableBigIcon gives a large one, falling back to the small icon where no large
 * one exists.
 */
package com.pelbetor.cordova.plugin.logic.objects;

import android.content.Context;

import com.pelbetor.cordova.plugin.R;

/**
 * The label and icons come from a switch on each constant, so a new constant with no case gets
 * "NOT IMPLEMENTED" as its label and the temperature icon.
 */
public enum OperativeType {
    TAKE_CARE,
    PULSE,
    TEMPERATURE,
    STETHOSCOPE,
    OXYGEN,
    ELECTROCARDIOGRAM,
    PRESSURE,
    GLUCOSE,
    CHOLESTEROL,
    URIC_ACID,
    WEIGHT,
    OTOSCOPE;

    /**
     * Reads the string through the Context's resources, so the label follows the app's current
     * locale configuration.
     */
    public String getText(Context context) {
        switch (this) {
            case TAKE_CARE:
                return context.getResources().getString(R.string.i_take_care_of_myself);
            case PULSE:
                return context.getResources().getString(R.string.pulse);
            case TEMPERATURE:
                return context.getResources().getString(R.string.temperature);
            case STETHOSCOPE:
                return context.getResources().getString(R.string.stethoscope);
            case OXYGEN:
                return context.getResources().getString(R.string.oxygen_saturation);
            case ELECTROCARDIOGRAM:
                return context.getResources().getString(R.string.electrocardiogram);
            case PRESSURE:
                return context.getResources().getString(R.string.pressure_body);
            case GLUCOSE:
                return context.getResources().getString(R.string.glucose);
            case CHOLESTEROL:
                return context.getResources().getString(R.string.cholesterol);
            case URIC_ACID:
                return context.getResources().getString(R.string.uric_acid);
            case WEIGHT:
                return context.getResources().getString(R.string.weight);
            case OTOSCOPE:
                return context.getResources().getString(R.string.otoscope);
        }

        // Reached only by a constant with no case above; each current constant has one.
        return "NOT IMPLEMENTED";
    }

    public String getSubText(Context context) {
        switch (this) {
        }

        return null;
    }

    /**
     * The default branch sends every constant to getText, so the menu label always matches the
     * main label.
     */
    public String getMenuText(Context context) {
        switch (this) {
            default:
                return getText(context);
        }
    }

    /**
     * GLUCOSE, CHOLESTEROL and URIC_ACID share the pressure icon, and OTOSCOPE shares the
     * stethoscope icon.
     */
    public int getDrawableIcon() {
        switch (this) {
            case TAKE_CARE:
                return R.drawable.take_care;
            case PULSE:
                return R.drawable.pulse;
            case TEMPERATURE:
                return R.drawable.temperature;
            case STETHOSCOPE:
                return R.drawable.ic_stethoscope;
            case OXYGEN:
                return R.drawable.oxygen;
            case ELECTROCARDIOGRAM:
                return R.drawable.electrocardiogram;
            case PRESSURE:
                return R.drawable.pressure;
            case GLUCOSE:
                return R.drawable.pressure;
            case CHOLESTEROL:
                return R.drawable.pressure;
            case URIC_ACID:
                return R.drawable.pressure;
            case WEIGHT:
                return R.drawable.weight;
            case OTOSCOPE:
                return R.drawable.ic_stethoscope;
        }

        return R.drawable.temperature;
    }

    /**
     * Only six constants have a large drawable. The others fall back to getDrawableIcon, so
     * GLUCOSE gets R.drawable.pressure rather than pressure_big, and TAKE_CARE gets take_care.
     */
    public int getDrawableBigIcon() {
        switch (this) {
            case PULSE:
                return R.drawable.pulse_big;
            case TEMPERATURE:
                return R.drawable.temperature_big;
            case OXYGEN:
                return R.drawable.oxygen_big;
            case ELECTROCARDIOGRAM:
                return R.drawable.electrocardiogram_big;
            case PRESSURE:
                return R.drawable.pressure_big;
            case WEIGHT:
                return R.drawable.weight_big;

        }

        return getDrawableIcon();
    }

}
