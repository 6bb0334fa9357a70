/*
 * Pairs the session user with the newest blood test of one kind, using two manager calls in a
 * fixed order. The measures request runs first and returns at once on failure, so the user request
 * is made only after the measures succeed. If the user request then fails, the fetched measures
 * are discarded. On success the measures are converted with their kind, reduced to the newest one,
 * and packed into OkOutput together with the converted user.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureType;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.MeasurementsManager;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ValueMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The session user and the newest blood test of the requested kind. The manager is asked for the
 * last measures only.
 */
public class GetLastBloodMeasureUseCase extends UseCase<BloodMeasureType, GetLastBloodMeasureUseCase.OkOutput, String> {

    /**
     * Gives both the measurements manager and the users manager, and is asked again on every run.
     */
    private final ManagersProvider managersProvider;

    public GetLastBloodMeasureUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<OkOutput, String> executeUseCase(BloodMeasureType type) throws Exception {
        MeasurementsManager measurementsManager = managersProvider.getMeasurementsManager();
        PelbetorResponse<ValueMeasureListDTO> response;
        // A null type throws NullPointerException here. Passing true limits the request to the
        // last measures, unlike GetBloodMeasuresUseCase, which passes false to get pages.
        switch (type) {
            case CHOLESTEROL:
                response = measurementsManager.getCholesterols(true);
                break;
            case URIC_ACID:
                response = measurementsManager.getUricAcids(true);
                break;
            // Any kind other than CHOLESTEROL and URIC_ACID falls back to glucose.
            default:
                response = measurementsManager.getGlucoses(true);
                break;
        }
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // This runs only after the measures succeeded, so the error message returned always comes
        // from the first response that failed.
        PelbetorResponse<UserDTO> userResponse = managersProvider.getUsersManager().getUser();
        if (!userResponse.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(userResponse));
        // The whole returned list is converted before newest picks one from it. An empty list is
        // the case that leaves getBloodMeasure null.
        BloodMeasure bloodMeasure = MeasureConverter.newest(MeasureConverter.toBloodMeasures(response.getResponseData().getMeasuresDTOs(), type));
        return UseCaseResponse.ok(new OkOutput(User.createFromDTO(userResponse.getResponseData()), bloodMeasure));
    }

    /**
     * Its constructor is package-private, so only code in this package can build it. Both fields
     * are final and set once.
     */
    public static class OkOutput {

        private final User user;
        private final BloodMeasure bloodMeasure;

        OkOutput(User user, BloodMeasure bloodMeasure) {
            this.user = user;
            this.bloodMeasure = bloodMeasure;
        }

        public User getUser() {
            return user;
        }

        /**
         * Null when there is none.
         */
        public BloodMeasure getBloodMeasure() {
            return bloodMeasure;
        }
    }
}
