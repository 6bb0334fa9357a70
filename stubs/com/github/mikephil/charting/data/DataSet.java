/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a labelled list of entries with their colour and bounds.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> mValues;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private boolean mHighlightEnabled = true;
    protected float mXMin = Float.MAX_VALUE, mXMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE, mYMax = -Float.MAX_VALUE;

    public DataSet(List<T> values, String label) {
        mValues = values != null ? values : new ArrayList<>();
        mLabel = label;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T e : mValues) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    /** The stand-in draws no highlight line, so its colour is not kept. */
    public void setHighLightColor(int color) {
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    // The stand-in draws no value texts or icons, so how they would look is not kept.

    public void setDrawValues(boolean enabled) {
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }
}
