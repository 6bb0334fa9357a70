/*
 * Returns the session user and the newest StethoMe examination. First the measurements manager's
 * getStethome is called for the last measures, then the users manager for the user. The first
 * response that fails is turned into an error by UseCaseErrors, and the run stops there, so a
 * StethoMe failure means the user is never requested. The converted examinations are reduced to
 * the newest one, which is returned in OkOutput together with the converted user.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethomeData;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.StethomeMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The session user and the newest StethoMe examination. The manager is asked for the last measures
 * only.
 */
public class GetLastStethomeUseCase extends UseCase<Void, GetLastStethomeUseCase.OkOutput, String> {

    /**
     * Gives both managers, and is looked up again on each run.
     */
    private final ManagersProvider managersProvider;

    public GetLastStethomeUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<OkOutput, String> executeUseCase(Void requestValues) throws Exception {
        // true asks for the last measures only.
        PelbetorResponse<StethomeMeasureListDTO> response = managersProvider.getMeasurementsManager().getStethome(true);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // This runs only once the StethoMe response has succeeded.
        PelbetorResponse<UserDTO> userResponse = managersProvider.getUsersManager().getUser();
        if (!userResponse.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(userResponse));
        // newest picks from the full converted list. When that list is empty, getStethomeData
        // returns null.
        StethomeData stethomeData = MeasureConverter.newest(MeasureConverter.toStethomeDatas(response.getResponseData().getMeasuresDTOs()));
        return UseCaseResponse.ok(new OkOutput(User.createFromDTO(userResponse.getResponseData()), stethomeData));
    }

    /**
     * Its package-private constructor limits creation to this package, and its fields are fixed
     * once it is built.
     */
    public static class OkOutput {

        private final User user;
        private final StethomeData stethomeData;

        OkOutput(User user, StethomeData stethomeData) {
            this.user = user;
            this.stethomeData = stethomeData;
        }

        public User getUser() {
            return user;
        }

        /**
         * Null when there is none.
         */
        public StethomeData getStethomeData() {
            return stethomeData;
        }
    }
}
