/*
 * Result screen for a newly taken ECG reading. newInstance puts the user and the ECG into the
 * arguments Bundle as Parcelables, and loadViewData renders the measure's formatted RR, pulse,
 * HRV, BR and mood values. The wave is drawn in onResume by a task posted to the main thread,
 * using the ECGDrawWave that prepareView creates. getSetLastMeasureUseCaseImpl supplies the loader
 * callback that saves the ECG through the set-ECG use case. On success it hides loading and calls
 * measureSuccessBack; on failure it shows an error dialog.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.measure_success;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECG;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_success.MeasureSuccessViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.ECGDrawWave;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.WaveView;

import java.util.List;

public class PulseSuccessViewController extends MeasureSuccessViewController<ECG, MeasureSuccessViewController.Callback> {

    private ECGDrawWave ecgDrawWave;

    /**
     * The value views use R2 ids, the form ButterKnife annotations need in library modules, while
     * the wave view below uses an R id.
     */
    @BindView(R2.id.measure_ecg_rrmax_text_view)
    protected TextView rrmaxTextView;
    @BindView(R2.id.measure_ecg_rrmin_text_view)
    protected TextView rrminTextView;
    @BindView(R2.id.measure_ecg_pulse_text_view)
    protected TextView pulseTextView;
    @BindView(R2.id.measure_ecg_hrv_text_view)
    protected TextView hrvTextView;
    @BindView(R2.id.measure_ecg_br_text_view)
    protected TextView brTextView;
    @BindView(R2.id.measure_ecg_mood_text_view)
    protected TextView moodTextView;
    @BindView(R.id.view_ecg_measure_wave_view)
    protected WaveView ecgWaveView;

    public static PulseSuccessViewController newInstance(User user, ECG measure) {
        PulseSuccessViewController ecgSuccessViewController = new PulseSuccessViewController();
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER, user);
        args.putParcelable(ARG_MEASURE, measure);
        ecgSuccessViewController.setArguments(args);
        return ecgSuccessViewController;
    }

    @Override
    protected UseCaseCallbackImpl getSetLastMeasureUseCaseImpl() {
        // Returns a new callback on each call, tied to this fragment and genericErrorHandler.
        return new SetLastECGCallbackUseCaseImpl(this, genericErrorHandler);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_ecg_sucess;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_ecg_measure;
    }

    @Override
    public void prepareView() {
        // Must run before the task posted in onResume, because that task calls setWave on
        // ecgDrawWave.
        ecgDrawWave = new ECGDrawWave();
        ecgWaveView.setDrawWave(ecgDrawWave);
    }

    @Override
    protected void loadViewData() {
        // measure is dereferenced below without a null check, so it must already be set when
        // loadViewData runs.
        super.loadViewData();
        setTitle(getString(R.string.pulse_body));
        setRRMax(measure.getRRMaxFormatedValue());
        setRRMin(measure.getRRMinFormatedValue());
        setPulse(measure.getFormattedHeartRate());
        setHRV(measure.getHrvFormatedValue());
        setBR(measure.getBRFormatedValue());
        setMood(measure.getFormattedMood(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers drawing until after onResume returns. The isAdded check skips drawing if
        // the fragment was detached before the task ran.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isAdded()) {
                setWave(measure.getWave());
            }
        });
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
        // Clearing first means a redraw on each resume replaces the trace instead of appending to
        // it. Scale is fixed at 25 mm/s and 10 mm/mV.
        ecgDrawWave.clear();
        ecgDrawWave.setPagerSpeed(ECGDrawWave.PagerSpeed.VAL_25MM_PER_SEC);
        ecgDrawWave.setGain(ECGDrawWave.Gain.VAL_10MM_PER_MV);
        ecgDrawWave.addDataList(dataList);
    }

    /**
     * Applies the same threshold rule against SPO2H.PULSE_OK as the home screen, but first hides
     * diagnosticImageView.
     */
    private void setValueDiagnostic(double value) {
        diagnosticImageView.setVisibility(View.GONE);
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
     * The request type is ECG and success carries no data. The inherited request field is what
     * getSetECGUseCase receives.
     */
    private class SetLastECGCallbackUseCaseImpl extends UseCaseCallbackImpl<ECG, Void, String> {

        SetLastECGCallbackUseCaseImpl(Fragment fragment, UseCaseCallback.ErrorHandler errorhandler) {
            super(fragment, errorhandler);
        }

        @Override
        public Loader<UseCaseResponse<Void, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getSetECGUseCase(request);
        }

        @Override
        public void onSuccess(Void data) {
            super.onSuccess(data);

            // Both hideLoading and hideLoadingFragment are called so that every loading indicator
            // is dismissed before callback.measureSuccessBack navigates away.
            hideLoading();
            dialogManager.hideLoadingFragment();
            callback.measureSuccessBack();
        }

        @Override
        public void onError(String errorMessage) {
            super.onError(errorMessage);

            hideLoading();
            dialogManager.hideLoadingFragment();
            // On failure the screen stays open, and the error is shown in a dialog titled Error
            // and logged at info level.
            dialogManager.showErrorDialog(errorMessage, "Error");
            Log.i(LOG_TAG, "SetLastECGUseCase onError " + errorMessage);
        }
    }
}
