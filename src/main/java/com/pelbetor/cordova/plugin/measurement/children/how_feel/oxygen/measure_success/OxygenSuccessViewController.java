/*
 * Shows a just-taken SpO2 reading and saves it through the set-oxygen use case. The reading and
 * its user arrive as Parcelable arguments. loadViewData fills the title, message, value and
 * diagnosis from the inherited measure, and the inner callback either returns through
 * measureSuccessBack or shows the error.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.measure_success;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_success.MeasureSuccessViewController;

/**
 * Result screen of an SpO2 reading just taken, with its diagnosis; saves it when the user
 * confirms.
 */
public class OxygenSuccessViewController extends MeasureSuccessViewController<SPO2H, MeasureSuccessViewController.Callback> {

    public static OxygenSuccessViewController newInstance(User user, SPO2H measure) {
        OxygenSuccessViewController fragment = new OxygenSuccessViewController();
        Bundle args = new Bundle();
        // Both objects are stored under the keys the parent class defines.
        args.putParcelable(ARG_USER, user);
        args.putParcelable(ARG_MEASURE, measure);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_oxygen_measure;
    }

    @Override
    protected UseCaseCallbackImpl getSetLastMeasureUseCaseImpl() {
        return new SetLastOxygenCallbackUseCaseImpl(this, genericErrorHandler);
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        setTitle(getString(R.string.oxygen_body));
        setMessage(getString(R.string.oxygen_success_message));
        // The formatted SpO2 text is filled into the percent format string.
        setValue(String.format(getString(R.string.oxygen_with_simbol), measure.getFormattedSpo2h()));
        // The raw value, not the formatted text, decides the diagnosis.
        setValueDiagnostic(measure.getSpo2hValue());
    }

    /**
     * As on the home screen: below SPO2H.OXYGEN_OK is ko.
     */
    private void setValueDiagnostic(double percentageValue) {
        // This uses the same threshold as the history chart: a reading equal to OXYGEN_OK is ok,
        // and a lower one is ko.
        int color = percentageValue < SPO2H.OXYGEN_OK ? R.color.meassure_color_ko : R.color.meassure_color_ok;
        setValueMessage(getString(percentageValue < SPO2H.OXYGEN_OK ? R.string.oxygen_ko_oxygen : R.string.oxygen_ok_oxygen));
        // One resource id is resolved to a colour for the message, the diagnostic icon tint and
        // the value.
        setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), color));
        diagnosticImageView.setColorFilter(getActivity().getResources().getColor(color));
        setValueColor(getActivity().getResources().getColor(color));
    }

    private class SetLastOxygenCallbackUseCaseImpl extends UseCaseCallbackImpl<SPO2H, Void, String> {

        SetLastOxygenCallbackUseCaseImpl(Fragment fragment, UseCaseCallback.ErrorHandler errorHandler) {
            super(fragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<Void, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getSetOxygenUseCase(request);
        }

        @Override
        public void onSuccess(Void data) {
            super.onSuccess(data);
            // Both loading indicators are hidden before leaving the screen.
            hideLoading();
            dialogManager.hideLoadingFragment();
            // The screen goes back only after the save succeeds; on error it stays and shows the
            // dialog.
            callback.measureSuccessBack();
        }

        @Override
        public void onError(String errorMessage) {
            super.onError(errorMessage);
            hideLoading();
            dialogManager.hideLoadingFragment();
            // The error message is shown to the user as well as logged.
            dialogManager.showErrorDialog(errorMessage, "Error");
            Log.i(LOG_TAG, "SetOxygenUseCase onError " + errorMessage);
        }
    }
}
