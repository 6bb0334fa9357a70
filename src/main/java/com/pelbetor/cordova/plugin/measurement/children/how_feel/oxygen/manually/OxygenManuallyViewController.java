/*
 * Manual SpO2 entry. The inherited field value holds the typed number, showValue renders it, and
 * onSaveClicked checks it before the parent saves it through the callback returned by
 * getSetLastMeasureUseCaseImpl. getRequestValues wraps value in a new SPO2H stamped with the
 * current time. On success, value is reset to 0 and the callback navigates back.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.manually;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.SPO2HDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.manually.MeasureManuallyViewController;

import java.util.Date;

/**
 * Keypad entry of an SpO2 saturation in whole percent. Only a saturation SPO2H accepts (70 to
 * 100 %) is saved; any other gets an error dialog and stays on screen.
 */
public class OxygenManuallyViewController extends MeasureManuallyViewController<SPO2H, MeasureManuallyViewController.Callback> {

    /**
     * This tag is passed to showErrorDialog together with the out-of-range message.
     */
    private static final String OUT_OF_RANGE_DIALOG = "out_of_range_dialog";

    public static OxygenManuallyViewController newInstance() {
        OxygenManuallyViewController fragment = new OxygenManuallyViewController();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_oxygen_measure;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        setTitle(getString(R.string.oxygen_body));
        setMessage(getString(R.string.oxygen_enter_manually));
    }

    /**
     * Whole percent: 98 shows "98 %".
     */
    @Override
    protected void showValue(int value) {
        // 0 is the empty state, so a screen with nothing typed yet shows the placeholder text.
        if (value == 0) {
            setValue(getString(R.string.oxygen_empty));
        } else {
            // The whole number is inserted as text into the percent format string.
            setValue(String.format(getString(R.string.oxygen_with_simbol), String.valueOf(value)));
        }
    }

    @Override
    public void onSaveClicked() {
        // A value of 0 skips the range check and goes straight to the parent. A value such as 50
        // fails isRightValue, so it stops here with the dialog and nothing is saved.
        if (value != 0 && !getRequestValues().isRightValue()) {
            dialogManager.showErrorDialog(getString(R.string.measure_value_out_of_range), OUT_OF_RANGE_DIALOG);
            return;
        }
        super.onSaveClicked();
    }

    @Override
    protected SPO2H getRequestValues() {
        // A new SPO2H is built on every call and stamped with the time of that call.
        return new SPO2H(new SPO2HDTO(value, 0, new Date().getTime(), "user"));
    }

    @Override
    protected UseCaseCallbackImpl getSetLastMeasureUseCaseImpl() {
        return new SetLastOxygenCallbackUseCaseImpl(this, genericErrorHandler);
    }

    private class SetLastOxygenCallbackUseCaseImpl extends UseCaseCallbackImpl<SPO2H, Void, String> {

        SetLastOxygenCallbackUseCaseImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
            super(context, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<Void, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getSetOxygenUseCase(request);
        }

        @Override
        public void onSuccess(Void response) {
            super.onSuccess(response);
            hideLoading();
            // Clearing the entry before going back makes the keypad start empty if this screen is
            // shown again.
            value = 0;
            callback.measureManuallyBack();
        }

        @Override
        public void onError(String message) {
            super.onError(message);
            hideLoading();
            // Both the fragment's own loading state and the dialog manager's loading fragment are
            // hidden before the error dialog appears.
            dialogManager.hideLoadingFragment();
            dialogManager.showErrorDialog(message, "Error");
            Log.i(LOG_TAG, "SetOxygenUseCase onError " + message);
        }
    }
}
