/*
 * Runs the live temperature reading dialog. Each device result arrives in onMeasureResult and is
 * shown with its fever colouring. The dialog then either requests another reading from
 * healthMonitorManager or, once enough stable readings arrive in a row, reports the final
 * Temperature to the callback and closes. lastMeasure, stableMeasures, unstableCount and
 * min_diference persist across results and decide when the value counts as settled.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.measuring;

import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Temperature;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.TemperatureDTO;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringDialogViewController;

public class TemperatureMeasuringDialogViewController
  extends MeasuringDialogViewController<HealthMonitorManager.TemperatureListener, TemperatureMeasuringDialogViewController.Callback>
  implements HealthMonitorManager.TemperatureListener {

  @BindView(R.id.dialog_temperature_value_imageview)
  ImageView diagnosticImageView;

  Temperature lastMeasure;

  /**
   * stableMeasures is incremented before the checks, so three valid, stable results in a row
   * finish the measure on the third.
   */
  private static double MEASURES_STABLE = 3;

  /**
   * This is the tolerance handed to isStableValue. It starts at 0 and grows by 0.1 whenever
   * readings keep disagreeing, so they can still settle.
   */
  double min_diference = 0;
  int stableMeasures = 0;
  int unstableCount = 0;

  @Override
  protected int getContentView() {
    return R.layout.dialog_temperature_measuring;
  }

  @Override
  public void prepareView() {
    super.prepareView();
    setTitle(getString(R.string.temperature));
    diagnosticImageView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125, getResources().getDisplayMetrics());
  }

  @Override
  public void onMeasureResult(TemperatureDTO measure) {
    // Whether the measured value is valid and the waiting state should be shown
    boolean showWaiting = true;
    stableMeasures++;

    // Too many unstable readings in a row: relax the allowed difference
    if (unstableCount > 2) {
      unstableCount = 0;
      min_diference += 0.1;
      Log.i(LOG_TAG, "min_diference: " + min_diference);
    }

    Temperature m = Temperature.createFromDTO(measure);

    setValue(String.format(getString(R.string.temperature_with_simbol), m.getFormattedTemperature()));
    // An invalid value resets both counters and hides progress. Because stableMeasures is then 0,
    // another reading is still requested, but the waiting message and the diagnosis are skipped.
    if (!m.isRightValue()) {
      setMessage(getString(R.string.temperature_measuring_message));
      stableMeasures = 0;
      unstableCount = 0;
      hideProgress();
      showWaiting = false;
    } else if (!m.isStableValue(lastMeasure, min_diference)) {
      stableMeasures = 0;
      unstableCount++;
    }
    lastMeasure = m;


    if (stableMeasures < MEASURES_STABLE) {
      if (showWaiting) {
        setMessage(getString(R.string.temperature_waiting));
        showProgress();
        setValueDiagnostic(m.getValue());
      }
      healthMonitorManager.startMeasure(this);
    } else {
      callback.onMeasureFinished(m);
      dismiss();
    }
  }

  private void setValueDiagnostic(double value) {
    if (value >= Temperature.TEMPERATURE_FEVER) {
      diagnosticImageView.setImageResource(R.drawable.ico_termometro_alto);
      setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ko));
    } else {
      diagnosticImageView.setImageResource(R.drawable.ico_termometro_normal);
      setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ok));
    }
  }

  public interface Callback extends MeasuringDialogViewController.Callback {
    void onMeasureFinished(Temperature temperature);
  }
}
