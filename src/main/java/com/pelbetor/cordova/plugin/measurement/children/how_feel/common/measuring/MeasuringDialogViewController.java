/*
 * Base for dialogs shown while a health monitor measures. The host must call setDependencies
 * before the dialog resumes, since onResume, onStop and both button handlers use
 * healthMonitorManager. On each resume the dialog casts itself to MeasureListener, starts a
 * measurement unless it is a BloodListener, and shows the device serial. onStop and the cancel and
 * close buttons stop the measurement. Subclasses push readings into the optional views through the
 * null-checked setters and report failures to the callback via onMeasureError.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseDialogViewController;
import com.pelbetor.cordova.plugin.logic.customs_views.HTMLTextView;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureFailType;

public abstract class MeasuringDialogViewController<MeasureCallbackType extends HealthMonitorManager.MeasureListener, CallbackType extends MeasuringDialogViewController.Callback> extends BaseDialogViewController<CallbackType> {
    protected HealthMonitorManager healthMonitorManager;
    private int tries = 0;
    @BindView(R2.id.measuring_title_text_view)
    TextView titleTextView;
    @BindView(R2.id.measuring_battery_text_view)
    TextView batteryTextView;
    @BindView(R2.id.measuring_serial_text_view)
    TextView serialTextView;
    @BindView(R2.id.measure_value_text_view)
    TextView valueTextView;
    @BindView(R2.id.measure_value2_text_view)
    TextView value2TextView;
    @BindView(R2.id.measuring_message_textview)
    HTMLTextView messageTextView;

    /**
     * Must run before onResume, which dereferences the manager.
     */
    public void setDependencies(HealthMonitorManager healthMonitorManager) {
        this.healthMonitorManager = healthMonitorManager;
    }

    @OnClick(R2.id.measuring_cancel_button)
    void cancelButton() {
        dismiss();
        // Dismissing triggers no stop by itself here, so the measurement is stopped explicitly.
        healthMonitorManager.stopMeasure();
    }

    @OnClick(R2.id.measuring_close_button)
    void closeButton() {
        dismiss();
        healthMonitorManager.stopMeasure();
    }

    @Override
    protected void loadViewData() {
        mainView.setKeepScreenOn(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast throws ClassCastException if a subclass does not implement MeasureListener.
        HealthMonitorManager.MeasureListener measureCallback = (HealthMonitorManager.MeasureListener) this;

        // BloodListener subclasses are not started here.
        if (!(measureCallback instanceof HealthMonitorManager.BloodListener)) {
            healthMonitorManager.startMeasure(measureCallback);
        }
        // Without device info the serial is empty, so the view shows "SN: ".
        setSerial(healthMonitorManager.getDeviceInfo() != null ? healthMonitorManager.getDeviceInfo().getDeviceId() : "");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping on every onStop and starting on every onResume means returning to the dialog
        // begins a new measurement.
        healthMonitorManager.stopMeasure();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onMeasureError(MeasureFailType reason) {
        callback.onMeasureError(reason);
    }

    public void setTitle(String title) {
        // The null checks exist because these views are bound as optional and may be missing from
        // a subclass's layout.
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    public void setBattery(int battery) {
        if (batteryTextView != null) {
            // The value and a literal percent sign: 80 becomes "80 %".
            batteryTextView.setText(String.format("%s %%", battery));
        }
    }

    public void setSerial(String serial) {
        if (serialTextView != null) {
            serialTextView.setText(String.format("SN: %s", serial));
        }
    }

    public void setValue(String value) {
        if (valueTextView != null) {
            valueTextView.setText(value);
        }
    }

    public void setValueColor(int color) {
        // Requires valueTextView to be present, unlike the other setters.
        valueTextView.setTextColor(color);
    }

    public void setValue2(String value) {
        if (value2TextView != null) {
            value2TextView.setText(value);
        }
    }

    public void setMessage(String message) {
        if (messageTextView != null) {
            messageTextView.setText(message);
        }
    }

    /**
     * showProgress and hideProgress do nothing here.
     */
    public void showProgress() {
    }

    public void hideProgress() {
    }

    /**
     * Implemented by the host that handles measurement failures.
     */
    public interface Callback extends BaseCallback {

        void onMeasureError(MeasureFailType reason);
    }
}
