/*
 * Wires a MeasuringLoadingDialogFragment to its inflated layout. The constructor finds the close
 * button, the cancel button, the image and the message text by id and stores them in the target's
 * fields. Taps on the two buttons are routed to target methods of the same names. unbind reverses
 * all of this, and the two clicked views are kept here so their listeners can be removed then.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

public class MeasuringLoadingDialogFragment_ViewBinding implements Unbinder {
  private MeasuringLoadingDialogFragment target;

  /**
   * Kept only so unbind can detach the close button's click listener; view284 does the same for
   * the cancel button.
   */
  private View view281;

  private View view284;

  public MeasuringLoadingDialogFragment_ViewBinding(final MeasuringLoadingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming this field and method if the layout lacks the id,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.measure_loading_close_button, "field 'closeButton' and method 'closeButton'");
    target.closeButton = view;
    view281 = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap on close does not
    // trigger closeButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.measure_loading_cancel_button, "field 'cancelButton' and method 'cancelButton'");
    target.cancelButton = view;
    view284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButton();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.measure_loading_imageview, "field 'imageView'", ImageView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.measure_connecting_message_textview, "field 'messageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MeasuringLoadingDialogFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.cancelButton = null;
    target.imageView = null;
    target.messageTextView = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment held by the
    // views.
    view281.setOnClickListener(null);
    view281 = null;
    view284.setOnClickListener(null);
    view284 = null;
  }
}
