/*
 * Shows a history of measures as a scrollable MPAndroidChart chart, with a panel for the selected
 * measure, as an abstract base that subclasses fill with their own chart, value layout and loading
 * use case. prepareView builds the chart from instanceChart, inflates the layout from
 * getLayoutValueId, sets up both axes and attaches the gesture, selection and marker listeners; it
 * must run before the setters, because they use chart, yAxis and the value views it assigns. The
 * callback from getMeasuresUseCaseImpl is stored by initCallbacks and restarted on resume,
 * configuration change, retry and scroll-driven paging. Subclasses pass loaded results to setData,
 * which fixes the axis bounds and the paging thresholds, then call showChart to reveal the chart.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.historic;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.adapters.listener.ChartGestureListener;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.customs_views.MyMarkerView;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Measure;
import com.pelbetor.cordova.plugin.logic.managers.LocaleManager;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.utils.ResourcesUtils;
import com.pelbetor.cordova.plugin.videoroom.video.utils.ArrayUtils;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Collections;
import java.util.List;

public abstract class MeasureHistoricViewController<ValueType extends Measure, ChartType extends BarLineChartBase, CallbackType extends MeasureHistoricViewController.Callback> extends BaseViewController<CallbackType> implements MyMarkerView.Callback {

    /**
     * Width of the visible window in x units; it goes to the gesture listener and, in setData, is
     * both the maximum and the minimum visible range, so exactly this many units show at once.
     */
    private static int RANGE_VIEW = 5;


    @BindView(R.id.empty_text_view)
    TextView emptyTextView;

    @BindView(R.id.frame_chart)
    FrameLayout frameChart;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.last_measure_days_text_view)
    TextView lastMeasureDaysTextView;

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.measure_container_view)
    protected ViewGroup measureContainerView;

    protected TextView measureValueMessageTextView;

    protected ChartType chart;
    protected ImageView diagnosticImageView;

    /**
     * Paging gate: while true, onLoadMore(false) does nothing; it starts true, so no extra page is
     * requested until a subclass clears it.
     */
    public boolean endList = true;
    private YAxis yAxis;
    private XAxis xAxis;
    private ChartGestureListener chartGestureListener;

    protected View valueLayout;
    private TextView measureValueTextView;
    private TextView measureValue2TextView;
    private OnChartValueSelectedListener chartValueSelectedListener;
    private UseCaseCallbackImpl getMeasuresUseCaseCallback;
    private Hashtable<Float, String> labels = new Hashtable<>();
    protected TimeManager timeManager;
    protected Hashtable<Integer, ValueType> measures = new Hashtable<>();
    protected ValueType measure;


    @Override
    protected void loadViewData(){
        super.loadViewData();

        // Built here so subclasses have a locale-aware time helper once view data is loaded.
        timeManager = new TimeManager(getActivity(), new LocaleManager(getActivity()));
    }

    @Override
    protected UseCaseCallback[] initCallbacks(){
        // The assignment inside the array stores the subclass callback in a field while it is
        // prepended to the base callbacks; every later stopLoader/execute pair depends on this
        // field.
        return ArrayUtils.concat(new UseCaseCallback[]{getMeasuresUseCaseCallback = getMeasuresUseCaseImpl()}, super.initCallbacks());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Stopping before executing restarts the load instead of reusing a running one, so the
        // chart is rebuilt after a rotation.
        useCaseHandler.stopLoader(getMeasuresUseCaseCallback);
        useCaseHandler.execute(getMeasuresUseCaseCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading();

        // The reload is skipped until initCallbacks has stored the callback, but the loading bar
        // is shown either way.
        if(getMeasuresUseCaseCallback != null){
            useCaseHandler.stopLoader(getMeasuresUseCaseCallback);
            useCaseHandler.execute(getMeasuresUseCaseCallback);
        }
    }

    @Override
    public void retryUseCase(){
        super.retryUseCase();
        useCaseHandler.stopLoader(getMeasuresUseCaseCallback);
        useCaseHandler.execute(getMeasuresUseCaseCallback);
    }

    protected void fillEmptyView(){
        // The empty text shows only when the chart holds no data set (see anyTransaction).
        showEmptyView(!anyTransaction());
    }

    protected void removeLoadings(){
        // Clears both the base class loading state and this class's progress bar.
        hideLoading();
        removeLoading();
    }

    /**
     * Empty hooks for period buttons; subclasses override the ones they use.
     */
    public void onDaysClicked() {}
    public void onWeeksClicked() {}
    public void onMonthsClicked() {}

    /**
     * Receives the x of the tapped entry truncated to int, or null when the selection is cleared.
     */
    protected abstract void showMeassureSelected(Integer position);
    protected abstract UseCaseCallbackImpl getMeasuresUseCaseImpl();
    protected abstract BarLineChartBase instanceChart();
    protected abstract int getLayoutValueId();

    /**
     * With toLast false and endList false, the measures use case restarts and the progress bar
     * shows; with toLast false and endList true nothing happens; with toLast true the gesture
     * listener is told loading finished.
     */
    public void onLoadMore(boolean toLast){
        if(!toLast){
            if(!endList){
                useCaseHandler.stopLoader(getMeasuresUseCaseCallback);
                useCaseHandler.execute(getMeasuresUseCaseCallback);
                showLoading();
            }
        } else {
            loadingFinished();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_measure_historic;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void prepareView() {
        super.prepareView();

        LayoutInflater layoutInflater
                = (LayoutInflater)getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent means attributes of the layout's root that depend on a parent are not
        // applied; the view is then added to measureContainerView.
        valueLayout = layoutInflater.inflate(getLayoutValueId(), null);
        measureValueTextView = valueLayout.findViewById(R.id.measure_value_text_view);
        measureValue2TextView = valueLayout.findViewById(R.id.measure_value2_text_view);
        diagnosticImageView = valueLayout.findViewById(R.id.measure_value_image_view);
        measureValueMessageTextView = valueLayout.findViewById(R.id.measure_value_message_text_view);
        measureContainerView.addView(valueLayout);


        // Unchecked cast: instanceChart must return an instance of the subclass's ChartType.
        chart = (ChartType) instanceChart();
        chart.setBackgroundColor(getColor(R.color.TRANSPARENT));
        frameChart.addView(chart);
        // Kept invisible until showChart finds at least one data set.
        chart.setVisibility(View.INVISIBLE);


        xAxis = chart.getXAxis();
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.getDescription().setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Up to 100 labels are requested, but the formatter returns empty strings and
        // CustomXAxisRenderer skips empty labels, so no x label is drawn unless a subclass
        // replaces the formatter.
        xAxis.setLabelCount(100);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        xAxis.setTextSize(ResourcesUtils.pxToDp(getDimension(R.dimen.dp_16)));
        xAxis.setTextColor(getColor(R.color.grey_dark));

        // Placeholder bounds; setData replaces them with bounds derived from the data.
        xAxis.setAxisMaximum(10000);
        xAxis.setAxisMinimum(-10000);

        // The custom renderer lets a label carry two lines split at a newline.
        chart.setXAxisRenderer(new CustomXAxisRenderer(
                chart.getViewPortHandler(), chart.getXAxis(),
                chart.getTransformer(YAxis.AxisDependency.LEFT)));




        chart.getAxisRight().setEnabled(false);
        yAxis = chart.getAxisLeft();
        yAxis.setDrawGridLines(true);
        yAxis.setTextSize(ResourcesUtils.pxToDp(getDimension(R.dimen.dp_16)));
        yAxis.setTextColor(getColor(R.color.grey));

        chart.setHighlightPerTapEnabled(true);

        // The listener gets the chart and the window width; its paging callback is forwarded to
        // this controller's onLoadMore.
        chartGestureListener = new ChartGestureListener(chart, RANGE_VIEW) {
            @Override
            public void onLoadMore(boolean toLast) {
                Log.e("MeasureHistoricView", "Where -> " + (toLast ? "toLast" : "toEnd"));
                MeasureHistoricViewController.this.onLoadMore(toLast);
            }
        };


        chartValueSelectedListener = new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight h) {
                // The x of the entry is truncated to an int, e.g. 3.0f gives position 3.
                MeasureHistoricViewController.this.showMeassureSelected((int) entry.getX());
            }

            @Override
            public void onNothingSelected() {
                MeasureHistoricViewController.this.showMeassureSelected(null);
            }
        };
        chart.setOnChartGestureListener(chartGestureListener);
        chart.setOnChartValueSelectedListener(chartValueSelectedListener);

        // All four extra offsets come from the zero dimension resource.
        chart.setExtraOffsets(ResourcesUtils.pxToDp(getDimension(R.dimen.dp_0)),
                ResourcesUtils.pxToDp(getDimension(R.dimen.dp_0)),
                ResourcesUtils.pxToDp(getDimension(R.dimen.dp_0)),
                ResourcesUtils.pxToDp(getDimension(R.dimen.dp_0)));



        chart.setVisibleXRangeMaximum(RANGE_VIEW);

        // The marker receives this controller as its MyMarkerView.Callback and is bound to the
        // chart so it can keep within bounds.
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.view_marker, this);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

    }

    public void setYAxisLabelFormater(ValueFormatter valueFormatter){
        yAxis.setValueFormatter(valueFormatter);
    }

    public void setYAxisLabelValues(float minLabel, float maxLabel, int labelCount){
        // With force true exactly labelCount labels are spread evenly from min to max, e.g. 0, 100
        // and 5 give 0, 25, 50, 75, 100.
        yAxis.setLabelCount(labelCount, true);
        yAxis.setAxisMinimum(minLabel);
        yAxis.setAxisMaximum(maxLabel);
        yAxis.setDrawGridLines(true);
    }

    public void showLegend(boolean show){
        chart.getLegend().setEnabled(show);
    }

    public void addLimitLine(float limit, String info){
        LimitLine limitLine = new LimitLine(limit, info);
        limitLine.setLineWidth(ResourcesUtils.pxToDp(getActivity().getResources().getDimension(R.dimen.dp_2)));
        // Dashes and gaps both use the 10 dp dimension, with phase 0; every size here comes from a
        // dimension resource passed through pxToDp.
        limitLine.enableDashedLine(ResourcesUtils.pxToDp(getActivity().getResources().getDimension(R.dimen.dp_10)),
                ResourcesUtils.pxToDp(getActivity().getResources().getDimension(R.dimen.dp_10)), 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.setTextSize(ResourcesUtils.pxToDp(getActivity().getResources().getDimension(R.dimen.dp_20)));

        yAxis.addLimitLine(limitLine);
    }

    public void setTitle(String title){
        titleTextView.setText(title);
    }

    public void showLoading(){
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading(){
        try {
            super.hideLoading();
            progressBar.setVisibility(View.GONE);
        } catch (Exception exception) {

        }
    }

    public void removeLoading(){
        progressBar.setVisibility(View.GONE);
    }

    public boolean anyTransaction(){
        // True only when data is set and holds at least one data set.
        return chart.getData() != null && chart.getData().getDataSets() != null && chart.getData().getDataSets().size() > 0;
    }

    public void loadingFinished(){
        // Tells the gesture listener the pending load is done.
        chartGestureListener.loadOk();
    }

    public void showEmptyView(boolean show){
        emptyTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A null data clears the chart and moves the view to x 0. Otherwise, with a first data set
     * spanning x 0 to 10 and categories 30, the thresholds become (0, 10), the axis maximum 12 and
     * the axis minimum -(30 - 10) - 1 = -21.
     */
    public void setData(BarLineScatterCandleBubbleData data, Hashtable<Float, String>  labels, int categories) {
        if(data == null){
            chart.setData(null);
            chart.moveViewToX(0);
        } else {
            // Read before the chart data is replaced, so only the first load with sets moves the
            // view to the newest point; later pages keep the user's scroll position.
            boolean firstTime = chart.getData() == null || chart.getData().getDataSetCount() == 0;
            int lastValue = 0;
            // Data without sets leaves the chart data, labels and axis bounds unchanged, and
            // lastValue stays 0.
            if(data.getDataSets() != null && data.getDataSets().size() > 0) {
                this.labels = labels;
                int oldest = (int) ((IDataSet) data.getDataSets().get(0)).getXMin();
                int newest = (int) ((IDataSet) data.getDataSets().get(0)).getXMax();
                lastValue = newest;
                chartGestureListener.setVisibleThresholds(oldest, newest);
                xAxis.setAxisMaximum(newest + 2);
                xAxis.setAxisMinimum(-(categories - newest) - 1);
                chart.setData(data);
            }

            // Applied after the data change so the window is fixed at RANGE_VIEW units whatever
            // the new x range.
            chart.setVisibleXRangeMaximum(RANGE_VIEW);
            chart.setVisibleXRangeMinimum(RANGE_VIEW);
            if(firstTime){
                chart.moveViewToX(lastValue);
            }

            chart.getLegend().setTextSize(ResourcesUtils.pxToDp(getActivity().getResources().getDimension(R.dimen.dp_20)));
            // Still null when a first result has no data sets.
            if (chart.getData() != null) {
                chart.getData().notifyDataChanged();
            }
            // The chart recomputes its bounds and redraws after the data and axis changes.
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }

    public void showChart() {
        // Without a data set the chart stays invisible.
        if(chart.getData() != null && chart.getData().getDataSets() != null
                && chart.getData().getDataSets().size() > 0) {
            chart.setVisibility(View.VISIBLE);
        }
    }

    public void moveXTo(int x){
        chart.moveViewToX(x);
    }

    public void setValue(String value) {
        measureValueTextView.setText(value);
    }

    public void setValueColor(int color) {
        measureValueTextView.setTextColor(color);
    }

    public void setValue2(String value2) {
        measureValue2TextView.setText(value2);
    }

    public void setValue2Color(int color) {
        measureValue2TextView.setTextColor(color);
    }

    public void setLastMeasureDaysTextView(String text) {
        // Guarded so subclass layouts without this view can still call it.
        if(this.lastMeasureDaysTextView != null){
            this.lastMeasureDaysTextView.setText(text);
        }
    }

    public void setValueMessage(String message) {
        // Makes the message visible; nothing in this class hides it again.
        measureValueMessageTextView.setText(message);
        measureValueMessageTextView.setVisibility(View.VISIBLE);
    }

    public void setValueMessageColor(int color) {
        measureValueMessageTextView.setTextColor(color);
    }

    public void addPoints(ArrayList<Point> points) {}


    /**
     * Adds a callback for entering a historic measure by hand to the base callback.
     */
    public interface Callback extends BaseCallback {
        void onEnterHistoricManuallyClick();
    }

    /**
     * Draws each x label as up to two lines: the part before the first newline at y, and the next
     * part one text size lower.
     */
    public class CustomXAxisRenderer extends XAxisRenderer {

        CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {

            // Null or empty labels draw nothing, which hides the blank labels from the default
            // formatter.
            if (formattedLabel != null && formattedLabel.length() > 0) {
                String[] labelTokens = formattedLabel.split("\n");

                // Draw first token (top)
                Utils.drawXAxisValue(c, labelTokens[0], x, y, mAxisLabelPaint, anchor, angleDegrees);

                // Draw second token (bottom) (if any)
                if (labelTokens.length > 1) {
                    Utils.drawXAxisValue(c, labelTokens[1], x, y + mAxisLabelPaint.getTextSize(),
                            mAxisLabelPaint, anchor, angleDegrees);
                }

            }
        }
    }

    /** Adds a page of measures to those loaded, each once (a page may repeat some), oldest first. */
    protected static <T extends Comparable<? super T>> void addPage(List<T> loaded, List<T> page) {
        // Membership uses equals, so a measure already loaded, or repeated within the page, is
        // added once; each check scans the whole list.
        for (T measure : page) {
            if (!loaded.contains(measure)) {
                loaded.add(measure);
            }
        }
        // Sorting uses the type's compareTo, e.g. loaded [a, b] plus page [c, b] gives [a, b, c].
        Collections.sort(loaded);
    }

    /** A line of measures in the app's style: each point coloured by its diagnosis. */
    protected LineDataSet formatDataSet(List<Entry> values, List<Integer> colors, int lineColor) {
        // The empty label keeps the legend entry unnamed.
        LineDataSet set = new LineDataSet(values, "");
        set.setColor(getColor(lineColor));
        // Circle colours apply to entries in list order, so colors should line up with values.
        set.setCircleColors(colors);
        // Highlighting stays on so a tap still fires onValueSelected and shows the marker, while
        // the highlight lines and value texts are not drawn.
        set.setHighlightEnabled(true);
        set.setDrawValues(false);
        set.setDrawHighlightIndicators(false);
        set.setLineWidth(ResourcesUtils.pxToDp(getResources().getDimension(R.dimen.dp_2)));
        // The radius is half of the 10 dp dimension, so circles are about 10 dp across, with a 2
        // dp hole.
        set.setCircleRadius(ResourcesUtils.pxToDp(getResources().getDimension(R.dimen.dp_10)) / 2f);
        set.setDrawCircleHole(true);
        set.setCircleHoleRadius(ResourcesUtils.pxToDp(getResources().getDimension(R.dimen.dp_2)));
        return set;
    }
}
