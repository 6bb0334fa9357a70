/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a horizontal line at a fixed value of the y axis, with a label.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public class LimitLine extends ComponentBase {

    public enum LimitLabelPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    private final float mLimit;
    private final String mLabel;
    private float mLineWidth = Utils.convertDpToPixel(2f);
    /**
     * The colour is fixed in this stub. MPAndroidChart's LimitLine lets setLineColor change it.
     */
    private final int mLineColor = Color.rgb(237, 91, 91);
    private float[] mDashIntervals = null;
    private float mDashPhase = 0f;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public float getLimit() {
        return mLimit;
    }

    public String getLabel() {
        return mLabel;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        // This stub does not clamp the width. MPAndroidChart keeps it between 0.2 and 12 dp.
        mLineWidth = Utils.convertDpToPixel(width);
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public int getLineColor() {
        return mLineColor;
    }

    /** Lengths in dp of the dashes and of the gaps between them. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashIntervals = new float[]{Utils.convertDpToPixel(lineLength), Utils.convertDpToPixel(spaceLength)};
        mDashPhase = phase;
    }

    public float[] getDashIntervals() {
        return mDashIntervals;
    }

    public float getDashPhase() {
        return mDashPhase;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        mLabelPosition = position;
    }

    public LimitLabelPosition getLabelPosition() {
        return mLabelPosition;
    }
}
