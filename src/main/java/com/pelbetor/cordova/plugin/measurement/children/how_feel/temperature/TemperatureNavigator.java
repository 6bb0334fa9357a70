/*
 * Turns the temperature flow's navigation requests into fragment changes in the container it was
 * built with. The home screen is reused when it is already present. Manual entry, history, success
 * and error each install a new fragment through replaceFragment with true as the first flag, while
 * the home screen passes false.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature;

import android.app.Fragment;

import com.pelbetor.cordova.plugin.logic.base.BaseContainerViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Temperature;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.container.MeasureNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.historic.TemperatureHistoricalViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.home.TemperatureHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.manually.TemperatureManuallyViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.measure_error.TemperatureErrorViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.measure_success.TemperatureSuccessViewController;

public class TemperatureNavigator extends MeasureNavigator<Temperature> {

  private BaseContainerViewController context;

  public TemperatureNavigator(BaseContainerViewController context) {
    this.context = context;
  }

  @Override
  public void goToHome() {
    // When a home screen is already added, the stack is reset instead of adding a second home.
    // Otherwise a new home is created with takeMeasure false, so it loads the last value without
    // connecting.
    if (context.isFragmentAdded(TemperatureHomeViewController.class)) {
      context.resetStack();
    } else {
      context.replaceFragment(TemperatureHomeViewController.newInstance(false), false, false);
    }
  }

  @Override
  public void goToTakeMeasure() {
    if (context.isFragmentAdded(TemperatureHomeViewController.class)) {
      context.resetStack();
      // The reused home was not created with takeMeasure true, so connect must be called here on
      // whatever findFragment returns, provided it is the home screen.
      Fragment f = context.findFragment();
      if (f instanceof TemperatureHomeViewController)
        ((TemperatureHomeViewController) f).connect();
    } else {
      // A new home created with takeMeasure true connects only after its last-measure load
      // succeeds.
      context.replaceFragment(TemperatureHomeViewController.newInstance(true), false, false);
    }
  }

  @Override
  public void goToEnterMeasureManually() {
    context.replaceFragment(TemperatureManuallyViewController.newInstance(), true, false);
  }

  @Override
  public void goToHistorical() {
    context.replaceFragment(TemperatureHistoricalViewController.newInstance(), true, false);
  }

  @Override
  public void goToMeasureTakenSuccess(User user, Temperature measure) {
    context.replaceFragment(TemperatureSuccessViewController.newInstance(user, measure), true, false);
  }

  @Override
  public void goToMeasureTakenError() {
    context.replaceFragment(TemperatureErrorViewController.newInstance(), true, false);
  }
}
