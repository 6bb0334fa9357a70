package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.stethoscope.StethoscopeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Saves a stethoscope recording. The file holds the raw samples the stethoscope gives (16-bit
 * little-endian PCM, mono, StethoscopeManager.SAMPLE_RATE_HZ); they are uploaded as a WAV file,
 * the 44-byte header that the download (MeasurementsManager.getFile) strips again.
 */
public class SetStethoscopeUseCase extends UseCase<SetStethoscopeUseCase.Input, Void, String> {

    private static final int WAV_HEADER_SIZE = 44;
    private static final short CHANNELS = 1;
    private static final short BITS_PER_SAMPLE = 16;

    private final ManagersProvider managersProvider;

    public SetStethoscopeUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<Void, String> executeUseCase(Input input) throws Exception {
        byte[] pcm = FileUtils.readFileToByteArray(new File(input.getFilePath()));
        PelbetorResponse<?> response = managersProvider.getMeasurementsManager().addMeasure(toWav(pcm), input.isHeartMode());
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        return UseCaseResponse.ok(null);
    }

    private static byte[] toWav(byte[] pcm) {
        int sampleRate = StethoscopeManager.SAMPLE_RATE_HZ;
        short blockAlign = (short) (CHANNELS * BITS_PER_SAMPLE / 8);
        ByteBuffer wav = ByteBuffer.allocate(WAV_HEADER_SIZE + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put(new byte[]{'R', 'I', 'F', 'F'});
        wav.putInt(36 + pcm.length);
        wav.put(new byte[]{'W', 'A', 'V', 'E'});
        wav.put(new byte[]{'f', 'm', 't', ' '});
        wav.putInt(16);
        wav.putShort((short) 1);
        wav.putShort(CHANNELS);
        wav.putInt(sampleRate);
        wav.putInt(sampleRate * blockAlign);
        wav.putShort(blockAlign);
        wav.putShort(BITS_PER_SAMPLE);
        wav.put(new byte[]{'d', 'a', 't', 'a'});
        wav.putInt(pcm.length);
        wav.put(pcm);
        return wav.array();
    }

    public static class Input {

        private final String filePath;
        private final boolean heartMode;

        /**
         * heartMode true for a heart recording, false for the lungs.
         */
        public Input(String filePath, boolean heartMode) {
            this.filePath = filePath;
            this.heartMode = heartMode;
        }

        public String getFilePath() {
            return filePath;
        }

        public boolean isHeartMode() {
            return heartMode;
        }
    }
}
