package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;

/**
 * Live ECG trace of the measuring dialog, drawn over the ECG paper (EcgBackgroundView). It is a
 * plain transparent view (not a separate surface), so the paper behind it shows through.
 */
public class WaveSurfaceView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ECGDrawWave drawWave;

    public WaveSurfaceView(Context context) {
        this(context, null);
    }

    public WaveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
        paint.setColor(ContextCompat.getColor(context, R.color.wave_color));
    }

    public void setDrawWave(ECGDrawWave drawWave) {
        if (this.drawWave != null) {
            this.drawWave.setOnChange(null);
        }
        this.drawWave = drawWave;
        drawWave.setOnChange(this::postInvalidate);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawWave != null) {
            drawWave.draw(canvas, getWidth(), getHeight(), paint);
        }
    }
}
