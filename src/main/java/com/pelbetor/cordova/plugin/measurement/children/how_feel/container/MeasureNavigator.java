/*
 * Abstract set of screen transitions for one measuring flow, typed by the measured value. The
 * container calls these from its children's callbacks, and each subclass decides which screen each
 * step opens.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.container;

import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;

public abstract class MeasureNavigator<ValueType> {

  public abstract void goToHome();

  public abstract void goToTakeMeasure();

  public abstract void goToHistorical();

  public abstract void goToEnterMeasureManually();

  public abstract void goToMeasureTakenSuccess(User user, ValueType measure);

  public abstract void goToMeasureTakenError();
}
