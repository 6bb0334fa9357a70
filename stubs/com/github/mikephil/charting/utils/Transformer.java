/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): turns values (x, y) into pixels of the content rectangle and back, for the visible window
 * the chart gives it.
 */
package com.github.mikephil.charting.utils;

public class Transformer {

    protected ViewPortHandler mViewPortHandler;
    private float xMin = 0f, xRange = 1f, yMin = 0f, yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** The visible window: x from xChartMin over deltaX, y from yChartMin over deltaY. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        // A zero range becomes 1 here; the library sets the scale to 0 instead.
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    /** In place: pairs of values (x, y) become pixels. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            // No zoom or pan matrix is applied here, unlike the library.
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - xMin) / xRange * mViewPortHandler.contentWidth();
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - yMin) / yRange * mViewPortHandler.contentHeight();
        }
    }

    /** In place: pairs of pixels become values (x, y). */
    public void pixelsToValue(float[] pixels) {
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            float width = mViewPortHandler.contentWidth() == 0f ? 1f : mViewPortHandler.contentWidth();
            float height = mViewPortHandler.contentHeight() == 0f ? 1f : mViewPortHandler.contentHeight();
            pixels[i] = xMin + (pixels[i] - mViewPortHandler.contentLeft()) / width * xRange;
            pixels[i + 1] = yMin + (mViewPortHandler.contentBottom() - pixels[i + 1]) / height * yRange;
        }
    }

    /** Pixels per x unit in the visible window. */
    public float getScaleX() {
        return mViewPortHandler.contentWidth() / xRange;
    }
}
