package com.pelbetor.cordova.plugin.logic.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Plays a stethoscope recording: a file of raw 16-bit little-endian PCM, mono, 8000 Hz. Each block
 * played is also handed to the callback, on this thread, so the caller can draw it. onCompleted is
 * called when the whole file has been played (or cannot be read), not when the thread is
 * interrupted.
 */
public class PlayRecordThread extends Thread {

    private static final String LOG_TAG = "PlayRecordThread";
    private static final int SAMPLE_RATE = 8000;
    /**
     * 1024 samples, 128 ms of audio.
     */
    private static final int BLOCK_BYTES = 2048;

    private final File file;
    private final Callback callback;

    public interface Callback {
        void onOutputBuffer(short[] buffer);

        void onCompleted();
    }

    public PlayRecordThread(File file, Callback callback) {
        super(LOG_TAG);
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        AudioTrack audioTrack = null;
        try (InputStream input = new FileInputStream(file)) {
            int bufferSize = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), BLOCK_BYTES);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            audioTrack.play();

            byte[] block = new byte[BLOCK_BYTES];
            int read;
            while (!isInterrupted() && (read = readBlock(input, block)) > 0) {
                // An odd trailing byte is not a whole sample, so it is dropped.
                int length = read - read % 2;
                audioTrack.write(block, 0, length);
                short[] samples = new short[length / 2];
                ByteBuffer.wrap(block, 0, length).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                callback.onOutputBuffer(samples);
            }
        } catch (IOException | RuntimeException e) {
            Log.e(LOG_TAG, e.toString());
        } finally {
            if (audioTrack != null) {
                try {
                    if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                        audioTrack.stop();
                    }
                } catch (IllegalStateException e) {
                    Log.e(LOG_TAG, e.toString());
                }
                audioTrack.release();
            }
        }
        if (!isInterrupted()) {
            callback.onCompleted();
        }
    }

    /**
     * Fills the block unless the file ends first; returns the bytes read, or -1 at the end.
     */
    private static int readBlock(InputStream input, byte[] block) throws IOException {
        int total = 0;
        while (total < block.length) {
            int read = input.read(block, total, block.length - total);
            if (read < 0) {
                break;
            }
            total += read;
        }
        return total == 0 ? -1 : total;
    }
}
