/*
 * Butter Knife binding whose constructor fails unless the layout holds an ImageView with id
 * dialog_temperature_value_imageview, and whose unbind may run only once per instance.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.measuring;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringDialogViewController_ViewBinding;

/**
 * Binds the temperature dialog's thermometer picture after the measuring dialog's views;
 * unbind clears it, then the parent's.
 */
public class TemperatureMeasuringDialogViewController_ViewBinding extends MeasuringDialogViewController_ViewBinding {
  private TemperatureMeasuringDialogViewController target;

  public TemperatureMeasuringDialogViewController_ViewBinding(TemperatureMeasuringDialogViewController target, View source) {
    super(target, source);

    this.target = target;

    // The quoted text only names the field in the exception thrown when the view is missing or of
    // another type.
    target.diagnosticImageView = Utils.findRequiredViewAsType(source, R.id.dialog_temperature_value_imageview, "field 'diagnosticImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TemperatureMeasuringDialogViewController target = this.target;
    // target is nulled right after this check, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diagnosticImageView = null;

    super.unbind();
  }
}
