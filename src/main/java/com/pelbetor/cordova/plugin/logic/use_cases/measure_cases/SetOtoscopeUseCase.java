/*
 * Passes a Bitmap straight to the measurements manager's addMeasure. The response maps to null on
 * success or to UseCaseErrors' message on failure.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * Saves an otoscope photo (uploaded as JPEG).
 */
public class SetOtoscopeUseCase extends UseCase<Bitmap, Void, String> {

    private final ManagersProvider managersProvider;

    public SetOtoscopeUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<Void, String> executeUseCase(Bitmap image) throws Exception {
        // No device id or source is sent. The bitmap is not scaled, compressed or checked before
        // this call.
        PelbetorResponse<?> response = managersProvider.getMeasurementsManager().addMeasure(image);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        return UseCaseResponse.ok(null);
    }
}
