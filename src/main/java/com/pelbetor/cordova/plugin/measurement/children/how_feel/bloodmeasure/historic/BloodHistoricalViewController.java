/*
 * Loads the stored measures of one blood test through a loader-backed use case and draws them as a
 * single coloured line. The test type arrives in the fragment arguments and is read when the base
 * class asks for the use case. Each successful page is merged into values by addPage, the whole
 * chart is rebuilt from values, and the newest point is selected. State shared with the base class
 * drives the rest: measures maps each x to its measure, measure holds the selected one, and
 * endList records whether the last page has come.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.historic;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureList;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureType;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.BloodMeasureScaleType;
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
 * Chart of the stored results of one blood test (glucose, cholesterol or uric acid), drawn in
 * mmol/L and shown in the monitor's scale.
 * The newest measure sits at x = 0 and older ones at negative x, so the points already drawn keep
 * their place when an older page arrives. A selected point shows its value below the chart.
 */
public class BloodHistoricalViewController extends MeasureHistoricViewController<BloodMeasure, LineChart, MeasureHistoricViewController.Callback> {

    /**
     * Every measure loaded so far, oldest first.
     */
    private final ArrayList<BloodMeasure> values = new ArrayList<>();

    /**
     * Bundle key for the test type; newInstance writes it and getMeasuresUseCaseImpl reads it.
     */
    private static final String ARG_MEASURE_TYPE = "arg_measure_type";

    /**
     * Null until getMeasuresUseCaseImpl runs; the switch in loadViewData would throw
     * NullPointerException on null.
     */
    private BloodMeasureType bloodMeasureType;


