/*
 * Hosts one measuring flow for the operative type given in its arguments. Each child screen's
 * callback is forwarded to a MeasureNavigator, which chooses the next screen. initCallbacks reads
 * the operative, offline and new-stethoscope flags, and instanceNavigator builds the navigator
 * from two of them through MeasureNavigatorFactory, so the fields must be filled before it runs.
 * loadViewData opens home only when neither a child fragment nor a dialog is present, which leaves
 * existing content in place. Full-screen changes and leaving the flow are passed up to the parent
 * Callback, with the operative type.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.container;

import android.os.Bundle;
import android.os.Handler;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseContainerViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.PressureFailType;
import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.home.MeasureHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.manually.MeasureManuallyViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_error.MeasureErrorViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_success.MeasureSuccessViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.home.OtoscopeHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.measuring.OtoscopeMeasuringViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.PressureNavigator;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.home.PressureHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.home.StethoscopeHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.home.WeightHomeViewController;

public class HowFeelContainerViewController extends
    BaseContainerViewController<HowFeelContainerViewController.Callback> implements
    MeasureHomeViewController.Callback, MeasureSuccessViewController.Callback,
    MeasureErrorViewController.Callback, MeasureManuallyViewController.Callback,
    PressureHomeViewController.Callback, WeightHomeViewController.Callback,
    StethoscopeHomeViewController.Callback, OtoscopeHomeViewController.Callback,
    OtoscopeMeasuringViewController.Callback {

  /**
   * The operative type is stored as Serializable, and initCallbacks casts it back.
   */
  public static final String ARG_OPERATIVE = "arg_operative";
  public static final String ARG_NEW_STETHOSCOPE = "arg_new_stethoscope";
  public static final String ARG_OFFLINE_MODE = "arg_offline";


  /**
   * Stays null if no arguments were set; it is passed both to the navigator factory and to the
   * parent on exit.
   */
  OperativeType operative;
  boolean offlineMode;
  private MeasureNavigator navigator;
  private boolean newStethoscope;

  /**
   * Shortcut that always creates the online variant.
   */
  public static HowFeelContainerViewController newInstance(OperativeType operative, boolean isNewStethoscope) {
    return newInstance(false, operative, isNewStethoscope);
  }

  public static HowFeelContainerViewController newInstance(boolean isOffline,
      OperativeType operativeType, boolean isNewStethoscope) {

    HowFeelContainerViewController fragment = new HowFeelContainerViewController();
    Bundle bundle = new Bundle();
    bundle.putSerializable(ARG_OPERATIVE, operativeType);
    bundle.putBoolean(ARG_OFFLINE_MODE, isOffline);
    bundle.putBoolean(ARG_NEW_STETHOSCOPE, isNewStethoscope);
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  protected UseCaseCallback[] initCallbacks() {
    if (getArguments() != null) {
      // A missing key leaves operative null, while the two flags default to false.
      operative = (OperativeType) getArguments().get(ARG_OPERATIVE);
      offlineMode = getArguments().getBoolean(ARG_OFFLINE_MODE, false);
      newStethoscope = getArguments().getBoolean(ARG_NEW_STETHOSCOPE, false);
    }
    return super.initCallbacks();
  }

  @Override
  protected int getContentView() {
    return R.layout.fragment_operative_container;
  }

  @Override
  protected void instanceNavigator() {
    super.instanceNavigator();

    // The new-stethoscope flag lets the factory pick a different navigator for the same operative
    // type.
    navigator = MeasureNavigatorFactory.getNavigator(this, operative, newStethoscope);
  }

  @Override
  protected void loadViewData() {
    // Both checks must fail before home is shown, so a child screen or an open dialog keeps its
    // place.
    if (findFragment() == null
        && !dialogManager.isShowingAnyFragment()) {
      navigator.goToHome();
    }
  }

  //region FULLSCREEN

  @Override
  public void setFullScreen(boolean fullScreen) {
    callback.setFullScreen(fullScreen);
  }

  //endregion

  @Override
  public boolean onBackPressed() {
    // When the base class does not consume back, the parent is told to leave this operative.
    // Returning true in both cases stops back from being handled any further up.
    if (!super.onBackPressed()) {
      callback.onBackPressed(operative);
    }

    return true;
  }

  @Override
  public void onEnterMeasureManuallyClick() {
    navigator.goToEnterMeasureManually();
  }

  @Override
  public void onHistoricalClick() {
    navigator.goToHistorical();
  }

  @Override
  public void goToTakeMeasure() {
    // Full screen is requested first, and then the navigation is posted to the current thread's
    // looper, so the switch runs after this callback returns.
    callback.setFullScreen(true);
    new Handler().post(() -> navigator.goToTakeMeasure());

  }

  @Override
  public void onBackClick() {
    // Same exit as an unconsumed back press.
    callback.onBackPressed(operative);
  }

  @Override
  public void onMeasureTakenSuccess(User user, Object measure) {
    // measure arrives as Object and is passed to the raw-typed navigator without a check.
    navigator.goToMeasureTakenSuccess(user, measure);
  }

  @Override
  public void onMeasureTakenError() {
    navigator.goToMeasureTakenError();
  }

  /**
   * Pressure failures carry a reason, and only PressureNavigator takes one, so the navigator is
   * cast to it here.
   */
  @Override
  public void onMeasureTakenError(PressureFailType reason) {
    ((PressureNavigator) navigator).goToMeasureTakenError(reason);
  }

  @Override
  public void goToHome() {
    navigator.goToHome();
  }

  /**
   * Back from the success, error and manual-entry screens all lead to home.
   */
  @Override
  public void measureSuccessBack() {
    navigator.goToHome();
  }

  @Override
  public void measureErrorBack() {
    navigator.goToHome();
  }

  /**
   * Repeating goes straight to the measuring screen, without the full-screen step that
   * goToTakeMeasure performs.
   */
  @Override
  public void measureRepeatMeasure() {
    navigator.goToTakeMeasure();
  }

  @Override
  public void measureManuallyBack() {
    navigator.goToHome();
  }

  /**
   * Implemented by the parent that hosts this container.
   */
  public interface Callback extends BaseCallback {

    void setFullScreen(boolean fullScreen);

    void onBackPressed(OperativeType operativeType);
  }
}
