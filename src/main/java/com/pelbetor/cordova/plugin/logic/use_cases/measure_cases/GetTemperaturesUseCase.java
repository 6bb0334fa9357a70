/*
 * Reads temperatures through the measurements manager and returns them as a TemperatureList, or
 * the manager's error text when the call fails. Values are passed on without rounding, unlike
 * pulses, and a measure with no value is skipped.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.TemperatureList;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ValueMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The page of temperatures the manager gives: the first one, then the next one on each run, then
 * the
 * whole list once its end is reached.
 */
public class GetTemperaturesUseCase extends UseCase<Void, TemperatureList, String> {

    private final ManagersProvider managersProvider;

    public GetTemperaturesUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<TemperatureList, String> executeUseCase(Void requestValues) throws Exception {
        PelbetorResponse<ValueMeasureListDTO> response = managersProvider.getMeasurementsManager().getTemperatures(false);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        ValueMeasureListDTO page = response.getResponseData();
        // isEndList is copied from the page unchanged. A measurementAt string that
        // SimpleDateFormat cannot read makes the conversion throw ParseException, and this method
        // lets it out.
        return UseCaseResponse.ok(new TemperatureList(MeasureConverter.toTemperatures(page.getMeasuresDTOs()), page.isEndList()));
    }
}
