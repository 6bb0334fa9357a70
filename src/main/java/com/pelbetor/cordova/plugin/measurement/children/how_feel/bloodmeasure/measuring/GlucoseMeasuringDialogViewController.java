/*
 * Supplies the glucose parts of the blood test dialog: its title, the glucose paper codes from the
 * monitor manager, and the conversion of a monitor result into a Glucose measure.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measuring;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Glucose;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.BloodMeasureDTO;

import java.util.ArrayList;

/**
 * Glucose test with the monitor's test paper. The listener type tells the monitor which test paper to read; paper events and the result
 * are handled by the base dialog.
 */
public class GlucoseMeasuringDialogViewController extends BloodMeasuringDialogViewController<HealthMonitorManager.GlucoseListener> implements HealthMonitorManager.GlucoseListener {

    @Override
    protected String getTitle() {
        return getString(R.string.glucose);
    }

    @Override
    protected HealthMonitorManager.MeasureListener getMeasureListener() {
        // The dialog itself receives the monitor's callbacks, through the handlers of the base
        // dialog.
        return this;
    }

    @Override
    protected ArrayList<String> getTestPaperCodes() {
        // The glucose codes offered in the spinner, asked of the monitor manager on each call.
        return healthMonitorManager.getGlucoseTestPaperCodes();
    }

    @Override
    protected BloodMeasure getBloodMeasure(BloodMeasureDTO bloodMeasureDTO) {
        // Builds a Glucose measure from the raw result for the base dialog to save and show.
        return Glucose.createFromDTO(bloodMeasureDTO);
    }
}
