/*
 * Puts a LoggedMenuViewController's container view and RecyclerView into its fields, both found by
 * id in source. unbind nulls them again and throws if called twice.
 */
package com.pelbetor.cordova.plugin.measurement.children.drawer_menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetor.cordova.plugin.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoggedMenuViewController_ViewBinding implements Unbinder {
  private LoggedMenuViewController target;

  public LoggedMenuViewController_ViewBinding(LoggedMenuViewController target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, so a layout without these views fails here
    // rather than on first use.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LoggedMenuViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.recyclerView = null;
  }
}
