/*
 * Fetches one page of blood tests of a single kind through the measurements manager and returns it
 * as a BloodMeasureList. The requested kind chooses which manager call runs. The response is
 * checked for success before its data is read. The page's end-of-list flag is copied as is, so
 * callers can tell when to stop asking. A failed response becomes an error whose message comes
 * from UseCaseErrors.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureList;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureType;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.MeasurementsManager;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ValueMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The page of blood tests of the requested kind the manager gives: the first one, then the next
 * one on each run, then the whole list once its end is reached.
 */
public class GetBloodMeasuresUseCase extends UseCase<BloodMeasureType, BloodMeasureList, String> {

    /**
     * Gives the measurements manager, which is looked up again on every run instead of being kept
     * in a field.
     */
    private final ManagersProvider managersProvider;

    public GetBloodMeasuresUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<BloodMeasureList, String> executeUseCase(BloodMeasureType type) throws Exception {
        MeasurementsManager measurementsManager = managersProvider.getMeasurementsManager();
        PelbetorResponse<ValueMeasureListDTO> response;
        // The type is switched on directly, so a null type throws NullPointerException before any
        // request is made. Passing false asks for the paged list, while GetLastBloodMeasureUseCase
        // passes true to get only the last measures.
        switch (type) {
            case CHOLESTEROL:
                response = measurementsManager.getCholesterols(false);
                break;
            case URIC_ACID:
                response = measurementsManager.getUricAcids(false);
                break;
            // Every kind other than CHOLESTEROL and URIC_ACID lands here, so glucose is the
            // fallback for any kind this switch does not name.
            default:
                response = measurementsManager.getGlucoses(false);
                break;
        }
        // This is checked before getResponseData, so a failed response is never converted.
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        ValueMeasureListDTO page = response.getResponseData();
        // The converter gets the same type that chose the request, so the converted measures and
        // the kind that was asked for stay in step.
        return UseCaseResponse.ok(new BloodMeasureList(MeasureConverter.toBloodMeasures(page.getMeasuresDTOs(), type), page.isEndList()));
    }
}
