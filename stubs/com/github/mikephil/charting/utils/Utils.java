/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): unit conversion and text drawing helpers.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        // Needs no init here; the library returns dp unchanged before Utils.init.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calcTextHeight(Paint paint, String demoText) {
        // demoText is ignored; the library measures that text's bounds.
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * Draws an x-axis label at (x, y). The anchor places the text: (0.5, 0) centres it below y,
     * (0.5, 1) centres it above y.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor,
                                      float angleDegrees) {
        Paint.Align originalAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float width = paint.measureText(text);
        float height = fm.descent - fm.ascent;
        float left = x - width * anchor.x;
        float top = y - height * anchor.y;
        if (angleDegrees != 0f) {
            c.save();
            c.rotate(angleDegrees, x, y);
            c.drawText(text, left, top - fm.ascent, paint);
            c.restore();
        } else {
            c.drawText(text, left, top - fm.ascent, paint);
        }
        paint.setTextAlign(originalAlign);
    }
}
