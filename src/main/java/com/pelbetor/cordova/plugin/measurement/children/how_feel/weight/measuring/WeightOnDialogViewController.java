/*
 * A dialog that asks the user to switch on the scale before connecting and reports the choice
 * through Callback. The close image reports cancel and the OK button reports connect, each after
 * calling dismiss(). The connect button reports connect without dismissing, so the dialog stays
 * up. Instances come from newInstance, and the callback must be supplied through the base class
 * before any button is pressed.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measuring;

import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseDialogViewController;

public class WeightOnDialogViewController extends BaseDialogViewController<WeightOnDialogViewController.Callback> {



    //region Factory Methods
    public static WeightOnDialogViewController newInstance() {
        return new WeightOnDialogViewController();
    }
    //endregion

    //region Butterknife Bindings
    @SuppressWarnings("unused")
    @OnClick(R.id.dialog_iweight_close_imageview)
    void cancelButton() {
        dismiss();
        // dismiss() runs before the callback, so the handler is notified only after this dialog
        // has asked to close.
        callback.onWeightCancelClicked();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.dialog_iweight_ok_button)
    void okButton() {
        dismiss();
        callback.onWeightConnectClicked();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.dialog_iweight_connect_button)
    void connnectButton() {
        // Sends the same event as okButton but leaves the dialog open, so the handler may be
        // called again on a later press.
        callback.onWeightConnectClicked();
    }

    //endregion



    //region BaseDialogViewController
    @Override
    protected int getContentView() {
        return R.layout.dialog_iweight_turn_on;
    }

    @Override
    protected void loadViewData() {
        // Keeps the base setup and then holds the screen awake while the dialog is visible.
        super.loadViewData();
        mainView.setKeepScreenOn (true);
    }
    //endregion


    //region Public Interface
    public interface Callback extends BaseCallback {
        void onWeightCancelClicked();
        void onWeightConnectClicked();
    }
    //endregion
}
