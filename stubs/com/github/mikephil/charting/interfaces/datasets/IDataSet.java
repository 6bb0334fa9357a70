/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): what the chart reads from a data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    int getColor();

    boolean isHighlightEnabled();

    void calcMinMax();
}
