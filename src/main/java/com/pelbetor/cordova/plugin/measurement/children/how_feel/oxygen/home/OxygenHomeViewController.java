/*
 * Oxygen home screen that shows the latest SpO2 reading and can start a new measurement.
 * newInstance stores two arguments: whether a measurement should start, and that the operative is
 * oxygen. The last reading is fetched through a loader. Its callback fills the value, days-since
 * and date texts and colours them ok or ko against SPO2H.OXYGEN_OK. It then connects if a
 * measurement was requested. Errors from that load go to an error dialog and the log.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.home;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastOxygenUseCase;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.home.MeasureHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.measuring.OxygenMeasuringDialogViewController;

import java.util.Date;

public class OxygenHomeViewController extends MeasureHomeViewController<SPO2H, MeasureHomeViewController.Callback> implements OxygenMeasuringDialogViewController.Callback {

    /**
     * Image beside the value, tinted ok or ko; it is only assigned in prepareView, so
     * setValueDiagnostic depends on prepareView having run.
     */
    private ImageView diagnosticImageView;

    /**
     * The navigators pass true when a measurement should be started and false for a plain home
     * screen.
     */
    public static OxygenHomeViewController newInstance(boolean takeMeasure) {
        OxygenHomeViewController fragment = new OxygenHomeViewController();
        Bundle args = new Bundle();
        args.putBoolean(ARG_MEASURE, takeMeasure);
        args.putSerializable(ARG_OPERATIVE, OperativeType.OXYGEN);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutValueId() {
        return R.layout.view_oxygen_measure;
    }

    @Override
    protected void loadViewData() {
        // super runs first, so the oxygen title, button label and message are applied after the
        // base setup.
        super.loadViewData();
        setTitle(getString(R.string.oxygen_body));
        setButtonText(getString(R.string._take_meassure));
        setMessage(getString(R.string.oxygen_success_message));
    }

    @Override
    protected UseCaseCallbackImpl getLastMeasureUseCaseImpl() {
        return new GetLastOxygenUsecaseCallbackImpl(this, genericErrorHandler);
    }


    @Override
    public void prepareView() {
        super.prepareView();
        this.diagnosticImageView = valueLayout.findViewById(R.id.measure_value_image_view);
    }

    /**
     * Values strictly below SPO2H.OXYGEN_OK get the ko message and the ko colour on message, image
     * and value; a value exactly equal to the threshold counts as ok.
     */
    private void setValueDiagnostic(double percentageValue){
        if(percentageValue<SPO2H.OXYGEN_OK){
            setValueMessage(getString(R.string.oxygen_ko_oxygen));
            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ko));
            diagnosticImageView.setColorFilter(getActivity().getResources().getColor(R.color.meassure_color_ko));
            setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ko));
        }else{
            setValueMessage(getString(R.string.oxygen_ok_oxygen));
            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ok));
            diagnosticImageView.setColorFilter(getActivity().getResources().getColor(R.color.meassure_color_ok));
            setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ok));
        }
    }

    /**
     * Loader callback typed Void, OkOutput and String: onSuccess receives the OkOutput holding the
     * reading and user, and onError receives the String message.
     */
    private class GetLastOxygenUsecaseCallbackImpl extends UseCaseCallbackImpl<Void, GetLastOxygenUseCase.OkOutput, String> {

        GetLastOxygenUsecaseCallbackImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
            super(context, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<GetLastOxygenUseCase.OkOutput, String>> onCreateLoader(int id, Bundle args) {
            // id and args are ignored; the loader is always the use case from useCaseProvider.
            return useCaseProvider.getGetLastOxygenUseCase();
        }

        @Override
        public void onSuccess(GetLastOxygenUseCase.OkOutput data) {
            super.onSuccess(data);
            // The loading dialog is hidden before the view is filled; measure and user are kept in
            // the inherited fields so other methods can use them.
            dialogManager.hideLoadingFragment();
            measure = data.getSpo2H();
            user = data.getUser();

            if (measure != null) {
                Date date = measure.getDate();
                setValue(String.format(getString(R.string.oxygen_with_simbol), measure.getFormattedSpo2h()));
                // daysBetween both picks the plural form and fills it; for a reading taken 3 days
                // ago both arguments are 3, giving the plural text for 3 days.
                setLastMeasureDaysTextView(getResources().getQuantityString(R.plurals.temperature_last_measure_days, timeManager.daysBetween(date, new Date()), timeManager.daysBetween(date, new Date())));
                setValueDiagnostic(measure.getSpo2hValue());
                timeManager.toString(date, TimeManager.TimeFormat.HHMM);
                // Day, month and year are formatted separately and passed in that order to
                // measure_last_date.
                String day = timeManager.toString(date, TimeManager.TimeFormat.D);
                String month = timeManager.toString(date, TimeManager.TimeFormat.MMMM);
                String year = timeManager.toString(date, TimeManager.TimeFormat.YYYY);
                setLastDayValueTextView(String.format(getString(R.string.measure_last_date), day, month, year));
            } else {
                // With no reading, only the empty text is shown; no diagnostic colour, days or
                // date text is set.
                setValue(getString(R.string.oxygen_empty));
            }


            // Connecting waits until the last measure has loaded and runs even when none exists,
            // but only if takeMeasure is set, and only once: the flag is cleared.
            if (takeMeasure) {
                connect();
                takeMeasure = false;
            }
        }

        @Override
        public void onError(String programaticError) {
            super.onError(programaticError);
            // The raw error string becomes the dialog message under a fixed Error title, and it is
            // also logged.
            dialogManager.showErrorDialog(programaticError, "Error");
            Log.i(LOG_TAG, "GetLastOxygenUseCase onError " + programaticError);
        }
    }
}
