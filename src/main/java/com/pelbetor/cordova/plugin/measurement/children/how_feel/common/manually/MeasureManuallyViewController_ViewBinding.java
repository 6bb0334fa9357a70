/*
 * Connects MeasureManuallyViewController's annotated fields and click methods to views found under
 * a source view, and undoes that in unbind. The constructor looks each view up by id and throws if
 * a required view is missing or has the wrong type. It stores each view in the target's fields and
 * wraps each click method in a DebouncingOnClickListener. Views that carry listeners are also kept
 * in this object's own fields so unbind can detach them. unbind can succeed only once, because it
 * nulls target first and throws on any later call.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.manually;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

public class MeasureManuallyViewController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private MeasureManuallyViewController target;

  /**
   * Views that received click listeners, held only so unbind can remove those listeners again.
   */
  private View view7f0900e7;

  private View view7f09022a;

  private View view7f09021f;

  private View view7f0903a5;

  public MeasureManuallyViewController_ViewBinding(final MeasureManuallyViewController target,
      View source) {
    this.target = target;

    View view;
    // The title view is both the titleTextView field and the trigger for backClick, so it is found
    // once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.measure_manually_title_text_view, "field 'titleTextView' and method 'backClick'");
    target.titleTextView = Utils.castView(view, R.id.measure_manually_title_text_view, "field 'titleTextView'", TextView.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.measureContainerView = Utils.findRequiredViewAsType(source, R.id.measure_manually_value_container, "field 'measureContainerView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.measure_manually_close_button, "method 'closeClick'");
    view7f09022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.measure_manually_clear_button, "method 'clearClick'");
    view7f09021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.temperature_manually_save_button, "method 'saveClick'");
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    // Buttons are gathered in the order 0 to 9 and then x, and prepareView relies on this order to
    // map indexes to digits and to treat the last one as delete.
    target.buttonsView = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.measure_manually_button_0, "field 'buttonsView'"),
        Utils.findRequiredView(source, R.id.measure_manually_button_1, "field 'buttonsView'"),
        Utils.findRequiredView(source, R.id.measure_manually_button_2, "field 'buttonsView'"),
        Utils.findRequiredView(source, R.id.measure_manually_button_3, "field 'buttonsView'"),
        Utils.findRequiredView(source, R.id.measure_manually_button_4, "field 'buttonsView'"),
        Utils.findRequiredView(source, R.id.measure_manually_button_5, "field 'buttonsView'"),
        Utils.findRequiredView(source, R.id.measure_manually_button_6, "field 'buttonsView'"),
        Utils.findRequiredView(source, R.id.measure_manually_button_7, "field 'buttonsView'"),
        Utils.findRequiredView(source, R.id.measure_manually_button_8, "field 'buttonsView'"),
        Utils.findRequiredView(source, R.id.measure_manually_button_9, "field 'buttonsView'"),
        Utils.findRequiredView(source, R.id.measure_manually_button_x, "field 'buttonsView'"));
  }

  @Override
  public void unbind() {
    MeasureManuallyViewController target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.measureContainerView = null;
    target.buttonsView = null;

    // Listeners are removed so these views no longer call into the released controller.
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
    view7f09021f.setOnClickListener(null);
    view7f09021f = null;
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
  }
}
