/*
 * Picks the navigator class that drives the screens of one measurement, given the container view
 * controller that hosts them. Each call builds a new navigator around that container. The three
 * blood-test operatives share one navigator class and are told apart by a BloodMeasureType, and
 * only the stethoscope reads the newStethoscope flag.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.container;

import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureType;
import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.BloodMeasureNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.OtoscopeNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.OxygenNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.PressureNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.PulseNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.StethoscopeNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.TemperatureNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.WeightNavigator;

/** The navigator of each measurement's screens. */
public class MeasureNavigatorFactory {

    /**
     * operative must not be null, or the switch throws NullPointerException. newStethoscope is
     * ignored for every operative except STETHOSCOPE.
     */
    public static MeasureNavigator getNavigator(HowFeelContainerViewController context, OperativeType operative, boolean newStethoscope) {
        switch (operative) {
            // PULSE and ELECTROCARDIOGRAM get the same navigator, just as they share one tutorial
            // in TutorialDialogFactory.
            case PULSE:
            case ELECTROCARDIOGRAM:
                return new PulseNavigator(context);
            case TEMPERATURE:
                return new TemperatureNavigator(context);
            case OXYGEN:
                return new OxygenNavigator(context);
            case PRESSURE:
                return new PressureNavigator(context);
            // GLUCOSE, CHOLESTEROL and URIC_ACID each map onto the BloodMeasureType of the same
            // name.
            case GLUCOSE:
                return new BloodMeasureNavigator(context, BloodMeasureType.GLUCOSE);
            case CHOLESTEROL:
                return new BloodMeasureNavigator(context, BloodMeasureType.CHOLESTEROL);
            case URIC_ACID:
                return new BloodMeasureNavigator(context, BloodMeasureType.URIC_ACID);
            case WEIGHT:
                return new WeightNavigator(context);
            case STETHOSCOPE:
                return new StethoscopeNavigator(context, newStethoscope);
            case OTOSCOPE:
                return new OtoscopeNavigator(context);
            // TutorialDialogFactory returns null for an operative it has no case for, but here an
            // unmapped operative throws IllegalArgumentException naming that operative.
            default:
                throw new IllegalArgumentException("No measurement screens for " + operative);
        }
    }
}
