/*
 * Shows the result of a finished blood measurement (glucose, cholesterol or uric acid) and saves
 * it when the user confirms. newInstance packs the measure, the user and the blood measure type
 * into the fragment arguments. initCallbacks reads the type back, and loadViewData uses it to pick
 * the title and to colour the value by its high/low diagnosis. Saving and retrying both run the
 * blood set-measure use case with the measure and that type. The inner callback closes the loading
 * dialogs and then either returns through the screen callback or shows the error.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measure_success;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureType;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.SetBloodMeasureUseCase;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_success.MeasureSuccessViewController;

public class BloodSuccessViewController extends MeasureSuccessViewController<BloodMeasure, MeasureSuccessViewController.Callback>
{
    /**
     * Key under which the blood measure type is stored as a Serializable; the measure and user use
     * the keys inherited from the superclass.
     */
    protected static final String ARG_MEASURE_TYPE = "arg_measure_type";
    
    /**
     * Read from the arguments in initCallbacks. loadViewData, onSaveMeasureClicked and
     * retryUseCase all depend on it, and a switch on a null enum throws a NullPointerException.
     */
    private BloodMeasureType bloodMeasureType;
    
    public static BloodSuccessViewController newInstance(BloodMeasureType bloodMeasureType, User activeUser, BloodMeasure measure)
    {
        BloodSuccessViewController fragment = new BloodSuccessViewController();
        
        Bundle args = new Bundle();
        args.putParcelable(ARG_MEASURE, measure);
        args.putParcelable(ARG_USER, activeUser);
        args.putSerializable(ARG_MEASURE_TYPE, bloodMeasureType);
        fragment.setArguments(args);
        
        return fragment;
    }
    
    @Override
    protected int getLayoutValueId()
    {
        return R.layout.view_blood_measure;
    }
    
    @Override
    protected UseCaseCallback[] initCallbacks()
    {
        // The type has to be restored before super.initCallbacks returns, so anything the
        // superclass triggers from there already sees it.
        bloodMeasureType = (BloodMeasureType) getArguments().getSerializable(ARG_MEASURE_TYPE);
        
        return super.initCallbacks();
    }
    
    /**
     * Supplies the callback that the superclass registers for the set-last-measure use case. Its
     * loader builds the blood-specific use case from the request.
     */
    protected UseCaseCallbackImpl getSetLastMeasureUseCaseImpl()
    {
        return new SetLastBloodMeasureCallbackUseCaseImpl(this, genericErrorHandler);
    }
    
    @Override
    public void onSaveMeasureClicked()
    {
        dialogManager.showLoadingFragment(getString(R.string.measure_saving));
        // The input pairs the measure with its type, so the same save path serves all three blood
        // kinds.
        useCaseHandler.execute(setLastMeasureUseCase.setRequestValues(new SetBloodMeasureUseCase.Input(measure, bloodMeasureType)));
    }

    @Override
    public void retryUseCase()
    {
        // Sends the same request as onSaveMeasureClicked without opening the loading fragment
        // again.
        useCaseHandler.execute(setLastMeasureUseCase.setRequestValues(new SetBloodMeasureUseCase.Input(measure, bloodMeasureType)));        
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
  
        // Any type not listed here keeps the title the superclass set.
        switch (bloodMeasureType) {
            case GLUCOSE:
                setTitle(getString(R.string.glucose));
                break;
            case CHOLESTEROL:
                setTitle(getString(R.string.cholesterol));
                break;
            case URIC_ACID:
                setTitle(getString(R.string.uric_acid));
                break;
        }

        // The message template is filled with the high and then the low formatted values. Both,
        // and the main value below, are formatted in the scale type currently set on the health
        // monitor manager.
        setMessage(String.format(getString(R.string.glucose_success_message),
                measure.getFormattedValueHigh(managersProvider.getHealthMonitorManager().getBloodMeasureScaleType()),
                measure.getFormattedValueLow(managersProvider.getHealthMonitorManager().getBloodMeasureScaleType())));
        setValue(measure.getFormattedMeassure(managersProvider.getHealthMonitorManager().getBloodMeasureScaleType()));

        setValueDiagnostic(measure);
    }
    
    /**
     * A value counts as OK only when it is neither high nor low. If both flags are set, the high
     * message wins. The two branches differ only in message and colours; the icon is the same.
     */
    private void setValueDiagnostic(BloodMeasure measure)
    {
        if (!measure.isValueHigh() && !measure.isValueLow())
        {
            setValueMessage(getString(R.string.measure_value_ok));
            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ok));
            this.diagnosticImageView.setImageResource(R.drawable.ico_glucose);
            setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ok));
        } 
        else 
        {
            if (measure.isValueHigh()) 
            {
                setValueMessage(getString(R.string.measure_value_high));
            }
            else 
            {
                setValueMessage(getString(R.string.measure_value_low));
            }
            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ko));
            this.diagnosticImageView.setImageResource(R.drawable.ico_glucose);
            setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ko));
        }
    }
    

    private class SetLastBloodMeasureCallbackUseCaseImpl extends UseCaseCallbackImpl<SetBloodMeasureUseCase.Input, Void, String>
    {
        protected SetLastBloodMeasureCallbackUseCaseImpl(Fragment context, UseCaseCallback.ErrorHandler handler)
        {
            super(context, handler);
        }

        @Override
        public Loader<UseCaseResponse<Void, String>> onCreateLoader(int id, Bundle args)
        {
            // The request set through setRequestValues becomes the use case input for the loader.
            return useCaseProvider.getSetBloodMeasureUseCase(request);
        }

        @Override
        public void onSuccess(Void aVoid)
        {
            super.onSuccess(aVoid);

            hideLoading();
            dialogManager.hideLoadingFragment();
            
            // Runs only after both loading indicators are gone, so the screen returns with no
            // dialog left open.
            callback.measureSuccessBack();
        }

        @Override
        public void onError(String error)
        {
            super.onError(error);

            hideLoading();
            dialogManager.hideLoadingFragment();
            // The error text from the use case goes straight into the dialog. The log entry below
            // is written after the dialog is shown.
            dialogManager.showErrorDialog(error, "Error");
            
            Log.i(LOG_TAG, "SetLastBloodMeasureCallbackUseCase onError " + error);
        }
    }
}
