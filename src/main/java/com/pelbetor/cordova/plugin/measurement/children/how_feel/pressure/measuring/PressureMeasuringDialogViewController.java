/*
 * Runs the pressure measuring dialog. The health monitor calls it as a PressureListener, and it
 * forwards either a finished Pressure or a fail type to its Callback. Exactly one of the two
 * listener methods ends each measurement, and both close the dialog after notifying.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.measuring;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Pressure;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.PressureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.PressureFailType;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringDialogViewController;

/**
 * Dialog shown while the cuff measures the blood pressure. The single result, or a cuff failure
 * (air leak, movement), goes to the callback and closes the dialog.
 */
public class PressureMeasuringDialogViewController extends MeasuringDialogViewController<HealthMonitorManager.PressureListener, PressureMeasuringDialogViewController.Callback> implements HealthMonitorManager.PressureListener {

    /**
     * Implemented by the screen that opened the dialog. It receives the converted measure or the
     * cuff's fail reason.
     */
    public interface Callback extends MeasuringDialogViewController.Callback {
        void onMeasureFinished(Pressure measure);

        void onMeasureError(PressureFailType reason);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_pressure_measuring;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        setTitle(getString(R.string.pressure_body));
        setMessage(getString(R.string.pressure_measuring_message));
        // Both values show the empty placeholder until a result arrives.
        setValue(getString(R.string.pressure_empty));
        setValue2(getString(R.string.pressure_empty));
    }

    @Override
    public void onMeasureResult(PressureDTO value) {
        // Converts the monitor's DTO into the domain Pressure before anything is shown or
        // forwarded.
        Pressure measure = Pressure.createFromDTO(value);
        setValue(measure.getFormattedSystolicPressure());
        setValue2(measure.getFormattedDiastolicPressure());
        // The result reaches the callback before the dialog closes.
        callback.onMeasureFinished(measure);
        dismiss();
    }

    @Override
    public void onMeasureError(PressureFailType reason) {
        // The reason is passed on unchanged, and it may become the error screen's type.
        callback.onMeasureError(reason);
        dismiss();
    }
}