    public static BloodHistoricalViewController newInstance(BloodMeasureType bloodMeasureType) {
        BloodHistoricalViewController fragment = new BloodHistoricalViewController();
        Bundle args = new Bundle();
        // Stored as Serializable in the arguments, so a recreated fragment gets the same test type
        // back.
        args.putSerializable(ARG_MEASURE_TYPE, bloodMeasureType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_blood_measure;
    }

    @Override
    protected UseCaseCallbackImpl getMeasuresUseCaseImpl() {
        // Runs from initCallbacks, before the view is filled, so the type is known everywhere.
        bloodMeasureType = (BloodMeasureType) getArguments().getSerializable(ARG_MEASURE_TYPE);
        GetBloodMeasuresUseCaseCallbackImpl useCase = new GetBloodMeasuresUseCaseCallbackImpl(this, genericErrorHandler);
        // The type becomes the request that onCreateLoader passes to getGetBloodMeasuresUseCase.
        useCase.setRequestValues(bloodMeasureType);
        return useCase;
    }

    @Override
    protected BarLineChartBase instanceChart() {
        return new LineChart(getActivity());
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        // Any type other than cholesterol or uric acid gets the glucose title.
        switch (bloodMeasureType) {
            case CHOLESTEROL:
                setTitle(getString(R.string.cholesterol));
                break;
            case URIC_ACID:
                setTitle(getString(R.string.uric_acid));
                break;
            default:
                setTitle(getString(R.string.glucose));
                break;
        }
        // The chart has a single data set, so the legend is hidden.
        showLegend(false);
        // Starts with no selection, so the empty text shows until data arrives.
        showMeassureSelected(null);
    }

    private void fillView(BloodMeasureList list) {
        // Taken from every page; it records whether more older measures remain to load.
        endList = list.isEndList();
        addPage(values, list.getValues());
        // Rebuilds the chart from all of values, so earlier pages and the new one end up in one
        // data set.
        displayData();
        loadingFinished();
    }

    private void displayData() {
        if (!values.isEmpty()) {
            // Rebuilt from scratch alongside the entries, so its keys are exactly the x values of
            // the drawn points.
            measures.clear();
            ArrayList<Entry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            // With 3 measures, x runs -2, -1, 0, so the last element of values, the newest, lands
            // at 0.
            int x = -(values.size() - 1);
            for (BloodMeasure value : values) {
                entries.add(new Entry(x, (float) value.getValue()));
                // One colour per point, in the same order as entries, so each point is coloured by
                // its own diagnosis.
                colors.add(getColor(getDiagnosticColor(value)));
                measures.put(x, value);
                x++;
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(formatDataSet(entries, colors, R.color.ui_blue_pelbetor));
            setData(new LineData(dataSets), new Hashtable<>(), values.size());

            // showChart is posted to the main looper, so it runs after this pass finishes. It is
            // skipped if the fragment is no longer added by then.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (isAdded()) {
                    showChart();
                }
            });
            // The newest measure is shown first.
            showMeassureSelected(0);
        }
        // Called whether or not there were values, so the empty state is refreshed in both cases.
        fillEmptyView();
    }

    /**
     * A colour resource: ko when high or low, as on the home screen.
     */
    private int getDiagnosticColor(BloodMeasure value) {
        return value.isValueHigh() || value.isValueLow() ? R.color.meassure_color_ko : R.color.meassure_color_ok;
    }

    private String getValueText(BloodMeasure value) {
        // The measure formats itself in the scale currently set on the health monitor, so the text
        // follows a change of scale on the next call.
        return value.getFormattedMeassure(getScale());
    }

    private BloodMeasureScaleType getScale() {
        return managersProvider.getHealthMonitorManager().getBloodMeasureScaleType();
    }

    /**
     * The same empty texts as the home screen.
     */
    private String getEmptyText() {
        // The mg text takes priority for every test type; the uric acid text is used only outside
        // the mg scale.
        if (BloodMeasureScaleType.MG.equals(getScale())) {
            return getString(R.string.blood_measure_empty_mg);
        } else if (BloodMeasureType.URIC_ACID.equals(bloodMeasureType)) {
            return getString(R.string.uric_acid_measure_empty);
        }
        return getString(R.string.blood_measure_empty);
    }

    @Override
    protected void showMeassureSelected(Integer position) {
        // position is an x key of measures, so 0 selects the newest point; null, or an x with no
        // stored measure, leads to the empty branch.
        measure = position != null ? measures.get(position) : null;
        if (measure != null) {
            setValue(getValueText(measure));
            setValueColor(getColor(getDiagnosticColor(measure)));
            setValueMessageColor(ContextCompat.getColor(getActivity(), getDiagnosticColor(measure)));
            if (measure.isValueHigh()) {
                setValueMessage(getString(R.string.measure_value_high));
            } else if (measure.isValueLow()) {
                setValueMessage(getString(R.string.measure_value_low));
            } else {
                setValueMessage(getString(R.string.measure_value_ok));
            }
            // The glucose icon is set for every blood test type.
            diagnosticImageView.setImageResource(R.drawable.ico_glucose);
            // The date of the selected measure, formatted by the shared TimeManager.
            setLastMeasureDaysTextView(timeManager.toDateTimeString(measure.getDate()));
        } else {
            setValue(getEmptyText());
            setValueColor(getColor(R.color.grey));
            setValueMessage("");
            setLastMeasureDaysTextView("");
        }
    }

    @Override
    public int getBackgroundColor(Entry e) {
        // displayData only ever sets whole-number x values, so this cast recovers the exact key in
        // measures.
        BloodMeasure value = measures.get((int) e.getX());
        // Returns a colour resource id, grey when no measure is stored at that x.
        return value != null ? getDiagnosticColor(value) : R.color.grey;
    }

    @Override
    public String getFormattedValue(Entry e) {
        BloodMeasure value = measures.get((int) e.getX());
        return value != null ? getValueText(value) : "";
    }

    private class GetBloodMeasuresUseCaseCallbackImpl extends UseCaseCallbackImpl<BloodMeasureType, BloodMeasureList, String> {

        GetBloodMeasuresUseCaseCallbackImpl(Fragment fragment, UseCaseCallback.ErrorHandler errorHandler) {
            super(fragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<BloodMeasureList, String>> onCreateLoader(int id, Bundle args) {
            // request is the test type set in getMeasuresUseCaseImpl.
            return useCaseProvider.getGetBloodMeasuresUseCase(request);
        }

        @Override
        public void onSuccess(BloodMeasureList list) {
            super.onSuccess(list);
            // Runs before fillView, so the loading state is removed before the page is drawn.
            removeLoadings();
            fillView(list);
        }

        @Override
        public void onError(String error) {
            super.onError(error);
            removeLoadings();
            // Called directly here because fillView, which calls it on success, does not run on
            // error.
            loadingFinished();
            dialogManager.showErrorDialog(error, "Error");
            Log.i(LOG_TAG, "GetBloodMeasuresUseCase onError " + error);
        }
    }
}
