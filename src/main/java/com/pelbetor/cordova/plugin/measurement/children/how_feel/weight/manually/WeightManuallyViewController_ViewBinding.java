/*
 * Extends the manual-entry binding by one Button field. unbind undoes the constructor in reverse
 * order: this class's field is cleared first, and then super.unbind clears the parent's.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.manually;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.manually.MeasureManuallyViewController_ViewBinding;

/**
 * Binds the parent's keypad, title and buttons through the parent binding, then the sixth key
 * (key6_num), which prepareView turns into the comma key.
 */
public class WeightManuallyViewController_ViewBinding extends MeasureManuallyViewController_ViewBinding {
  private WeightManuallyViewController target;

  public WeightManuallyViewController_ViewBinding(WeightManuallyViewController target, View source) {
    super(target, source);

    this.target = target;

    // Construction fails here unless key6_num exists in the layout and is a Button.
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.key6_num, "field 'buttonView'", Button.class);
  }

  @Override
  public void unbind() {
    WeightManuallyViewController target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before buttonView is cleared, so a repeated unbind stops at the check above
    // before reaching the parent's unbind.
    this.target = null;

    target.buttonView = null;

    super.unbind();
  }
}
