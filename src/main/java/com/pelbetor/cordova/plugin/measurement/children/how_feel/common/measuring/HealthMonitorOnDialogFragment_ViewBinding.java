/*
 * Attaches debouncing click listeners from the close image and the connect and OK buttons of
 * HealthMonitorOnDialogFragment to its cancelButton, connnectButton and okButton handlers. All
 * three views are required, so a layout without any of these ids throws while the binding is
 * built. Each clickable view is stored so unbind can remove its listener and drop the reference; a
 * second unbind throws.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

public class HealthMonitorOnDialogFragment_ViewBinding implements Unbinder {
  private HealthMonitorOnDialogFragment target;

  /**
   * Close image, kept for unbind.
   */
  private View view2304;

  /**
   * Connect button, kept for unbind.
   */
  private View view2305;

  /**
   * OK button, kept for unbind.
   */
  private View view2310;

  public HealthMonitorOnDialogFragment_ViewBinding(final HealthMonitorOnDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_healthmonitor_close_imageview, "method 'cancelButton'");
    view2304 = view;
    // Debouncing drops rapid repeat taps, so each press calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_healthmonitor_connect_button, "method 'connnectButton'");
    view2305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connnectButton();
      }
    });
    // OK is bound to its own handler although it reports the same event as connect.
    view = Utils.findRequiredView(source, R.id.dialog_healthmonitor_ok_button, "method 'okButton'");
    view2310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okButton();
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views no longer reference the fragment.
    view2304.setOnClickListener(null);
    view2304 = null;
    view2305.setOnClickListener(null);
    view2305 = null;
    view2310.setOnClickListener(null);
    view2310 = null;
  }
}
