/*
 * Connects WaitingCallViewController's view fields and click handlers to an inflated layout, and
 * undoes that. The constructor looks up each required view by id and assigns it to the target's
 * fields. It also wires the reject and accept buttons to onHangUp and onPickUp through debouncing
 * listeners. unbind nulls the same fields and detaches both listeners; it may run only once per
 * binding.
 */
package com.pelbetor.cordova.plugin.videoroom.children;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WaitingCallViewController_ViewBinding implements Unbinder {
  private WaitingCallViewController target;

  /**
   * Kept so unbind can detach the reject button's listener.
   */
  private View view3375;

  /**
   * Kept so unbind can detach the accept button's listener.
   */
  private View view3370;

  public WaitingCallViewController_ViewBinding(final WaitingCallViewController target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field or
    // method in that error.
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.waiting_call_logo_imageview, "field 'logoImageView'", ImageView.class);
    target.pictureCircleImageView = Utils.findRequiredViewAsType(source, R.id.waiting_call_doctor_circleimageview, "field 'pictureCircleImageView'", CircleImageView.class);
    target.toolbarRelativelayout = Utils.findRequiredViewAsType(source, R.id.waiting_call_toolbar_relativelayout, "field 'toolbarRelativelayout'", RelativeLayout.class);
    target.callerTextview = Utils.findRequiredViewAsType(source, R.id.waiting_call_callers_name, "field 'callerTextview'", TextView.class);
    target.progressbarView = Utils.findRequiredView(source, R.id.waiting_call_progress_view, "field 'progressbarView'");
    view = Utils.findRequiredView(source, R.id.waiting_call_reject_button, "method 'onHangUp'");
    view3375 = view;
    // The debouncing listener filters out rapid repeated clicks before onHangUp runs; onHangUp's
    // own busy check also guards against repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHangUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.waiting_call_accept_button, "method 'onPickUp'");
    view3370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickUp();
      }
    });
  }

  @Override
  public void unbind() {
    WaitingCallViewController target = this.target;
    // target is cleared by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImageView = null;
    target.pictureCircleImageView = null;
    target.toolbarRelativelayout = null;
    target.callerTextview = null;
    target.progressbarView = null;

    view3375.setOnClickListener(null);
    view3375 = null;
    view3370.setOnClickListener(null);
    view3370 = null;
  }
}
