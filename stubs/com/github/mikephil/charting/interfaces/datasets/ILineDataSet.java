/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): what the line chart reads from a line data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    float getCircleHoleRadius();

    boolean isDrawCircleHoleEnabled();

    int getCircleColor(int index);
}
