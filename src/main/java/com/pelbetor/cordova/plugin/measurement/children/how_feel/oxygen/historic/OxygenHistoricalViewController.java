/*
 * Paged history of SpO2 readings on a line chart, built on MeasureHistoricViewController. A loader
 * use case returns an SPO2HList, fillView merges it into values, and displayData rebuilds the
 * chart entries, the colour of each point and the x-to-measure map named measures from the whole
 * list each time. Selecting a point, or the initial selection of x = 0, goes through
 * showMeassureSelected, which sets the value, diagnosis text, colours and date. getBackgroundColor
 * and getFormattedValue look points up in the same map.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.historic;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2HList;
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

/**
 * Chart of the stored SpO2 readings, with the lowest normal saturation as a dashed line.
 * The newest measure sits at x = 0 and older ones at negative x, so the points already drawn keep
 * their place when an older page arrives. A selected point shows its value below the chart.
 */
public class OxygenHistoricalViewController extends MeasureHistoricViewController<SPO2H, LineChart, MeasureHistoricViewController.Callback> {

    /**
     * Every measure loaded so far, oldest first.
     */
    private final ArrayList<SPO2H> values = new ArrayList<>();


    /**
     * An empty arguments Bundle is set even though nothing is passed, so getArguments never
     * returns null.
     */
    public static OxygenHistoricalViewController newInstance() {
        OxygenHistoricalViewController fragment = new OxygenHistoricalViewController();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_oxygen_measure;
    }

    @Override
    protected UseCaseCallbackImpl getMeasuresUseCaseImpl() {
        return new GetOxygensUseCaseCallbackImpl(this, genericErrorHandler);
    }

    @Override
    protected BarLineChartBase instanceChart() {
        return new LineChart(getActivity());
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        setTitle(getString(R.string.oxygen_body));
        setYAxisLabelValues(60, 100, 5);
        // The limit line sits at SPO2H.OXYGEN_OK, the same threshold getDiagnosticColor uses, and
        // has an empty label.
        addLimitLine(SPO2H.OXYGEN_OK, "");
        showLegend(false);
        // Nothing is selected until data arrives, so the value area shows the empty text.
        showMeassureSelected(null);
    }

    private void fillView(SPO2HList list) {
        // endList is taken from the page before that page is merged.
        endList = list.isEndList();
        // values keeps every page received, because nothing here clears it, so each redraw covers
        // all pages loaded so far.
        addPage(values, list.getValues());
        displayData();
        // loadingFinished runs after displayData on success; the error path calls it on its own.
        loadingFinished();
    }

    private void displayData() {
        // With no measures the chart is left unchanged, and only fillEmptyView runs.
        if (!values.isEmpty()) {
            // measures is refilled from scratch because every x shifts whenever an older page is
            // added.
            measures.clear();
            ArrayList<Entry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            // The oldest value gets the most negative x. With 3 values, x runs -2, -1, 0, so the
            // newest measure is always at 0.
            int x = -(values.size() - 1);
            for (SPO2H value : values) {
                entries.add(new Entry(x, (float) value.getSpo2hValue()));
                // colors lines up with entries index by index, one colour per point.
                colors.add(getColor(getDiagnosticColor(value)));
                // Keys are the same int x as the entry's, so a chart Entry maps back to its
                // measure through (int) e.getX().
                measures.put(x, value);
                x++;
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(formatDataSet(entries, colors, R.color.ui_blue_pelbetor));
            setData(new LineData(dataSets), new Hashtable<>(), values.size());

            // showChart is posted to the main looper so it runs after setData has returned, and
            // isAdded skips it if the fragment was detached in the meantime.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (isAdded()) {
                    showChart();
                }
            });
            // The newest measure is shown first.
            showMeassureSelected(0);
        }
        // This runs whether or not there are values, so the empty view always reflects the current
        // list.
        fillEmptyView();
    }

    /**
     * A colour resource: ko below SPO2H.OXYGEN_OK, as on the home screen.
     */
    private int getDiagnosticColor(SPO2H value) {
        // A reading equal to OXYGEN_OK counts as ok; only a strictly lower reading is ko.
        return value.getSpo2hValue() < SPO2H.OXYGEN_OK ? R.color.meassure_color_ko : R.color.meassure_color_ok;
    }

    private String getValueText(SPO2H value) {
        return String.format(getString(R.string.oxygen_with_simbol), value.getFormattedSpo2h());
    }

    @Override
    protected void showMeassureSelected(Integer position) {
        // position is an x key, not a list index, and 0 is the newest measure. A null position, or
        // a key not present in measures, leaves measure null and takes the grey placeholder
        // branch.
        measure = position != null ? measures.get(position) : null;
        if (measure != null) {
            setValue(getValueText(measure));
            setValueColor(getColor(getDiagnosticColor(measure)));
            setValueMessageColor(ContextCompat.getColor(getActivity(), getDiagnosticColor(measure)));
            setValueMessage(getString(measure.getSpo2hValue() < SPO2H.OXYGEN_OK ? R.string.oxygen_ko_oxygen : R.string.oxygen_ok_oxygen));
            diagnosticImageView.setColorFilter(getColor(getDiagnosticColor(measure)));
            setLastMeasureDaysTextView(timeManager.toDateTimeString(measure.getDate()));
        } else {
            setValue(getString(R.string.oxygen_empty));
            setValueColor(getColor(R.color.grey));
            setValueMessage("");
            setLastMeasureDaysTextView("");
        }
    }

    @Override
    public int getBackgroundColor(Entry e) {
        // Entry x is a float, and the cast recovers the int key that displayData stored. A point
        // with no measure is grey.
        SPO2H value = measures.get((int) e.getX());
        return value != null ? getDiagnosticColor(value) : R.color.grey;
    }

    @Override
    public String getFormattedValue(Entry e) {
        SPO2H value = measures.get((int) e.getX());
        // A point whose x has no measure gets an empty label.
        return value != null ? getValueText(value) : "";
    }

    /**
     * An inner class, so the loader callbacks can use the controller's values, useCaseProvider and
     * dialogManager directly.
     */
    private class GetOxygensUseCaseCallbackImpl extends UseCaseCallbackImpl<Void, SPO2HList, String> {

        GetOxygensUseCaseCallbackImpl(Fragment fragment, UseCaseCallback.ErrorHandler errorHandler) {
            super(fragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<SPO2HList, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getGetOxygensUseCase();
        }

        @Override
        public void onSuccess(SPO2HList list) {
            super.onSuccess(list);
            // The loading indicators are removed before the list is rebuilt.
            removeLoadings();
            fillView(list);
        }

        @Override
        public void onError(String error) {
            super.onError(error);
            removeLoadings();
            // fillView, which normally calls loadingFinished, is skipped on error, so it is called
            // here instead.
            loadingFinished();
            dialogManager.showErrorDialog(error, "Error");
            Log.i(LOG_TAG, "GetOxygensUseCase onError " + error);
        }
    }
}
