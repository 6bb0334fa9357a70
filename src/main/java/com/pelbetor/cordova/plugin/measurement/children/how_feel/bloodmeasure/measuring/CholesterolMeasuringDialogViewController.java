/*
 * Supplies the cholesterol parts of the blood test dialog: its title, the paper codes the monitor
 * lists for cholesterol, and the conversion of a monitor result into a Cholesterol measure.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measuring;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Cholesterol;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.BloodMeasureDTO;

import java.util.ArrayList;

/**
 * Cholesterol test with the monitor's test paper. The listener type tells the monitor which test paper to read; paper events and the result
 * are handled by the base dialog.
 */
public class CholesterolMeasuringDialogViewController extends BloodMeasuringDialogViewController<HealthMonitorManager.CholesterolListener> implements HealthMonitorManager.CholesterolListener {

    @Override
    protected String getTitle() {
        return getString(R.string.cholesterol);
    }

    @Override
    protected HealthMonitorManager.MeasureListener getMeasureListener() {
        // Returns this, so the monitor's callbacks reach the handlers the base dialog provides.
        return this;
    }

    @Override
    protected ArrayList<String> getTestPaperCodes() {
        // The codes the spinner offers, asked of the monitor manager on each call.
        return healthMonitorManager.getCholesterolTestPaperCodes();
    }

    @Override
    protected BloodMeasure getBloodMeasure(BloodMeasureDTO bloodMeasureDTO) {
        // Turns the monitor's raw result into the cholesterol measure the base dialog saves and
        // shows.
        return Cholesterol.createFromDTO(bloodMeasureDTO);
    }
}
