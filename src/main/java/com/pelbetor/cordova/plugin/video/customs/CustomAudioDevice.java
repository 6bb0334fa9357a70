/*
 * Supplies the call's audio device: a capture thread pushes 10 ms chunks of mono 16 kHz samples
 * into the audio bus, and a render thread pulls chunks from the bus and writes them to the
 * speaker. The stethoscope callbacks fill a shared sample queue, guarded by its own lock. The
 * capture thread drains that queue instead of the microphone while the volatile
 * stethoscopeRecording flag is set. Each side is opened by init, runs its thread after start, and
 * is joined and released by stop. A restart after stop therefore needs init again.
 */
package com.pelbetor.cordova.plugin.video.customs;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.util.Log;

import com.opentok.android.BaseAudioDevice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * The call's audio: the microphone is sent and the other side is played on the speaker, except
 * while a stethoscope records. Then the stethoscope's sound (given through CustomAudioListener) is
 * sent instead of the microphone's, converted to the call's format (mono, 16 kHz); the microphone
 * comes back when the recording finishes. A stethoscope buffer that is given without
 * onAudioRecordStart starts the recording too.
 * <p>
 * 16-bit PCM, little-endian, in 10 ms chunks. Each side runs on its own thread and keeps real
 * time: a read or write that returns early (no hardware wait) is followed by a pause.
 */
public class CustomAudioDevice extends BaseAudioDevice implements CustomAudioListener {

    private static final String LOG_TAG = "CustomAudioDevice";
    private static final int SAMPLE_RATE = 16000;
    /**
     * 160 samples, which is 10 ms at 16 kHz; every read, write and queue drain works in chunks of
     * this size.
     */
    private static final int CHUNK = SAMPLE_RATE / 100;
    /** At most two seconds of stethoscope sound wait to be sent; older sound is dropped. */
    private static final int MAX_QUEUED = SAMPLE_RATE * 2;

    /**
     * One mono 16 kHz setting serves both capture and render.
     */
    private final AudioSettings settings = new AudioSettings(SAMPLE_RATE, 1);
    /**
     * Filled by the stethoscope's caller and drained by the capture thread; every access holds its
     * monitor.
     */
    private final ArrayDeque<Short> stethoscopeSamples = new ArrayDeque<>();
    private volatile boolean stethoscopeRecording = false;
    private AudioRecord microphone;
    private AudioTrack speaker;
    private Thread captureThread;
    private Thread renderThread;
    /**
     * Loop flags for the two threads, volatile so a stop made on another thread ends the loop at
     * its next chunk.
     */
    private volatile boolean capturing = false;
    private volatile boolean rendering = false;

    /**
     * Multiplies every sample of a 16-bit little-endian PCM buffer by gain, in place, clipping at
     * the 16-bit limits.
     *
     * @param bytesPerSample bytes per sample, as the stethoscope managers report it (2: the only
     *                       size they deliver); the whole buffer is processed
     */
    public static void audioBufferAddGain(byte[] buffer, int bytesPerSample, double gain) {
        // Walks byte pairs; an odd trailing byte is left unchanged.
        for (int i = 0; i + 1 < buffer.length; i += 2) {
            // The low byte is masked so it is not sign-extended; the high byte keeps its sign, and
            // the short cast folds the two into one signed sample.
            int sample = (short) ((buffer[i] & 0xFF) | (buffer[i + 1] << 8));
            sample = (int) Math.round(sample * gain);
            // Clipping keeps loud samples from wrapping: 20000 at gain 2 gives 40000, which is
            // stored as 32767 (bytes FF 7F) rather than as a negative value.
            sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
            buffer[i] = (byte) sample;
            buffer[i + 1] = (byte) (sample >> 8);
        }
    }

    /** Whether the stethoscope's sound is sent instead of the microphone's. */
    public boolean isStethoscopeRecording() {
        return stethoscopeRecording;
    }

    //region CustomAudioListener

    @Override
    public void onAudioRecordStart() {
        synchronized (stethoscopeSamples) {
            // The queue is cleared before the flag is raised, so samples from an earlier recording
            // are not sent at the start of this one.
            stethoscopeSamples.clear();
        }
        stethoscopeRecording = true;
    }

