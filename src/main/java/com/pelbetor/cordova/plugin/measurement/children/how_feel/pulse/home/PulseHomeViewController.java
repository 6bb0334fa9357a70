/*
 * Home screen fragment for pulse measurement: it shows the latest stored ECG reading with its wave
 * and can start a new measurement. newInstance packs the offline flag, the take-measure flag and
 * the PULSE operative into the arguments Bundle for the MeasureHomeViewController base.
 * getLastMeasureUseCaseImpl supplies the loader callback for GetLastECGUseCase. On success that
 * callback stores the ECG and user, fills the TextViews and the wave, and calls connect once if a
 * measurement was requested. prepareView must run before setWave, because it creates the
 * ECGDrawWave that setWave draws into.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.home;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECG;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastECGUseCase;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.home.MeasureHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.TutorialDialogFactory;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.measuring.ECGMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.ECGDrawWave;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.WaveView;

import java.util.Date;
import java.util.List;

/**
 * Uses ECG as the measure type of the base class. Implementing
 * ECGMeasuringDialogViewController.Callback lets this fragment be passed to the ECG measuring
 * dialog as its listener.
 */
public class PulseHomeViewController extends MeasureHomeViewController<ECG, MeasureHomeViewController.Callback> implements ECGMeasuringDialogViewController.Callback {

    /**
     * Created in prepareView and attached to ecgWaveView. It is null until then, so calling
     * setWave earlier throws a NullPointerException.
     */
    private ECGDrawWave ecgDrawWave;

    @BindView(R.id.view_ecg_measure_rrmax)
    protected TextView rrmaxTextView;
    @BindView(R.id.view_ecg_measure_rrmin)
    protected TextView rrminTextView;
    @BindView(R.id.view_ecg_measure_pulse)
    protected TextView pulseTextView;
    @BindView(R.id.view_ecg_measure_hrv)
    protected TextView hrvTextView;
    @BindView(R.id.view_ecg_measure_br)
    protected TextView brTextView;
    @BindView(R.id.view_ecg_measure_mood)
    protected TextView moodTextView;
    @BindView(R.id.view_ecg_measure_wave_view)
    protected WaveView ecgWaveView;

    /**
     * Android needs a public no-argument constructor to recreate a Fragment. Callers should use
     * newInstance so that the arguments Bundle gets set.
     */
    public PulseHomeViewController() {
    }

    /**
     * Online variant, where offline is always false.
     */
    public static PulseHomeViewController newInstance(boolean takeMeasure) {
        return newInstance(false, takeMeasure);
    }

    /**
     * The operative is always PULSE here.
     */
    public static PulseHomeViewController newInstance(boolean offline, boolean takeMeasure) {
        PulseHomeViewController ecgHomeViewController = new PulseHomeViewController();
        Bundle args = new Bundle();
        // The keys are the inherited ARG_ constants, and a Bundle set through setArguments
        // survives fragment recreation.
        args.putBoolean(ARG_MEASURE, takeMeasure);
        args.putBoolean(ARG_OFFLINE_MODE, offline);
        args.putSerializable(ARG_OPERATIVE, OperativeType.PULSE);

        ecgHomeViewController.setArguments(args);
        return ecgHomeViewController;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_ecg_home;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_ecg_measure;
    }

    @Override
    protected void loadViewData() {
        // Calling super first lets the title and button text set here replace whatever the base
        // class set.
        super.loadViewData();
        setTitle(getString(R.string.pulse_body));
        setButtonText(getString(R.string._take_meassure));
    }

    @Override
    protected UseCaseCallbackImpl getLastMeasureUseCaseImpl() {
        // Returns a new callback on each call, tied to this fragment and the shared
        // genericErrorHandler.
        return new GetLastECGUsecaseCallbackImpl(this, genericErrorHandler);
    }

    @Override
    public void prepareView() {
        // The tutorial button is shown only when TutorialDialogFactory returns a dialog for the
        // ELECTROCARDIOGRAM operative; otherwise it is GONE.
        tutorialButton.setVisibility(TutorialDialogFactory.getDialog(OperativeType.ELECTROCARDIOGRAM, false) != null ? View.VISIBLE : View.GONE);
        ecgDrawWave = new ECGDrawWave();
        ecgWaveView.setDrawWave(ecgDrawWave);
    }

    public void setRRMax(String rrmax) {
        rrmaxTextView.setText(rrmax);
    }

    public void setRRMin(String rrmin) {
        rrminTextView.setText(rrmin);
    }

    public void setPulse(String pulse) {
        pulseTextView.setText(pulse);
    }

