/*
 * Callbacks for a stethoscope recording: start, then PCM batches, then finish; CustomAudioDevice
 * also starts on a batch alone.
 */
package com.pelbetor.cordova.plugin.video.customs;

/**
 * Receives the audio recorded by a stethoscope, e.g. to send it into a video call.
 */
public interface CustomAudioListener {

    /**
     * A batch of recorded PCM audio, little-endian.
     *
     * @param bytesPerSample bytes per sample (2 = 16 bit)
     */
    void onAudioRecordRead(byte[] buffer, int bytesPerSample, int channelCount, int sampleRate);

    void onAudioRecordStart();

    void onAudioRecordFinish();
}
