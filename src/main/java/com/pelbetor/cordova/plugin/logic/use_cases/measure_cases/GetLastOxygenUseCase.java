/*
 * Returns the session user and the newest pulse oximetry reading. The oximetry request goes first;
 * the user request follows only if it succeeded. A failure at either step ends the run with an
 * error message from UseCaseErrors for that response. The readings are converted to SPO2H values,
 * and the newest of them is returned in OkOutput with the converted user.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.OximetryMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The session user and the newest pulse oximetry reading. The manager is asked for the last
 * measures only.
 */
public class GetLastOxygenUseCase extends UseCase<Void, GetLastOxygenUseCase.OkOutput, String> {

    /**
     * Gives the measurements manager and the users manager, and is asked again on every run.
     */
    private final ManagersProvider managersProvider;

    public GetLastOxygenUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<OkOutput, String> executeUseCase(Void requestValues) throws Exception {
        // true limits the request to the last measures, while GetOxygensUseCase passes false to
        // get pages.
        PelbetorResponse<OximetryMeasureListDTO> response = managersProvider.getMeasurementsManager().getOximetries(true);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // This request is skipped whenever the oximetry request failed.
        PelbetorResponse<UserDTO> userResponse = managersProvider.getUsersManager().getUser();
        if (!userResponse.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(userResponse));
        // newest works on the full converted list, so an empty list is what makes getSpo2H return
        // null.
        SPO2H spo2H = MeasureConverter.newest(MeasureConverter.toSPO2Hs(response.getResponseData().getMeasuresDTOs()));
        return UseCaseResponse.ok(new OkOutput(User.createFromDTO(userResponse.getResponseData()), spo2H));
    }

    /**
     * It can be built only inside this package, and it holds final fields set once.
     */
    public static class OkOutput {

        private final User user;
        private final SPO2H spo2H;

        OkOutput(User user, SPO2H spo2H) {
            this.user = user;
            this.spo2H = spo2H;
        }

        public User getUser() {
            return user;
        }

        /**
         * Null when there is none.
         */
        public SPO2H getSpo2H() {
            return spo2H;
        }
    }
}
