/*
 * Looks up the three views of the history layout by id and stores them on the controller. unbind
 * sets them back to null. There is no parent binding to call, unlike the ECG binding.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.historic;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

/**
 * Binds the empty text, the progress bar and the list of the history layout.
 */
public class StethoscopeHistoricalViewController_ViewBinding implements Unbinder {
  private StethoscopeHistoricalViewController target;

  public StethoscopeHistoricalViewController_ViewBinding(StethoscopeHistoricalViewController target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type. The exception
    // message carries the quoted field name.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.fragment_ecg_historic_empty_view, "field 'emptyView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_ecg_historic_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_ecg_historic_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StethoscopeHistoricalViewController target = this.target;
    // Only the first unbind succeeds; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.progressBar = null;
    target.recyclerView = null;
  }
}
