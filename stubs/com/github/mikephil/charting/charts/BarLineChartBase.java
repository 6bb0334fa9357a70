/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a chart with an x axis and left/right y axes, drawn on this View's canvas. It shows a
 * window of the x range (the visible range), draws each line data set as a line through its
 * points with a circle per point, the left axis labels, grid and limit lines, the x labels
 * through its XAxisRenderer and, at the selected entry, the marker. A drag moves the window and
 * a tap selects the nearest entry; both are reported to the listeners. No zoom, animation,
 * legend or value texts.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private IMarker mMarker;
    private OnChartGestureListener mGestureListener;
    private OnChartValueSelectedListener mSelectionListener;

    private boolean mDragEnabled = true;
    private boolean mHighlightPerTap = true;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mVisibleXRangeMinimum = 0f;
    /** Left edge of the visible window, in x units; NaN until the first layout or move. */
    private float mLowestVisibleX = Float.NaN;
    private Highlight mHighlighted;

    private float mTouchStartX, mTouchLastX;
    private boolean mDragging;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLimitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mLimitPaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
    }

    // ================================================================ data

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        clampWindow();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Reads the data bounds again after the entries changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        clampWindow();
    }

    // ================================================================ components

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** The stand-in has no zoom. */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * An empty body in this stub, so pinch zoom never happens; in MPAndroidChart this call turns
     * on zooming both axes at once with a pinch.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /** In dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = Utils.convertDpToPixel(left);
        mExtraTop = Utils.convertDpToPixel(top);
        mExtraRight = Utils.convertDpToPixel(right);
        mExtraBottom = Utils.convertDpToPixel(bottom);
    }

    // ================================================================ visible window

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        clampWindow();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
        clampWindow();
    }

    /** Moves the left edge of the visible window to xValue (kept inside the x axis). */
    public void moveViewToX(float xValue) {
        mLowestVisibleX = xValue;
        clampWindow();
        invalidate();
    }

    public float getXChartMin() {
        if (mXAxis.isAxisMinCustom()) {
            return mXAxis.getAxisMinimum();
        }
        return hasEntries() ? mData.getXMin() : 0f;
    }

    public float getXChartMax() {
        if (mXAxis.isAxisMaxCustom()) {
            return mXAxis.getAxisMaximum();
        }
        return hasEntries() ? mData.getXMax() : 0f;
    }

    /** Width of the visible window in x units. */
    public float getVisibleXRange() {
        float span = Math.max(0f, getXChartMax() - getXChartMin());
        return Math.max(mVisibleXRangeMinimum, Math.min(span, mVisibleXRangeMaximum));
    }

    public float getLowestVisibleX() {
        clampWindow();
        return Math.max(getXChartMin(), mLowestVisibleX);
    }

    public float getHighestVisibleX() {
        clampWindow();
        return Math.min(getXChartMax(), mLowestVisibleX + getVisibleXRange());
    }

    private void clampWindow() {
        float min = getXChartMin();
        float max = getXChartMax() - getVisibleXRange();
        if (Float.isNaN(mLowestVisibleX)) {
            mLowestVisibleX = min;
        }
        mLowestVisibleX = Math.max(min, Math.min(mLowestVisibleX, Math.max(min, max)));
    }

    private boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    // ================================================================ drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            return;
        }
        clampWindow();
        float lowX = mLowestVisibleX;
        float rangeX = getVisibleXRange();
        // Without fixed bounds the data range gets 10 % of room above and below (1 unit when all
        // the values are equal).
        float room = mData.getYMax() > mData.getYMin() ? (mData.getYMax() - mData.getYMin()) * 0.1f : 1f;
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin() - room;
        float yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData.getYMax() + room;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        // Room for the y labels on the left and the x labels below.
        mAxisPaint.setTextSize(mAxisLeft.getTextSize());
        float left = mExtraLeft;
        if (mAxisLeft.isEnabled()) {
            float widest = 0f;
            for (int i = 0; i < mAxisLeft.getLabelCount(); i++) {
                String label = mAxisLeft.getValueFormatter().getFormattedValue(yMin + i * (yMax - yMin) / (mAxisLeft.getLabelCount() - 1));
                widest = Math.max(widest, mAxisPaint.measureText(label));
            }
            left += widest + Utils.convertDpToPixel(6f);
        }
        mAxisPaint.setTextSize(mXAxis.getTextSize());
        float labelHeight = Utils.calcTextHeight(mAxisPaint, "Q");
        boolean xBottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float top = mExtraTop + Utils.convertDpToPixel(8f) + (mXAxis.isEnabled() && !xBottom ? labelHeight * 2 : 0f);
        float bottom = mExtraBottom + (mXAxis.isEnabled() && xBottom ? labelHeight * 2 + Utils.convertDpToPixel(6f) : 0f);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, mExtraRight + Utils.convertDpToPixel(8f), bottom);
        mLeftAxisTransformer.prepareMatrixValuePx(lowX, rangeX, yMax - yMin, yMin);
        // The right transformer gets the left axis's y bounds here. In MPAndroidChart the right
        // axis is scaled from its own data and settings.
        mRightAxisTransformer.prepareMatrixValuePx(lowX, rangeX, yMax - yMin, yMin);

        drawLeftAxis(canvas, yMin, yMax);

        int saveId = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        for (Object set : mData.getDataSets()) {
            if (set instanceof ILineDataSet) {
                drawLineDataSet(canvas, (ILineDataSet) set);
            }
        }
        canvas.restoreToCount(saveId);

        drawLimitLines(canvas);

        mXAxisRenderer.computeAxis(lowX, lowX + rangeX, false);
        mXAxisRenderer.renderAxisLabels(canvas);

        if (mMarker != null && mHighlighted != null) {
            float[] pts = new float[]{mHighlighted.getX(), mHighlighted.getY()};
            mLeftAxisTransformer.pointValuesToPixel(pts);
            if (pts[0] >= mViewPortHandler.contentLeft() && pts[0] <= mViewPortHandler.contentRight()) {
                Entry entry = findEntry(mHighlighted);
                if (entry != null) {
                    mMarker.refreshContent(entry, mHighlighted);
                    mMarker.draw(canvas, pts[0], pts[1]);
                }
            }
        }
    }

    private void drawLeftAxis(Canvas canvas, float yMin, float yMax) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        mAxisPaint.setTextSize(mAxisLeft.getTextSize());
        mAxisPaint.setColor(mAxisLeft.getTextColor());
        mAxisPaint.setTextAlign(Paint.Align.RIGHT);
        int count = mAxisLeft.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = yMin + i * (yMax - yMin) / (count - 1);
            float[] pts = new float[]{0f, value};
            mLeftAxisTransformer.pointValuesToPixel(pts);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mAxisPaint.setStrokeWidth(1f);
                canvas.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mAxisPaint);
            }
            canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(value),
                    mViewPortHandler.contentLeft() - Utils.convertDpToPixel(3f),
                    pts[1] + mAxisPaint.getTextSize() / 3f, mAxisPaint);
        }
        mAxisPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawLineDataSet(Canvas canvas, ILineDataSet set) {
        if (set.getEntryCount() == 0) {
            return;
        }
        float[] pts = new float[set.getEntryCount() * 2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            pts[i * 2] = set.getEntryForIndex(i).getX();
            pts[i * 2 + 1] = set.getEntryForIndex(i).getY();
        }
        // Every set is placed with the left transformer. MPAndroidChart picks the transformer from
        // each set's axis dependency.
        mLeftAxisTransformer.pointValuesToPixel(pts);
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        for (int i = 1; i < set.getEntryCount(); i++) {
            path.lineTo(pts[i * 2], pts[i * 2 + 1]);
        }
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(set.getLineWidth());
        canvas.drawPath(path, mLinePaint);
        if (set.isDrawCirclesEnabled()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                mCirclePaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], set.getCircleRadius(), mCirclePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white in this stub. MPAndroidChart fills it with the
                    // set's circle hole colour, which is white by default.
                    mCirclePaint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], set.getCircleHoleRadius(), mCirclePaint);
                }
            }
        }
    }

    private void drawLimitLines(Canvas canvas) {
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float[] pts = new float[]{0f, line.getLimit()};
            mLeftAxisTransformer.pointValuesToPixel(pts);
            if (pts[1] < mViewPortHandler.contentTop() || pts[1] > mViewPortHandler.contentBottom()) {
                continue;
            }
            mLimitPaint.setColor(line.getLineColor());
            mLimitPaint.setStrokeWidth(line.getLineWidth());
            mLimitPaint.setPathEffect(line.getDashIntervals() != null ? new DashPathEffect(line.getDashIntervals(), line.getDashPhase()) : null);
            Path path = new Path();
            path.moveTo(mViewPortHandler.contentLeft(), pts[1]);
            path.lineTo(mViewPortHandler.contentRight(), pts[1]);
            canvas.drawPath(path, mLimitPaint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                mAxisPaint.setTextSize(line.getTextSize());
                mAxisPaint.setColor(line.getTextColor());
                boolean right = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                        || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                boolean above = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                        || line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP;
                mAxisPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float y = above ? pts[1] - line.getLineWidth() - 4f : pts[1] + line.getLineWidth() + mAxisPaint.getTextSize();
                canvas.drawText(line.getLabel(), right ? mViewPortHandler.contentRight() : mViewPortHandler.contentLeft(), y, mAxisPaint);
                mAxisPaint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    private Entry findEntry(Highlight highlight) {
        if (mData == null || highlight.getDataSetIndex() < 0 || highlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                return e;
            }
        }
        return null;
    }

    // ================================================================ touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = mTouchLastX = event.getX();
                mDragging = false;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mTouchStartX) > Utils.convertDpToPixel(8f)) {
                    mDragging = true;
                }
                if (mDragging && mDragEnabled && hasEntries()) {
                    float dX = event.getX() - mTouchLastX;
                    float scale = mLeftAxisTransformer.getScaleX();
                    if (scale > 0f) {
                        // Dragging to the right shows lower x values.
                        mLowestVisibleX -= dX / scale;
                        clampWindow();
                        invalidate();
                    }
                    mTouchLastX = event.getX();
                    if (mGestureListener != null) {
                        mGestureListener.onChartTranslate(event, dX, 0f);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    if (mGestureListener != null) {
                        mGestureListener.onChartSingleTapped(event);
                    }
                    if (mHighlightPerTap) {
                        selectNearest(event.getX(), event.getY());
                    }
                    performClick();
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mDragging ? ChartTouchListener.ChartGesture.DRAG : ChartTouchListener.ChartGesture.SINGLE_TAP);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.NONE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the entry nearest to a touch point (within half an x unit), or nothing. */
    private void selectNearest(float px, float py) {
        Highlight best = null;
        Entry bestEntry = null;
        float bestDistance = Float.MAX_VALUE;
        if (hasEntries()) {
            float[] value = new float[]{px, py};
            mLeftAxisTransformer.pixelsToValue(value);
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
                if (!set.isHighlightEnabled()) {
                    continue;
                }
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (Math.abs(e.getX() - value[0]) > 0.5f) {
                        continue;
                    }
                    float[] pts = new float[]{e.getX(), e.getY()};
                    mLeftAxisTransformer.pointValuesToPixel(pts);
                    float distance = (float) Math.hypot(pts[0] - px, pts[1] - py);
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = new Highlight(e.getX(), e.getY(), s);
                        bestEntry = e;
                    }
                }
            }
        }
        // A tap on the entry that is already selected selects it again in this stub. In
        // MPAndroidChart the same tap clears the selection and reports nothing selected.
        mHighlighted = best;
        invalidate();
        if (mSelectionListener != null) {
            if (best != null) {
                mSelectionListener.onValueSelected(bestEntry, best);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
    }
}
