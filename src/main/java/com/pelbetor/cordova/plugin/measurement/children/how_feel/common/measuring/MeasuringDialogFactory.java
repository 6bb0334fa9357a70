/*
 * Maps an OperativeType to a new measuring dialog and gives it the HealthMonitorManager before
 * returning it. Each call builds a fresh dialog, so two calls never share one. Callers must handle
 * null, which covers a null operative and any operative without a case here. The class holds no
 * state and cannot be instantiated.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring;

import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measuring.CholesterolMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measuring.GlucoseMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measuring.UricAcidMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.measuring.OxygenMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.measuring.PressureMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.measuring.ECGMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.measuring.TemperatureMeasuringDialogViewController;

/**
 * The health monitor's measuring dialog of each operative, ready to show: it already holds the
 * monitor. The dialog reports to the screen that shows it (its parent fragment).
 */
public class MeasuringDialogFactory {

    /**
     * Private, so the class is used only through getDialog.
     */
    private MeasuringDialogFactory() {
    }

    /**
     * Null for an operative the health monitor does not measure (or a null one).
     */
    public static MeasuringDialogViewController getDialog(OperativeType operative, HealthMonitorManager healthMonitorManager) {
        // Checked first because a switch on a null enum throws NullPointerException.
        if (operative == null) {
            return null;
        }
        MeasuringDialogViewController dialog;
        switch (operative) {
            case PRESSURE:
                dialog = new PressureMeasuringDialogViewController();
                break;
            case OXYGEN:
                dialog = new OxygenMeasuringDialogViewController();
                break;
            case TEMPERATURE:
                dialog = new TemperatureMeasuringDialogViewController();
                break;
            // Pulse and electrocardiogram fall through to the same ECG dialog class.
            case PULSE:
            case ELECTROCARDIOGRAM:
                dialog = new ECGMeasuringDialogViewController();
                break;
            case GLUCOSE:
                dialog = new GlucoseMeasuringDialogViewController();
                break;
            case CHOLESTEROL:
                dialog = new CholesterolMeasuringDialogViewController();
                break;
            case URIC_ACID:
                dialog = new UricAcidMeasuringDialogViewController();
                break;
            // Returns before setDependencies, so no dialog is built for other operatives.
            default:
                return null;
        }
        // Done here, so every dialog the factory returns already has its monitor before the caller
        // shows it.
        dialog.setDependencies(healthMonitorManager);
        return dialog;
    }
}
