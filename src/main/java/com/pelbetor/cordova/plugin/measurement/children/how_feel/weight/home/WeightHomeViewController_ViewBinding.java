/*
 * Binds WeightHomeViewController to its layout. The constructor finds views by id, stores them in
 * the fragment's fields and attaches debounced click listeners that call its handler methods.
 * Required lookups fail through Utils when a view is missing or has the wrong type.
 * lastMeasureDaysTextView and the manual button are looked up as optional. unbind clears all of
 * this once; a second call throws.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.customs_views.HTMLTextView;

/**
 * The view fields keep each clickable view so that unbind can remove its listener.
 */
public class WeightHomeViewController_ViewBinding implements Unbinder {
    private WeightHomeViewController target;

    private View titleView;
    private View tutorialView;
    private View historicView;
    private View takeMeasureView;
    private View manualView;

    public WeightHomeViewController_ViewBinding(final WeightHomeViewController target, View source) {
        this.target = target;

        // The quoted text names the field in the error Utils raises if the view is absent or of
        // another type.
        target.measureContainerView = Utils.findRequiredViewAsType(source, R.id.measure_value_container, "field 'measureContainerView'", ViewGroup.class);
        target.lastMeasureDaysTextView = Utils.findOptionalViewAsType(source, R.id.measure_home_message_text_view, "field 'lastMeasureDaysTextView'", TextView.class);
        target.lastDayTextView = Utils.findRequiredViewAsType(source, R.id.measure_home_last_date_text_view, "field 'lastDayTextView'", TextView.class);

        // One view serves two roles: it is bound as titleTextView and its tap calls onBackClick.
        View view = Utils.findRequiredView(source, R.id.measure_home_title_text_view, "field 'titleTextView' and method 'onBackClick'");
        target.titleTextView = Utils.castView(view, R.id.measure_home_title_text_view, "field 'titleTextView'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBackClick();
            }
        });

        target.buttonTakeMeasure = Utils.findRequiredViewAsType(source, R.id.measure_home_take_button_textview, "field 'buttonTakeMeasure'", TextView.class);
        target.omsMessageTextView = Utils.findRequiredViewAsType(source, R.id.measure_value_oms_message_textview, "field 'omsMessageTextView'", HTMLTextView.class);

        view = Utils.findRequiredView(source, R.id.measure_home_tutorial_button, "field 'tutorialButton' and method 'tutorialClick'");
        target.tutorialButton = view;
        tutorialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.tutorialClick();
            }
        });

        // Looked up as required, so the layout must contain it; clicks call historicClick.
        view = Utils.findRequiredView(source, R.id.measure_home_historic_button, "field 'historicButton'");
        target.historicButton = view;
        historicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.historicClick();
            }
        });

        // Only a listener is attached here; the button's text lives in the separate view bound as
        // buttonTakeMeasure.
        view = Utils.findRequiredView(source, R.id.measure_home_take_button, "method 'takeMeasureClick'");
        takeMeasureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.takeMeasureClick();
            }
        });

        // A plain lookup that may return null; manualView then stays null, and unbind checks for
        // that.
        view = source.findViewById(R.id.measure_home_manual_button);
        if (view != null) {
            manualView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.manuallyClick();
                }
            });
        }
    }

    /**
     * Clears target first, so a second call throws. It then nulls the fragment's bound fields and
     * removes each listener, so the views no longer refer to the fragment.
     */
    @Override
    public void unbind() {
        WeightHomeViewController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.measureContainerView = null;
        target.lastMeasureDaysTextView = null;
        target.lastDayTextView = null;
        target.titleTextView = null;
        target.buttonTakeMeasure = null;
        target.omsMessageTextView = null;
        target.tutorialButton = null;
        target.historicButton = null;

        titleView.setOnClickListener(null);
        titleView = null;
        tutorialView.setOnClickListener(null);
        tutorialView = null;
        historicView.setOnClickListener(null);
        historicView = null;
        takeMeasureView.setOnClickListener(null);
        takeMeasureView = null;
        if (manualView != null) {
            manualView.setOnClickListener(null);
            manualView = null;
        }
    }
}
