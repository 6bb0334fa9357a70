/*
 * Supplies the uric acid parts of the blood test dialog: its title, the uric acid paper codes from
 * the monitor manager, and the conversion of a monitor result into a UricAcid measure.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measuring;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.UricAcid;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.BloodMeasureDTO;

import java.util.ArrayList;

/**
 * Uric acid test with the monitor's test paper. The listener type tells the monitor which test paper to read; paper events and the result
 * are handled by the base dialog.
 */
public class UricAcidMeasuringDialogViewController extends BloodMeasuringDialogViewController<HealthMonitorManager.UricAcidListener> implements HealthMonitorManager.UricAcidListener {

    @Override
    protected String getTitle() {
        return getString(R.string.uric_acid);
    }

    @Override
    protected HealthMonitorManager.MeasureListener getMeasureListener() {
        // Returns this, so the monitor's callbacks arrive at the handlers of the base dialog.
        return this;
    }

    @Override
    protected ArrayList<String> getTestPaperCodes() {
        // The uric acid codes the spinner offers, fetched from the monitor manager on each call.
        return healthMonitorManager.getUricAcidTestPaperCodes();
    }

    @Override
    protected BloodMeasure getBloodMeasure(BloodMeasureDTO bloodMeasureDTO) {
        // Wraps the raw monitor result as a UricAcid measure for the base dialog.
        return UricAcid.createFromDTO(bloodMeasureDTO);
    }
}
