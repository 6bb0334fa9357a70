/*
 * Draws whichever DrawWave is attached, using a stroke paint set up once. The wave calls back into
 * the view through its change callback, which posts an invalidate. onDraw then passes the view's
 * current size to the wave.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;

/**
 * Shows an ECG or a pulse wave, redrawn whenever the wave changes.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawWave drawWave;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
        paint.setColor(ContextCompat.getColor(context, R.color.wave_color));
    }

    public void setDrawWave(DrawWave drawWave) {
        if (this.drawWave != null) {
            // Detaches the previous wave, so its later changes no longer redraw this view.
            this.drawWave.setOnChange(null);
        }
        this.drawWave = drawWave;
        // drawWave must not be null, because it is dereferenced here. postInvalidate may be called
        // from any thread, so the wave can change off the UI thread.
        drawWave.setOnChange(this::postInvalidate);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawWave != null) {
            // With no wave attached, only the background is drawn.
            drawWave.draw(canvas, getWidth(), getHeight(), paint);
        }
    }
}
