/*
 * Wires three views of the stethoscope dialog layout to the dialog controller's click handlers and
 * detaches them again. The constructor looks up each view by id in the given root and installs a
 * debouncing listener that forwards to cancelButton, okButton or connnectButton on the target.
 * unbind clears the target, the listeners and the view fields.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

public class StethoscopeOnDialogViewController_ViewBinding implements Unbinder {
  private StethoscopeOnDialogViewController target;

  private View closeImageView;
  private View okButtonView;
  private View connectButtonView;

  public StethoscopeOnDialogViewController_ViewBinding(final StethoscopeOnDialogViewController target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // handler in that failure message.
    closeImageView = Utils.findRequiredView(source, R.id.dialog_stethome_close_imageview, "method 'cancelButton'");
    closeImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButton();
      }
    });
    okButtonView = Utils.findRequiredView(source, R.id.dialog_stethome_ok_button, "method 'okButton'");
    okButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okButton();
      }
    });
    connectButtonView = Utils.findRequiredView(source, R.id.dialog_stethome_connect_button, "method 'connnectButton'");
    connectButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connnectButton();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here because target is already null.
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
