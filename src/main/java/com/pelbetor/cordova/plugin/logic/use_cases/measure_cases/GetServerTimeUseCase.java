/*
 * Returns the Date that the measurements manager reports as the server time, or the message
 * UseCaseErrors builds from a failed response.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

import java.util.Date;

/**
 * The backend's clock.
 */
public class GetServerTimeUseCase extends UseCase<Void, Date, String> {

    private final ManagersProvider managersProvider;

    public GetServerTimeUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<Date, String> executeUseCase(Void requestValues) throws Exception {
        PelbetorResponse<Date> response = managersProvider.getMeasurementsManager().getServerTime();
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        // The Date is handed on with no conversion and no time zone change. Whatever the manager
        // put in the response, null included, is what the caller gets.
        return UseCaseResponse.ok(response.getResponseData());
    }
}
