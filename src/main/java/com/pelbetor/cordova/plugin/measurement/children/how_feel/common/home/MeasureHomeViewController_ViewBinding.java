/*
 * Fills a MeasureHomeViewController's view fields from a source view hierarchy and attaches
 * debouncing click listeners that call its click methods. Required views are looked up through
 * Utils, which fails when an id is missing. The manual button is looked up with findViewById and
 * is bound only if present. Each view that gets a listener is kept, so that unbind can remove the
 * listeners and clear every field it set.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.customs_views.HTMLTextView;

public class MeasureHomeViewController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call then throws.
   */
  private MeasureHomeViewController target;

  private View titleTextButtonView;
  private View historicButtonView;
  private View tutorialButtonView;
  private View takeMeasureButtonView;

  private View manualButtonView;

  public MeasureHomeViewController_ViewBinding(final MeasureHomeViewController target,
      View source) {
    this.target = target;

    View view;
    target.measureContainerView = Utils.findRequiredViewAsType(source, R.id.measure_value_container, "field 'measureContainerView'", ViewGroup.class);
    // Optional lookup, so this field may be null when the layout lacks the view.
    target.lastMeasureDaysTextView = Utils.findOptionalViewAsType(source, R.id.measure_home_message_text_view, "field 'lastMeasureDaysTextView'", TextView.class);
    target.lastDayTextView = Utils.findRequiredViewAsType(source, R.id.measure_home_last_date_text_view, "field 'lastDayTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.measure_home_title_text_view, "field 'titleTextButton' and method 'onBackClick'");
    target.titleTextButton = Utils.castView(view, R.id.measure_home_title_text_view, "field 'titleTextButton'", Button.class);
    titleTextButtonView = view;
    // The debouncing listener calls the package-private handler, which then calls onBackClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.buttonTakeMeasure = Utils.findRequiredViewAsType(source, R.id.measure_home_take_button_textview, "field 'buttonTakeMeasure'", TextView.class);
    // Stored both in the controller's field and locally, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.measure_home_historic_button, "field 'historicButton'");
    target.historicButton = view;
    historicButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.historicClick();
      }
    });
    target.omsMessageTextView = Utils.findRequiredViewAsType(source, R.id.measure_value_oms_message_textview, "field 'omsMessageTextView'", HTMLTextView.class);
    view = Utils.findRequiredView(source, R.id.measure_home_tutorial_button, "field 'tutorialButton' and method 'tutorialClick'");
    target.tutorialButton = view;
    tutorialButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tutorialClick();
      }
    });
    // This button gets no field on the controller; only its listener is attached, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.measure_home_take_button, "method 'takeMeasureClick'");
    takeMeasureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeMeasureClick();
      }
    });
    // findViewById returns null when the layout lacks the button. In that case no listener is set
    // and manualButtonView stays null.
    view = source.findViewById(R.id.measure_home_manual_button);
    if (view != null) {
      manualButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.manualClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    MeasureHomeViewController target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the cleared state is recorded even if a later
    // step throws.
    this.target = null;

    target.measureContainerView = null;
    target.lastMeasureDaysTextView = null;
    target.lastDayTextView = null;
    target.titleTextButton = null;
    target.buttonTakeMeasure = null;
    target.historicButton = null;
    target.omsMessageTextView = null;
    target.tutorialButton = null;

    // Removing the listeners drops the click handlers' references to the controller.
    titleTextButtonView.setOnClickListener(null);
    titleTextButtonView = null;
    historicButtonView.setOnClickListener(null);
    historicButtonView = null;
    tutorialButtonView.setOnClickListener(null);
    tutorialButtonView = null;
    takeMeasureButtonView.setOnClickListener(null);
    takeMeasureButtonView = null;
    // Mirrors the optional lookup: the manual button's listener is removed only if one was
    // attached.
    if (manualButtonView != null) {
      manualButtonView.setOnClickListener(null);
      manualButtonView = null;
    }
  }
}
