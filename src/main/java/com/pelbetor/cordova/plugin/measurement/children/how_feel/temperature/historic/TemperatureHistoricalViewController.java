/*
 * Loads stored temperatures page by page through the parent's loading flow, adds each page to one
 * list, and rebuilds the whole chart from that list each time. Each x position also serves as the
 * key into the shared measures map, so the chart callbacks (colour, label, selection) look up the
 * temperature by its x. Colours, messages and icons follow one rule: a value at or above the fever
 * threshold is ko, and below it is ok.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.historic;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Temperature;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.TemperatureList;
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
 * Chart of the stored temperatures, with the fever threshold as a dashed line.
 * The newest measure sits at x = 0 and older ones at negative x, so the points already drawn keep
 * their place when an older page arrives. A selected point shows its value below the chart.
 */
public class TemperatureHistoricalViewController extends MeasureHistoricViewController<Temperature, LineChart, MeasureHistoricViewController.Callback> {

    /**
     * Every measure loaded so far, oldest first.
     */
    private final ArrayList<Temperature> values = new ArrayList<>();


    public static TemperatureHistoricalViewController newInstance() {
        TemperatureHistoricalViewController fragment = new TemperatureHistoricalViewController();
        // The fragment always gets an arguments bundle, even an empty one.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_temperature_measure;
    }

    @Override
    protected UseCaseCallbackImpl getMeasuresUseCaseImpl() {
        // A new callback for each request, sharing the parent's generic error handler.
        return new GetTemperaturesUseCaseCallbackImpl(this, genericErrorHandler);
    }

    @Override
    protected BarLineChartBase instanceChart() {
        return new LineChart(getActivity());
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        setTitle(getString(R.string.temperature));
        // The Y axis runs from 34 to 42 with 9 labels, which is one per degree.
        setYAxisLabelValues(34, 42, 9);
        // The line marks the same threshold that picks the ko colour and the high message below.
        addLimitLine((float) Temperature.TEMPERATURE_FEVER, "");
        showLegend(false);
        // The empty-state texts show until data arrives.
        showMeassureSelected(null);
    }

    private void fillView(TemperatureList list) {
        // Stored from each page for the parent's paging.
        endList = list.isEndList();
        // The page is handed to addPage together with the full list. displayData then redraws that
        // list as a whole.
        addPage(values, list.getValues());
        displayData();
        loadingFinished();
    }

    private void displayData() {
        if (!values.isEmpty()) {
            // Cleared first because every x shifts when older values arrive. For example, a
            // measure at x = -1 may move to x = -5.
            measures.clear();
            ArrayList<Entry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            // The oldest value sits at x = -(size-1) and the newest at 0. For example, 4 values
            // get x = -3, -2, -1, 0.
            int x = -(values.size() - 1);
            for (Temperature value : values) {
                entries.add(new Entry(x, (float) value.getValue()));
                // Colours are added in the same order as the entries, one per point.
                colors.add(getColor(getDiagnosticColor(value)));
                measures.put(x, value);
                x++;
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(formatDataSet(entries, colors, R.color.ui_blue_pelbetor));
            setData(new LineData(dataSets), new Hashtable<>(), values.size());

            // showChart is posted to the main thread, and skipped if the fragment was detached
            // before the post runs.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (isAdded()) {
                    showChart();
                }
            });
            // The newest measure is shown first.
            showMeassureSelected(0);
        }
        // Runs whether or not values is empty, so the empty view matches the data.
        fillEmptyView();
    }

    /**
     * A colour resource: ko from Temperature.TEMPERATURE_FEVER up, as on the home screen.
     */
    private int getDiagnosticColor(Temperature value) {
        return value.getValue() >= Temperature.TEMPERATURE_FEVER ? R.color.meassure_color_ko : R.color.meassure_color_ok;
    }

    private String getValueText(Temperature value) {
        // The formatted temperature fills the placeholder in the localised string.
        return String.format(getString(R.string.temperature_with_simbol), value.getFormattedTemperature());
    }

    @Override
    protected void showMeassureSelected(Integer position) {
        // A null position and an x with no measure both lead to the empty-state branch.
        measure = position != null ? measures.get(position) : null;
        if (measure != null) {
            setValue(getValueText(measure));
            setValueColor(getColor(getDiagnosticColor(measure)));
            // The message colour is resolved here with ContextCompat, while the value colour goes
            // through getColor.
            setValueMessageColor(ContextCompat.getColor(getActivity(), getDiagnosticColor(measure)));
            // Uses the same threshold as getDiagnosticColor, so the icon, message and colour
            // always agree.
            boolean fever = measure.getValue() >= Temperature.TEMPERATURE_FEVER;
            setValueMessage(getString(fever ? R.string.measure_value_high : R.string.measure_value_ok));
            diagnosticImageView.setImageResource(fever ? R.drawable.ico_termometro_alto : R.drawable.ico_termometro_normal);
            setLastMeasureDaysTextView(timeManager.toDateTimeString(measure.getDate()));
        } else {
            setValue(getString(R.string.temperature_empty));
            setValueColor(getColor(R.color.grey));
            setValueMessage("");
            setLastMeasureDaysTextView("");
        }
    }

    @Override
    public int getBackgroundColor(Entry e) {
        // An entry's x is a float. Casting it back to int gives the key that displayData stored.
        Temperature value = measures.get((int) e.getX());
        // Returns a colour resource id, not a colour value; an x with no measure gets grey.
        return value != null ? getDiagnosticColor(value) : R.color.grey;
    }

    @Override
    public String getFormattedValue(Entry e) {
        Temperature value = measures.get((int) e.getX());
        return value != null ? getValueText(value) : "";
    }

    private class GetTemperaturesUseCaseCallbackImpl extends UseCaseCallbackImpl<Void, TemperatureList, String> {

        GetTemperaturesUseCaseCallbackImpl(Fragment fragment, UseCaseCallback.ErrorHandler errorHandler) {
            super(fragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<TemperatureList, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getGetTemperaturesUseCase();
        }

        @Override
        public void onSuccess(TemperatureList list) {
            super.onSuccess(list);
            // Loading indicators are removed before filling the chart, on success and on error
            // alike.
            removeLoadings();
            fillView(list);
        }

        @Override
        public void onError(String error) {
            super.onError(error);
            removeLoadings();
            // loadingFinished also runs here, just as fillView calls it on success, so loading
            // ends either way.
            loadingFinished();
            dialogManager.showErrorDialog(error, "Error");
            Log.i(LOG_TAG, "GetTemperaturesUseCase onError " + error);
        }
    }
}
