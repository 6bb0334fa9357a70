/*
 * Butter Knife binding for the SpO2 measuring dialog that extends the shared measuring-dialog
 * binding with one wave view. It keeps its own reference, typed as the subclass, so it can reach
 * oxWaveView.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.measuring;

import android.view.View;

import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringDialogViewController_ViewBinding;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.WaveView;

/**
 * Binds the SpO2 dialog's wave view after the measuring dialog's views; unbind clears it, then
 * the parent's.
 */
public class OxygenMeasuringDialogViewController_ViewBinding extends MeasuringDialogViewController_ViewBinding {
  private OxygenMeasuringDialogViewController target;

  public OxygenMeasuringDialogViewController_ViewBinding(OxygenMeasuringDialogViewController target, View source) {
    // super runs first and binds the parent's views from the same source.
    super(target, source);

    this.target = target;

    // The lookup throws if the id is missing or the view is not a WaveView.
    target.oxWaveView = Utils.findRequiredViewAsType(source, R.id.oxygen_measure_wave_view, "field 'oxWaveView'", WaveView.class);
  }

  @Override
  public void unbind() {
    OxygenMeasuringDialogViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oxWaveView = null;

    // The child clears its own field before the parent unbinds, and a second unbind throws at the
    // check above without reaching the parent.
    super.unbind();
  }
}
