/*
 * Connects the success dialog controller to its inflated layout. The constructor finds each
 * required view by ID, casts it into the controller's fields, and wires the redo and cancel
 * buttons to the controller's handlers. unbind reverses all of it. The constructor must run with
 * the dialog's root view before the controller reads its fields, and unbind may run only once.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measure_success;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.stethome.ui.LungsDetailedResultView;
import com.stethome.ui.LungsSummaryResultView;

public class StethoscopeSuccessDialogViewController_ViewBinding implements Unbinder {
  private StethoscopeSuccessDialogViewController target;

  private View view2882;

  private View view2881;

  public StethoscopeSuccessDialogViewController_ViewBinding(
      final StethoscopeSuccessDialogViewController target, View source) {
    this.target = target;

    View view;
    target.tvResultHeader = Utils.findRequiredViewAsType(source, R.id.stethome_success_subtitle_textview, "field 'tvResultHeader'", TextView.class);
    target.detailedResult = Utils.findRequiredViewAsType(source, R.id.stethome_success_lungsdetailedresultview, "field 'detailedResult'", LungsDetailedResultView.class);
    target.summaryResult = Utils.findRequiredViewAsType(source, R.id.stethome_success_lungssummaryresultview, "field 'summaryResult'", LungsSummaryResultView.class);
    target.llLegend = Utils.findRequiredViewAsType(source, R.id.stethome_success_llLegend, "field 'llLegend'", LinearLayout.class);
    // The redo button is both a field and a click target, so it is looked up once as a plain view,
    // cast for the field, and kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.measuring_redo_button, "field 'redoButton' and method 'redoButton'");
    target.redoButton = Utils.castView(view, R.id.measuring_redo_button, "field 'redoButton'", Button.class);
    view2882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redoButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.measuring_cancel_button, "method 'cancelButton'");
    view2881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButton();
      }
    });
  }

  @Override
  public void unbind() {
    StethoscopeSuccessDialogViewController target = this.target;
    // A second call throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResultHeader = null;
    target.detailedResult = null;
    target.summaryResult = null;
    target.llLegend = null;
    target.redoButton = null;

    // Removing the listeners drops the anonymous classes that hold the controller, so the views no
    // longer keep it reachable.
    view2882.setOnClickListener(null);
    view2882 = null;
    view2881.setOnClickListener(null);
    view2881 = null;
  }
}
