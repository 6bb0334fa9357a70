/*
 * Spinner drop-down row that shows one name. setName writes the text into the title view marked
 * for binding, so the layout passed as idResLayout must contain that id.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.view_holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.viewholders.SpinnerBaseViewHolder;

public class TextSpinnerDropDownViewHolder extends SpinnerBaseViewHolder {


  @BindView(R.id.how_feel_offline_user_title_textview)
  protected TextView nameTextView;

  public TextSpinnerDropDownViewHolder(ViewGroup parent, int idResLayout) {
    super(parent, idResLayout);

  }

  public void setName(String name) {
    nameTextView.setText(name);
  }
}