    /** Mixed down to mono and resampled (nearest sample) to the call's rate. */
    @Override
    public void onAudioRecordRead(byte[] buffer, int bytesPerSample, int channelCount, int sampleRate) {
        if (!stethoscopeRecording) {
            onAudioRecordStart();
        }
        // Any other format is dropped. The recording has already started, so the capture thread
        // then sends silence in place of the microphone.
        if (bytesPerSample != 2 || channelCount < 1 || sampleRate <= 0) {
            return;
        }
        int frames = buffer.length / (2 * channelCount);
        // Long arithmetic avoids int overflow on large buffers. E.g. 1764 bytes of 44.1 kHz stereo
        // give 441 frames in and 441*16000/44100 = 160 samples out, one chunk.
        int outFrames = (int) ((long) frames * SAMPLE_RATE / sampleRate);
        synchronized (stethoscopeSamples) {
            for (int i = 0; i < outFrames; i++) {
                // Each output sample takes the nearest earlier source frame: output 1 maps to
                // 44100/16000 = 2.75, truncated to frame 2.
                int frame = (int) ((long) i * sampleRate / SAMPLE_RATE);
                int sum = 0;
                for (int c = 0; c < channelCount; c++) {
                    int at = (frame * channelCount + c) * 2;
                    sum += (short) ((buffer[at] & 0xFF) | (buffer[at + 1] << 8));
                }
                stethoscopeSamples.addLast((short) (sum / channelCount));
            }
            // Trimmed under the same lock as the additions, so other threads never see more than
            // MAX_QUEUED samples.
            while (stethoscopeSamples.size() > MAX_QUEUED) {
                stethoscopeSamples.removeFirst();
            }
        }
    }

    @Override
    public void onAudioRecordFinish() {
        // The flag drops first so the capture thread goes back to the microphone; clearing the
        // queue then discards leftovers.
        stethoscopeRecording = false;
        synchronized (stethoscopeSamples) {
            stethoscopeSamples.clear();
        }
    }

    //endregion

    //region BaseAudioDevice

