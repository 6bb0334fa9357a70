/*
 * Binds the ECG home screen's values, mood text and wave view after the shared home views. The
 * parent constructor binds first, and unbind clears this class's fields before calling the
 * parent's unbind.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.home.MeasureHomeViewController_ViewBinding;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.WaveView;

/**
 * Binds the ECG home's values and wave after the home screen's views; unbind clears them,
 * then the parent's.
 */
public class PulseHomeViewController_ViewBinding extends MeasureHomeViewController_ViewBinding {
  private PulseHomeViewController target;

  public PulseHomeViewController_ViewBinding(PulseHomeViewController target, View source) {
    // Runs first, so the shared home fields are set before the ECG fields.
    super(target, source);

    this.target = target;

    // These ids belong to the home layout. The success screen's binding looks up different ids for
    // the same fields.
    target.rrmaxTextView = Utils.findRequiredViewAsType(source, R.id.view_ecg_measure_rrmax, "field 'rrmaxTextView'", TextView.class);
    target.rrminTextView = Utils.findRequiredViewAsType(source, R.id.view_ecg_measure_rrmin, "field 'rrminTextView'", TextView.class);
    target.pulseTextView = Utils.findRequiredViewAsType(source, R.id.view_ecg_measure_pulse, "field 'pulseTextView'", TextView.class);
    target.hrvTextView = Utils.findRequiredViewAsType(source, R.id.view_ecg_measure_hrv, "field 'hrvTextView'", TextView.class);
    target.brTextView = Utils.findRequiredViewAsType(source, R.id.view_ecg_measure_br, "field 'brTextView'", TextView.class);
    target.moodTextView = Utils.findRequiredViewAsType(source, R.id.view_ecg_measure_mood, "field 'moodTextView'", TextView.class);
    // The wave is found as a WaveView, and the lookup throws if the view with this id has a
    // different type.
    target.ecgWaveView = Utils.findRequiredViewAsType(source, R.id.view_ecg_measure_wave_view, "field 'ecgWaveView'", WaveView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before the parent is reached.
    PulseHomeViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrmaxTextView = null;
    target.rrminTextView = null;
    target.pulseTextView = null;
    target.hrvTextView = null;
    target.brTextView = null;
    target.moodTextView = null;
    target.ecgWaveView = null;

    // Reached only after this class has cleared its own fields.
    super.unbind();
  }
}
