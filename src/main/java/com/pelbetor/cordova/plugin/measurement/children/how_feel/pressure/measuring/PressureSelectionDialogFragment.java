/*
 * Shows a dialog that asks whether the pressure measurement is taken on the arm or on the wrist.
 * Each of the two buttons dismisses the dialog and then passes the choice, together with the
 * current state of the remember checkbox, to the callback held by the base dialog class. The
 * layout comes from getContentView, and loadViewData keeps the screen on while the dialog is
 * shown.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.measuring;

import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseDialogViewController;

public class PressureSelectionDialogFragment extends BaseDialogViewController<PressureSelectionDialogFragment.Callback> {

    /**
     * Read only when a button is clicked, so the flag passed on is the checkbox state at that
     * moment.
     */
    @BindView(R.id.dialog_selection_pressure_checkbox)
    CheckBox rememberCheckBox;

    public static PressureSelectionDialogFragment newInstance() {

        return new PressureSelectionDialogFragment();
    }

    @OnClick(R.id.dialog_selection_pressure_left_button)
    void armButton() {

        dismiss();
        // The dialog is dismissed before the choice is reported, so the callback runs after this
        // dialog has been asked to close.
        callback.onArmClicked(rememberCheckBox.isChecked());
    }

    @OnClick(R.id.dialog_selection_pressure_right_button)
    void wristButton() {

        dismiss();
        callback.onWristClicked(rememberCheckBox.isChecked());
    }

    @Override
    protected int getContentView() {

        return R.layout.dialog_selection_pressure;
    }

    @Override
    public void prepareView() {

        super.prepareView();

    }

    @Override
    protected void loadViewData() {

        super.loadViewData();

        // Keep device's screen alive
        // If the USER does not need to touch the device's screen, this method is needed
        // to keep the device's screen power on
        mainView.setKeepScreenOn(true);

    }

    /**
     * Implemented by the screen that opens this dialog; remember carries the checkbox state, and
     * exactly one of the two methods is called per click.
     */
    public interface Callback extends BaseCallback {

        void onArmClicked(boolean remember);

        void onWristClicked(boolean remember);
    }
}
