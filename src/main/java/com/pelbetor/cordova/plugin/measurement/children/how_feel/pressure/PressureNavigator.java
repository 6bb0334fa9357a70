/*
 * Routes the blood pressure flow between its screens through the shared container, in the same way
 * as the oxygen navigator. An existing home is reused by resetting the stack, and other screens
 * are created new. Taking a measure either connects the current home or builds one with its
 * take-measure argument set. Errors can carry a PressureFailType, which is passed to the error
 * screen; the plain error call passes null.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure;

import android.app.Fragment;

import com.pelbetor.cordova.plugin.logic.base.BaseContainerViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Pressure;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.PressureFailType;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.container.MeasureNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.historic.PressureHistoricalViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.home.PressureHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.manually.PressureManuallyViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.measure_error.PressureErrorViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.measure_success.PressureSuccessViewController;

public class PressureNavigator extends MeasureNavigator<Pressure> {

    /**
     * Container that owns the fragment stack; all navigation goes through it.
     */
    private BaseContainerViewController context;

    public PressureNavigator(BaseContainerViewController context) {
        this.context = context;
    }

    @Override
    public void goToHome() {
        if (context.isFragmentAdded(PressureHomeViewController.class))
            context.resetStack();
        else
            context.replaceFragment(PressureHomeViewController.newInstance(false), false, false);
    }

    @Override
    public void goToTakeMeasure() {
        if(context.isFragmentAdded(PressureHomeViewController.class)) {
            context.resetStack();
            // The result of findFragment is checked with instanceof, so a null or non-home
            // fragment is skipped instead of being cast.
            Fragment f = context.findFragment();
            if(f instanceof PressureHomeViewController)
                ((PressureHomeViewController)f).connect();
        }else{
            PressureHomeViewController.newInstance(false);
            // A new home gets takeMeasure true, so it connects once its last reading has loaded.
            context.replaceFragment(PressureHomeViewController.newInstance(true), false, false);
        }
    }

    @Override
    public void goToEnterMeasureManually() {
        context.replaceFragment(PressureManuallyViewController.newInstance(), true, false);
    }

    @Override
    public void goToHistorical() {
        context.replaceFragment(PressureHistoricalViewController.newInstance() ,true, false);
    }

    @Override
    public void goToMeasureTakenSuccess(User user, Pressure measure) {
        context.replaceFragment(PressureSuccessViewController.newInstance(user, measure) ,true, false);
    }

    @Override
    public void goToMeasureTakenError() {
        // No fail type is known here, so the error screen receives null.
        context.replaceFragment(PressureErrorViewController.newInstance(null), true, false);
    }

    /**
     * Overload for callers that know why the pressure measurement failed; the type is handed to
     * the error screen as given.
     */
    public void goToMeasureTakenError(PressureFailType type) {
        context.replaceFragment(PressureErrorViewController.newInstance(type), true, false);
    }

}
