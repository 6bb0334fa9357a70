/*
 * Fills a DrawerMenuViewHolder's row layout, icon view and title view from views found by id in
 * source. Each view is checked against its expected class. unbind nulls the three fields and
 * refuses a second call.
 */
package com.pelbetor.cordova.plugin.measurement.children.drawer_menu.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbetor.cordova.plugin.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrawerMenuViewHolder_ViewBinding implements Unbinder {
  private DrawerMenuViewHolder target;

  public DrawerMenuViewHolder_ViewBinding(DrawerMenuViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a RelativeLayout, naming the
    // field in the message.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    target.titleImageview = Utils.findRequiredViewAsType(source, R.id.titleImageview, "field 'titleImageview'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerMenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.titleImageview = null;
    target.titleTextView = null;
  }
}
