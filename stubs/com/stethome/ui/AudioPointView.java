/*
 * Stand-in for the StethoMe SDK: a tappable chest point. It draws a dot coloured by its state
 * (grey before any state, blue recorded, green/orange/red by alarm, dark grey noise), ringed when
 * selected.
 */
package com.stethome.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.stethome.data.AudioPoint;

public class AudioPointView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AudioPoint.AudioPointStates state;
    private boolean selectedPoint = false;

    public AudioPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(AudioPoint.AudioPointStates state) {
        this.state = state;
        invalidate();
    }

    public AudioPoint.AudioPointStates getState() {
        return state;
    }

    public void setSelectedPoint(boolean selectedPoint) {
        this.selectedPoint = selectedPoint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorOf(state));
        canvas.drawCircle(cx, cy, selectedPoint ? radius * 0.7f : radius, paint);
        if (selectedPoint) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius * 0.15f);
            canvas.drawCircle(cx, cy, radius * 0.9f, paint);
        }
    }

    private static int colorOf(AudioPoint.AudioPointStates state) {
        if (state == null) {
            return Color.LTGRAY;
        }
        switch (state) {
            case ExamRecordedOk:
                return Color.rgb(0x21, 0x96, 0xF3);
            case ResultAlert0:
                return Color.rgb(0x4C, 0xAF, 0x50);
            case ResultAlert1:
                return Color.rgb(0xFF, 0x98, 0x00);
            case ResultAlert2:
                return Color.rgb(0xF4, 0x43, 0x36);
            default:
                return Color.DKGRAY;
        }
    }
}
