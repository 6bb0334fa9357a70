/*
 * Connects MeasureSuccessViewController's annotated fields and click handlers to the views under a
 * given root, and undoes that on unbind. The constructor looks up each required view by id, casts
 * it to the field's type and assigns it. For the three clickable ids it installs debouncing click
 * listeners that call the controller's package-private handlers. Those clickable views are kept in
 * fields so unbind can remove their listeners, and unbind may run only once.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_success;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.customs_views.HTMLTextView;

public class MeasureSuccessViewController_ViewBinding implements Unbinder {
  private MeasureSuccessViewController target;

  /**
   * Title view, kept so unbind can clear its listener.
   */
  private View view2161;

  /**
   * Save click target, kept for unbind.
   */
  private View view2160;

  /**
   * Discard click target, kept for unbind.
   */
  private View view2162;

  public MeasureSuccessViewController_ViewBinding(final MeasureSuccessViewController target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent, with a message naming the field.
    target.measureContainerView = Utils.findRequiredViewAsType(source, R.id.measure_sucess_value_container, "field 'measureContainerView'", ViewGroup.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.measure_sucess_value_message_textview, "field 'messageTextView'", HTMLTextView.class);
    // The title view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.measure_sucess_title_text_view, "field 'titleTextButton' and method 'onBackClick'");
    target.titleTextButton = Utils.castView(view, R.id.measure_sucess_title_text_view, "field 'titleTextButton'", Button.class);
    view2161 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.measure_sucess_save_button_textview, "field 'saveButton'", TextView.class);
    // The save click is bound to measure_sucess_save_button, a different id from the saveButton
    // text view.
    view = Utils.findRequiredView(source, R.id.measure_sucess_save_button, "method 'saveClick'");
    view2160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.measure_sucess_discard_button, "method 'discardClick'");
    view2162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discardClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeasureSuccessViewController target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a later unbind fails at the check above.
    this.target = null;

    target.measureContainerView = null;
    target.messageTextView = null;
    target.titleTextButton = null;
    target.saveButton = null;

    // Removing the listeners stops the views holding references to the controller.
    view2161.setOnClickListener(null);
    view2161 = null;
    view2160.setOnClickListener(null);
    view2160 = null;
    view2162.setOnClickListener(null);
    view2162 = null;
  }
}
