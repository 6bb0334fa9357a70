/*
 * Spinner row that shows one name, like the drop-down holder but bound to the child item name
 * view. setName writes into that view, so the layout passed as idResLayout must contain its id.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.view_holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.viewholders.SpinnerBaseViewHolder;

public class TextSpinnerViewHolder extends SpinnerBaseViewHolder {


  @BindView(R.id.how_feel_op_child_item_name_textview)
  protected TextView nameTextView;

  public TextSpinnerViewHolder(ViewGroup parent, int idResLayout) {
    super(parent, idResLayout);

  }

  public void setName(String name) {
    nameTextView.setText(name);
  }
}
