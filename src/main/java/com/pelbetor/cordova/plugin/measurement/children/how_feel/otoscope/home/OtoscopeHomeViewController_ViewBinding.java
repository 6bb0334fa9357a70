/*
 * Attaches OtoscopeHomeViewController's view fields and click methods to views found under a given
 * root, and undoes all of it in unbind. Every view except the historic button is required, and a
 * missing one fails during construction; the historic button is wired only if it exists. Each
 * listener is a debouncing listener, and the clickable views are kept in fields so that unbind can
 * clear their listeners.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

public class OtoscopeHomeViewController_ViewBinding implements Unbinder {
  private OtoscopeHomeViewController target;

  /**
   * These hold the clickable views so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View viewTakeButton;

  private View viewTitle;

  private View viewPicture;

  private View viewTutorialButton;

  private View viewHistoricButton;

  public OtoscopeHomeViewController_ViewBinding(final OtoscopeHomeViewController target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so an error for a missing view says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.measure_home_tutorial_button, "field 'tutorialButton' and method 'tutorialClick'");
    target.tutorialButton = view;
    viewTutorialButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tutorialClick();
      }
    });
    target.otoscopeImageview = Utils.findRequiredView(source, R.id.otoscope_imageview, "field 'otoscopeImageview'");
    target.otoscopeZoomImageview = Utils.findRequiredView(source, R.id.otoscope_zoom_imageview, "field 'otoscopeZoomImageview'");
    view = Utils.findRequiredView(source, R.id.otoscope_picture_imageview, "field 'otoscopePictureImageview' and method 'ImageClick'");
    // The view must be an ImageView, because the controller loads the thumbnail into it.
    target.otoscopePictureImageview = Utils.castView(view, R.id.otoscope_picture_imageview, "field 'otoscopePictureImageview'", ImageView.class);
    viewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ImageClick();
      }
    });
    target.lastDayTextView = Utils.findRequiredViewAsType(source, R.id.measure_home_last_date_text_view, "field 'lastDayTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.measure_home_title_text_view, "method 'onBackClick'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.measure_home_take_button, "method 'onConnect'");
    viewTakeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnect();
      }
    });
    // A plain lookup is used here because this button may not be in the layout, which matches the
    // @Optional handler.
    view = source.findViewById(R.id.measure_home_historic_button);
    if (view != null) {
      viewHistoricButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.historicClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    OtoscopeHomeViewController target = this.target;
    // A second unbind throws, since the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorialButton = null;
    target.otoscopeImageview = null;
    target.otoscopeZoomImageview = null;
    target.otoscopePictureImageview = null;
    target.lastDayTextView = null;

    viewTutorialButton.setOnClickListener(null);
    viewTutorialButton = null;
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewTakeButton.setOnClickListener(null);
    viewTakeButton = null;
    // The historic button is cleared only if it was found during binding.
    if (viewHistoricButton != null) {
      viewHistoricButton.setOnClickListener(null);
      viewHistoricButton = null;
    }
  }
}
