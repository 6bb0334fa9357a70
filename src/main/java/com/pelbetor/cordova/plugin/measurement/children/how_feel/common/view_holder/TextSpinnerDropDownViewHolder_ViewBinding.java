/*
 * Butter Knife binding for the drop-down row holder. The constructor assigns the holder's view
 * field once, and unbind may run only once, after which the holder no longer references the view.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.view_holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

/**
 * Finds the spinner drop-down row's text view by id in source; unbind clears it.
 */
public class TextSpinnerDropDownViewHolder_ViewBinding implements Unbinder {
  private TextSpinnerDropDownViewHolder target;

  public TextSpinnerDropDownViewHolder_ViewBinding(TextSpinnerDropDownViewHolder target, View source) {

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted field name appears in that error.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.how_feel_offline_user_title_textview, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TextSpinnerDropDownViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
