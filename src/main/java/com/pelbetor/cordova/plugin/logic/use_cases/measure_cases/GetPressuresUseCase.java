/*
 * Asks the measurements manager for blood pressures and returns a PressureList, or the error
 * message built from a failed response. MeasureConverter converts each backend pressure and drops
 * any that lacks a systolic or a diastolic value. The page's end-of-list flag is carried over
 * unchanged.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.PressureList;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.BloodPressureMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The page of blood pressures the manager gives: the first one, then the next one on each run,
 * then the
 * whole list once its end is reached.
 */
public class GetPressuresUseCase extends UseCase<Void, PressureList, String> {

    private final ManagersProvider managersProvider;

    public GetPressuresUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<PressureList, String> executeUseCase(Void requestValues) throws Exception {
        PelbetorResponse<BloodPressureMeasureListDTO> response = managersProvider.getMeasurementsManager().getBloodPressures(false);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        BloodPressureMeasureListDTO page = response.getResponseData();
        // A ParseException from a badly formed measurement date is not caught here. It leaves
        // executeUseCase, so the whole page is lost instead of only that one measure.
        return UseCaseResponse.ok(new PressureList(MeasureConverter.toPressures(page.getMeasuresDTOs()), page.isEndList()));
    }
}
