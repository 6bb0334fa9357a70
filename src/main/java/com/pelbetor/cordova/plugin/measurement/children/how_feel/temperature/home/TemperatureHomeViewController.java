/*
 * Shows the temperature home screen. It loads the user and the last stored temperature through a
 * loader-backed use case, then fills in the value, the fever diagnosis and the last-measure date,
 * and can also start a connection. newInstance stores the take-measure flag and the temperature
 * operative type under keys defined by the base class. getLastMeasureUseCaseImpl hands the base
 * class the inner callback, whose onSuccess sets the user and measure fields before it updates the
 * views. The class is also declared as the measuring dialog's Callback.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.home;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Temperature;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastTemperatureUseCase;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.home.MeasureHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.measuring.TemperatureMeasuringDialogViewController;

import java.util.Date;

public class TemperatureHomeViewController extends MeasureHomeViewController<Temperature, MeasureHomeViewController.Callback>
  implements TemperatureMeasuringDialogViewController.Callback {

  /**
   * Passing true asks the screen to call connect once the last measure has loaded successfully.
   */
  public static TemperatureHomeViewController newInstance(boolean takeMeasure) {
    TemperatureHomeViewController fragment = new TemperatureHomeViewController();

    Bundle args = new Bundle();
    args.putBoolean(ARG_MEASURE, takeMeasure);
    args.putSerializable(ARG_OPERATIVE, OperativeType.TEMPERATURE);

    fragment.setArguments(args);

    return fragment;
  }

  @Override
  protected int getLayoutValueId() {
    return R.layout.view_temperature_measure;
  }

  @Override
  protected UseCaseCallbackImpl getLastMeasureUseCaseImpl() {
    // Each call builds a new callback, and that callback's loader comes from useCaseProvider.
    return new GetLastTemperatureUsecaseCallbackImpl(this, genericErrorHandler);
  }

  @Override
  protected void loadViewData() {
    super.loadViewData();

    setTitle(getString(R.string.temperature));
    setButtonText(getString(R.string._take_meassure));
    setMessage(getString(R.string.temperature_success_message));
  }

  private void setValueDiagnostic(double value) {
    // A value equal to TEMPERATURE_FEVER already counts as high. It gets the high message, the ko
    // colour for both the message and the value, and the high thermometer icon. Anything below
    // gets the ok set.
    if (value >= Temperature.TEMPERATURE_FEVER) {
      setValueMessage(getString(R.string.measure_value_high));
      setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ko));
      diagnosticImageView.setImageResource(R.drawable.ico_termometro_alto);
      setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ko));
    } else {
      setValueMessage(getString(R.string.measure_value_ok));
      setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ok));
      diagnosticImageView.setImageResource(R.drawable.ico_termometro_normal);
      setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ok));
    }
  }

  private class GetLastTemperatureUsecaseCallbackImpl extends UseCaseCallbackImpl<Void, GetLastTemperatureUseCase.OkOutput, String> {

    GetLastTemperatureUsecaseCallbackImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
      super(context, errorHandler);
    }

    @Override
    public Loader<UseCaseResponse<GetLastTemperatureUseCase.OkOutput, String>> onCreateLoader(int id, Bundle args) {
      return useCaseProvider.getGetLastTemperatureUseCase();
    }

    @Override
    public void onSuccess(GetLastTemperatureUseCase.OkOutput response) {
      super.onSuccess(response);

      //Cerramos el dialogo de loading
      dialogManager.hideLoadingFragment();

      //Obtenemos el response
      user = response.getUser();
      // user and measure are fields, so they stay available to the screen after this callback. A
      // null measure selects the empty text below.
      measure = response.getTemperature();

      //Guardamos la fecha de la ultima medicion
      if (measure != null) {
        Date date = measure.getDate();

        //Modificamos la UI con los datos obtenidos
        setValue(String.format(getString(R.string.temperature_with_simbol), measure.getFormattedTemperature()));

        //Modificamos la UI segun el diagnostico
        setValueDiagnostic(measure.getValue());

        //Modificamos el texto con la informacion de los dias desde la ultima medicion
        setLastMeasureDaysTextView(getResources().getQuantityString(R.plurals.temperature_last_measure_days, timeManager.daysBetween(date, new Date()), timeManager.daysBetween(date, new Date())));

        //Modificamos el texto con la fecha de la ultima medicion
        String day = timeManager.toString(date, TimeManager.TimeFormat.D);
        String month = timeManager.toString(date, TimeManager.TimeFormat.MMMM);
        String year = timeManager.toString(date, TimeManager.TimeFormat.YYYY);
        setLastDayValueTextView(String.format(getString(R.string.measure_last_date), day, month, year));

      } else {
        setValue(getString(R.string.temperature_empty));
      }

      // Connecting happens only after a successful load, both with and without a stored measure.
      // On error it is never started. The flag is cleared so later reloads do not connect.
      if (takeMeasure) {
        connect();
        takeMeasure = false;
      }
    }

    @Override
    public void onError(String error) {
      super.onError(error);
      // The error dialog shows the use case's message. takeMeasure stays set, so a later
      // successful reload still connects.
      dialogManager.showErrorDialog(error, "Error");
      Log.i(LOG_TAG, "GetLastTemperatureUseCase onError " + error);
    }
  }
}