    public void setHRV(String hrv) {
        hrvTextView.setText(hrv);
    }

    public void setBR(String br) {
        brTextView.setText(br);
    }

    public void setMood(String mood) {
        moodTextView.setText(mood);
    }

    public void setWave(List<Float> dataList) {
        // Clearing first means a reload replaces the previous trace instead of appending to it.
        // Speed and gain are reapplied every time at 25 mm/s and 10 mm/mV, the usual ECG paper
        // scale.
        ecgDrawWave.clear();
        ecgDrawWave.setPagerSpeed(ECGDrawWave.PagerSpeed.VAL_25MM_PER_SEC);
        ecgDrawWave.setGain(ECGDrawWave.Gain.VAL_10MM_PER_MV);
        ecgDrawWave.addDataList(dataList);
    }

    /**
     * Compares the value with SPO2H.PULSE_OK. A value strictly above it gets the high message and
     * pulse_color_ko, while a value equal to or below it gets the ok message and colour.
     * getActivity() is dereferenced, so the fragment must be attached.
     */
    private void setValueDiagnostic(double value) {
        if (value > SPO2H.PULSE_OK) {
            setValueMessage(getString(R.string.measure_value_high));
            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.pulse_color_ko));
            setValueColor(getActivity().getResources().getColor(R.color.pulse_color_ko));
        } else {
            setValueMessage(getString(R.string.measure_value_ok));
            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ok));
            setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ok));
        }
    }

    /**
     * Loader callback with a Void request, GetLastECGUseCase.OkOutput on success and a String
     * error. As a non-static inner class it reads and writes the fragment's measure, user and
     * takeMeasure fields.
     */
    private class GetLastECGUsecaseCallbackImpl extends UseCaseCallbackImpl<Void, GetLastECGUseCase.OkOutput, String> {

        public GetLastECGUsecaseCallbackImpl(Fragment fragment, UseCaseCallback.ErrorHandler errorhandler) {
            super(fragment, errorhandler);
        }

        @Override
        public Loader<UseCaseResponse<GetLastECGUseCase.OkOutput, String>> onCreateLoader(int id, Bundle args) {
            // The loader comes from useCaseProvider, and the id and args parameters are not
            // consulted.
            return useCaseProvider.getGetLastECGUseCase();
        }

        @Override
        public void onSuccess(final GetLastECGUseCase.OkOutput data) {
            super.onSuccess(data);

            dialogManager.hideLoadingFragment();

            // measure and user are overwritten even when getECG() returns null. In that case the
            // block below is skipped and the views keep their previous contents.
            measure = data.getECG();
            user = data.getUser();
            if (measure != null) {
                Date date = measure.getDate();
                //Curve
                setWave(measure.getWave());
                //RRMax
                setRRMax(measure.getRRMaxFormatedValue());
                //RRMin
                setRRMin(measure.getRRMinFormatedValue());
                //Pulse
                setPulse(measure.getFormattedHeartRate());
                //HRV
                setHRV(measure.getHrvFormatedValue());
                //BR
                setBR(measure.getBRFormatedValue());
                //Mood
                setMood(measure.getFormattedMood(getActivity()));
                // daysBetween(date, now) both picks the plural form and fills its format argument.
                // For example, 1 gives the singular string showing 1, and 3 gives the plural
                // string showing 3.
                setLastMeasureDaysTextView(getResources().getQuantityString(R.plurals.temperature_last_measure_days, timeManager.daysBetween(date, new Date()), timeManager.daysBetween(date, new Date())));

                String hmm = timeManager.toString(date, TimeManager.TimeFormat.HHMM);
                String day = timeManager.toString(date, TimeManager.TimeFormat.D);
                String month = timeManager.toString(date, TimeManager.TimeFormat.MMMM);
                String year = timeManager.toString(date, TimeManager.TimeFormat.YYYY);

                // measure_last_date receives day, month and year as its three format arguments, in
                // that order.
                setLastDayValueTextView(String.format(getString(R.string.measure_last_date), day, month, year));
            }

            // This runs whether or not a stored reading existed. Resetting takeMeasure to false
            // stops a later reload from calling connect again.
            if (takeMeasure) {
                connect();
                takeMeasure = false;
            }
        }

        @Override
        public void onError(String errorMessage) {
            // Shows the message in an error dialog titled Error and logs it at info level, leaving
            // measure and the views unchanged.
            super.onError(errorMessage);

            dialogManager.showErrorDialog(errorMessage, "Error");
            Log.i(LOG_TAG, "GetLastECGUseCase onError " + errorMessage);
        }
    }
}
