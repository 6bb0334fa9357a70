/*
 * Attaches debouncing click listeners from the close image and connect button of
 * HealthMonitorChargingDialogFragment to its cancelButton and connnectButton handlers. Both views
 * are required, so a missing id throws during construction. The views are kept in fields so unbind
 * can detach the listeners and drop the references; a second unbind throws.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

public class HealthMonitorChargingDialogFragment_ViewBinding implements Unbinder {
  private HealthMonitorChargingDialogFragment target;

  /**
   * Close image, kept for unbind.
   */
  private View view2409;

  /**
   * Connect button, kept for unbind.
   */
  private View view2410;

  public HealthMonitorChargingDialogFragment_ViewBinding(final HealthMonitorChargingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.dialog_healthmonitor_charging_close_imageview, "method 'cancelButton'");
    view2409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_healthmonitor_charging_connect_button, "method 'connnectButton'");
    view2410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connnectButton();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listeners are removed, so a repeated unbind fails at the check.
    target = null;

    // Detaching listeners stops the views referencing the fragment.
    view2409.setOnClickListener(null);
    view2409 = null;
    view2410.setOnClickListener(null);
    view2410 = null;
  }
}
