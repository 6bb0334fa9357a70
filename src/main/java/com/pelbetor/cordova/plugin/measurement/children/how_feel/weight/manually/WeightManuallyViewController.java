package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.manually;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Weight;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.manually.MeasureManuallyViewController;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * Keypad entry for a weight with up to one decimal digit. The integer part is kept in value and
 * the decimal digit in decimalValue.
 */
public class WeightManuallyViewController extends MeasureManuallyViewController<Weight, MeasureManuallyViewController.Callback> {

    @BindView(R2.id.key6_num)
    Button buttonView;

    protected boolean nextValue = false; // current value was reached by clicking the ','
    protected Integer decimalValue = null; // single decimal digit, null until entered

    public static WeightManuallyViewController newInstance() {
        WeightManuallyViewController fragment = new WeightManuallyViewController();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        setTitle(getString(R.string.weight_body));
        setMessage(getString(R.string.weight_enter_manually));
    }

    @Override
    protected Weight getRequestValues() {
        // A weight entered without a decimal digit is saved as .0, without storing the 0, so a
        // decimal digit typed after a failed save still counts.
        int decimal = decimalValue == null ? 0 : decimalValue; //if value entire choose the decimal value as the decimal value 0
        // The division is done in double. For example, value 72 and decimal 5 give (720 + 5) / 10
        // = 72.5. Four digits typed without a comma are tenths, as shown: 1005 is 100.5.
        return new Weight(value > 999 ? value / 10.0 : (double)((value * 10) + decimal)/10, new Date().getTime());
    }

    @Override
    protected UseCaseCallbackImpl getSetLastMeasureUseCaseImpl() {
        return new SetLastWeightCallbackUseCaseImpl(this, genericErrorHandler);
    }

    /**
     * Update value view
     *
     * @param num key number
     */
    @Override
    public void onKeyClicked(int num) {
        // A leading zero is ignored while nothing has been typed.
        if (num == 0 && value == 0) {
            return;
        }

        // In decimal mode only the first digit is kept. Further digits are ignored until the
        // decimal digit is deleted.
        if (nextValue) {
            if(decimalValue == null) {
                decimalValue = num;
            }
        } else {
            double newValue = (value * 10) + num;
            // This caps the typed digits at four. 999 followed by 5 gives 9995 (999.5), but 1000
            // followed by any digit gives 10000 or more and the key is ignored.
            if (newValue < 10000) {
                value = (int)newValue;
            }
        }

        showValue(value);
    }

    /**
     * Delete number
     */
    @Override
    public void onDeleteClicked() {
        // Delete undoes input in reverse order: first the decimal digit, then the comma, then the
        // last integer digit.
        if (nextValue && decimalValue != null) {
            decimalValue = null;
        } else if(nextValue){
            nextValue = false;
        }else {
            // Integer division drops the last digit, so 725 becomes 72.
            value = value / 10;
        }

        showValue(value);
    }

    /**
     * Switch from a value to a the decimal value
     */
    public void onNextValueClicked() {
        // The comma is accepted only after one to three integer digits.
        if (value != 0 && value < 1000) {
            nextValue = true;
            showValue(value);
        }
    }

    /**
     * Show value with format on view
     *
     * @param value value clicked by user
     */
    @Override
    protected void showValue(int value) {
        if (value == 0) {
            setValue("__,_");
        } else if (value < 1000 && decimalValue == null)
        {
            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            setValue(decimalFormat.format(value) + (nextValue ? "," : ""));
        }
        else if(value >999)
        {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            setValue(decimalFormat.format((double)value / 10));
        }
        else
        {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");

            // Shows the integer part with its decimal digit, so 72 and 5 show as 72.5.
            setValue(decimalFormat.format((double)((value * 10) + decimalValue)/10));
        }
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_weight_measure;
    }

    /**
     * Handle Listener used to switch from value to decimal number
     */
    @Override
    public void prepareView() {
        super.prepareView();

        // The sixth keypad key becomes the comma key.
        buttonView.setText(",");
        buttonView.setOnClickListener(v -> onNextValueClicked());
        buttonView.setVisibility(View.VISIBLE);
    }

    /**
     * UseCaseImpl
     */
    private class SetLastWeightCallbackUseCaseImpl extends UseCaseCallbackImpl<Weight, Void, String> {

        SetLastWeightCallbackUseCaseImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
            super(context, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<Void, String>> onCreateLoader(int id, Bundle bundle) {
            return useCaseProvider.getSetWeightUseCase(request);
        }

        @Override
        public void onSuccess(Void response) {
            super.onSuccess(response);
            hideLoading();
            dialogManager.hideLoadingFragment();
            // The typed integer part is cleared before going back.
            value = 0;
            callback.measureManuallyBack();
        }

        @Override
        public void onError(String message) {
            super.onError(message);
            hideLoading();
            dialogManager.hideLoadingFragment();
            dialogManager.showErrorDialog(message, "Error");
            Log.i(LOG_TAG, "SetLastWeightUseCase onError " + message);
        }
    }
}
