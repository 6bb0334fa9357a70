/*
 * Home screen for one blood test, showing the last stored measure with its diagnosis and date, and
 * starting a new measurement when asked. newInstance turns the blood measure type into an
 * operative and stores it with the takeMeasure flag in the arguments. The base class loads the
 * last measure through the use case callback built here, whose onSuccess fills the value, colours,
 * day count and date, and then connects if takeMeasure is set. onMeasureFinished stops the monitor
 * and sends the result to the success or error path of the host callback.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.home;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasureType;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Cholesterol;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Glucose;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.UricAcid;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.BloodMeasureScaleType;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastBloodMeasureUseCase;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measuring.BloodMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.home.MeasureHomeViewController;

import java.util.Date;

public class BloodMeasureHomeViewController extends MeasureHomeViewController<BloodMeasure, MeasureHomeViewController.Callback> implements BloodMeasuringDialogViewController.Callback {

    public static BloodMeasureHomeViewController newInstance(BloodMeasureType bloodMeasureType, boolean takeMeasure) {
        // GLUCOSE is the starting value, so any type outside the three cases also opens as
        // glucose.
        OperativeType operative = OperativeType.GLUCOSE;
        switch (bloodMeasureType) {
            case GLUCOSE:
                operative = OperativeType.GLUCOSE;
                break;
            case CHOLESTEROL:
                operative = OperativeType.CHOLESTEROL;
                break;
            case URIC_ACID:
                operative = OperativeType.URIC_ACID;
                break;
        }
        BloodMeasureHomeViewController bloodMeasureHomeViewController = new BloodMeasureHomeViewController();
        Bundle argsBundle = new Bundle();
        // ARG_MEASURE holds the takeMeasure flag and ARG_OPERATIVE the chosen operative for the
        // base class.
        argsBundle.putBoolean(ARG_MEASURE, takeMeasure);
        argsBundle.putSerializable(ARG_OPERATIVE, operative);
        bloodMeasureHomeViewController.setArguments(argsBundle);
        return bloodMeasureHomeViewController;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_blood_measure;
    }

    @Override
    protected UseCaseCallbackImpl getLastMeasureUseCaseImpl() {
        // The operative is mapped back to a BloodMeasureType for the request; anything other than
        // cholesterol or uric acid asks for glucose.
        GetLastBloodMeasureUsecaseCallbackImpl getLastBloodMeasureUsecaseCallbackImpl = new GetLastBloodMeasureUsecaseCallbackImpl(this, genericErrorHandler);
        if (OperativeType.CHOLESTEROL.equals(operative)) {
            getLastBloodMeasureUsecaseCallbackImpl.setRequestValues(BloodMeasureType.CHOLESTEROL);
        } else if (OperativeType.URIC_ACID.equals(operative)) {
            getLastBloodMeasureUsecaseCallbackImpl.setRequestValues(BloodMeasureType.URIC_ACID);
        } else {
            getLastBloodMeasureUsecaseCallbackImpl.setRequestValues(BloodMeasureType.GLUCOSE);
        }
        return getLastBloodMeasureUsecaseCallbackImpl;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        if (OperativeType.CHOLESTEROL.equals(operative)) {
            setTitle(getString(R.string.cholesterol));
            // The same message template is filled with the high limit and then the low limit, each
            // formatted for the monitor's current scale type.
            setMessage(String.format(getString(R.string.glucose_success_message),
                    new Cholesterol().getFormattedValueHigh(managersProvider.getHealthMonitorManager().getBloodMeasureScaleType()),
                    new Cholesterol().getFormattedValueLow(managersProvider.getHealthMonitorManager().getBloodMeasureScaleType())));
        } else if (OperativeType.URIC_ACID.equals(operative)) {
            setTitle(getString(R.string.uric_acid));
            setMessage(String.format(getString(R.string.glucose_success_message),
                    new UricAcid().getFormattedValueHigh(managersProvider.getHealthMonitorManager().getBloodMeasureScaleType()),
                    new UricAcid().getFormattedValueLow(managersProvider.getHealthMonitorManager().getBloodMeasureScaleType())));
        } else {
            setTitle(getString(R.string.glucose));
            setMessage(String.format(getString(R.string.glucose_success_message),
                    new Glucose().getFormattedValueHigh(managersProvider.getHealthMonitorManager().getBloodMeasureScaleType()),
                    new Glucose().getFormattedValueLow(managersProvider.getHealthMonitorManager().getBloodMeasureScaleType())));
        }
        // The button label is the same for all three tests.
        setButtonText(getString(R.string._take_meassure));
        // Blood tests have no manual entry (BloodMeasureNavigator.goToEnterMeasureManually is empty).
        mainView.findViewById(R.id.measure_home_manual_button).setVisibility(View.GONE);
    }

    @Override
    public void onMeasureFinished(BloodMeasure measure) {
        // The monitor is stopped before the result is routed, so no further readings arrive while
        // the next screen opens.
        healthMonitorFragmentManager.stop();
        this.measure = measure;
        // Only isRightValue decides the route; high or low values that are still valid go to the
        // success screen.
        if (measure.isRightValue()) {
            callback.onMeasureTakenSuccess(user, measure);
        } else {
            callback.onMeasureTakenError();
        }
    }

    private void setValueDiagnostic(BloodMeasure measure) {
        // High is checked first, so a measure flagged both high and low shows the high message;
        // both out-of-range cases share the KO colour.
        if (measure.isValueHigh() || measure.isValueLow()) {
            if (measure.isValueHigh()) {
                setValueMessage(getString(R.string.measure_value_high));
            } else {
                setValueMessage(getString(R.string.measure_value_low));
            }
            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ko));
            diagnosticImageView.setImageResource(R.drawable.ico_glucose);
            setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ko));
        } else {
            // In-range values get the OK message and colour; the icon is the same in every branch.
            setValueMessage(getString(R.string.measure_value_ok));
            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ok));
            diagnosticImageView.setImageResource(R.drawable.ico_glucose);
            setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ok));
        }
    }

    /**
     * Loads the last stored blood measure of the requested type and fills the home screen from it.
     */
    private class GetLastBloodMeasureUsecaseCallbackImpl extends UseCaseCallbackImpl<BloodMeasureType, GetLastBloodMeasureUseCase.OkOutput, String> {

        GetLastBloodMeasureUsecaseCallbackImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
            super(context, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<GetLastBloodMeasureUseCase.OkOutput, String>> onCreateLoader(int id, Bundle args) {
            // The loader comes from the use case provider, built with the request set in
            // getLastMeasureUseCaseImpl.
            return useCaseProvider.getGetLastBloodMeasureUseCase(request);
        }

        @Override
        public void onSuccess(GetLastBloodMeasureUseCase.OkOutput data) {
            super.onSuccess(data);
            // The loading dialog is hidden on success and the user and measure are kept in the
            // fields used later by onMeasureFinished and the success screen.
            dialogManager.hideLoadingFragment();
            user = data.getUser();
            measure = data.getBloodMeasure();
            if (measure != null) {
                Date date = measure.getDate();
                setValue(measure.getFormattedMeassure(managersProvider.getHealthMonitorManager().getBloodMeasureScaleType()));
                setValueDiagnostic(measure);
                // The same day count serves as the plural quantity and as the number in the text,
                // so a measure three days old picks the plural form for 3 and shows 3.
                setLastMeasureDaysTextView(getResources().getQuantityString(R.plurals.glucose_last_measure_days, timeManager.daysBetween(date, new Date()), timeManager.daysBetween(date, new Date())));
                String day = timeManager.toString(date, TimeManager.TimeFormat.D);
                String month = timeManager.toString(date, TimeManager.TimeFormat.MMMM);
                String year = timeManager.toString(date, TimeManager.TimeFormat.YYYY);
                // The date is shown as separate day, full month name and year parts inserted into
                // the template.
                setLastDayValueTextView(String.format(getString(R.string.measure_last_date), day, month, year));
            } else {
                // With no stored measure, the mg scale always uses the mg placeholder, even for
                // uric acid; otherwise uric acid has its own placeholder and the other tests share
                // one.
                if (BloodMeasureScaleType.MG.equals(managersProvider.getHealthMonitorManager().getBloodMeasureScaleType())) {
                    setValue(getString(R.string.blood_measure_empty_mg));
                } else if (OperativeType.URIC_ACID.equals(operative)) {
                    setValue(getString(R.string.uric_acid_measure_empty));
                } else {
                    setValue(getString(R.string.blood_measure_empty));
                }
            }
            // The connection starts only after the last measure is shown, and only when
            // takeMeasure was requested; the flag is then cleared so later reloads do not connect.
            if (takeMeasure) {
                connect();
                takeMeasure = false;
            }
        }

        @Override
        public void onError(String error) {
            super.onError(error);
            // The error text is shown in a dialog and also logged; takeMeasure is left as it was,
            // so no connection starts on error.
            dialogManager.showErrorDialog(error, "Error");
            Log.i(LOG_TAG, "GetLastBloodMeasureUsecase onError " + error);
        }
    }
}
