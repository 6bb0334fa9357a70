/*
 * Screen navigation for one blood measure type (glucose, cholesterol or uric acid) inside a
 * container controller. Every destination is built with the stored BloodMeasureType, so the home,
 * history and success screens stay on the same test. Home and take-measure reuse an existing home
 * screen by resetting the container's stack rather than adding a second one. Measure results lead
 * to the success or error screen.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure;

import android.app.Fragment;

import com.pelbetor.cordova.plugin.logic.base.BaseContainerViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureType;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.historic.BloodHistoricalViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.home.BloodMeasureHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measure_error.BloodErrorViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measure_success.BloodSuccessViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.container.MeasureNavigator;

public class BloodMeasureNavigator extends MeasureNavigator<BloodMeasure> {

    /**
     * Container whose fragment stack all navigation goes through.
     */
    private BaseContainerViewController context;
    private BloodMeasureType bloodMeasureType;

    public BloodMeasureNavigator(BaseContainerViewController context, BloodMeasureType bloodMeasureType) {
        this.context = context;
        this.bloodMeasureType = bloodMeasureType;
    }

    @Override
    public void goToEnterMeasureManually() {

    }

    @Override
    public void goToHome() {
        // If a home screen is already added, the stack is reset instead of replacing it, so only
        // one home stays in the container.
        if (context.isFragmentAdded(BloodMeasureHomeViewController.class)) {
            context.resetStack();
        } else {
            // A fresh home opens with takeMeasure false, so it only shows the last measure and
            // does not start connecting.
            context.replaceFragment(BloodMeasureHomeViewController.newInstance(bloodMeasureType, false), false, false);
        }
    }

    @Override
    public void goToTakeMeasure() {
        // Same reuse rule as goToHome, but the existing home is told to connect at once.
        if (context.isFragmentAdded(BloodMeasureHomeViewController.class)) {
            context.resetStack();
            Fragment f = context.findFragment();
            // After the reset, the current fragment is checked to be the home screen before
            // connect is called on it.
            if (f instanceof BloodMeasureHomeViewController) {
                ((BloodMeasureHomeViewController) f).connect();
            }
        } else {
            // A new home gets takeMeasure true, so it connects once its last measure has loaded.
            context.replaceFragment(BloodMeasureHomeViewController.newInstance(bloodMeasureType, true), false, false);
        }
    }

    @Override
    public void goToHistorical() {
        // History, success and error screens pass true as the first flag where the home screens
        // pass false.
        context.replaceFragment(BloodHistoricalViewController.newInstance(bloodMeasureType), true, false);
    }

    @Override
    public void goToMeasureTakenSuccess(User user, BloodMeasure measure) {
        // The user and measure reach the success screen through its factory.
        context.replaceFragment(BloodSuccessViewController.newInstance(bloodMeasureType, user, measure), true, false);
    }

    @Override
    public void goToMeasureTakenError() {
        context.replaceFragment(BloodErrorViewController.newInstance(), true, false);
    }
}
