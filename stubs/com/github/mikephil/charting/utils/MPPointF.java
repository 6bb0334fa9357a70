/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a point in float coordinates (an anchor or an offset).
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        // Allocates each time; the library takes one from a pool.
        return new MPPointF(x, y);
    }
}
