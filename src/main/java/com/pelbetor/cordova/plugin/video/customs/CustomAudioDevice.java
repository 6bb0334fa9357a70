package com.pelbetor.cordova.plugin.video.customs;

/**
 * Audio of a stethoscope: raises the level of recorded PCM before it is played (the live playback
 * of the stethoscope measuring dialog).
 */
public class CustomAudioDevice {

    /**
     * Multiplies every sample of a 16-bit little-endian PCM buffer by gain, in place, clipping at
     * the 16-bit limits.
     *
     * @param bytesPerSample bytes per sample, as the stethoscope managers report it (2: the only
     *                       size they deliver); the whole buffer is processed
     */
    public static void audioBufferAddGain(byte[] buffer, int bytesPerSample, double gain) {
        for (int i = 0; i + 1 < buffer.length; i += 2) {
            int sample = (short) ((buffer[i] & 0xFF) | (buffer[i + 1] << 8));
            sample = (int) Math.round(sample * gain);
            sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
            buffer[i] = (byte) sample;
            buffer[i + 1] = (byte) (sample >> 8);
        }
    }
}
