/*
 * Binds the pressure keypad's extra key. The parent constructor runs first and binds the shared
 * keypad views, and unbind clears this class's field before calling the parent.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.manually;

import android.view.View;

import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.manually.MeasureManuallyViewController_ViewBinding;

/**
 * Binds the pressure keypad's extra (next value) key after the keypad's views; unbind clears
 * it, then the parent's.
 */
public class PressureManuallyViewController_ViewBinding extends MeasureManuallyViewController_ViewBinding {
  private PressureManuallyViewController target;

  public PressureManuallyViewController_ViewBinding(PressureManuallyViewController target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id, so a missing extra key
    // fails at bind time rather than later.
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.manually_button_extra, "field 'buttonView'", View.class);
  }

  @Override
  public void unbind() {
    PressureManuallyViewController target = this.target;
    // A second unbind throws instead of clearing fields on a target that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonView = null;

    // The parent is unbound last, which mirrors the order used when binding.
    super.unbind();
  }
}
