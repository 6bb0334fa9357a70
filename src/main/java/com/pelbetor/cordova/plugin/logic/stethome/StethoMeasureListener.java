/*
 * Callback contract for one stethoscope measure: live audio batches, the end of recording, and
 * failures. Device-specific listeners extend it with their own result type.
 */
package com.pelbetor.cordova.plugin.logic.stethome;

import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureFailType;

/**
 * Measurement events of a stethoscope manager.
 */
public interface StethoMeasureListener {
    void onMeasureError(MeasureFailType reason);

    /**
     * The recording has ended and is being analysed.
     */
    void onMeasureProcessing();

    /**
     * A batch of recorded PCM audio, little-endian.
     *
     * @param bytesPerSample bytes per sample (2 = 16 bit)
     */
    void onMeasureWave(byte[] audioData, int bytesPerSample, int channelCount, int sampleRate);
}
