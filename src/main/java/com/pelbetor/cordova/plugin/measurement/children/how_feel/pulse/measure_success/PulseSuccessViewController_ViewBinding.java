/*
 * Binds the ECG success screen's values, mood text and wave view after the shared success views.
 * The parent binds first, and unbind clears this class's fields before calling the parent's
 * unbind.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.measure_success;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_success.MeasureSuccessViewController_ViewBinding;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.WaveView;

/**
 * Binds the ECG result's values and wave after the success screen's views. unbind clears them,
 * then the parent's.
 */
public class PulseSuccessViewController_ViewBinding extends MeasureSuccessViewController_ViewBinding {
  private PulseSuccessViewController target;

  public PulseSuccessViewController_ViewBinding(PulseSuccessViewController target, View source) {
    // Runs first, so the shared success fields exist before these fields are set.
    super(target, source);

    this.target = target;

    // These are the success layout's ids. They differ from the home screen's ids for the same
    // fields.
    target.rrmaxTextView = Utils.findRequiredViewAsType(source, R.id.measure_ecg_rrmax_text_view, "field 'rrmaxTextView'", TextView.class);
    target.rrminTextView = Utils.findRequiredViewAsType(source, R.id.measure_ecg_rrmin_text_view, "field 'rrminTextView'", TextView.class);
    target.pulseTextView = Utils.findRequiredViewAsType(source, R.id.measure_ecg_pulse_text_view, "field 'pulseTextView'", TextView.class);
    target.hrvTextView = Utils.findRequiredViewAsType(source, R.id.measure_ecg_hrv_text_view, "field 'hrvTextView'", TextView.class);
    target.brTextView = Utils.findRequiredViewAsType(source, R.id.measure_ecg_br_text_view, "field 'brTextView'", TextView.class);
    target.moodTextView = Utils.findRequiredViewAsType(source, R.id.measure_ecg_mood_text_view, "field 'moodTextView'", TextView.class);
    // Uses the same wave id as the ECG home binding, so both layouts must contain a WaveView with
    // this id.
    target.ecgWaveView = Utils.findRequiredViewAsType(source, R.id.view_ecg_measure_wave_view, "field 'ecgWaveView'", WaveView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws before any field is touched.
    PulseSuccessViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrmaxTextView = null;
    target.rrminTextView = null;
    target.pulseTextView = null;
    target.hrvTextView = null;
    target.brTextView = null;
    target.moodTextView = null;
    target.ecgWaveView = null;

    // The parent clears its shared fields last.
    super.unbind();
  }
}
