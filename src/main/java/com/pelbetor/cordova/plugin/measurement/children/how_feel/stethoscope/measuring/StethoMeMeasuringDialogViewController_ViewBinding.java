/*
 * Binds a measuring dialog controller to its layout: message and subtitle text, a lungs
 * examination view, two progress indicators, front and back panes with their button labels, a
 * legend container, and a list of twelve audio point views. Four click targets call the
 * controller's front, back, close and cancel handlers through debounced listeners. The constructor
 * fills the controller's fields from the given root view, and unbind clears them and detaches the
 * listeners. Fields are therefore usable only between the two calls.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.customs_views.HTMLTextView;
import com.stethome.ui.AudioPointView;
import com.stethome.ui.LungsExaminationView;
import com.stethome.ui.RecordingIndicatorView;

public class StethoMeMeasuringDialogViewController_ViewBinding implements Unbinder {
  private StethoMeMeasuringDialogViewController target;

  /**
   * Each saved view here is a click target, kept only so unbind can remove its listener.
   */
  private View view2882;

  private View view2877;

  private View view2881;

  private View view2878;

  public StethoMeMeasuringDialogViewController_ViewBinding(
      final StethoMeMeasuringDialogViewController target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. If an ID is absent from the layout or the view has another type,
    // ButterKnife throws an IllegalStateException naming the field from the description string, so
    // the constructor never leaves a field null.
    target.messageTextview = Utils.findRequiredViewAsType(source, R.id.measuring_message_textview, "field 'messageTextview'", HTMLTextView.class);
    target.subTitlemessageTextview = Utils.findRequiredViewAsType(source, R.id.stethome_measuring_subtitle_textview, "field 'subTitlemessageTextview'", TextView.class);
    target.lungsExaminationView = Utils.findRequiredViewAsType(source, R.id.stethome_measuring_lungsExaminationView, "field 'lungsExaminationView'", LungsExaminationView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.measuring_progress, "field 'progress'", RecordingIndicatorView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.measuring_2_progress, "field 'progress2'", ProgressBar.class);
    // backView and frontView are bound as plain views with no cast, so any view type fits these
    // IDs.
    target.backView = Utils.findRequiredView(source, R.id.stethome_measuring_back_view, "field 'backView'");
    target.frontView = Utils.findRequiredView(source, R.id.stethome_measuring_front_view, "field 'frontView'");
    target.frontButton = Utils.findRequiredViewAsType(source, R.id.measuring_front_button_textview, "field 'frontButton'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.measuring_back_button_textview, "field 'backButton'", TextView.class);
    target.llLegend = Utils.findRequiredViewAsType(source, R.id.stethome_measuring_llLegend, "field 'llLegend'", LinearLayout.class);
    // The front and back buttons are bound by IDs separate from the front and back text labels
    // above, and only these button IDs receive clicks.
    view = Utils.findRequiredView(source, R.id.measuring_front_button, "method 'onFrontSelected'");
    view2882 = view;
    // The debounced listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap reaches onFrontSelected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFrontSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.measuring_back_button, "method 'onBackSelected'");
    view2877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.measuring_close_button, "method 'closeButton'");
    view2881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.measuring_cancel_button, "method 'cancelButton'");
    view2878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButton();
      }
    });
    // The dots are listed from dot0 to dot11, so index n in audioPointViews is the view with ID
    // dotn. Since every lookup is required, the null filter never shortens the list, and it always
    // holds twelve entries.
    target.audioPointViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.dot0, "field 'audioPointViews'", AudioPointView.class),
        Utils.findRequiredViewAsType(source, R.id.dot1, "field 'audioPointViews'", AudioPointView.class),
        Utils.findRequiredViewAsType(source, R.id.dot2, "field 'audioPointViews'", AudioPointView.class),
        Utils.findRequiredViewAsType(source, R.id.dot3, "field 'audioPointViews'", AudioPointView.class),
        Utils.findRequiredViewAsType(source, R.id.dot4, "field 'audioPointViews'", AudioPointView.class),
        Utils.findRequiredViewAsType(source, R.id.dot5, "field 'audioPointViews'", AudioPointView.class),
        Utils.findRequiredViewAsType(source, R.id.dot6, "field 'audioPointViews'", AudioPointView.class),
        Utils.findRequiredViewAsType(source, R.id.dot7, "field 'audioPointViews'", AudioPointView.class),
        Utils.findRequiredViewAsType(source, R.id.dot8, "field 'audioPointViews'", AudioPointView.class),
        Utils.findRequiredViewAsType(source, R.id.dot9, "field 'audioPointViews'", AudioPointView.class),
        Utils.findRequiredViewAsType(source, R.id.dot10, "field 'audioPointViews'", AudioPointView.class),
        Utils.findRequiredViewAsType(source, R.id.dot11, "field 'audioPointViews'", AudioPointView.class));
  }

  @Override
  public void unbind() {
    StethoMeMeasuringDialogViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second call fail with the exception above instead of
    // touching the fields again.
    this.target = null;

    target.messageTextview = null;
    target.subTitlemessageTextview = null;
    target.lungsExaminationView = null;
    target.progress = null;
    target.progress2 = null;
    target.backView = null;
    target.frontView = null;
    target.frontButton = null;
    target.backButton = null;
    target.llLegend = null;
    // The list field is set to null rather than emptied, so the controller must not read
    // audioPointViews after unbind.
    target.audioPointViews = null;

    // Listeners are detached in the same order the views were bound; the order itself carries no
    // meaning.
    view2882.setOnClickListener(null);
    view2882 = null;
    view2877.setOnClickListener(null);
    view2877 = null;
    view2881.setOnClickListener(null);
    view2881 = null;
    view2878.setOnClickListener(null);
    view2878 = null;
  }
}
