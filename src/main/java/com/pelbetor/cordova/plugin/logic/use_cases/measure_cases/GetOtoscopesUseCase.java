/*
 * Fetches one page of otoscope photos from the measurements manager and returns it as an
 * OtoscopeDataList with the page's end-of-list flag. A failed response instead yields an error
 * whose message comes from UseCaseErrors.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.OtoscopeDataList;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.OtoscopeMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The page of otoscope photos the manager gives: the first one, then the next one on each run,
 * then the
 * whole list once its end is reached.
 */
public class GetOtoscopesUseCase extends UseCase<Void, OtoscopeDataList, String> {

    /**
     * Gives the measurements manager, which is asked for again on every run.
     */
    private final ManagersProvider managersProvider;

    public GetOtoscopesUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<OtoscopeDataList, String> executeUseCase(Void requestValues) throws Exception {
        // false asks for the paged list, while GetLastOtoscopeUseCase passes true to get only the
        // last measures. Exceptions thrown by the manager are not caught here.
        PelbetorResponse<OtoscopeMeasureListDTO> response = managersProvider.getMeasurementsManager().getOtoscopes(false);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // This is read only after the success check, so the data of a failed response is never
        // converted.
        OtoscopeMeasureListDTO page = response.getResponseData();
        // isEndList is copied unchanged, so the caller learns whether another run can bring more.
        return UseCaseResponse.ok(new OtoscopeDataList(MeasureConverter.toOtoscopeDatas(page.getMeasuresDTOs()), page.isEndList()));
    }
}
