/*
 * Connects MeasuringDialogViewController's fields and button handlers to views under a given root,
 * and undoes that on unbind. The title, battery, serial and two value text views are looked up as
 * optional and stay null when a subclass layout lacks them, while the message view and both
 * buttons are required. The two buttons get debouncing click listeners and are kept in fields so
 * unbind can detach them; a second unbind throws.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.customs_views.HTMLTextView;

public class MeasuringDialogViewController_ViewBinding implements Unbinder {
  private MeasuringDialogViewController target;

  /**
   * Cancel button, kept for unbind.
   */
  private View view2262;

  /**
   * Close button, kept for unbind.
   */
  private View view2263;

  public MeasuringDialogViewController_ViewBinding(final MeasuringDialogViewController target,
      View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType leaves the field null when the id is absent, which is why the
    // controller's setters check for null.
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.measuring_title_text_view, "field 'titleTextView'", TextView.class);
    target.batteryTextView = Utils.findOptionalViewAsType(source, R.id.measuring_battery_text_view, "field 'batteryTextView'", TextView.class);
    target.serialTextView = Utils.findOptionalViewAsType(source, R.id.measuring_serial_text_view, "field 'serialTextView'", TextView.class);
    target.valueTextView = Utils.findOptionalViewAsType(source, R.id.measure_value_text_view, "field 'valueTextView'", TextView.class);
    target.value2TextView = Utils.findOptionalViewAsType(source, R.id.measure_value2_text_view, "field 'value2TextView'", TextView.class);
    // Required: a layout without this id throws while binding.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.measuring_message_textview, "field 'messageTextView'", HTMLTextView.class);
    view = Utils.findRequiredView(source, R.id.measuring_cancel_button, "method 'cancelButton'");
    view2262 = view;
    // Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.measuring_close_button, "method 'closeButton'");
    view2263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButton();
      }
    });
  }

  @Override
  public void unbind() {
    MeasuringDialogViewController target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views; the null-checked setters then become no-ops.
    target.titleTextView = null;
    target.batteryTextView = null;
    target.serialTextView = null;
    target.valueTextView = null;
    target.value2TextView = null;
    target.messageTextView = null;

    // Listeners are removed so the buttons no longer reference the controller.
    view2262.setOnClickListener(null);
    view2262 = null;
    view2263.setOnClickListener(null);
    view2263 = null;
  }
}
