/*
 * Returns the session user and the newest temperature. The last temperature measures are requested
 * first; the user is requested only if that succeeded. The first failed response becomes an error
 * whose message UseCaseErrors derives from it, and nothing after that point runs. Temperatures
 * arrive as a ValueMeasureListDTO and are converted with toTemperatures. The newest one is then
 * returned in OkOutput with the converted user.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Temperature;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ValueMeasureListDTO;
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The session user and the newest temperature. The manager is asked for the last measures only.
 */
public class GetLastTemperatureUseCase extends UseCase<Void, GetLastTemperatureUseCase.OkOutput, String> {

    /**
     * Gives both managers, and is asked again on every run.
     */
    private final ManagersProvider managersProvider;

    public GetLastTemperatureUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<OkOutput, String> executeUseCase(Void requestValues) throws Exception {
        // true asks for the last measures only, instead of a page.
        PelbetorResponse<ValueMeasureListDTO> response = managersProvider.getMeasurementsManager().getTemperatures(true);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // This is skipped whenever the temperature request failed.
        PelbetorResponse<UserDTO> userResponse = managersProvider.getUsersManager().getUser();
        if (!userResponse.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(userResponse));
        // newest chooses from the whole converted list. An empty list makes getTemperature return
        // null.
        Temperature temperature = MeasureConverter.newest(MeasureConverter.toTemperatures(response.getResponseData().getMeasuresDTOs()));
        return UseCaseResponse.ok(new OkOutput(User.createFromDTO(userResponse.getResponseData()), temperature));
    }

    /**
     * It is created only inside this package through its package-private constructor, and its
     * fields never change.
     */
    public static class OkOutput {

        private final User user;
        private final Temperature temperature;

        OkOutput(User user, Temperature temperature) {
            this.user = user;
            this.temperature = temperature;
        }

        public User getUser() {
            return user;
        }

        /**
         * Null when there is none.
         */
        public Temperature getTemperature() {
            return temperature;
        }
    }
}
