/*
 * Returns the session user together with the newest ECG recording, using two manager calls in a
 * fixed order: ECGs first, then the user. Either failure returns an error that UseCaseErrors
 * builds from that response. A failed ECG request means the user is never asked for. On success
 * the ECG DTOs are converted, the newest one is picked, and both values go into OkOutput.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECG;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ECGMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The session user and the newest ECG recording. The manager is asked for the last measures only.
 */
public class GetLastECGUseCase extends UseCase<Void, GetLastECGUseCase.OkOutput, String> {

    /**
     * Gives the measurements manager and the users manager, and is asked again on every run.
     */
    private final ManagersProvider managersProvider;

    public GetLastECGUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<OkOutput, String> executeUseCase(Void requestValues) throws Exception {
        // true restricts the request to the last measures, while GetECGsUseCase passes false to
        // get pages.
        PelbetorResponse<ECGMeasureListDTO> response = managersProvider.getMeasurementsManager().getECGs(true);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // The user is asked for only after the ECG request succeeded, so an ECG failure skips this
        // call entirely.
        PelbetorResponse<UserDTO> userResponse = managersProvider.getUsersManager().getUser();
        if (!userResponse.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(userResponse));
        // An empty list is the case where the ECG in OkOutput ends up null.
        ECG ecg = MeasureConverter.newest(MeasureConverter.toECGs(response.getResponseData().getMeasuresDTOs()));
        return UseCaseResponse.ok(new OkOutput(User.createFromDTO(userResponse.getResponseData()), ecg));
    }

    /**
     * It is built only through its package-private constructor and holds both values in final
     * fields.
     */
    public static class OkOutput {

        private final User user;
        private final ECG ecg;

        OkOutput(User user, ECG ecg) {
            this.user = user;
            this.ecg = ecg;
        }

        public User getUser() {
            return user;
        }

        /**
         * Null when there is none.
         */
        public ECG getECG() {
            return ecg;
        }
    }
}
