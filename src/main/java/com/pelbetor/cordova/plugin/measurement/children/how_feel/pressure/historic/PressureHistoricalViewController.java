/*
 * Loads the stored blood pressures a page at a time through a loader-backed use case and draws
 * them on a line chart. Each successful page goes through fillView, which appends it to pressures,
 * rebuilds both lines from the whole list, and refreshes the measures map from chart x to
 * Pressure. showMeassureSelected, getBackgroundColor and getFormattedValue all read that map.
 * Keeping the map and the chart in step is the core rule: every redraw clears the map and fills it
 * again from the same x values.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.historic;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Pressure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.PressureList;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.historic.MeasureHistoricViewController;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Chart of the stored blood pressures: one line for the systolic and one for the diastolic value,
 * with the limits of both as dashed lines. The newest measure sits at x = 0 and older ones at
 * negative x, so the points already drawn keep their place when an older page arrives. A selected
 * point shows its values below the chart.
 */
public class PressureHistoricalViewController extends MeasureHistoricViewController<Pressure, LineChart, MeasureHistoricViewController.Callback> {

    /**
     * Every measure loaded so far, oldest first.
     */
    private final ArrayList<Pressure> pressures = new ArrayList<>();

    /**
     * Uses an empty arguments bundle, because this screen needs no input.
     */
    public static PressureHistoricalViewController newInstance() {
        PressureHistoricalViewController fragment = new PressureHistoricalViewController();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_pressure_measure;
    }

    @Override
    protected UseCaseCallbackImpl getMeasuresUseCaseImpl() {
        // Supplies the loader callback that fetches pages of pressures and sends each result back
        // into fillView.
        return new GetPressuresUseCaseCallbackImpl(this, genericErrorHandler);
    }

    @Override
    protected BarLineChartBase instanceChart() {
        return new LineChart(getActivity());
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        // Draws the title, axis, and the two limit lines for systolic and diastolic before any
        // data arrives.
        setTitle(getString(R.string.pressure_body));
        showLegend(false);
        setYAxisLabelValues(40, 240, 6);
        addLimitLine(Pressure.SYSTOLIC_OK, "");
        addLimitLine(Pressure.DIASTOLIC_OK, "");
        // A null position takes the placeholder branch, so the value fields show the empty text
        // until the first page loads.
        showMeassureSelected(null);
    }

    private void fillView(PressureList pressureList) {
        // Saves whether this was the final page, adds its values to pressures, and then redraws
        // from the full list rather than only the new values.
        endList = pressureList.isEndList();
        addPage(pressures, pressureList.getValues());
        displayData();
        loadingFinished();
    }

    /**
     * Rebuilds the chart from every loaded pressure. A list with one item gives a single point at
     * x = 0.
     */
    private void displayData() {
        if (!pressures.isEmpty()) {
            // Cleared first so that x keys from an earlier, shorter list do not survive once the
            // positions shift.
            measures.clear();
            ArrayList<Entry> systolic = new ArrayList<>();
            ArrayList<Entry> diastolic = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            // With 3 pressures, oldest first, x runs -2, -1, 0, so the newest one ends up at 0.
            // After an older page arrives, every point is renumbered from the new size.
            int x = -(pressures.size() - 1);
            for (Pressure pressure : pressures) {
                systolic.add(new Entry(x, pressure.getSystolicPressure()));
                diastolic.add(new Entry(x, pressure.getDiastolicPressure()));
                // One color per point, shared by both lines, so a point is drawn in the high color
                // whenever either of its values is high.
                colors.add(getColor(isHigh(pressure) ? R.color.meassure_color_ko : R.color.meassure_color_ok));
                measures.put(x, pressure);
                x++;
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(formatDataSet(systolic, colors, R.color.ui_blue_pelbetor));
            dataSets.add(formatDataSet(diastolic, colors, R.color.grey_dark));
            setData(new LineData(dataSets), new Hashtable<>(), pressures.size());

            // Shows the chart on a later pass of the main thread. The isAdded check skips this if
            // the fragment has been removed by then.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (isAdded()) {
                    showChart();
                }
            });
            // The newest measure is shown first.
            showMeassureSelected(0);
        }
        // Called whether or not the list is empty, so the empty view can update either way.
        fillEmptyView();
    }

    private boolean isHigh(Pressure pressure) {
        // A value counts as high only when it is strictly above its limit. A value equal to the
        // limit counts as fine.
        return pressure.getSystolicPressure() > Pressure.SYSTOLIC_OK || pressure.getDiastolicPressure() > Pressure.DIASTOLIC_OK;
    }

    @Override
    protected void showMeassureSelected(Integer position) {
        measure = position != null ? measures.get(position) : null;
        if (measure != null) {
            setValue(measure.getFormattedSystolicPressure());
            setValue2(measure.getFormattedDiastolicPressure());
            if (isHigh(measure)) {
                setValueMessage(getString(R.string.measure_value_high));
                setValueMessageColor(ContextCompat.getColor(getActivity(), R.color.pulse_color_ko));
                setValueColor(getColor(R.color.meassure_color_ko));
                setValue2Color(getColor(R.color.meassure_color_ko));
            } else {
                setValueMessage(getString(R.string.measure_value_ok));
                setValueMessageColor(ContextCompat.getColor(getActivity(), R.color.meassure_color_ok));
                setValueColor(getColor(R.color.meassure_color_ok));
                setValue2Color(getColor(R.color.meassure_color_ok));
            }
            setLastMeasureDaysTextView(timeManager.toDateTimeString(measure.getDate()));
        } else {
            setValue(getString(R.string.pressure_empty));
            setValue2(getString(R.string.pressure_empty));
            setValueColor(getColor(R.color.grey));
            setValue2Color(getColor(R.color.grey));
            setValueMessage("");
            setLastMeasureDaysTextView("");
        }
    }

    @Override
    public int getBackgroundColor(Entry e) {
        // The entry's x is cast to an int to look up its measure. A point with no measure gets the
        // grey color.
        Pressure pressure = measures.get((int) e.getX());
        if (pressure == null) {
            return R.color.grey;
        }
        return isHigh(pressure) ? R.color.meassure_color_ko : R.color.meassure_color_ok;
    }

    @Override
    public String getFormattedValue(Entry e) {
        // Builds the text as systolic/diastolic, and gives an empty string when x has no measure.
        Pressure pressure = measures.get((int) e.getX());
        if (pressure == null) {
            return "";
        }
        return pressure.getFormattedSystolicPressure() + "/" + pressure.getFormattedDiastolicPressure();
    }

    /**
     * The use case takes no request and answers with a page of pressures, or with an error string.
     */
    private class GetPressuresUseCaseCallbackImpl extends UseCaseCallbackImpl<Void, PressureList, String> {

        GetPressuresUseCaseCallbackImpl(Fragment fragment, UseCaseCallback.ErrorHandler errorHandler) {
            super(fragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<PressureList, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getGetPressuresUseCase();
        }

        @Override
        public void onSuccess(PressureList pressureList) {
            super.onSuccess(pressureList);
            // Loading indicators are removed before fillView, so they are gone even if the new
            // page turns out to be empty.
            removeLoadings();
            fillView(pressureList);
        }

        @Override
        public void onError(String error) {
            super.onError(error);
            removeLoadings();
            // The loading state still finishes on error, so the screen does not stay in loading.
            loadingFinished();
            dialogManager.showErrorDialog(error, "Error");
            Log.i(LOG_TAG, "GetPressuresUseCase onError " + error);
        }
    }
}
