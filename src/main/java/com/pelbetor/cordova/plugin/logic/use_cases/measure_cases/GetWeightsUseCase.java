/*
 * Fetches weights from the measurements manager and returns them as a WeightList, or the error
 * message built from a failed response. Only the weight itself is required for a measure to be
 * kept. Body fat, bone mass and the other body composition fields are passed on even when they are
 * missing.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.WeightList;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.WeightMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The page of weights the manager gives: the first one, then the next one on each run, then the
 * whole list once its end is reached.
 */
public class GetWeightsUseCase extends UseCase<Void, WeightList, String> {

    private final ManagersProvider managersProvider;

    public GetWeightsUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<WeightList, String> executeUseCase(Void requestValues) throws Exception {
        PelbetorResponse<WeightMeasureListDTO> response = managersProvider.getMeasurementsManager().getWeights(false);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        WeightMeasureListDTO page = response.getResponseData();
        // Page order is kept and dropped measures are simply absent. The end-of-list flag comes
        // straight from the page. A date parse failure throws out of the whole call.
        return UseCaseResponse.ok(new WeightList(MeasureConverter.toWeights(page.getMeasuresDTOs()), page.isEndList()));
    }
}
