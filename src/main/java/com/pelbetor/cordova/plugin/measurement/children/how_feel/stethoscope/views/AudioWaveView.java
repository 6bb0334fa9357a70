/*
 * Keeps a ring buffer of normalised peak heights, filled by addWaveData, and draws them as
 * vertical bars centred on the middle line. Writers and onDraw synchronise on the buffer array.
 * Every change posts an invalidate, so drawing happens on the UI thread whichever thread added the
 * samples.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Live wave of the stethoscope audio: one bar per block of samples, the newest on the right, each
 * as tall as the loudest sample of its block. Samples may be added from any thread.
 */
public class AudioWaveView extends View {

    /**
     * Samples per bar: 64 samples at 8000 Hz give 125 bars a second.
     */
    private static final int SAMPLES_PER_BAR = 64;
    /**
     * Bars kept, about 4 s of audio.
     */
    private static final int MAX_BARS = 500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The ring buffer of bar heights in 0..1. It is also the lock that guards barCount and next.
     */
    private final float[] bars = new float[MAX_BARS];
    /**
     * The number of valid bars, from 0 up to MAX_BARS.
     */
    private int barCount = 0;
    /**
     * The slot the next bar is written to. Once the buffer is full, this slot holds the oldest
     * bar, which gets overwritten.
     */
    private int next = 0;

    public AudioWaveView(Context context) {
        super(context);
        init();
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2f);
    }

    /**
     * Removes the wave drawn so far.
     */
    public void clearDatas() {
        // Only the counters reset. Old values stay in the array but are never read past barCount.
        synchronized (bars) {
            barCount = 0;
            next = 0;
        }
        postInvalidate();
    }

    public void changeColor(int color) {
        paint.setColor(color);
        postInvalidate();
    }

    /**
     * Adds 16-bit samples to the right end of the wave.
     */
    public void addWaveData(short[] data) {
        if (data == null) {
            return;
        }
        synchronized (bars) {
            for (int start = 0; start < data.length; start += SAMPLES_PER_BAR) {
                int end = Math.min(start + SAMPLES_PER_BAR, data.length);
                int peak = 0;
                for (int i = start; i < end; i++) {
                    // Math.abs on a short is computed as an int, so -32768 gives 32768 without
                    // overflow.
                    peak = Math.max(peak, Math.abs(data[i]));
                }
                // Dividing by 32768 maps the peak into 0..1. For example, a peak of 16384 gives
                // 0.5, a bar half the drawable height.
                bars[next] = peak / 32768f;
                next = (next + 1) % MAX_BARS;
                barCount = Math.min(barCount + 1, MAX_BARS);
            }
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        final float middle = getPaddingTop() + height / 2f;
        // Spacing is fixed by MAX_BARS, not by barCount, so bars grow in from the right and fill
        // the width only once the buffer is full. For example, a width of 1000 gives 2 px per bar.
        final float step = (float) width / MAX_BARS;
        synchronized (bars) {
            // The oldest bar kept is drawn first, so the wave ends at the right edge.
            for (int i = 0; i < barCount; i++) {
                // Adding MAX_BARS keeps the index non-negative. For example, next 3, barCount 500
                // and i 0 read slot 3, the oldest bar.
                float value = bars[(next - barCount + i + MAX_BARS) % MAX_BARS];
                float x = getPaddingLeft() + width - (barCount - i) * step;
                // Each half is at least 1 px, so silence still shows a short line.
                float half = Math.max(1f, value * height / 2f);
                canvas.drawLine(x, middle - half, x, middle + half, paint);
            }
        }
    }
}
