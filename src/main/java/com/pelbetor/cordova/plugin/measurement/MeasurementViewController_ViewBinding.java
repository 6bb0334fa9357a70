/*
 * Binds a MeasurementViewController to its layout. The constructor finds each required view in
 * source by id, stores it in the matching target field, and wires debounced click listeners that
 * call the target's handlers. The four clickable views are also kept in this object's own fields,
 * so unbind can detach their listeners after clearing the target's view fields. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.pelbetor.cordova.plugin.measurement;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeasurementViewController_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private MeasurementViewController target;

  /**
   * Held only so its listener can be removed on unbind.
   */
  private View viewBackButton;

  private View viewLogoImageView;

  private View viewPictureCircleImageView;

  /**
   * The drawer toggle has no field on the target, so this is its only reference.
   */
  private View viewDrawerToggle;

  public MeasurementViewController_ViewBinding(final MeasurementViewController target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes binding fail. The quoted
    // description names the field or method involved.
    target.toolbarButtonsLinearlayout = Utils.findRequiredViewAsType(source, R.id.container_frame_toolbar_linearlayout, "field 'toolbarButtonsLinearlayout'", LinearLayout.class);
    View view;
    // The back button is both stored and given a listener, so its description names the field and
    // onbackClicked.
    view = Utils.findRequiredView(source, R.id.container_frame_back_button, "field 'backButton' and method 'onbackClicked'");
    target.backButton = Utils.castView(view, R.id.container_frame_back_button, "field 'backButton'", Button.class);
    viewBackButton = view;
    // The debouncing listener collapses rapid repeat clicks into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_frame_logo_imageview, "field 'logoImageView' and method 'onLogoMenuClick'");
    target.logoImageView = Utils.castView(view, R.id.container_frame_logo_imageview, "field 'logoImageView'", ImageView.class);
    viewLogoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoMenuClick();
      }
    });
    target.toolbarRelativelayout = Utils.findRequiredViewAsType(source, R.id.container_frame_toolbar_relativelayout, "field 'toolbarRelativelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.container_frame_picture_circleimageview, "field 'pictureCircleImageView' and method 'onPictureMenuClick'");
    target.pictureCircleImageView = Utils.castView(view, R.id.container_frame_picture_circleimageview, "field 'pictureCircleImageView'", CircleImageView.class);
    viewPictureCircleImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPictureMenuClick();
      }
    });
    target.menuRelativelayout = Utils.findRequiredViewAsType(source, R.id.container_frame_menu_relativelayout, "field 'menuRelativelayout'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container_frame, "field 'container'", FrameLayout.class);
    // Only a handler is bound here, so no target field is assigned.
    view = Utils.findRequiredView(source, R.id.container_frame_drawer_toggle_view, "method 'onToggleMenuClick'");
    viewDrawerToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleMenuClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeasurementViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any further unbind fails at the null check.
    this.target = null;

    target.toolbarButtonsLinearlayout = null;
    target.backButton = null;
    target.logoImageView = null;
    target.toolbarRelativelayout = null;
    target.pictureCircleImageView = null;
    target.menuRelativelayout = null;
    target.container = null;

    // Removing the listeners stops clicks from calling into a controller whose view fields are now
    // null.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewLogoImageView.setOnClickListener(null);
    viewLogoImageView = null;
    viewPictureCircleImageView.setOnClickListener(null);
    viewPictureCircleImageView = null;
    viewDrawerToggle.setOnClickListener(null);
    viewDrawerToggle = null;
  }
}
