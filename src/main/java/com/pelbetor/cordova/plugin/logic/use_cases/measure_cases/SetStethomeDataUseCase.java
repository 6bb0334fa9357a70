/*
 * Hands a StethoMe DTO to the measurements manager and answers null on success, or the message
 * UseCaseErrors builds from a failed response.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethomeData;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * Saves the id of a StethoMe examination.
 */
public class SetStethomeDataUseCase extends UseCase<StethomeData, Void, String> {

    private final ManagersProvider managersProvider;

    public SetStethomeDataUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<Void, String> executeUseCase(StethomeData stethomeData) throws Exception {
        // Unlike the other save use cases here, no device id is looked up or sent, whatever the
        // DTO's source is. A null stethomeData throws NullPointerException at this line.
        PelbetorResponse<?> response = managersProvider.getMeasurementsManager().addMeasure(stethomeData.getStethomeDTO());
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        return UseCaseResponse.ok(null);
    }
}
