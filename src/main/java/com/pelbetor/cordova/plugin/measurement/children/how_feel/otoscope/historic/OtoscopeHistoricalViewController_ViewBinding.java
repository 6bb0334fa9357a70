/*
 * Butter Knife binding that assigns three view fields of the otoscope history screen from source
 * and clears them on unbind. The ids carry the fragment_ecg_historic prefix, so the layout that is
 * inflated must contain those ids. Each lookup throws if its id is absent or the view has another
 * type.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.historic;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

/**
 * Binds the empty text, the progress bar and the list of the shared historic layout.
 */
public class OtoscopeHistoricalViewController_ViewBinding implements Unbinder {
  private OtoscopeHistoricalViewController target;

  public OtoscopeHistoricalViewController_ViewBinding(OtoscopeHistoricalViewController target,
      View source) {
    this.target = target;

    // These fields cannot be private on the controller, because the binding assigns them directly.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.fragment_ecg_historic_empty_view, "field 'emptyView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_ecg_historic_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_ecg_historic_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OtoscopeHistoricalViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled, a repeated unbind throws at the check above.
    this.target = null;

    // After this the controller must not touch these three fields until it is bound again.
    target.emptyView = null;
    target.progressBar = null;
    target.recyclerView = null;
  }
}
