/*
 * Butter Knife binding for the closed spinner entry's holder. It sets one field when it is built
 * and clears it on a single unbind call.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

/**
 * Finds the spinner entry's text view by id in source; unbind clears it.
 */
public class TextSpinnerViewHolder_ViewBinding implements Unbinder {
  private TextSpinnerViewHolder target;

  public TextSpinnerViewHolder_ViewBinding(TextSpinnerViewHolder target, View source) {

    this.target = target;

    // The lookup throws if source has no view with this id or the view is not a TextView.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.how_feel_op_child_item_name_textview, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TextSpinnerViewHolder target = this.target;
    // Once target is nulled, any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
