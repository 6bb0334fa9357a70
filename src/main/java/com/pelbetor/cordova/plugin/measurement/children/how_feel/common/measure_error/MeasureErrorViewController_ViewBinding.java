/*
 * Binds MeasureErrorViewController's title button, message text, value container and three click
 * methods to views found under a source view, and releases them in unbind. The constructor throws
 * if any required view is missing or has the wrong type. It assigns the target's fields and sets a
 * DebouncingOnClickListener on each clickable view. Those views are kept in fields here so unbind
 * can remove their listeners. unbind clears target first and throws if it is called again.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_error;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

public class MeasureErrorViewController_ViewBinding implements Unbinder {
  private MeasureErrorViewController target;

  /**
   * Clickable views held only so unbind can detach their listeners later.
   */
  private View view7f090109;

  private View view7f0900a8;

  private View view7f0900a7;

  public MeasureErrorViewController_ViewBinding(final MeasureErrorViewController target,
      View source) {
    this.target = target;

    View view;
    // The title view is both the titleTextButton field and the onBackClick trigger, so it is found
    // once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.measure_error_title_text_view, "field 'titleTextButton' and method 'onBackClick'");
    target.titleTextButton = Utils.castView(view, R.id.measure_error_title_text_view, "field 'titleTextButton'", Button.class);
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.measureContainerView = Utils.findRequiredViewAsType(source, R.id.measure_error_value_container, "field 'measureContainerView'", ViewGroup.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.measure_error_message_text_view, "field 'messageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.measure_error_repeat_button, "method 'repeatClick'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repeatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.measure_error_back_button, "method 'backClick'");
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeasureErrorViewController target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextButton = null;
    target.measureContainerView = null;
    target.messageTextView = null;

    // Listeners are removed so these views stop calling into the released controller.
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
  }
}
