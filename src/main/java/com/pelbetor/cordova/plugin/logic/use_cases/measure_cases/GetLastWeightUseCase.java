/*
 * Returns the session user together with the newest weight. The last weight measures are requested
 * from the measurements manager first. The user is requested from the users manager only if that
 * succeeded. Each failure ends the run with an error message from UseCaseErrors for the failing
 * response. On success the weights are converted, reduced to the newest, and returned with the
 * converted user in OkOutput.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Weight;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.WeightMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The session user and the newest weight. The manager is asked for the last measures only.
 */
public class GetLastWeightUseCase extends UseCase<Void, GetLastWeightUseCase.OkOutput, String> {

    /**
     * Gives the measurements manager and the users manager, and is asked again on each run.
     */
    private final ManagersProvider managersProvider;

    public GetLastWeightUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<OkOutput, String> executeUseCase(Void requestValues) throws Exception {
        // true restricts the request to the last measures.
        PelbetorResponse<WeightMeasureListDTO> response = managersProvider.getMeasurementsManager().getWeights(true);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // This runs only after the weight response succeeded.
        PelbetorResponse<UserDTO> userResponse = managersProvider.getUsersManager().getUser();
        if (!userResponse.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(userResponse));
        // newest works on the full converted list, so an empty list leads to the null case of
        // getWeight.
        Weight weight = MeasureConverter.newest(MeasureConverter.toWeights(response.getResponseData().getMeasuresDTOs()));
        return UseCaseResponse.ok(new OkOutput(User.createFromDTO(userResponse.getResponseData()), weight));
    }

    /**
     * Its package-private constructor keeps creation within this package, and both fields are
     * final.
     */
    public static class OkOutput {

        private final User user;
        private final Weight weight;

        OkOutput(User user, Weight weight) {
            this.user = user;
            this.weight = weight;
        }

        public User getUser() {
            return user;
        }

        /**
         * Null when there is none.
         */
        public Weight getWeight() {
            return weight;
        }
    }
}
