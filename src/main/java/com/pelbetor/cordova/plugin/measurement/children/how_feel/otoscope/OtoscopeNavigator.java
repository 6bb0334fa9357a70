/*
 * Moves the otoscope flow between its screens inside a container view controller. Home, measuring
 * and history each go through the container's replaceFragment, while the manual entry, success and
 * error steps have empty bodies here. The measure type is Void, so no measurement value is passed
 * along during navigation.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope;

import com.pelbetor.cordova.plugin.logic.base.BaseContainerViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.container.MeasureNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.historic.OtoscopeHistoricalViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.home.OtoscopeHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.measuring.OtoscopeMeasuringViewController;

public class OtoscopeNavigator extends MeasureNavigator<Void> {

    /**
     * Container whose fragment stack every navigation call in this class works on.
     */
    private BaseContainerViewController context;

    public OtoscopeNavigator(BaseContainerViewController context) {
        super();
        this.context = context;
    }

    @Override
    public void goToHome() {
        // An existing home screen is reused by resetting the stack, so a second copy is not
        // stacked on top.
        if(context.isFragmentAdded(OtoscopeHomeViewController.class))
            context.resetStack();
        else
            context.replaceFragment(OtoscopeHomeViewController.newInstance(false), false, false);
    }

    @Override
    public void goToTakeMeasure() {
        // This call and the history call pass true as the first flag to replaceFragment, while the
        // home call passes false.
        context.replaceFragment(OtoscopeMeasuringViewController.newInstance(), true, false);
    }

    @Override
    public void goToEnterMeasureManually() {
    }

    @Override
    public void goToMeasureTakenSuccess(User user, Void measure) {
    }

    @Override
    public void goToMeasureTakenError() {
    }

    @Override
    public void goToHistorical() {
        context.replaceFragment(OtoscopeHistoricalViewController.newInstance(), true, false);
    }
}
