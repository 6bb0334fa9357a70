/*
 * The same three failure hooks as the measurement handler, but popups use a tag the caller chooses
 * and the lost session goes to a TokenInterface. Each hook hides the loading popup first.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.error_handler;

import android.app.Activity;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.managers.DialogManager;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.videoroom.TokenInterface;

/**
 * The video room's answer to failed use cases: an error popup, or, when the session's token is
 * refused, the token delegate is told the session is lost.
 */
public class GenericViewControllerErrorHandler implements UseCaseCallback.ErrorHandler {

    /**
     * Fallback when the constructor gets a null tag, matching the measurement handler's fixed tag.
     */
    private static final String DEFAULT_DIALOG_TAG = "Error";

    private final Activity activity;
    private final TokenInterface tokenDelegate;
    private final String dialogTag;
    private final DialogManager dialogManager;

    /**
     * @param dialogTag the tag of the error popups (what their button reports); null gives "Error"
     */
    public GenericViewControllerErrorHandler(Activity activity, TokenInterface tokenDelegate, String dialogTag, DialogManager dialogManager) {
        this.activity = activity;
        this.tokenDelegate = tokenDelegate;
        // Resolved once here, so every popup from this handler carries the same tag.
        this.dialogTag = dialogTag != null ? dialogTag : DEFAULT_DIALOG_TAG;
        this.dialogManager = dialogManager;
    }

    @Override
    public void genericError() {
        dialogManager.hideLoadingFragment();
        dialogManager.showErrorDialog((CharSequence) activity.getString(R.string._error), dialogTag);
    }

    @Override
    public void networkUnavailable() {
        dialogManager.hideLoadingFragment();
        // Null message for network loss; the popup text is left to DialogManager.
        dialogManager.showErrorDialog((CharSequence) null, dialogTag);
    }

    @Override
    public void unauthorized() {
        dialogManager.hideLoadingFragment();
        // With a null delegate, the failure is only dismissed and nothing is reported.
        if (tokenDelegate != null) {
            tokenDelegate.onAuthLost();
        }
    }
}
