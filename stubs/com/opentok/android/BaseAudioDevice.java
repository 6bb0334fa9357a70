/*
 * Stand-in for the OpenTok Android SDK's custom audio device (com.opentok.android
 * .BaseAudioDevice): set with AudioDeviceManager before any session is created, it is the call's
 * microphone and speaker. The stand-in starts its capturer while a publisher publishes and its
 * renderer while a stream is subscribed. Audio written to the bus while the publisher sends
 * audio reaches the doctor's side (CallSimulator); the doctor's side sends silence to the renderer.
 * 16-bit PCM, little-endian.
 */
package com.opentok.android;

import java.nio.ByteBuffer;

public abstract class BaseAudioDevice {

    public static class AudioSettings {
        private final int sampleRate;
        private final int numChannels;

        public AudioSettings(int sampleRate, int numChannels) {
            this.sampleRate = sampleRate;
            this.numChannels = numChannels;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getNumChannels() {
            return numChannels;
        }
    }

    public class AudioBus {

        /** The next numberOfSamples samples (per channel) recorded, from the buffer's start. */
        public void writeCaptureData(ByteBuffer data, int numberOfSamples) {
            int channels = getCaptureSettings().getNumChannels();
            short[] samples = new short[numberOfSamples * channels];
            ByteBuffer source = data.duplicate();
            source.rewind();
            source.order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples, 0,
                    Math.min(samples.length, source.remaining() / 2));
            CallSimulator.audioFromApp(samples);
        }

        /** Fills the buffer with numberOfSamples samples to play; returns how many it holds. */
        public int readRenderData(ByteBuffer data, int numberOfSamples) {
            // Only silence is written here, up to numberOfSamples times channels times two zero
            // bytes, and numberOfSamples is returned even when the buffer held less; the SDK fills
            // this buffer with the audio of the subscribed streams.
            int bytes = numberOfSamples * getRenderSettings().getNumChannels() * 2;
            data.clear();
            for (int i = 0; i < bytes && data.hasRemaining(); i++) {
                data.put((byte) 0);
            }
            return numberOfSamples;
        }
    }

    private final AudioBus audioBus = new AudioBus();

    public AudioBus getAudioBus() {
        return audioBus;
    }

    public abstract boolean initCapturer();

    public abstract boolean startCapturer();

    public abstract boolean stopCapturer();

    public abstract boolean initRenderer();

    public abstract boolean startRenderer();

    public abstract boolean stopRenderer();

    public abstract AudioSettings getCaptureSettings();

    public abstract AudioSettings getRenderSettings();
}
