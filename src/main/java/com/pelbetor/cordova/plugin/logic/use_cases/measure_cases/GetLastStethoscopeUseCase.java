/*
 * Returns the session user together with the newest stethoscope recording. Two requests run in
 * order: the last stethoscope measures, then the user. A failure in the first request returns its
 * error at once and skips the second. A failure in the second discards the recordings already
 * fetched. Both errors take their message from UseCaseErrors. On success the recordings are
 * converted, the newest is chosen, and it is returned with the converted user in OkOutput.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethoscopeData;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.StethoscopeMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The session user and the newest stethoscope recording. The manager is asked for the last
 * measures only.
 */
public class GetLastStethoscopeUseCase extends UseCase<Void, GetLastStethoscopeUseCase.OkOutput, String> {

    /**
     * Gives the measurements manager and the users manager, and is asked again on every run.
     */
    private final ManagersProvider managersProvider;

    public GetLastStethoscopeUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<OkOutput, String> executeUseCase(Void requestValues) throws Exception {
        // true limits the request to the last measures, instead of returning a page.
        PelbetorResponse<StethoscopeMeasureListDTO> response = managersProvider.getMeasurementsManager().getStethoscopes(true);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // It is reached only after the stethoscope response succeeded.
        PelbetorResponse<UserDTO> userResponse = managersProvider.getUsersManager().getUser();
        if (!userResponse.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(userResponse));
        // Every returned DTO is converted before newest selects one. An empty list is the case
        // that leaves getStethoscopeData null.
        StethoscopeData stethoscopeData = MeasureConverter.newest(MeasureConverter.toStethoscopeDatas(response.getResponseData().getMeasuresDTOs()));
        return UseCaseResponse.ok(new OkOutput(User.createFromDTO(userResponse.getResponseData()), stethoscopeData));
    }

    /**
     * Only this package can build it, and both fields are final.
     */
    public static class OkOutput {

        private final User user;
        private final StethoscopeData stethoscopeData;

        OkOutput(User user, StethoscopeData stethoscopeData) {
            this.user = user;
            this.stethoscopeData = stethoscopeData;
        }

        public User getUser() {
            return user;
        }

        /**
         * Null when there is none.
         */
        public StethoscopeData getStethoscopeData() {
            return stethoscopeData;
        }
    }
}
