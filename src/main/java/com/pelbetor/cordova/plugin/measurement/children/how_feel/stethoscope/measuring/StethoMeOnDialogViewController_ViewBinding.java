/*
 * Wires the three click targets of the turn-on dialog (close icon, OK button and connect button)
 * to the controller's cancel, OK and connect handlers, binding no fields. Each view is found by a
 * required lookup, which throws if its ID is missing from the layout. Each is saved so that unbind
 * can detach its listener.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

public class StethoMeOnDialogViewController_ViewBinding implements Unbinder {
  private StethoMeOnDialogViewController target;

  private View view2807;

  private View view2813;

  private View view2808;

  public StethoMeOnDialogViewController_ViewBinding(final StethoMeOnDialogViewController target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_stethome_close_imageview, "method 'cancelButton'");
    view2807 = view;
    // Wrapped in a debounced listener, so a rapid second tap does not call cancelButton again
    // after the dialog is already dismissed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_stethome_ok_button, "method 'okButton'");
    view2813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_stethome_connect_button, "method 'connnectButton'");
    view2808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connnectButton();
      }
    });
  }

  @Override
  public void unbind() {
    StethoMeOnDialogViewController target = this.target;
    // Only the first unbind succeeds; later calls throw because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2807.setOnClickListener(null);
    view2807 = null;
    view2813.setOnClickListener(null);
    view2813 = null;
    view2808.setOnClickListener(null);
    view2808 = null;
  }
}
