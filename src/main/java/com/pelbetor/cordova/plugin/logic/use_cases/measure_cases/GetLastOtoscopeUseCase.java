/*
 * Returns the session user along with the newest otoscope photo. First it asks the measurements
 * manager for the last otoscope measures. If that succeeds, it asks the users manager for the
 * user. Each failure stops the run with an error message from UseCaseErrors, and the first call
 * that fails decides which message is returned. The photos are converted, the newest is picked,
 * and it is paired with the converted user in OkOutput.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.OtoscopeData;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.OtoscopeMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The session user and the newest otoscope photo. The manager is asked for the last measures only.
 */
public class GetLastOtoscopeUseCase extends UseCase<Void, GetLastOtoscopeUseCase.OkOutput, String> {

    /**
     * Gives both managers, and is asked again on each run.
     */
    private final ManagersProvider managersProvider;

    public GetLastOtoscopeUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<OkOutput, String> executeUseCase(Void requestValues) throws Exception {
        // true asks for the last measures only, while GetOtoscopesUseCase passes false to read
        // pages.
        PelbetorResponse<OtoscopeMeasureListDTO> response = managersProvider.getMeasurementsManager().getOtoscopes(true);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // Only reached once the otoscope response succeeded.
        PelbetorResponse<UserDTO> userResponse = managersProvider.getUsersManager().getUser();
        if (!userResponse.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(userResponse));
        // All converted photos are passed to newest. When the list is empty, getOtoscopeData
        // returns null.
        OtoscopeData otoscopeData = MeasureConverter.newest(MeasureConverter.toOtoscopeDatas(response.getResponseData().getMeasuresDTOs()));
        return UseCaseResponse.ok(new OkOutput(User.createFromDTO(userResponse.getResponseData()), otoscopeData));
    }

    /**
     * Its package-private constructor keeps creation inside this package, and its fields never
     * change after it is built.
     */
    public static class OkOutput {

        private final User user;
        private final OtoscopeData otoscopeData;

        OkOutput(User user, OtoscopeData otoscopeData) {
            this.user = user;
            this.otoscopeData = otoscopeData;
        }

        public User getUser() {
            return user;
        }

        /**
         * Null when there is none.
         */
        public OtoscopeData getOtoscopeData() {
            return otoscopeData;
        }
    }
}
