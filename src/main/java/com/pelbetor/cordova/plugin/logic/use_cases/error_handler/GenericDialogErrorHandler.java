/*
 * Implements the three failure hooks for measurement screens. Each first hides the loading popup
 * so it does not stay over the outcome, then shows an error popup or reports the lost session.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.error_handler;

import android.app.Activity;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.managers.DialogManager;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.measurement.MeasurementInterface;

/**
 * The measurement screens' answer to failed use cases: an error popup, or, when the session's
 * token is refused, the plug-in is told the session is lost.
 */
public class GenericDialogErrorHandler implements UseCaseCallback.ErrorHandler {

    private final Activity activity;
    private final MeasurementInterface delegate;
    private final DialogManager dialogManager;

    public GenericDialogErrorHandler(Activity activity, MeasurementInterface delegate, DialogManager dialogManager) {
        this.activity = activity;
        this.delegate = delegate;
        this.dialogManager = dialogManager;
    }

    @Override
    public void genericError() {
        dialogManager.hideLoadingFragment();
        // Generic failures show the localized generic error text under the fixed tag "Error".
        dialogManager.showErrorDialog((CharSequence) activity.getString(R.string._error), "Error");
    }

    @Override
    public void networkUnavailable() {
        dialogManager.hideLoadingFragment();
        // Passes a null message; what the popup shows for null is left to DialogManager.
        dialogManager.showErrorDialog((CharSequence) null, "Error");
    }

    @Override
    public void unauthorized() {
        dialogManager.hideLoadingFragment();
        // Without a delegate, an unauthorized failure only hides the loading popup.
        if (delegate != null) {
            delegate.onAuthLost();
        }
    }
}
