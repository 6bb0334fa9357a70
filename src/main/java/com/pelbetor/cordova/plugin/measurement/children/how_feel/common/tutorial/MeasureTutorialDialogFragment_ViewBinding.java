/*
 * Binds MeasureTutorialDialogFragment's pager, dots indicator and step-counter text to views from
 * the inflated layout. It also sends taps on the close and ok buttons to onClose and onOkButton.
 * The fragment has no fields for those two buttons, so this object keeps them itself, letting
 * unbind clear their listeners. unbind also nulls the fragment's bound fields and may run only
 * once.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class MeasureTutorialDialogFragment_ViewBinding implements Unbinder {
  private MeasureTutorialDialogFragment target;

  /**
   * Close button, held only so unbind can remove its click listener.
   */
  private View view4f3;

  /**
   * Ok button, held for the same reason.
   */
  private View view4f7;

  public MeasureTutorialDialogFragment_ViewBinding(final MeasureTutorialDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks that the id exists and that the view has the given class,
    // failing with the quoted field name otherwise.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.measure_tutorial_view_pager, "field 'viewPager'", ViewPager2.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.measure_tutorial_dotsindicator, "field 'dotsIndicator'", DotsIndicator.class);
    target.indicatorTextview = Utils.findRequiredViewAsType(source, R.id.measure_tutorial_indicator_textview, "field 'indicatorTextview'", TextView.class);
    // Only the listener is needed on this button, so the message names the method and not a field.
    view = Utils.findRequiredView(source, R.id.measure_tutorial_close_button, "method 'onClose'");
    view4f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.measure_tutorial_ok_button, "method 'onOkButton'");
    view4f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButton();
      }
    });
  }

  @Override
  public void unbind() {
    MeasureTutorialDialogFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotsIndicator = null;
    target.indicatorTextview = null;

    view4f3.setOnClickListener(null);
    view4f3 = null;
    view4f7.setOnClickListener(null);
    view4f7 = null;
  }
}
