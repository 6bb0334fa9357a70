package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

/**
 * A reading of one of the measurement screens.
 */
public interface Measure
{
    /**
     * False when the value lies outside the range the reading can take, e.g. a device fault.
     */
    boolean isRightValue();
}
