/*
 * Shows a scrollable line chart of past weight measurements, one body metric at a time, and the
 * value of the selected point. The list is loaded once through a loader-backed use case and cached
 * in weightList, so later view loads and metric switches redraw from memory. Each measurement gets
 * an integer x position relative to an anchor measurement at x = 0, and the inherited measures map
 * links each x back to its Weight for selection, point colors and value labels. The metric buttons
 * wired in prepareView call resetData, which clears the chart and redraws it for the new type.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.historic;

import android.app.Fragment;
import android.content.Loader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Weight;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.WeightList;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.WeightType;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.utils.DateUtils;
import com.pelbetor.cordova.plugin.logic.utils.ResourcesUtils;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.historic.MeasureHistoricViewController;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

public class WeightHistoricalViewController extends
        MeasureHistoricViewController<Weight, LineChart, WeightHistoricalViewController.Callback>  {

    /**
     * Set only after a successful load; while null, loadViewData asks the parent class to load the
     * list.
     */
    WeightList weightList;
    final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
    /**
     * True until the first deferred scroll to the newest point has run; resetData sets it again so
     * a metric switch scrolls once more.
     */
    boolean firstTime = true;

    /**
     * Measurement drawn at x = 0; picked on first draw as the middle element and cleared by
     * resetData.
     */
    Weight zeroWeight = null;

    WeightType weightType = WeightType.BMR;

    ArrayList<Weight> weights = new ArrayList<>();
    int total = 0;
    /**
     * Running x counter during displayData; once the loop ends it is one past the x of the last
     * measurement.
     */
    int zeroIndex = 0;
    private int startIndex;
    private ArrayList<Integer> valuesDefaultColors;

    public static WeightHistoricalViewController newInstance() {
        WeightHistoricalViewController fragment = new WeightHistoricalViewController();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected UseCaseCallbackImpl getMeasuresUseCaseImpl() {
        return new GetWeightsUseCaseCallbackImpl( this, genericErrorHandler);
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_weight_historic_measure;
    }

    @Override
    protected void loadViewData() {
        if(weightList == null)
            super.loadViewData();
        else {
            // A cached list is drawn, then weightType is nulled so resetData's inequality check
            // passes and the chart is rebuilt even though the type is unchanged.
            fillView(weightList);
            WeightType wt = weightType;
            weightType = null;
            resetData(wt);
        }
        showLegend(false);
    }

    public LineChart instanceChart() {
        return new LineChart(getActivity());
    }

    private void fillView(WeightList weightList) {
        this.endList = weightList.isEndList();
        this.weights = weightList.getWeights();
        this.total = weightList.getTotal();
        displayData(weights, total, weightType);
        loadingFinished();
    }

    private void resetData(WeightType type) {
        // Tapping the button of the metric already shown does nothing.
        if(weightType == null || !weightType.equals(type)) {
            firstTime = true;
            weightType = type;
            zeroWeight = null;
            // Empties the chart and its labels before drawing the new metric.
            setData(null, new Hashtable<>(), total);
            displayData(weights, total, weightType);
        }
    }

    private void displayData(ArrayList<Weight> weights, int total, WeightType type) {
        setTitle(getTitle(type));
        if(weights != null && !weights.isEmpty()) {
            Hashtable<Float, String> labels = new Hashtable<>();

            ArrayList<Entry> values = new ArrayList<>();
            valuesDefaultColors = new ArrayList<>();

            // Example: five weights anchor on index 2, so zeroIndex starts at -2 and the points
            // get x = -2, -1, 0, 1, 2.
            if(zeroWeight == null)
                zeroWeight = weights.get(weights.size() / 2);
            zeroIndex = -weights.indexOf(zeroWeight);
            startIndex = zeroIndex;

            float max = 0, min = 3000;

            for(Weight weight: weights) {
                Double value = weight.getValue(type);
                if(value != null) {
                    labels.put((float)zeroIndex, timeManager.toString(weight.getDate(), TimeManager.TimeFormat.DDMMYYYY_HH_mm_two));
                    values.add(new Entry(zeroIndex, value.floatValue()));
                    valuesDefaultColors.add(getWeightColor(value.floatValue(), type));
                    // Only measurements that have a value for this metric enter the map, but
                    // zeroIndex still advances for the others, leaving gaps in x.
                    measures.put(zeroIndex, weight);
                    if (value.floatValue() > max)
                        max = value.floatValue();
                    else if (value.floatValue() < min)
                        min = value.floatValue();
                }
                zeroIndex++;
            }

            setYAxisLabelFormater(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Hides the label at the zero line of the y axis.
                    if(value == 0)
                        return "";
                    // Axis labels are truncated to whole numbers, unlike the one-decimal point
                    // labels.
                    return ((int) value) + getWeightSymbol(type, false);
                }
            });

            // The top of the y axis depends on the metric; see getWeightMaxValue for worked
            // numbers.
            setYAxisLabelValues(0,getWeightMaxValue(type, max), 11);

            setData(formatData(values, valuesDefaultColors, type), labels, total);

            // Posted to the main looper so it runs after the current pass; isAdded guards against
            // the fragment having been detached by then.
            if(firstTime)
                new Handler(Looper.getMainLooper()).post(() -> {
                    if(isAdded()) {
                        firstTime = false;
                        // With five weights this is x = 3, one past the last point, so the view
                        // scrolls to the newest end.
                        moveXTo(zeroIndex);
                    }
                });
            new Handler(Looper.getMainLooper()).post(() -> {
                if(isAdded()) {
                    showChart();
                }
            });

            // zeroIndex - 1 is the x of the last element of the list, so that measurement is
            // selected by default.
            showMeassureSelected(zeroIndex -1);
        }
        // Runs whether or not there was data, so an empty or null list still updates the empty
        // state.
        fillEmptyView();
    }

    private String getTitle(WeightType type) {
        switch (type) {
            case WEIGHT:
                return getString(R.string.weight);
            case BMI:
                return getString(R.string.bmi);
            case BFR:
                return getString(R.string.bfr);
            case ROM:
                return getString(R.string.rom);
            case VWC:
                return getString(R.string.vwc);
            case BM:
                return getString(R.string.bm);
            case BMR:
                return getString(R.string.bmr);
            case UVI:
                return getString(R.string.uvi);
            case SFR:
                return getString(R.string.sfr);
            case PP:
                return getString(R.string.pp);
            case BODY_AGE:
                return getString(R.string.body_age);
        }
        return "";
    }

    private Integer getWeightColor(double value, WeightType type) {
        return getColor(R.color.meassure_color_ok);
    }

    private LineData formatData(ArrayList<Entry> values, ArrayList<Integer> colors, WeightType type) {
        LineDataSet set = new LineDataSet(values, getWeightLabel(type));
        set.setDrawIcons(false);
        set.setColor(getColor(R.color.ui_blue_pelbetor));
        set.setCircleColors(colors);
        set.setHighlightEnabled(true);
        set.setValueTextSize(ResourcesUtils.pxToDp(getResources().getDimension(R.dimen.dp_16)));
        set.setDrawValues(false);
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return mFormat.format(value) + getWeightSymbol(type, true);
            }
        });
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.2f);
        set.setDrawHighlightIndicators(false);
        set.setLineWidth(ResourcesUtils.pxToDp(getResources().getDimension(R.dimen.dp_5)));
        set.setCircleRadius(ResourcesUtils.pxToDp(getResources().getDimension(R.dimen.dp_8)));
        set.setDrawCircleHole(true);
        set.setCircleHoleRadius(ResourcesUtils.pxToDp(getResources().getDimension(R.dimen.dp_4)));
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_blue);
        set.setDrawFilled(true);
        set.setFillDrawable(drawable);
        set.setHighLightColor(getColor(R.color.ui_blue_pelbetor));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        return new LineData(dataSets);
    }

    /**
     * A null weight means nothing is selected: the neutral thermometer icon, an empty message and
     * grey text are shown.
     */
    private void setValueDiagnostic(Weight weight, WeightType type) {
        if(weight == null) {
            diagnosticImageView.setImageResource(R.drawable.ico_termometro);
            setValueMessage("");
            setValueColor(getColor(R.color.grey));
        } else {
            setValueMessage(getString(R.string.measure_value_ok));

            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ok));
            diagnosticImageView.setImageResource(R.drawable.ico_termometro_normal);
            setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ok));
        }
    }

    @Override
    protected void showMeassureSelected(Integer index) {
        // Cleared first so a missing index or an x with no measurement shows the empty text and
        // not a stale value.
        measure = null;
        if(index != null)
            measure = measures.get(index);
        if(measure != null && measure.getValue(weightType) != null) {

            Date date = measure.getDate();

            setValue(mFormat.format(measure.getValue(weightType)) + getWeightSymbol(weightType, false));
            setValueDiagnostic(measure, weightType);
            // The year is shown only for dates outside the current year.
            setLastMeasureDaysTextView(timeManager.toString(date, DateUtils.isThisYear(date) ? TimeManager.TimeFormat.D_MMMM_7_HH_mm_ss : TimeManager.TimeFormat.D_MMMM_YYYY_7_HH_mm_ss));
        } else {
            setValue(getString(R.string.weight_empty));
            setValueDiagnostic(null, weightType);
            setLastMeasureDaysTextView("");
        }
    }

    @Override
    public int getBackgroundColor(Entry e) {
        measure = null;
        // Entries are created at whole-number x values, so the int cast gives back the exact map
        // key.
        int seleccted = (int) e.getX();
        measure = measures.get(seleccted);
        if(measure != null)
            return R.color.meassure_color_ok;
        return R.color.grey2;
    }

    @Override
    public String getFormattedValue(Entry e) {
        measure = null;
        int seleccted = (int) e.getX();
        measure = measures.get(seleccted);
        if(measure != null && measure.getValue(weightType) != null)
            return mFormat.format(measure.getValue(weightType)) + getWeightSymbol(weightType, true);
        return "";
    }

    /**
     * Whole-number rounding through int division. WEIGHT max 72.4 gives (int)102.4 = 102, then 102
     * / 10 * 10 = 100. BM max 35.2 gives 45, then 40. BMR max 1450 gives 1950 / 100 * 100 = 1900.
     * ROM, VWC and BODY_AGE fall through to 100.
     */
    private float getWeightMaxValue(WeightType type, float max) {
        switch (type) {
            case WEIGHT:
                return ((int)(max + 30) / 10) * 10;
            case BMI:
            case BFR:
            case UVI:
            case SFR:
            case PP:
                return 50;
            case BM:
                return ((int)(max + 10) / 10) * 10;
            case BMR:
                return ((int)(max + 500) / 100) * 100;
        }
        return 100;
    }

    private String getWeightLabel(WeightType type) {
        switch (type) {
            case WEIGHT:
                return getString(R.string.weight);
            case BMI:
                return getString(R.string.bmi);
            case BFR:
                return getString(R.string.bfr);
            case ROM:
                return getString(R.string.rom);
            case VWC:
                return getString(R.string.vwc);
            case BM:
                return getString(R.string.bm);
            case BMR:
                return getString(R.string.bmr);
            case UVI:
                return getString(R.string.uvi);
            case SFR:
                return getString(R.string.sfr);
            case PP:
                return getString(R.string.pp);
            case BODY_AGE:
                return getString(R.string.body_age);
        }
        return "";
    }

    /**
     * BMR gets " Kcal" only in the value text, not on the chart. BMI, UVI, BODY_AGE and BMR on the
     * chart get no unit.
     */
    private String getWeightSymbol(WeightType type, boolean showValueInGraphic) {
        switch (type) {
            case WEIGHT:
            case BM:
                return " Kg";
            case BFR:
            case ROM:
            case VWC:
            case SFR:
            case PP:
                return " %";
            case BMR:
                if(!showValueInGraphic)
                    return " Kcal";
        }
        return "";
    }

    @Override
    public void prepareView() {
        super.prepareView();
        // Each button switches the chart to one metric through resetData, which redraws only when
        // the metric changes.
        valueLayout.findViewById(R.id.weight_historic_weight_image_view).setOnClickListener(v -> {
            resetData(WeightType.WEIGHT);
        });
        valueLayout.findViewById(R.id.weight_historic_bmi_image_view).setOnClickListener(v -> {
            resetData(WeightType.BMI);
        });
        valueLayout.findViewById(R.id.weight_historic_bfr_image_view).setOnClickListener(v -> {
            resetData(WeightType.BFR);
        });
        valueLayout.findViewById(R.id.weight_historic_rom_image_view).setOnClickListener(v -> {
            resetData(WeightType.ROM);
        });
        valueLayout.findViewById(R.id.weight_historic_vwc_image_view).setOnClickListener(v -> {
            resetData(WeightType.VWC);
        });
        valueLayout.findViewById(R.id.weight_historic_bm_image_view).setOnClickListener(v -> {
            resetData(WeightType.BM);
        });
        valueLayout.findViewById(R.id.weight_historic_bmr_image_view).setOnClickListener(v -> {
            resetData(WeightType.BMR);
        });
        valueLayout.findViewById(R.id.weight_historic_uvi_image_view).setOnClickListener(v -> {
            resetData(WeightType.UVI);
        });
        valueLayout.findViewById(R.id.weight_historic_sfr_image_view).setOnClickListener(v -> {
            resetData(WeightType.SFR);
        });
        valueLayout.findViewById(R.id.weight_historic_pp_image_view).setOnClickListener(v -> {
            resetData(WeightType.PP);
        });
    }

    /**
     * Loader callback for the weight history request; it fills the chart on success and reports
     * the failure on error.
     */
    private class GetWeightsUseCaseCallbackImpl extends UseCaseCallbackImpl<Void, WeightList, String> {

        GetWeightsUseCaseCallbackImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
            super(context, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<WeightList, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getGetWeightsUseCase();
        }

        @Override
        public void onSuccess(WeightList weightList) {
            super.onSuccess(weightList);
            removeLoadings();

            // The list is drawn first and then cached, so later loadViewData calls redraw from
            // memory instead of loading again.
            fillView(weightList);
            WeightHistoricalViewController.this.weightList = weightList;
        }

        @Override
        public void onError(String error) {
            // weightList stays null on failure, so the next loadViewData starts a new load.
            super.onError(error);

            dialogManager.showErrorDialog(error, "Critical");
            Log.i(LOG_TAG, "GetWeightsUseCase onError " + error);
            removeLoadings();
            loadingFinished();
        }
    }

    public interface Callback extends MeasureHistoricViewController.Callback {
    }
}
