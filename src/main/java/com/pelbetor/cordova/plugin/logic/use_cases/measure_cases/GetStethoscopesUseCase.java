/*
 * Loads stethoscope recordings through the measurements manager and wraps them in a
 * StethoscopeDataList, or returns the error message for a failed response. Each recording keeps
 * its id, its audio URL and its parsed timestamp. A recording without a measure body is left out
 * of the list.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethoscopeDataList;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.StethoscopeMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The page of stethoscope recordings the manager gives: the first one, then the next one on each
 * run, then the
 * whole list once its end is reached.
 */
public class GetStethoscopesUseCase extends UseCase<Void, StethoscopeDataList, String> {

    private final ManagersProvider managersProvider;

    public GetStethoscopesUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<StethoscopeDataList, String> executeUseCase(Void requestValues) throws Exception {
        PelbetorResponse<StethoscopeMeasureListDTO> response = managersProvider.getMeasurementsManager().getStethoscopes(false);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        StethoscopeMeasureListDTO page = response.getResponseData();
        // The end-of-list flag is taken from the page, not from the size of the converted list, so
        // dropped recordings do not change it. A bad date aborts the whole call with a
        // ParseException.
        return UseCaseResponse.ok(new StethoscopeDataList(MeasureConverter.toStethoscopeDatas(page.getMeasuresDTOs()), page.isEndList()));
    }
}
