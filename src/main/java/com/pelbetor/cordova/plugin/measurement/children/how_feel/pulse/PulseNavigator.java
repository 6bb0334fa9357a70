/*
 * Moves between the pulse (ECG) screens inside a container view controller. Each goTo method
 * places a new screen in the container with replaceFragment. The home and take-measure routes
 * instead reuse a home screen that is already added, by resetting the container's stack to it.
 * goToTakeMeasure also starts the connection, either directly on the reused home screen or through
 * the connect flag of a new one.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse;

import android.app.Fragment;

import com.pelbetor.cordova.plugin.logic.base.BaseContainerViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECG;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.container.MeasureNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.historic.ECGHistoricalViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.home.PulseHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.manually.PulseManuallyViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.measure_error.PulseErrorViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.measure_success.PulseSuccessViewController;

public class PulseNavigator extends MeasureNavigator<ECG> {

    /**
     * The container that owns the fragment stack; every navigation call goes through it.
     */
    private BaseContainerViewController context;

    public PulseNavigator(BaseContainerViewController context) {

        this.context = context;
    }

    @Override
    public void goToHome() {

        // If the home screen is already in the stack, resetting returns to it instead of placing a
        // second copy.
        if (context.isFragmentAdded(PulseHomeViewController.class)) {
            context.resetStack();
        } else {
            context.replaceFragment(PulseHomeViewController.newInstance(false), false, false);
        }
    }

    @Override
    public void goToTakeMeasure() {

        // Like goToHome, but the home screen must also start connecting once it is shown again.
        if (context.isFragmentAdded(PulseHomeViewController.class)) {

            context.resetStack();

            // After the reset the current fragment is expected to be the home screen; the type
            // check makes the connect call a no-op if it is not.
            Fragment fragment = context.findFragment();

            if (fragment instanceof PulseHomeViewController)
                ((PulseHomeViewController) fragment).connect();

        } else {

            // A fresh home screen is placed; it connects once its last measure has loaded.
            context.replaceFragment(PulseHomeViewController.newInstance(true), false, false);

        }
    }

    @Override
    public void goToEnterMeasureManually() {

        // Manual entry, history, success and error screens all pass true as the second argument,
        // whereas the home screen placements above pass false.
        context.replaceFragment(PulseManuallyViewController.newInstance(), true, false);
    }

    @Override
    public void goToHistorical() {

        context.replaceFragment(ECGHistoricalViewController.newInstance(), true, false);
    }

    @Override
    public void goToMeasureTakenSuccess(User user, ECG ecg) {

        // The user and the measured ECG are handed to the success screen when it is created.
        context.replaceFragment(PulseSuccessViewController.newInstance(user, ecg), true, false);
    }

    @Override
    public void goToMeasureTakenError() {

        context.replaceFragment(PulseErrorViewController.newInstance(), true, false);
    }
}
