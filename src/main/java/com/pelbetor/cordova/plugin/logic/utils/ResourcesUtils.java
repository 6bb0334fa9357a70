package com.pelbetor.cordova.plugin.logic.utils;

import android.content.res.Resources;

/**
 * Conversions between screen units.
 */
public class ResourcesUtils {

    private ResourcesUtils() {
    }

    /**
     * Pixels to density-independent pixels at the screen density, e.g. 32 px at density 2.0 gives
     * 16. The chart library takes its sizes in dp.
     */
    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
