/*
 * Dialog that keeps the screen on and offers close and connect actions. Each action dismisses the
 * dialog and then notifies the callback, close through onCancelClicked and connect through
 * onConnectClicked. newInstance takes no arguments.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring;

import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseDialogViewController;

public class HealthMonitorChargingDialogFragment extends BaseDialogViewController<HealthMonitorChargingDialogFragment.Callback> {

    public static HealthMonitorChargingDialogFragment newInstance() {
        return new HealthMonitorChargingDialogFragment();
    }

    @OnClick(R2.id.dialog_healthmonitor_charging_close_imageview)
    void cancelButton() {
        dismiss();
        // Runs after dismiss, so the callback sees the dialog already dismissed.
        callback.onCancelClicked();
    }

    @OnClick(R2.id.dialog_healthmonitor_charging_connect_button)
    void connnectButton() {
        dismiss();
        callback.onConnectClicked();
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_healthmonitor_charging;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        // Keeps the screen awake while this dialog's view is shown.
        mainView.setKeepScreenOn(true);
    }

    /**
     * Implemented by the host that receives the two button events.
     */
    public interface Callback extends BaseCallback {

        void onConnectClicked();

        void onCancelClicked();
    }
}
