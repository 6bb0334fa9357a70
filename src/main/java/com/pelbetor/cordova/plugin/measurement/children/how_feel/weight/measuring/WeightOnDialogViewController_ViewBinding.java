/*
 * Attaches click listeners to WeightOnDialogViewController's three required views: the close
 * image, the OK button and the connect button. Each listener calls the matching controller method.
 * The controller has no bound view fields, so unbind only removes the listeners and drops its own
 * references. A missing id in the layout makes construction fail, and a second call to unbind
 * throws.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measuring;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

@SuppressWarnings("ALL")
public class WeightOnDialogViewController_ViewBinding implements Unbinder {
  private WeightOnDialogViewController target;

  private View closeImageView;

  private View okButtonView;

  private View connectButtonView;

  public WeightOnDialogViewController_ViewBinding(final WeightOnDialogViewController target,
      View source) {
    this.target = target;

    View view;
    // The lookup description names the handler it serves and appears in the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.dialog_iweight_close_imageview, "method 'cancelButton'");
    closeImageView = view;
    // Debouncing drops a click that follows another too closely, so a double tap on close does not
    // report cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_iweight_ok_button, "method 'okButton'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okButton();
      }
    });
    // The handler is named connnectButton with three n's on the controller, and this call must
    // match that spelling.
    view = Utils.findRequiredView(source, R.id.dialog_iweight_connect_button, "method 'connnectButton'");
    connectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connnectButton();
      }
    });
  }

  @Override
  public void unbind() {
    // The only guard against a repeated unbind; the listeners below are cleared just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeImageView.setOnClickListener(null);
    closeImageView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    connectButtonView.setOnClickListener(null);
    connectButtonView = null;
  }
}
