/*
 * Adds no drawing of its own to WaveView. It is a separate type that the ECG measuring binding
 * looks up by class.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Live ECG trace of the measuring dialog, drawn over the ECG paper (EcgBackgroundView). It is a
 * plain transparent view (not a separate surface), so the paper behind it shows through.
 */
public class WaveSurfaceView extends WaveView {

    /**
     * Both constructors go through WaveView's, so the paint setup is identical.
     */
    public WaveSurfaceView(Context context) {
        this(context, null);
    }

    public WaveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
