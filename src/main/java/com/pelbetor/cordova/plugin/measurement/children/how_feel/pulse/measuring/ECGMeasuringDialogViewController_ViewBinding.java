/*
 * Puts the ECG measuring dialog's trace and grid views into the controller's fields, after the
 * shared measuring views are bound. Fields are set in this order and cleared in the reverse order.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.measuring;

import android.view.View;

import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringDialogViewController_ViewBinding;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.EcgBackgroundView;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.WaveSurfaceView;

/**
 * Binds the ECG dialog's trace and paper views after the measuring dialog's views. unbind clears
 * them, then the parent's.
 */
public class ECGMeasuringDialogViewController_ViewBinding extends MeasuringDialogViewController_ViewBinding {
  private ECGMeasuringDialogViewController target;

  public ECGMeasuringDialogViewController_ViewBinding(ECGMeasuringDialogViewController target, View source) {
    // The parent first binds the shared measuring views from the same root view. Only then are the
    // ECG views looked up.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception that names this field if the layout has no view
    // with this id, or if the view is of another type.
    target.ecgWaveView = Utils.findRequiredViewAsType(source, R.id.fragment_ecg_measuring_wave_view, "field 'ecgWaveView'", WaveSurfaceView.class);
    target.ecgBackgroundView = Utils.findRequiredViewAsType(source, R.id.fragment_ecg_measuring_background_view, "field 'ecgBackgroundView'", EcgBackgroundView.class);
  }

  @Override
  public void unbind() {
    ECGMeasuringDialogViewController target = this.target;
    // unbind may run only once. The first call sets target to null, so a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ecgWaveView = null;
    target.ecgBackgroundView = null;

    // The parent is called last, so its own check and clearing run after this class's fields are
    // already null.
    super.unbind();
  }
}
