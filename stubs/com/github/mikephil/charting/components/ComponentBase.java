/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a part of the chart that can be switched off, with its text size and colour.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** In dp, as the library takes text sizes. */
    public void setTextSize(float size) {
        // The size is not clamped in this stub. MPAndroidChart keeps it between 6 and 24 dp before
        // converting.
        mTextSize = Utils.convertDpToPixel(size);
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
