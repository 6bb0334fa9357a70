/*
 * Draws a square grid of vertical and horizontal lines over the whole view, starting at the
 * top-left corner, with every fifth line bold. Nothing is drawn until play is called. After that,
 * every redraw paints the grid again from the current size.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;

/**
 * ECG paper behind the live trace: a 1 mm grid with a bolder line every 5 mm, shown once the
 * recording plays.
 */
public class EcgBackgroundView extends View {

    private final Paint thinPaint = new Paint();
    private final Paint boldPaint = new Paint();
    /**
     * Once play sets this to true, nothing in this class sets it back to false.
     */
    private boolean playing = false;

    public EcgBackgroundView(Context context) {
        this(context, null);
    }

    public EcgBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thinPaint.setColor(ContextCompat.getColor(context, R.color.ecg_grid_color));
        thinPaint.setStrokeWidth(1f);
        boldPaint.setColor(ContextCompat.getColor(context, R.color.ecg_grid_color));
        // Bold lines are one density-independent pixel wide, while thin lines are one physical
        // pixel. Both use the same grid colour.
        boldPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void play() {
        playing = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!playing) {
            return;
        }
        // The size of one millimetre in pixels, based on the display's reported metrics.
        float mm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1f, getResources().getDisplayMetrics());
        // A floor of 2 pixels keeps lines at least 2 px apart when a millimetre measures less than
        // that.
        if (mm < 2f) {
            mm = 2f;
        }
        int i = 0;
        for (float x = 0; x <= getWidth(); x += mm, i++) {
            canvas.drawLine(x, 0, x, getHeight(), i % 5 == 0 ? boldPaint : thinPaint);
        }
        i = 0;
        for (float y = 0; y <= getHeight(); y += mm, i++) {
            canvas.drawLine(0, y, getWidth(), y, i % 5 == 0 ? boldPaint : thinPaint);
        }
    }
}
