/*
 * Returns the session user and the newest heart rate. Heart rates arrive as a ValueMeasureListDTO
 * and toPulses turns them into SPO2H values. The heart-rate request runs first, and the user
 * request runs only after it succeeded. Either failure ends the run with an error message that
 * UseCaseErrors builds from the failed response. The newest converted pulse goes into OkOutput
 * with the converted user.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ValueMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The session user and the newest heart rate (an SPO2H with a saturation of 0). The manager is
 * asked for the last measures only.
 */
public class GetLastPulseUseCase extends UseCase<Void, GetLastPulseUseCase.OkOutput, String> {

    /**
     * Gives the measurements manager and the users manager, and is asked again on each run.
     */
    private final ManagersProvider managersProvider;

    public GetLastPulseUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<OkOutput, String> executeUseCase(Void requestValues) throws Exception {
        // true restricts the request to the last measures.
        PelbetorResponse<ValueMeasureListDTO> response = managersProvider.getMeasurementsManager().getHeartRates(true);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // It is never called when the heart-rate request failed.
        PelbetorResponse<UserDTO> userResponse = managersProvider.getUsersManager().getUser();
        if (!userResponse.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(userResponse));
        // toPulses, not toSPO2Hs, is used because the DTO here is a value list. An empty list
        // gives the null case of getPulse.
        SPO2H pulse = MeasureConverter.newest(MeasureConverter.toPulses(response.getResponseData().getMeasuresDTOs()));
        return UseCaseResponse.ok(new OkOutput(User.createFromDTO(userResponse.getResponseData()), pulse));
    }

    /**
     * It is created only within this package, and both of its fields are final.
     */
    public static class OkOutput {

        private final User user;
        private final SPO2H pulse;

        OkOutput(User user, SPO2H pulse) {
            this.user = user;
            this.pulse = pulse;
        }

        public User getUser() {
            return user;
        }

        /**
         * Null when there is none.
         */
        public SPO2H getPulse() {
            return pulse;
        }
    }
}
