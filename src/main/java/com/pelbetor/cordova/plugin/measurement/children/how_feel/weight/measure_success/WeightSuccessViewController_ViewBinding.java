/*
 * Connects WeightSuccessViewController's view fields and click methods to its layout with
 * ButterKnife. The constructor finds each view by id, casts it, and stores it in the target, then
 * installs debouncing click listeners that call the target's handlers. unbind reverses all of
 * this, so the constructor needs the layout to be inflated first, and unbind can run only once.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measure_success;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

public class WeightSuccessViewController_ViewBinding implements Unbinder {
  private WeightSuccessViewController target;

  private View titleTextButtonView;

  private View saveWeightButtonView;

  private View discardButtonView;

  public WeightSuccessViewController_ViewBinding(final WeightSuccessViewController target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing, so every one of these views must exist in the
    // bound layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.weight_sucess_values_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.weight_sucess_message_text_view, "field 'messageTextView'", TextView.class);
    // The title view is both a field and a click source, so it is looked up once, cast to Button,
    // and kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.weight_sucess_title_text_view, "field 'titleTextButton' and method 'onBackClick'");
    target.titleTextButton = Utils.castView(view, R.id.weight_sucess_title_text_view, "field 'titleTextButton'", Button.class);
    titleTextButtonView = view;
    // A DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // quick double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.weight_sucess_save_button_textview, "field 'saveButton'", TextView.class);
    target.measureValueTextView = Utils.findRequiredViewAsType(source, R.id.weight_sucess_value_text_view, "field 'measureValueTextView'", TextView.class);
    // The save and discard views are kept only for their listeners, because the target has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.weight_sucess_save_button, "method 'saveWeightclick'");
    saveWeightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveWeightclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_sucess_discard_button, "method 'discardClick'");
    discardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discardClick();
      }
    });
  }

  @Override
  public void unbind() {
    WeightSuccessViewController target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.messageTextView = null;
    target.titleTextButton = null;
    target.saveButton = null;
    target.measureValueTextView = null;

    // Removing the listeners stops the views from calling the target after unbinding.
    titleTextButtonView.setOnClickListener(null);
    titleTextButtonView = null;
    saveWeightButtonView.setOnClickListener(null);
    saveWeightButtonView = null;
    discardButtonView.setOnClickListener(null);
    discardButtonView = null;
  }
}
