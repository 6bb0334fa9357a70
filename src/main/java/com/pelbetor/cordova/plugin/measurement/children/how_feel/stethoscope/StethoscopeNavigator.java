/*
 * Moves the stethoscope section between its home screen and its history list inside a container
 * controller. goToHome reuses an existing home screen by resetting the container's stack, and
 * otherwise replaces the content with a new home screen built with the newStethoscope flag.
 * goToHistorical always replaces the content with a fresh history screen. The other four
 * navigation overrides have empty bodies.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope;

import com.pelbetor.cordova.plugin.logic.base.BaseContainerViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.container.MeasureNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.historic.StethoscopeHistoricalViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.home.StethoscopeHomeViewController;

public class StethoscopeNavigator extends MeasureNavigator<Void> {

    /**
     * Set once in the constructor and passed on to each home screen this navigator creates.
     */
    private boolean newStethoscope = false;
    private BaseContainerViewController context;

    public StethoscopeNavigator(BaseContainerViewController context, boolean newStethoscope) {
        this.context = context;
        this.newStethoscope = newStethoscope;
    }

    @Override
    public void goToHome() {
        if (context.isFragmentAdded(StethoscopeHomeViewController.class)) {
            context.resetStack();
        } else {
            context.replaceFragment(StethoscopeHomeViewController.newInstance(false, newStethoscope), false, false);
        }
    }

    @Override
    public void goToTakeMeasure() {

    }

    @Override
    public void goToHistorical() {
        context.replaceFragment(StethoscopeHistoricalViewController.newInstance(), true, false);

    }

    @Override
    public void goToMeasureTakenSuccess(User user, Void measureTaken) {

    }

    @Override
    public void goToEnterMeasureManually() {

    }

    @Override
    public void goToMeasureTakenError() {

    }
}
