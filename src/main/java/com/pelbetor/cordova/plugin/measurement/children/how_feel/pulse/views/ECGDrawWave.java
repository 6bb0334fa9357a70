/*
 * Adds ECG paper settings to the base wave. The paper speed sets the pixels per sample and the
 * gain multiplies the vertical scale. The base class reads both on each draw, through the two
 * overridden hooks.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views;

import java.util.List;

/**
 * ECG wave: samples from the monitor, drawn at a paper speed and a gain.
 */
public class ECGDrawWave extends DrawWave {

    /**
     * Paper speed; 25 mm/s draws one sample per pixel.
     */
    public enum PagerSpeed {
        /**
         * This is the only speed. Its factor of 1 matches the base class's default spacing.
         */
        VAL_25MM_PER_SEC(1f);

        private final float pixelsPerSample;

        PagerSpeed(float pixelsPerSample) {
            this.pixelsPerSample = pixelsPerSample;
        }
    }

    /**
     * Gain; 10 mm/mV draws the largest swing over 80 % of the height.
     */
    public enum Gain {
        /**
         * A factor of 1 leaves the base scale unchanged.
         */
        VAL_10MM_PER_MV(1f);

        private final float factor;

        Gain(float factor) {
            this.factor = factor;
        }
    }

    private PagerSpeed pagerSpeed = PagerSpeed.VAL_25MM_PER_SEC;
    private Gain gain = Gain.VAL_10MM_PER_MV;

    public void setPagerSpeed(PagerSpeed pagerSpeed) {
        this.pagerSpeed = pagerSpeed;
        // The new value only takes effect on the next draw, so the view is asked to redraw now.
        changed();
    }

    public void setGain(Gain gain) {
        this.gain = gain;
        changed();
    }

    public void addData(float value) {
        add(value);
    }

    public void addDataList(List<Float> values) {
        addAll(values);
    }

    @Override
    protected float getPixelsPerSample() {
        return pagerSpeed.pixelsPerSample;
    }

    @Override
    protected float getGain() {
        return gain.factor;
    }
}
