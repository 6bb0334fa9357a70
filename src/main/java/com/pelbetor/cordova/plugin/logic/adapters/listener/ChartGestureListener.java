/*
 * Watches the end of each drag on a bar or line chart and compares the chart's lowest and highest
 * visible x with two thresholds set by the owner. Only a finished drag is checked. When both edges
 * are reached at once, the left edge wins. Once onLoadMore has been called, the loading flag
 * blocks further calls until the owner calls loadOk. The thresholds stay as set until
 * setVisibleThresholds is called again.
 */
package com.pelbetor.cordova.plugin.logic.adapters.listener;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Asks for more chart data when a drag brings the visible window to an edge of the loaded data:
 * onLoadMore(false) at the oldest point (left), onLoadMore(true) at the newest (right). After a
 * request no other is made until loadOk() is called.
 */
public abstract class ChartGestureListener implements OnChartGestureListener {

    private final BarLineChartBase chart;
    private float oldest = 0f;
    private float newest = 0f;
    /**
     * Set just before onLoadMore is called and cleared only by loadOk. It starts false, so the
     * first drag that reaches an edge asks for data.
     */
    private boolean loading = false;

    /**
     * visibleRange is the width of the chart's window in x units; the chart itself keeps the
     * window inside its axis, so the edges are read from the chart.
     */
    public ChartGestureListener(BarLineChartBase chart, int visibleRange) {
        this.chart = chart;
    }

    /**
     * The x values of the oldest and the newest loaded points.
     */
    public void setVisibleThresholds(int oldest, int newest) {
        this.oldest = oldest;
        this.newest = newest;
    }

    public void loadOk() {
        loading = false;
    }

    public abstract void onLoadMore(boolean toLast);

    private void checkEdges() {
        // A chart without data has no visible range to compare, so nothing is asked.
        if (loading || chart.getData() == null) {
            return;
        }
        // Example: with thresholds 0 and 100, a drag that leaves the lowest visible x at 0 asks
        // for older data, and one that leaves the highest visible x at 100 asks for newer data.
        // Both comparisons are inclusive. Both thresholds start at 0, so before
        // setVisibleThresholds any lowest x of 0 or less triggers a request.
        if (chart.getLowestVisibleX() <= oldest) {
            loading = true;
            onLoadMore(false);
        } else if (chart.getHighestVisibleX() >= newest) {
            loading = true;
            onLoadMore(true);
        }
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
            checkEdges();
        }
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }
}
