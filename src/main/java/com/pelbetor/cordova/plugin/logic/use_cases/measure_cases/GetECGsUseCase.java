/*
 * Fetches one page of ECG recordings from the measurements manager and returns it as an ECGList
 * with the page's end-of-list flag. When the response fails, it returns an error built by
 * UseCaseErrors instead.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECGList;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ECGMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The page of ECG recordings the manager gives: the first one, then the next one on each run, then
 * the
 * whole list once its end is reached.
 */
public class GetECGsUseCase extends UseCase<Void, ECGList, String> {

    /**
     * Gives the measurements manager, which is asked for again on each run.
     */
    private final ManagersProvider managersProvider;

    public GetECGsUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<ECGList, String> executeUseCase(Void requestValues) throws Exception {
        // Requesting with false gives the paged list, while GetLastECGUseCase passes true to get
        // only the last measures. Exceptions thrown here are not caught and leave through the
        // throws clause.
        PelbetorResponse<ECGMeasureListDTO> response = managersProvider.getMeasurementsManager().getECGs(false);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // This is read only after the success check, so the data of a failed response is never
        // touched.
        ECGMeasureListDTO page = response.getResponseData();
        // isEndList is passed on unchanged, so the caller knows whether another run can yield
        // more.
        return UseCaseResponse.ok(new ECGList(MeasureConverter.toECGs(page.getMeasuresDTOs()), page.isEndList()));
    }
}
