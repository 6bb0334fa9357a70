/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): draws the x-axis labels, one per whole x value in the visible window, each with the
 * axis's formatter. Subclasses may override drawLabel to draw a label their own way.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {

    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint;

    private float mMin = 0f;
    private float mMax = 0f;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** The visible x window the labels are drawn for. */
    public void computeAxis(float min, float max, boolean inverted) {
        // Kept as given; the library derives the window from the viewport and swaps the ends when
        // inverted.
        mMin = min;
        mMax = max;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        // A fixed 4 dp gap, and only TOP goes above; the library uses the axis's y offset and its
        // other positions.
        float pos = top ? mViewPortHandler.contentTop() - Utils.convertDpToPixel(4f)
                : mViewPortHandler.contentBottom() + Utils.convertDpToPixel(4f);
        drawLabels(c, pos, MPPointF.getInstance(0.5f, top ? 1f : 0f));
    }

    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        for (int x = (int) Math.ceil(mMin); x <= mMax; x++) {
            float[] pts = new float[]{x, 0f};
            mTrans.pointValuesToPixel(pts);
            drawLabel(c, mXAxis.getValueFormatter().getFormattedValue(x), pts[0], pos, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
