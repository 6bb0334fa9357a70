/*
 * Binds the six views that the history screen shares across measure types: empty text, chart
 * frame, progress bar, last date text, title and measure container. Each is found by id and
 * checked against its class. unbind nulls all six and may run only once.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.historic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

/**
 * Finds the history screen's views by id in source and puts them in its fields; unbind
 * clears them.
 */
public class MeasureHistoricViewController_ViewBinding implements Unbinder {
  private MeasureHistoricViewController target;

  public MeasureHistoricViewController_ViewBinding(MeasureHistoricViewController target, View source) {

    // Set before the lookups, so unbind can later clear this same target.
    this.target = target;

    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_text_view, "field 'emptyTextView'", TextView.class);
    target.frameChart = Utils.findRequiredViewAsType(source, R.id.frame_chart, "field 'frameChart'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.lastMeasureDaysTextView = Utils.findRequiredViewAsType(source, R.id.last_measure_days_text_view, "field 'lastMeasureDaysTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    // Required only as a ViewGroup, so any layout class with this id passes the check.
    target.measureContainerView = Utils.findRequiredViewAsType(source, R.id.measure_container_view, "field 'measureContainerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MeasureHistoricViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a repeated unbind throws at the check above
    // instead of running again.
    this.target = null;

    target.emptyTextView = null;
    target.frameChart = null;
    target.progressBar = null;
    target.lastMeasureDaysTextView = null;
    target.titleTextView = null;
    target.measureContainerView = null;
  }
}
