/*
 * Shows a pressure that has just been measured, colors it by diagnosis, and saves it through a
 * loader-backed use case. The factory places the user and the measure in the arguments under the
 * base class's keys. loadViewData reads measure, and the save callback hides the loading views and
 * tells the callback to go back.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.measure_success;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Pressure;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_success.MeasureSuccessViewController;

/**
 * Result screen of a blood pressure just taken: systolic and diastolic with their diagnosis; saves
 * the measure when the user confirms.
 */
public class PressureSuccessViewController extends MeasureSuccessViewController<Pressure, MeasureSuccessViewController.Callback> {

    /**
     * Both values are parcelled into the arguments, so they survive the fragment being re-created.
     */
    public static PressureSuccessViewController newInstance(User user, Pressure measure) {
        PressureSuccessViewController fragment = new PressureSuccessViewController();
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER, user);
        args.putParcelable(ARG_MEASURE, measure);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_pressure_measure;
    }

    @Override
    protected UseCaseCallbackImpl getSetLastMeasureUseCaseImpl() {
        return new SetLastPressureCallbackUseCaseImpl(this, genericErrorHandler);
    }

    @Override
    protected void loadViewData() {
        // super runs first. The lines after it read measure, which must be set by then, or they
        // throw.
        super.loadViewData();
        setTitle(getString(R.string.pressure_body));
        setMessage(getString(R.string.pressure_success_message));
        setValue(measure.getFormattedSystolicPressure());
        setValue2(measure.getFormattedDiastolicPressure());
        // Uses the raw integers for the check, while the text above uses the formatted strings.
        setValueDiagnostic(measure.getSystolicPressure(), measure.getDiastolicPressure());
    }

    /**
     * As on the home screen: high when either value exceeds its limit.
     */
    private void setValueDiagnostic(int systolic, int diastolic) {
        if (systolic > Pressure.SYSTOLIC_OK || diastolic > Pressure.DIASTOLIC_OK) {
            setValueMessage(getString(R.string.measure_value_high));
            // The message color and the value colors are resolved through different calls, so both
            // paths need an attached activity.
            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.pulse_color_ko));
            setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ko));
            setValue2Color(getActivity().getResources().getColor(R.color.meassure_color_ko));
        } else {
            setValueMessage(getString(R.string.measure_value_ok));
            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ok));
            setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ok));
            setValue2Color(getActivity().getResources().getColor(R.color.meassure_color_ok));
        }
    }

    private class SetLastPressureCallbackUseCaseImpl extends UseCaseCallbackImpl<Pressure, Void, String> {

        SetLastPressureCallbackUseCaseImpl(Fragment fragment, UseCaseCallback.ErrorHandler errorHandler) {
            super(fragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<Void, String>> onCreateLoader(int id, Bundle args) {
            // request is the pressure to save. It is supplied by the base class.
            return useCaseProvider.getSetPressureUseCase(request);
        }

        @Override
        public void onSuccess(Void data) {
            super.onSuccess(data);
            // Both the inline loading and the loading fragment are hidden before going back, so
            // neither stays on screen afterwards.
            hideLoading();
            dialogManager.hideLoadingFragment();
            callback.measureSuccessBack();
        }

        @Override
        public void onError(String errorMessage) {
            super.onError(errorMessage);
            hideLoading();
            dialogManager.hideLoadingFragment();
            // On error the screen stays put, so the user can try saving again.
            dialogManager.showErrorDialog(errorMessage, "Error");
            Log.i(LOG_TAG, "SetLastPressureUseCase onError " + errorMessage);
        }
    }
}
