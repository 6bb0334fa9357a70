/*
 * Binds the six text views of an ECG history row to the view holder's fields. unbind clears the
 * same six fields.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.historic.view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

/**
 * Finds an ECG history row's text views by id in source; unbind clears them.
 */
public class ECGHistoricViewHolder_ViewBinding implements Unbinder {
  private ECGHistoricViewHolder target;

  public ECGHistoricViewHolder_ViewBinding(ECGHistoricViewHolder target, View source) {

    this.target = target;

    // Each view is required, so an item layout that lacks any of these ids throws when the holder
    // is bound.
    target.rrmaxTextView = Utils.findRequiredViewAsType(source, R.id.view_ecg_historic_item_rrmax, "field 'rrmaxTextView'", TextView.class);
    target.rrminTextView = Utils.findRequiredViewAsType(source, R.id.view_ecg_historic_item_rrmin, "field 'rrminTextView'", TextView.class);
    target.pulseTextView = Utils.findRequiredViewAsType(source, R.id.view_ecg_historic_item_pulse, "field 'pulseTextView'", TextView.class);
    target.hrvTextView = Utils.findRequiredViewAsType(source, R.id.view_ecg_historic_item_hrv, "field 'hrvTextView'", TextView.class);
    target.brTextView = Utils.findRequiredViewAsType(source, R.id.view_ecg_historic_item_br, "field 'brTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.view_ecg_historic_item_date, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Throws if unbind is called twice, because the first call dropped the target.
    ECGHistoricViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same six fields that the constructor set, in the same order.
    target.rrmaxTextView = null;
    target.rrminTextView = null;
    target.pulseTextView = null;
    target.hrvTextView = null;
    target.brTextView = null;
    target.dateTextView = null;
  }
}
