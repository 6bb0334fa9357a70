/*
 * Shows a live ECG trace while a measurement runs and hands the finished reading to the dialog's
 * callback. loadViewData creates the wave renderer, attaches it to the surface view, sets its
 * paper speed and gain, and starts the background animation. Each incoming sample calls
 * showProgress and is appended to the renderer. The final DTO is converted to an ECG, delivered
 * through onMeasureFinished, and the dialog is then dismissed. Samples can only be drawn after
 * loadViewData has run, since the renderer field stays null until then.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.measuring;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECG;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.ECGDTO;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.ECGDrawWave;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.EcgBackgroundView;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.WaveSurfaceView;

public class ECGMeasuringDialogViewController extends MeasuringDialogViewController<HealthMonitorManager.ECGListener, ECGMeasuringDialogViewController.Callback> implements HealthMonitorManager.ECGListener {


    @BindView(R2.id.fragment_ecg_measuring_wave_view)
    WaveSurfaceView ecgWaveView;
    @BindView(R2.id.fragment_ecg_measuring_background_view)
    EcgBackgroundView ecgBackgroundView;
    private ECGDrawWave ecgDrawWave;

    @Override
    protected int getContentView() {
        return R.layout.dialog_ecg_measuring;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        ecgDrawWave = new ECGDrawWave();
        ecgWaveView.setDrawWave(ecgDrawWave);
        ecgDrawWave.clear();
        ecgDrawWave.setPagerSpeed(ECGDrawWave.PagerSpeed.VAL_25MM_PER_SEC);
        ecgDrawWave.setGain(ECGDrawWave.Gain.VAL_10MM_PER_MV);
        ecgBackgroundView.play();
    }




    @Override
    public void onMeasureResult(ECGDTO ecgDto) {
        // The result is delivered before dismiss, so the callback receives it while the dialog is
        // still open.
        callback.onMeasureFinished(ECG.createFromDTO(ecgDto));
        dismiss();
    }

    @Override
    public void onMeasureWave(float wave) {
        showProgress();
        ecgDrawWave.addData(wave);
    }

    public interface Callback extends MeasuringDialogViewController.Callback {
        void onMeasureFinished(ECG ecg);
    }




}
