/*
 * Uses the base spacing and gain unchanged and only adds a way to append int samples.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views;

/**
 * Pulse (PPG) wave of the SpO2 measurement: one sample per pixel.
 */
public class PPGDrawWave extends DrawWave {

    public void addData(int value) {
        add(value);
    }
}
