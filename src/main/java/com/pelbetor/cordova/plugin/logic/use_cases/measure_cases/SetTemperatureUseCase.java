package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Temperature;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * Saves a temperature; a monitor reading is sent with the monitor's id.
 */
public class SetTemperatureUseCase extends UseCase<Temperature, Void, String> {

    private final ManagersProvider managersProvider;

    public SetTemperatureUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<Void, String> executeUseCase(Temperature temperature) throws Exception {
        PelbetorResponse<?> response = managersProvider.getMeasurementsManager().addMeasure(temperature.getTemperatureDTO(), MeasureConverter.getSourceDeviceId(managersProvider, temperature.getTemperatureDTO().getSource()));
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        return UseCaseResponse.ok(null);
    }
}
