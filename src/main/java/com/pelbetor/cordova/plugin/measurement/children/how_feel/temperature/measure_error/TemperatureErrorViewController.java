/*
 * Temperature version of the shared measurement-error screen. It builds the fragment with an empty
 * argument bundle, reuses the temperature measurement layout, and sets the temperature title after
 * the base class has loaded its view data.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.measure_error;

import android.os.Bundle;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_error.MeasureErrorViewController;

public class TemperatureErrorViewController extends MeasureErrorViewController<MeasureErrorViewController.Callback> {

  public static TemperatureErrorViewController newInstance() {
    TemperatureErrorViewController fragment = new TemperatureErrorViewController();

    Bundle args = new Bundle();

    fragment.setArguments(args);

    return fragment;
  }

  @Override
  protected int getLayoutValueId() {
    return R.layout.view_temperature_measure;
  }

  @Override
  protected void loadViewData() {
    super.loadViewData();
    setTitle(getString(R.string.temperature));
  }
}
