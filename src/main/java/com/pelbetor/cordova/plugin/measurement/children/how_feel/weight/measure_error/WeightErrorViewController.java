/*
 * A thin subclass of the shared error screen that carries no measure of its own. newInstance takes
 * no parameters, getLayoutValueId supplies the weight layout, and loadViewData sets the weight
 * title once the base class has filled the screen.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measure_error;

import android.os.Bundle;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_error.MeasureErrorViewController;

/**
 * Shown when the scale's final reading is out of range (Weight.isRightValue false). Reuses the
 * weight value layout and only sets the title on top of the base error screen.
 */
public class WeightErrorViewController extends MeasureErrorViewController<MeasureErrorViewController.Callback> {

  public static WeightErrorViewController newInstance() {
    WeightErrorViewController fragment = new WeightErrorViewController();

    // An empty bundle still gives the fragment non-null arguments.
    Bundle args = new Bundle();

    fragment.setArguments(args);

    return fragment;
  }

  @Override
  protected int getLayoutValueId() {
    return R.layout.view_weight_measure;
  }

  @Override
  protected void loadViewData() {
    super.loadViewData();
    // Runs after super.loadViewData, so this is the last title set.
    setTitle(getString(R.string.weight_body));
  }
}
