/*
 * Butter Knife binding for PressureSelectionDialogFragment. The constructor looks up the checkbox
 * and both buttons in the inflated view and wires each button to armButton or wristButton on the
 * target. unbind undoes this and may be called only once per binding.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.measuring;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

public class PressureSelectionDialogFragment_ViewBinding implements Unbinder {

    private PressureSelectionDialogFragment target;

    /**
     * The button views are kept so that unbind can detach their click listeners.
     */
    private View armButtonView;
    private View wristButtonView;

    public PressureSelectionDialogFragment_ViewBinding(final PressureSelectionDialogFragment target, View source) {

        this.target = target;

        View view;

        // findRequiredViewAsType throws if the id is missing from the layout or is not a CheckBox,
        // so a layout change surfaces here and not as a later null field.
        target.rememberCheckBox = Utils.findRequiredViewAsType(source, R.id.dialog_selection_pressure_checkbox, "field 'rememberCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.dialog_selection_pressure_left_button, "method 'armButton'");
        armButtonView = view;
        // DebouncingOnClickListener drops a second click that arrives within the same frame, so a
        // quick double tap does not report the choice twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.armButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_selection_pressure_right_button, "method 'wristButton'");
        wristButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.wristButton();
            }
        });
    }

    @Override
    public void unbind() {

        PressureSelectionDialogFragment target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so that any repeated call hits the check above.
        this.target = null;

        target.rememberCheckBox = null;

        // Listeners are removed before the references are dropped so the buttons no longer hold
        // the fragment.
        armButtonView.setOnClickListener(null);
        armButtonView = null;
        wristButtonView.setOnClickListener(null);
        wristButtonView = null;
    }
}