    @Override
    public boolean initCapturer() {
        if (microphone == null) {
            try {
                // The buffer holds at least four chunks (160*2*4 = 1280 bytes, 40 ms), or the
                // platform minimum if that is larger.
                int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT), CHUNK * 2 * 4);
                microphone = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
                // A constructed recorder can still be unusable; it is then released and treated as
                // absent.
                if (microphone.getState() != AudioRecord.STATE_INITIALIZED) {
                    microphone.release();
                    microphone = null;
                }
            } catch (Exception e) {
                // Without a microphone (or its permission) only the stethoscope is sent.
                Log.e(LOG_TAG, "Microphone: " + e);
                microphone = null;
            }
        }
        // Reports success even without a microphone, because capture still runs and sends silence
        // or the stethoscope.
        return true;
    }

    @Override
    public synchronized boolean startCapturer() {
        // Repeated starts do nothing, so only one capture thread runs.
        if (capturing) {
            return true;
        }
        // Set before the thread starts; otherwise the loop could see false and exit at once.
        capturing = true;
        if (microphone != null) {
            microphone.startRecording();
        }
        captureThread = new Thread(this::capture, "CustomAudioDevice-capture");
        captureThread.setDaemon(true);
        captureThread.start();
        return true;
    }

    /** Stops and releases the microphone; initCapturer opens it again. */
    @Override
    public synchronized boolean stopCapturer() {
        capturing = false;
        // Waits up to 500 ms for the loop to see the cleared flag before the microphone is stopped
        // and released.
        join(captureThread);
        captureThread = null;
        if (microphone != null) {
            try {
                microphone.stop();
            } catch (IllegalStateException ignored) {
            }
            microphone.release();
            microphone = null;
        }
        return true;
    }

    @Override
    public boolean initRenderer() {
        if (speaker == null) {
            try {
                int size = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT), CHUNK * 2 * 4);
                // If construction throws, speaker stays null and startRenderer starts no thread,
                // so incoming audio is not played.
                speaker = new AudioTrack(AudioManager.STREAM_VOICE_CALL, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
            } catch (Exception e) {
                Log.e(LOG_TAG, "Speaker: " + e);
                speaker = null;
            }
        }
        return true;
    }

    @Override
    public synchronized boolean startRenderer() {
        if (rendering || speaker == null) {
            return true;
        }
        rendering = true;
        speaker.play();
        renderThread = new Thread(this::render, "CustomAudioDevice-render");
        renderThread.setDaemon(true);
        renderThread.start();
        return true;
    }

    /** Stops and releases the speaker; initRenderer opens it again. */
    @Override
    public synchronized boolean stopRenderer() {
        rendering = false;
        join(renderThread);
        renderThread = null;
        if (speaker != null) {
            try {
                speaker.stop();
            } catch (IllegalStateException ignored) {
            }
            speaker.release();
            speaker = null;
        }
        return true;
    }

    @Override
    public AudioSettings getCaptureSettings() {
        return settings;
    }

    @Override
    public AudioSettings getRenderSettings() {
        return settings;
    }

    //endregion

    private void capture() {
        // A local copy, because stopCapturer nulls the field while this loop may still be running.
        AudioRecord microphone = this.microphone;
        short[] chunk = new short[CHUNK];
        ByteBuffer bytes = ByteBuffer.allocateDirect(CHUNK * 2).order(ByteOrder.LITTLE_ENDIAN);
        long start = System.nanoTime() / 1_000_000;
        long chunks = 0;
        while (capturing) {
            // Zeroed each round so a missing microphone or a short read leaves silence, not the
            // previous chunk.
            Arrays.fill(chunk, (short) 0);
            if (microphone != null) {
                // The microphone is read even while the stethoscope is sent; its samples are
                // overwritten below.
                microphone.read(chunk, 0, CHUNK);
            }
            if (stethoscopeRecording) {
                synchronized (stethoscopeSamples) {
                    for (int i = 0; i < CHUNK; i++) {
                        Short sample = stethoscopeSamples.pollFirst();
                        // When the stethoscope lags, the gap is filled with zeros.
                        chunk[i] = sample != null ? sample : 0;
                    }
                }
            }
            // clear() puts the position back to 0; the short view starts there in little-endian
            // order, so put fills all 320 bytes.
            bytes.clear();
            bytes.asShortBuffer().put(chunk);
            getAudioBus().writeCaptureData(bytes, CHUNK);
            // Without a microphone nothing blocks, so this pause holds the loop to one chunk per
            // 10 ms.
            keepRealTime(start, ++chunks);
        }
    }

    private void render() {
        AudioTrack speaker = this.speaker;
        ByteBuffer bytes = ByteBuffer.allocateDirect(CHUNK * 2).order(ByteOrder.LITTLE_ENDIAN);
        byte[] chunk = new byte[CHUNK * 2];
        long start = System.nanoTime() / 1_000_000;
        long chunks = 0;
        while (rendering) {
            int samples = getAudioBus().readRenderData(bytes, CHUNK);
            // Makes the copy start at the beginning of the buffer, wherever the bus left the
            // position.
            bytes.rewind();
            // Clamped to one chunk (320 bytes) whatever count the bus returns.
            bytes.get(chunk, 0, Math.min(samples, CHUNK) * 2);
            speaker.write(chunk, 0, Math.min(samples, CHUNK) * 2);
            keepRealTime(start, ++chunks);
        }
    }

    /** Sleeps while more than one chunk ahead of real time. */
    private static void keepRealTime(long start, long chunks) {
        // Milliseconds this thread is ahead of a schedule of 10 ms per chunk. E.g. after 100
        // chunks the target is start+1000; at start+950 it is 50 ms ahead and sleeps 50 ms.
        long ahead = start + chunks * 10 - System.nanoTime() / 1_000_000;
        // Up to one chunk of lead is allowed without sleeping.
        if (ahead > 10) {
            try {
                Thread.sleep(ahead);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void join(Thread thread) {
        // A thread never joins itself, which would only wait out the timeout. The 500 ms limit
        // keeps a stop from hanging on a loop that does not end.
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
