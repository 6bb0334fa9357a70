/*
 * Dialog that keeps the screen on and offers close, connect and OK buttons. Each button dismisses
 * the dialog before notifying the callback; close reports onCancelClicked, while connect and OK
 * both report onConnectClicked.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring;

import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseDialogViewController;

public class HealthMonitorOnDialogFragment extends BaseDialogViewController<HealthMonitorOnDialogFragment.Callback> {
    public static HealthMonitorOnDialogFragment newInstance() {
        return new HealthMonitorOnDialogFragment();
    }

    @OnClick(R2.id.dialog_healthmonitor_close_imageview)
    void cancelButton() {
        dismiss();
        callback.onCancelClicked();
    }

    @OnClick(R2.id.dialog_healthmonitor_connect_button)
    void connnectButton() {
        dismiss();
        // Same outcome as okButton below.
        callback.onConnectClicked();
    }

    @OnClick(R2.id.dialog_healthmonitor_ok_button)
    void okButton() {
        dismiss();
        // OK reports onConnectClicked, exactly like connect.
        callback.onConnectClicked();
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_healthmonitor_turn_on;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        // Keeps the screen awake while the dialog is shown.
        mainView.setKeepScreenOn(true);
    }

    /**
     * Implemented by the host that handles the dialog's choices.
     */
    public interface Callback extends BaseCallback {
        void onConnectClicked();

        void onCancelClicked();
    }
}
