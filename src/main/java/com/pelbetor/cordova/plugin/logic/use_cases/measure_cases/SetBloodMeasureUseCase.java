/*
 * Sends one blood test to the measurements manager with its type and, for a monitor reading, the
 * connected monitor's id. It answers null on success or the manager's error text on failure. Input
 * carries the measure and its type side by side. The type is passed as given and is not checked
 * against the measure's own class.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.measure_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureType;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * Saves a blood test as the given kind; a monitor reading is sent with the monitor's id.
 */
public class SetBloodMeasureUseCase extends UseCase<SetBloodMeasureUseCase.Input, Void, String> {

    private final ManagersProvider managersProvider;

    public SetBloodMeasureUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<Void, String> executeUseCase(Input input) throws Exception {
        BloodMeasure bloodMeasure = input.getBloodMeasure();
        // The source comes from the measure's own BloodMeasureDTO. getSourceDeviceId therefore
        // gives null unless that source is exactly "device" and a monitor with device info is
        // known.
        PelbetorResponse<?> response = managersProvider.getMeasurementsManager().addMeasure(
                bloodMeasure.getBloodMeasureDTO(),
                input.getBloodMeasureType(),
                MeasureConverter.getSourceDeviceId(managersProvider, bloodMeasure.getBloodMeasureDTO().getSource()));
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        return UseCaseResponse.ok(null);
    }

    /**
     * An immutable pair of the measure and its type. A null bloodMeasure makes executeUseCase
     * throw NullPointerException.
     */
    public static class Input {

        private final BloodMeasure bloodMeasure;
        private final BloodMeasureType bloodMeasureType;

        public Input(BloodMeasure bloodMeasure, BloodMeasureType bloodMeasureType) {
            this.bloodMeasure = bloodMeasure;
            this.bloodMeasureType = bloodMeasureType;
        }

        public BloodMeasure getBloodMeasure() {
            return bloodMeasure;
        }

        public BloodMeasureType getBloodMeasureType() {
            return bloodMeasureType;
        }
    }
}
