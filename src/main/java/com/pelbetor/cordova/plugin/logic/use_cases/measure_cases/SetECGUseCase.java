/*
 * Uploads one ECG through the measurements manager and turns a failed response into an error
 * message; success returns null.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECG;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * Saves an ECG recording, always taken by the monitor, with the monitor's id.
 */
public class SetECGUseCase extends UseCase<ECG, Void, String> {

    private final ManagersProvider managersProvider;

    public SetECGUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<Void, String> executeUseCase(ECG ecg) throws Exception {
        // The source is the fixed string "device" and is not read from the ECG. The monitor's id
        // is attached whenever a monitor with device info is known, and null is sent otherwise.
        PelbetorResponse<?> response = managersProvider.getMeasurementsManager().addMeasure(ecg.getEcgDTO(), MeasureConverter.getSourceDeviceId(managersProvider, "device"));
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        return UseCaseResponse.ok(null);
    }
}
