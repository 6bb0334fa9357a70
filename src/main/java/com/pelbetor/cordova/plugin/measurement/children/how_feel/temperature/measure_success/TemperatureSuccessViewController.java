/*
 * Fills the shared measure-success screen for a temperature that is already measured. newInstance
 * packs the user and the measure into the arguments. loadViewData reads the inherited measure to
 * set the title, the message, the formatted value and the high or normal look.
 * getSetLastMeasureUseCaseImpl supplies the callback that saves through the set-temperature use
 * case and, on success, leaves through callback.measureSuccessBack.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.measure_success;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Temperature;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_success.MeasureSuccessViewController;

/**
 * Result screen of a temperature just taken, with its fever diagnosis; saves it when the user
 * confirms.
 */
public class TemperatureSuccessViewController extends MeasureSuccessViewController<Temperature, MeasureSuccessViewController.Callback> {

    /**
     * ARG_USER and ARG_MEASURE are inherited keys. Both objects go in as Parcelables, so they are
     * kept with the fragment's arguments when the framework recreates it.
     */
    public static TemperatureSuccessViewController newInstance(User user, Temperature measure) {
        TemperatureSuccessViewController fragment = new TemperatureSuccessViewController();
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER, user);
        args.putParcelable(ARG_MEASURE, measure);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutValueId() {
        // Same value layout as the manual temperature entry screen.
        return R.layout.view_temperature_measure;
    }

    @Override
    protected UseCaseCallbackImpl getSetLastMeasureUseCaseImpl() {
        return new SetLastTemperatureCallbackUseCaseImpl(this, genericErrorHandler);
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        setTitle(getString(R.string.temperature));
        setMessage(getString(R.string.temperature_success_message));
        // String.format fills the temperature_with_simbol pattern with the text from
        // getFormattedTemperature. The diagnosis below uses the raw double instead, so rounding in
        // the text does not change the verdict.
        setValue(String.format(getString(R.string.temperature_with_simbol), measure.getFormattedTemperature()));
        setValueDiagnostic(measure.getValue());
    }

    /**
     * As on the home screen: from Temperature.TEMPERATURE_FEVER up is high.
     */
    private void setValueDiagnostic(double value) {
        // The threshold is inclusive: a value exactly equal to TEMPERATURE_FEVER counts as high.
        // Each branch sets the same four things (the message, its colour, the icon and the value
        // colour), so a change to one branch usually needs its counterpart.
        if (value >= Temperature.TEMPERATURE_FEVER) {
            setValueMessage(getString(R.string.measure_value_high));
            // Both colour lookups go through getActivity, so this method must only run while the
            // fragment is attached.
            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ko));
            diagnosticImageView.setImageResource(R.drawable.ico_termometro_alto);
            setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ko));
        } else {
            setValueMessage(getString(R.string.measure_value_ok));
            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ok));
            diagnosticImageView.setImageResource(R.drawable.ico_termometro_normal);
            setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ok));
        }
    }

    private class SetLastTemperatureCallbackUseCaseImpl extends UseCaseCallbackImpl<Temperature, Void, String> {

        SetLastTemperatureCallbackUseCaseImpl(Fragment fragment, UseCaseCallback.ErrorHandler errorHandler) {
            super(fragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<Void, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getSetTemperatureUseCase(request);
        }

        @Override
        public void onSuccess(Void data) {
            super.onSuccess(data);
            hideLoading();
            // Unlike the manual screen's callback, the success path here also hides the dialog
            // manager's loading fragment before going back.
            dialogManager.hideLoadingFragment();
            callback.measureSuccessBack();
        }

        @Override
        public void onError(String errorMessage) {
            super.onError(errorMessage);
            hideLoading();
            dialogManager.hideLoadingFragment();
            // The error dialog uses the fixed tag "Error", and the screen stays open with the
            // measure unchanged.
            dialogManager.showErrorDialog(errorMessage, "Error");
            Log.i(LOG_TAG, "SetTemperatureUseCase onError " + errorMessage);
        }
    }
}
