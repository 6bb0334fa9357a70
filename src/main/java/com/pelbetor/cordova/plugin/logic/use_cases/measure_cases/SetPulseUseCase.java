/*
 * Uploads the heart rate from an SPO2H through the measurements manager. It returns null, or the
 * error message for a failed response.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * Saves the heart rate of an SPO2H alone; a monitor reading is sent with the monitor's id.
 */
public class SetPulseUseCase extends UseCase<SPO2H, Void, String> {

    private final ManagersProvider managersProvider;

    public SetPulseUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<Void, String> executeUseCase(SPO2H spo2H) throws Exception {
        // Goes through addHeartRate rather than addMeasure, which SetOxygenUseCase uses with the
        // same SPO2H DTO. The device id follows the DTO's source and is null unless that source is
        // exactly "device" and a monitor is known.
        PelbetorResponse<?> response = managersProvider.getMeasurementsManager().addHeartRate(spo2H.getSpo2HDTO(), MeasureConverter.getSourceDeviceId(managersProvider, spo2H.getSpo2HDTO().getSource()));
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        return UseCaseResponse.ok(null);
    }
}
