/*
 * Extends the measuring dialog's binding. super binds the shared views first, then the constructor
 * adds the blood-only views, each found by id in source and checked against its type. It keeps its
 * own target field, typed as the blood dialog, next to the parent's.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measuring;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringDialogViewController_ViewBinding;

/**
 * Binds the blood test dialog's own views (paper code spinner, picture, progress bar) after
 * the measuring dialog's views; unbind clears them, then the parent's.
 */
public class BloodMeasuringDialogViewController_ViewBinding extends MeasuringDialogViewController_ViewBinding {
  private BloodMeasuringDialogViewController target;

  public BloodMeasuringDialogViewController_ViewBinding(BloodMeasuringDialogViewController target, View source) {
    // super runs first, so the shared fields are set before these, and the parent keeps its own
    // target for its own unbind.
    super(target, source);

    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // findRequiredViewAsType throws if the view is missing or of another class, so layout mistakes
    // show up at bind time.
    target.diagnosticImageView = Utils.findRequiredViewAsType(source, R.id.diagnostic_image, "field 'diagnosticImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BloodMeasuringDialogViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this target first means a second unbind throws here, before the parent's unbind is
    // reached again.
    this.target = null;

    target.spinner = null;
    target.diagnosticImageView = null;
    target.progressBar = null;

    // Runs last, after the blood-only fields are cleared, so both levels are unbound.
    super.unbind();
  }
}
