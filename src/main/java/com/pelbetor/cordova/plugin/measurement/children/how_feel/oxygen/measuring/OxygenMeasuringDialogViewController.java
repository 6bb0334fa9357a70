/*
 * Measuring dialog for oxygen that draws the live pulse wave and returns the final SpO2 reading.
 * As a HealthMonitorManager.SPO2HListener, it first receives wave samples. Each sample shows
 * progress and is appended to the PPGDrawWave that oxWaveView draws. It then receives one result,
 * which is converted to SPO2H, passed to the callback, and closes the dialog.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.measuring;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.SPO2HDTO;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.PPGDrawWave;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.WaveView;

public class OxygenMeasuringDialogViewController extends MeasuringDialogViewController<HealthMonitorManager.SPO2HListener, OxygenMeasuringDialogViewController.Callback> implements HealthMonitorManager.SPO2HListener {

    @BindView(R.id.oxygen_measure_wave_view)
    WaveView oxWaveView;

    /**
     * Wave data lives for as long as this dialog instance; it is cleared in loadViewData so that
     * samples from an earlier load do not remain on screen.
     */
    private PPGDrawWave oxWave = new PPGDrawWave();

    public interface Callback extends MeasuringDialogViewController.Callback{
        void onMeasureFinished(SPO2H measure);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_spo2h_measuring;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        setTitle(getString(R.string.oxygen_body));
        setMessage(getString(R.string.oxygen_measuring_message));
        oxWave.clear();
        oxWaveView.setDrawWave(oxWave);
    }

    @Override
    public void onMeasureResult(SPO2HDTO value) {
        SPO2H measure = SPO2H.createFromDTO(value);
        // The callback gets the reading before dismiss closes the dialog.
        callback.onMeasureFinished(measure);
        dismiss();
    }
    @Override
    public void onMeasureWave(int value) {
        showProgress();
        oxWave.addData(value);
    }
}
