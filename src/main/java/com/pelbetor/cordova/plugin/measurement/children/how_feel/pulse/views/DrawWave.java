/*
 * Stores wave samples in one growing list and renders the newest of them as a single polyline.
 * Subclasses feed samples through add and addAll, and set spacing and gain by overriding the two
 * hooks. Every change runs the registered callback so the host view redraws. The view then calls
 * draw from its onDraw with its current size.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Samples of a wave and how to draw them. The newest samples are drawn from right to left until
 * the width is filled, one sample per getPixelsPerSample() pixels, around their mean and scaled
 * so the largest swing fills most of the height (times getGain()). A view showing the wave is
 * told to redraw on every change.
 */
public abstract class DrawWave {

    /**
     * The list grows until clear is called. draw reads only the part at the end that fits the
     * width.
     */
    private final List<Float> data = new ArrayList<>();
    private Runnable onChange;

    /**
     * The view that shows this wave; it is invalidated on every change.
     */
    void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    public void clear() {
        data.clear();
        changed();
    }

    protected void add(float value) {
        data.add(value);
        changed();
    }

    protected void addAll(List<Float> values) {
        if (values != null) {
            data.addAll(values);
        }
        // This runs even when the list is null, so the view is still told to redraw.
        changed();
    }

    protected void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }

    protected float getPixelsPerSample() {
        return 1f;
    }

    protected float getGain() {
        return 1f;
    }

    void draw(Canvas canvas, int width, int height, Paint paint) {
        if (data.isEmpty() || width <= 0 || height <= 0) {
            return;
        }
        float step = getPixelsPerSample();
        // One more sample than fits in width/step is drawn, so the line reaches the right edge.
        // For example, width 300 and step 1 draw up to 301 samples. The oldest of these sits at x
        // = 0.
        int count = Math.min(data.size(), (int) (width / step) + 1);
        int first = data.size() - count;

        float mean = 0f;
        for (int i = first; i < data.size(); i++) {
            mean += data.get(i);
        }
        // data is not empty at this point, so count is at least 1 and the division is defined.
        mean /= count;
        float swing = 0f;
        for (int i = first; i < data.size(); i++) {
            swing = Math.max(swing, Math.abs(data.get(i) - mean));
        }
        // The largest deviation maps to 40 % of the height above or below the centre, multiplied
        // by the gain. For example, height 200 and swing 50 give scale 1.6. A flat wave has swing
        // 0; it gets scale 0 and is drawn on the centre line without dividing by zero.
        float scale = swing == 0f ? 0f : (height * 0.4f / swing) * getGain();

        Path path = new Path();
        for (int i = first; i < data.size(); i++) {
            float x = (i - first) * step;
            float y = height / 2f - (data.get(i) - mean) * scale;
            // A gain above 1 can push points past the edges; clamping keeps them inside 0..height.
            y = Math.max(0f, Math.min(height, y));
            if (i == first) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
