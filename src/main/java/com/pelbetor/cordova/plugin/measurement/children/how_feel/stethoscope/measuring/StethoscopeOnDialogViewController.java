/*
 * Asks the user to turn on the stethoscope using the stethoscope turn-on layout and forwards the
 * answer to its callback. The close icon dismisses the dialog and reports a cancel. The OK and
 * connect buttons both dismiss it and report the same connect request, so the caller treats them
 * alike.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring;

import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseDialogViewController;

public class StethoscopeOnDialogViewController extends BaseDialogViewController<StethoscopeOnDialogViewController.Callback> {


    public static StethoscopeOnDialogViewController newInstance() {
        return new StethoscopeOnDialogViewController();
    }

    @OnClick(R2.id.dialog_stethome_close_imageview)
    void cancelButton() {
        dismiss();
        callback.onStethoCancelClicked();
    }

    @OnClick(R2.id.dialog_stethome_ok_button)
    void okButton() {
        dismiss();
        callback.onStethoMeConnectClicked();
    }

    @OnClick(R2.id.dialog_stethome_connect_button)
    void connnectButton() {
        dismiss();
        callback.onStethoMeConnectClicked();
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_stethoscope_turn_on;
    }


    @Override
    protected void loadViewData() {
        super.loadViewData();
        mainView.setKeepScreenOn(true);
    }

    public interface Callback extends BaseCallback {

        /**
         * User wants to cancel
         */
        void onStethoCancelClicked();

        void onStethoMeConnectClicked();
    }

}
