/*
 * Use case that loads a recording's PCM bytes through the measurements manager, handing it both
 * the local file path and the remote URL. A failed load becomes the backend's message as the
 * error.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethoscopeData;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The PCM samples of a stethoscope recording: from its local file, else downloaded and kept there.
 */
public class GetAudioFileUseCase extends UseCase<StethoscopeData, byte[], String> {

    private final ManagersProvider managersProvider;

    public GetAudioFileUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<byte[], String> executeUseCase(StethoscopeData stethoscopeData) throws Exception {
        PelbetorResponse<byte[]> response = managersProvider.getMeasurementsManager().getFile(
                stethoscopeData.getAudioPCMFilePath(getContext()), stethoscopeData.getAudioUrl());
        // A failed response becomes an error, not an exception, so the callback's onError gets the
        // message, or "" when there is none.
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // The bytes are returned whole; an empty array still counts as success.
        return UseCaseResponse.ok(response.getResponseData());
    }
}
