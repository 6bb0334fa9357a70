/*
 * Maps a measurement operative to the dialog fragment that walks the user through it, and passes
 * the connect flag unchanged into that fragment's newInstance. The two-argument getDialog
 * delegates with variant false, so callers that don't choose get the arm cuff tutorial for
 * PRESSURE. A null operative, and any operative without a case in the switch, both give null.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial;

import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.tutorial.OxygenTutorialDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.tutorial.PressureTutorialDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.tutorial.PressureWristTutorialDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.tutorial.ECGTutorialDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.tutorial.TemperatureTutorialDialogFragment;

/**
 * The tutorial of each operative, or null when it has none (the home then hides its tutorial
 * button and measures straight away). connect is handed to the tutorial, which passes it back in
 * onTutorialFinish: true when the tutorial came before a measurement.
 */
public class TutorialDialogFactory {

    /**
     * The class offers only static factory methods, and the private constructor keeps it from
     * being instantiated.
     */
    private TutorialDialogFactory() {
    }

    public static MeasureTutorialDialogFragment getDialog(OperativeType operative, boolean connect) {
        return getDialog(operative, connect, false);
    }

    /**
     * variant picks between the two tutorials of an operative: for PRESSURE, true is the wrist
     * band and false the arm cuff.
     */
    public static MeasureTutorialDialogFragment getDialog(OperativeType operative, boolean connect, boolean variant) {
        // A switch on a null enum throws NullPointerException, so null is answered before the
        // switch is reached.
        if (operative == null) {
            return null;
        }
        switch (operative) {
            case PRESSURE:
                return variant ? PressureWristTutorialDialogFragment.newInstance(connect) : PressureTutorialDialogFragment.newInstance(connect);
            case OXYGEN:
                return OxygenTutorialDialogFragment.newInstance(connect);
            case TEMPERATURE:
                return TemperatureTutorialDialogFragment.newInstance(connect);
            // PULSE and ELECTROCARDIOGRAM fall through to the same ECG tutorial, so either one
            // shows the same pages.
            case PULSE:
            case ELECTROCARDIOGRAM:
                return ECGTutorialDialogFragment.newInstance(connect);
            // Every operative without a case above gets null, and the caller must handle that.
            default:
                return null;
        }
    }
}
