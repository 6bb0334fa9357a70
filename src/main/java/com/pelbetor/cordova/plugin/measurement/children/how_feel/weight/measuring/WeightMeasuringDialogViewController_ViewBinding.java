/*
 * Connects WeightMeasuringDialogViewController to its layout: the constructor looks up the two
 * text views and both buttons in the source view and attaches click listeners that call the
 * controller's button methods. The value text view is looked up as optional, so it may be left
 * null. The message view and both buttons are required lookups, which fail if the id is missing
 * from the layout. unbind reverses every assignment and may be called only once.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measuring;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

@SuppressWarnings("ALL")
public class WeightMeasuringDialogViewController_ViewBinding implements Unbinder {
  private WeightMeasuringDialogViewController target;

  private View closeButtonView;

  private View cancelButtonView;

  public WeightMeasuringDialogViewController_ViewBinding(final WeightMeasuringDialogViewController target,
      View source) {
    this.target = target;

    View view;
    // Optional lookup: a layout without this id yields null instead of failing, which is why
    // setValue checks for null.
    target.valueTextView = Utils.findOptionalViewAsType(source, R.id.measure_value_text_view, "field 'valueTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.measuring_message_textview, "field 'messageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.measuring_close_button, "method 'closeButton'");
    closeButtonView = view;
    // A debouncing listener ignores a rapid second click, so a double tap does not run stopMeasure
    // and disconnect twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.measuring_cancel_button, "method 'cancelButton'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButton();
      }
    });
  }

  @Override
  public void unbind() {
    WeightMeasuringDialogViewController target = this.target;
    // Copying target to a local first lets the field be cleared before the views are released; a
    // second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueTextView = null;
    target.messageTextView = null;

    // Listeners are removed so the views no longer hold references to the anonymous classes that
    // capture the controller.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
