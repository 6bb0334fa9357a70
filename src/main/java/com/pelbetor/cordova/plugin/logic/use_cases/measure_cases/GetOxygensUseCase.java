/*
 * Fetches one page of pulse oximetry readings from the measurements manager and returns them as an
 * SPO2HList with the page's end-of-list flag. When the response fails, it returns an error built
 * by UseCaseErrors instead.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2HList;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.OximetryMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The page of pulse oximetry readings the manager gives: the first one, then the next one on each
 * run, then the
 * whole list once its end is reached.
 */
public class GetOxygensUseCase extends UseCase<Void, SPO2HList, String> {

    /**
     * Gives the measurements manager, which is looked up again on each run.
     */
    private final ManagersProvider managersProvider;

    public GetOxygensUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<SPO2HList, String> executeUseCase(Void requestValues) throws Exception {
        // false asks for the paged list, while GetLastOxygenUseCase passes true to get only the
        // last measures. Any exception thrown here leaves through the throws clause.
        PelbetorResponse<OximetryMeasureListDTO> response = managersProvider.getMeasurementsManager().getOximetries(false);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // This is read only once the response is known to have succeeded.
        OximetryMeasureListDTO page = response.getResponseData();
        // The end-of-list flag passes through unchanged, so the caller can tell when no further
        // page remains.
        return UseCaseResponse.ok(new SPO2HList(MeasureConverter.toSPO2Hs(page.getMeasuresDTOs()), page.isEndList()));
    }
}
