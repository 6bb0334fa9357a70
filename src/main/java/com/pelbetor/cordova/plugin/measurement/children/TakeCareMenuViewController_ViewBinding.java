/*
 * Connects a TakeCareMenuViewController to its inflated layout. The constructor finds the buttons
 * container and the back image by id in source, and routes clicks on the back image to
 * onBackButton. unbind undoes both steps and may run only once.
 */
package com.pelbetor.cordova.plugin.measurement.children;

import android.view.View;
import android.widget.LinearLayout;

import com.pelbetor.cordova.plugin.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TakeCareMenuViewController_ViewBinding implements Unbinder {
  private TakeCareMenuViewController target;

  /**
   * Kept only so that unbind can remove the click listener the constructor set.
   */
  private View viewGoBack;

  public TakeCareMenuViewController_ViewBinding(final TakeCareMenuViewController target, View source) {
    this.target = target;

    View view;
    target.menuButtonsContainer = Utils.findRequiredViewAsType(source, R.id.take_care_menu_buttons_container_menu_linear_layout, "field 'menuButtonsContainer'", LinearLayout.class);
    // findRequiredView throws if the layout has no view with this id, so a mismatched layout fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.take_care_menu_go_back_image_view, "method 'onBackButton'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    TakeCareMenuViewController target = this.target;
    // The target is cleared before the fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuButtonsContainer = null;

    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
