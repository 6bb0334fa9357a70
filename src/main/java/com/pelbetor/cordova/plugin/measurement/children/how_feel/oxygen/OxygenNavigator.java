/*
 * Routes the oxygen (SpO2) measuring flow between its screens by asking the shared container to
 * swap fragments. The home screen is handled specially: if one is already in the container, the
 * stack is reset instead of a second home being created. Every other screen is created new on each
 * call and handed to replaceFragment. Taking a measure either tells the existing home to connect
 * straight away or builds a home whose take-measure argument makes it connect by itself later.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen;

import android.app.Fragment;

import com.pelbetor.cordova.plugin.logic.base.BaseContainerViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.container.MeasureNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.historic.OxygenHistoricalViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.home.OxygenHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.manually.OxygenManuallyViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.measure_error.OxygenErrorViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.measure_success.OxygenSuccessViewController;

public class OxygenNavigator extends MeasureNavigator<SPO2H> {

    /**
     * Container that owns the fragment stack; every navigation method delegates to it.
     */
    private BaseContainerViewController context;

    public OxygenNavigator(BaseContainerViewController context) {
        this.context = context;
    }

    @Override
    public void goToHome() {
        if (context.isFragmentAdded(OxygenHomeViewController.class))
            context.resetStack();
        else
            context.replaceFragment(OxygenHomeViewController.newInstance(false), false, false);
    }

    @Override
    public void goToTakeMeasure() {
        if(context.isFragmentAdded(OxygenHomeViewController.class)) {
            context.resetStack();
            Fragment f = context.findFragment();
            // The existing home is told to connect directly rather than through its take-measure
            // argument; the instanceof test also skips a null or different fragment returned by
            // findFragment.
            if(f instanceof OxygenHomeViewController)
                ((OxygenHomeViewController)f).connect();
        }else{
            // A new home gets arg_take_measure true, so it connects by itself after loading.
            context.replaceFragment(OxygenHomeViewController.newInstance(true), false, false);
        }
    }

    @Override
    public void goToEnterMeasureManually() {
        context.replaceFragment(OxygenManuallyViewController.newInstance(), true, false);
    }

    @Override
    public void goToHistorical() {
        context.replaceFragment(OxygenHistoricalViewController.newInstance() ,true, false);
    }

    @Override
    public void goToMeasureTakenSuccess(User user, SPO2H measure) {
        // The success screen receives both the user and the reading that was just taken.
        context.replaceFragment(OxygenSuccessViewController.newInstance(user, measure) ,true, false);
    }

    @Override
    public void goToMeasureTakenError() {
        context.replaceFragment(OxygenErrorViewController.newInstance(), true, false);
    }
}
