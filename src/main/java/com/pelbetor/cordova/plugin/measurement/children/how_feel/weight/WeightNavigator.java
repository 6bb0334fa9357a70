/*
 * Routes the weight measurement flow between its screens through one shared container controller.
 * The home screen is reused when the container already holds it: the stack is reset back to it
 * instead of building a new one. Otherwise a new home screen replaces the current fragment. Manual
 * entry, history, success and error screens are always created anew and passed to replaceFragment
 * with true as the second argument, where the home screen passes false.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight;

import android.app.Fragment;

import com.pelbetor.cordova.plugin.logic.base.BaseContainerViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Weight;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.container.MeasureNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.historic.WeightHistoricalViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.home.WeightHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.manually.WeightManuallyViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measure_error.WeightErrorViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measure_success.WeightSuccessViewController;

public class WeightNavigator extends MeasureNavigator<Weight> {

    /**
     * Container that owns the fragment stack; every navigation call goes through it.
     */
    private BaseContainerViewController context;

    public WeightNavigator(BaseContainerViewController context) {
        this.context = context;
    }

    @Override
    public void goToHome() {
        // Resetting the stack keeps the existing home instance and its state; a new instance is
        // built with false so it does not start a connection on its own, unlike goToTakeMeasure
        // which passes true.
        if(context.isFragmentAdded(WeightHomeViewController.class))
            context.resetStack();
        else
            context.replaceFragment(WeightHomeViewController.newInstance(false), false, false);
    }

    @Override
    public void goToTakeMeasure() {
        // The reused home screen is told to connect. A freshly created home screen connects by
        // itself once its first load succeeds.
        if(context.isFragmentAdded(WeightHomeViewController.class)) {
            context.resetStack();
            // The found fragment is checked with instanceof before the cast, so connect is skipped
            // if the fragment found after the reset is not the home screen.
            Fragment fragment = context.findFragment();
            if (fragment instanceof WeightHomeViewController) {
                ((WeightHomeViewController)fragment).connect();
            }
        }
        else
            context.replaceFragment(WeightHomeViewController.newInstance(true), false, false);

    }

    @Override
    public void goToEnterMeasureManually() {
        context.replaceFragment(WeightManuallyViewController.newInstance(), true, false);
    }

    @Override
    public void goToHistorical() {
        context.replaceFragment(WeightHistoricalViewController.newInstance(), true, false);
    }

    @Override
    public void goToMeasureTakenSuccess(User user, Weight weight) {
        // The success screen receives both the user and the weight just taken, so it can show the
        // result without loading it again.
        context.replaceFragment(WeightSuccessViewController.newInstance(user, weight), true, false);
    }

    @Override
    public void goToMeasureTakenError() {
        context.replaceFragment(WeightErrorViewController.newInstance(), true, false);
    }
}
