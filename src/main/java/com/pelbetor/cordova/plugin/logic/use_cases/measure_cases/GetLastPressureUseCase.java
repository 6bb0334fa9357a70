/*
 * Returns the session user together with the newest blood pressure. It first requests the last
 * blood pressure measures and then the user. The first request that fails ends the run with an
 * error message that UseCaseErrors builds from it, so a pressure failure never reaches the users
 * manager. The measures are converted to Pressure values, the newest is chosen, and it is returned
 * with the converted user in OkOutput.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Pressure;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.BloodPressureMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The session user and the newest blood pressure. The manager is asked for the last measures only.
 */
public class GetLastPressureUseCase extends UseCase<Void, GetLastPressureUseCase.OkOutput, String> {

    /**
     * Gives both managers, and is asked again on every run.
     */
    private final ManagersProvider managersProvider;

    public GetLastPressureUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<OkOutput, String> executeUseCase(Void requestValues) throws Exception {
        // true asks for the last measures only, instead of a page.
        PelbetorResponse<BloodPressureMeasureListDTO> response = managersProvider.getMeasurementsManager().getBloodPressures(true);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // This is reached only after the blood pressure request succeeded.
        PelbetorResponse<UserDTO> userResponse = managersProvider.getUsersManager().getUser();
        if (!userResponse.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(userResponse));
        // The whole converted list goes to newest. An empty list is the case that leaves
        // getPressure null.
        Pressure pressure = MeasureConverter.newest(MeasureConverter.toPressures(response.getResponseData().getMeasuresDTOs()));
        return UseCaseResponse.ok(new OkOutput(User.createFromDTO(userResponse.getResponseData()), pressure));
    }

    /**
     * Only code in this package can create it, through the package-private constructor. Its two
     * final fields never change.
     */
    public static class OkOutput {

        private final User user;
        private final Pressure pressure;

        OkOutput(User user, Pressure pressure) {
            this.user = user;
            this.pressure = pressure;
        }

        public User getUser() {
            return user;
        }

        /**
         * Null when there is none.
         */
        public Pressure getPressure() {
            return pressure;
        }
    }
}
