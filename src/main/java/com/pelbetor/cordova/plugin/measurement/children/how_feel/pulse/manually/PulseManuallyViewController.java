/*
 * Takes a heart rate typed on the shared keypad and saves it as a pulse. The base class collects
 * the digits into value, showValue renders them, getRequestValues turns value into an SPO2H, and
 * the save callback resets value and goes back.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.manually;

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
 * Keypad entry of a heart rate in beats per minute, saved as a pulse (an SPO2H with no
 * saturation).
 */
public class PulseManuallyViewController extends MeasureManuallyViewController<SPO2H, MeasureManuallyViewController.Callback> {

    /**
     * Uses an empty arguments bundle, because this screen needs no input.
     */
    public static PulseManuallyViewController newInstance() {
        PulseManuallyViewController fragment = new PulseManuallyViewController();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_pulse_measure;
    }

    @Override
    protected void loadViewData() {
        // Sets the title and the prompt once the base views are loaded.
        super.loadViewData();
        setTitle(getString(R.string.pulse_body));
        setMessage(getString(R.string.pulse_enter_manually));
    }

    /**
     * Whole beats per minute: 72 shows "72".
     */
    @Override
    protected void showValue(int value) {
        setValue(value == 0 ? getString(R.string.pulse_empty) : String.valueOf(value));
    }

    @Override
    protected SPO2H getRequestValues() {
        return new SPO2H(new SPO2HDTO(0, value, new Date().getTime(), "user"));
    }

    @Override
    protected UseCaseCallbackImpl getSetLastMeasureUseCaseImpl() {
        return new SetLastPulseCallbackUseCaseImpl(this, genericErrorHandler);
    }

    private class SetLastPulseCallbackUseCaseImpl extends UseCaseCallbackImpl<SPO2H, Void, String> {

        SetLastPulseCallbackUseCaseImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
            super(context, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<Void, String>> onCreateLoader(int id, Bundle args) {
            // request holds the SPO2H built by getRequestValues. It is supplied by the base class.
            return useCaseProvider.getSetPulseUseCase(request);
        }

        @Override
        public void onSuccess(Void response) {
            super.onSuccess(response);
            hideLoading();
            // Resets the keypad value, so the next entry starts empty.
            value = 0;
            callback.measureManuallyBack();
        }

        @Override
        public void onError(String message) {
            // On error value is kept, so the typed number is still there for a retry.
            super.onError(message);
            hideLoading();
            dialogManager.hideLoadingFragment();
            dialogManager.showErrorDialog(message, "Error");
            Log.i(LOG_TAG, "SetPulseUseCase onError " + message);
        }
    }
}
