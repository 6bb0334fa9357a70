/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a data set drawn as a line through its points, each point marked with a circle.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /** How the line runs between points; the stand-in draws every mode as straight segments. */
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private float mCircleRadius = Utils.convertDpToPixel(4f);
    private float mCircleHoleRadius = Utils.convertDpToPixel(2f);
    /**
     * Always true: this stub has no setDrawCircles, which the library's LineDataSet offers.
     */
    private final boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private List<Integer> mCircleColors = new ArrayList<>();

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    // The stand-in draws straight segments, no fill and no highlight lines, so these are not kept.

    public void setMode(Mode mode) {
    }

    public void setCubicIntensity(float intensity) {
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setFillDrawable(Drawable drawable) {
    }

    public void setDrawHighlightIndicators(boolean enabled) {
    }

    /** In dp. */
    public void setLineWidth(float width) {
        // Not clamped here; the library caps the width at 10 dp.
        mLineWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        mCircleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    /** In dp. */
    public void setCircleHoleRadius(float radius) {
        mCircleHoleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public float getCircleHoleRadius() {
        return mCircleHoleRadius;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    /** One colour per point, used in turn. */
    public void setCircleColors(List<Integer> colors) {
        // A null or empty list is ignored here and the old colours stay; the library stores the
        // list as given.
        mCircleColors = colors != null && !colors.isEmpty() ? colors : mCircleColors;
    }

    @Override
    public int getCircleColor(int index) {
        return mCircleColors.get(index % mCircleColors.size());
    }
}
