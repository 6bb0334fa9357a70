/*
 * Uploads one blood pressure through the measurements manager and maps the result to null on
 * success or to UseCaseErrors' message on failure.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Pressure;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * Saves a blood pressure; a monitor reading is sent with the monitor's id.
 */
public class SetPressureUseCase extends UseCase<Pressure, Void, String> {

    private final ManagersProvider managersProvider;

    public SetPressureUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<Void, String> executeUseCase(Pressure pressure) throws Exception {
        // The device id is looked up from the PressureDTO's own source: exactly "device" with a
        // monitor's device info known gives its id, and anything else gives null. A null pressure
        // throws NullPointerException before any call is made.
        PelbetorResponse<?> response = managersProvider.getMeasurementsManager().addMeasure(pressure.getPressureDTO(), MeasureConverter.getSourceDeviceId(managersProvider, pressure.getPressureDTO().getSource()));
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        return UseCaseResponse.ok(null);
    }
}
