/*
 * Binds the ECG history screen's empty text, progress bar and list to the target's fields. unbind
 * clears them.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.historic;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

/**
 * Finds the ECG history's views by id in source and puts them in its fields; unbind clears
 * them.
 */
public class ECGHistoricalViewController_ViewBinding implements Unbinder {
  private ECGHistoricalViewController target;

  public ECGHistoricalViewController_ViewBinding(ECGHistoricalViewController target, View source) {

    this.target = target;

    // All three views are required, so a layout missing any of these ids throws when binding.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.fragment_ecg_historical_empty, "field 'emptyView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_ecg_historical_progress, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_ecg_historical_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ECGHistoricalViewController target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the screen.
    this.target = null;

    target.emptyView = null;
    target.progressBar = null;
    target.recyclerView = null;
  }
}
