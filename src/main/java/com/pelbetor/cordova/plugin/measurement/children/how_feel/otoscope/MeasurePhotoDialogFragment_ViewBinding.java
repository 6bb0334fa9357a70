/*
 * Butter Knife binding for the otoscope photo dialog. It fills the fragment's image field and
 * attaches a click listener that calls onClose. The close view is kept in viewClose so unbind can
 * detach that listener later.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

/**
 * Binds the photo view and routes the close button to onClose; unbind undoes both.
 */
public class MeasurePhotoDialogFragment_ViewBinding implements Unbinder {
  private MeasurePhotoDialogFragment target;

  /**
   * This view is held only so its listener can be removed on unbind, because the fragment has no
   * field for it.
   */
  private View viewClose;

  public MeasurePhotoDialogFragment_ViewBinding(final MeasurePhotoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.photoImageview = Utils.findRequiredViewAsType(source, R.id.dialog_measure_photo_imageview, "field 'photoImageview'", ImageView.class);
    // Only a plain View is needed here, so the untyped lookup is used, and the description names
    // the target method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.dialog_measure_photo_close, "method 'onClose'");
    viewClose = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, so a quick double tap calls onClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    MeasurePhotoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageview = null;

    // Detaching the listener drops its reference to target, so the close view can no longer call
    // onClose on a fragment whose bindings are cleared.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
