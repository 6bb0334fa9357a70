/*
 * Supplies the temperature details to the shared manual-entry screen: its layout, its title, a
 * Temperature built from the inherited integer field value, and the use-case callback that stores
 * it. onSaveClicked checks the range of a non-zero entry before deferring to super.onSaveClicked.
 * The inner callback's loader asks useCaseProvider for the set-temperature use case. On success
 * the callback clears value and goes back through callback.measureManuallyBack; on failure it
 * shows the message and the screen stays open.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.manually;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Temperature;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.manually.MeasureManuallyViewController;

import java.util.Date;

/**
 * Keypad entry of a temperature in tenths of a degree: 3, 6, 5 is 36.5 °C. Only a temperature
 * Temperature accepts (35.5 to 42.5 °C) is saved; any other gets an error dialog and stays on
 * screen.
 */
public class TemperatureManuallyViewController extends MeasureManuallyViewController<Temperature, MeasureManuallyViewController.Callback> {

    /**
     * Tag under which dialogManager shows the out-of-range error dialog.
     */
    private static final String OUT_OF_RANGE_DIALOG = "out_of_range_dialog";

    public static TemperatureManuallyViewController newInstance() {
        TemperatureManuallyViewController fragment = new TemperatureManuallyViewController();
        // An empty Bundle makes getArguments non-null for this fragment even though it carries no
        // arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_temperature_measure;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        setTitle(getString(R.string.temperature));
    }

    @Override
    public void onSaveClicked() {
        // A value of 0 skips the check and goes straight to super. Any other value builds a
        // throwaway Temperature only to ask isRightValue. Example: 365 becomes 36.5 and goes on to
        // save if Temperature accepts it; 300 becomes 30.0, and if it is rejected, the dialog is
        // shown and nothing is saved.
        if (value != 0 && !getRequestValues().isRightValue()) {
            dialogManager.showErrorDialog(getString(R.string.measure_value_out_of_range), OUT_OF_RANGE_DIALOG);
            return;
        }
        super.onSaveClicked();
    }

    @Override
    protected Temperature getRequestValues() {
        // Dividing by 10.0 keeps the tenth: 365 gives 36.5, whereas integer division would give
        // 36. The timestamp is the current time in ms, taken anew on every call.
        return new Temperature(value / 10.0, new Date().getTime());
    }

    @Override
    protected UseCaseCallbackImpl getSetLastMeasureUseCaseImpl() {
        // The callback is bound to this fragment and to the inherited genericErrorHandler.
        return new SetLastTemperatureCallbackUseCaseImpl(this, genericErrorHandler);
    }

    private class SetLastTemperatureCallbackUseCaseImpl extends UseCaseCallbackImpl<Temperature, Void, String> {

        SetLastTemperatureCallbackUseCaseImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
            super(context, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<Void, String>> onCreateLoader(int id, Bundle args) {
            // The loader that runs the save is built from useCaseProvider for the current request.
            return useCaseProvider.getSetTemperatureUseCase(request);
        }

        @Override
        public void onSuccess(Void response) {
            super.onSuccess(response);
            hideLoading();
            // The entry is reset to 0 before going back, so the value just saved is not kept in
            // the field.
            value = 0;
            callback.measureManuallyBack();
        }

        @Override
        public void onError(String message) {
            super.onError(message);
            hideLoading();
            // Both the screen's own loading state and the dialog manager's loading fragment are
            // hidden before the error dialog, which uses the tag "Error".
            dialogManager.hideLoadingFragment();
            dialogManager.showErrorDialog(message, "Error");
            Log.i(LOG_TAG, "SetTemperatureUseCase onError " + message);
        }
    }
}
