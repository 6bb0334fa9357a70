/*
 * Drives the blood pressure home screen: it loads the last stored reading through a loader-backed
 * use case and shows the systolic and diastolic values with high or ok colouring and the date of
 * the reading, then starts a device measurement. Before a tutorial or a measurement runs, the
 * arm-or-wrist position is taken from the stored preference or asked for with a selection dialog.
 * The dialog's callbacks record the answer and call back into the method that asked, which
 * showTutorial tracks. isMeasureWrist holds the answer for one pass only and is reset to null
 * afterwards, so a later request reads the preference again.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.home;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Pressure;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.PressureFailType;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastPressureUseCase;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.home.MeasureHomeViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.TutorialDialogFactory;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.measuring.PressureMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.measuring.PressureSelectionDialogFragment;

import java.util.Date;

public class PressureHomeViewController
	extends MeasureHomeViewController<Pressure, PressureHomeViewController.Callback>
	implements PressureMeasuringDialogViewController.Callback, PressureSelectionDialogFragment.Callback {

	/**
	 * Dialog tag matched in the generic dialog click handlers; a left click on that dialog means
	 * arm and a right click means wrist.
	 */
	private final static String IS_MEASURE_WRIST_DIALOG = "is_measure_wrist_dialog";

	/**
	 * Position for the pending tutorial or measurement: true is wrist, false is arm, null means
	 * not yet known for this pass.
	 */
	protected Boolean isMeasureWrist = null;

	/**
	 * Set when the position dialog was opened for the tutorial rather than for a measurement, so
	 * that the answer resumes the tutorial.
	 */
	private boolean showTutorial = false;

	/**
	 * The operative is fixed to PRESSURE, which later picks the tutorial dialog built by
	 * TutorialDialogFactory.
	 */
	public static PressureHomeViewController newInstance(boolean takeMeasure) {
		PressureHomeViewController pressureViewController = new PressureHomeViewController();

		Bundle args = new Bundle();
		args.putBoolean(ARG_MEASURE, takeMeasure);
		args.putSerializable(ARG_OPERATIVE, OperativeType.PRESSURE);
		pressureViewController.setArguments(args);
		return pressureViewController;
	}

	@Override
	protected int getLayoutValueId() {
		return R.layout.view_pressure_measure;
	}

	@Override
	protected void loadViewData() {
		super.loadViewData();
		setTitle(getString(R.string.pressure_body));
		setButtonText(getString(R.string._take_meassure));
		setMessage(getString(R.string.pressure_success_message));
	}

	@Override
	protected void showTutorialDialog() {
		// A position already chosen in the dialog is kept; otherwise the stored preference is
		// read, and it can itself be null when nothing was remembered.
		if (this.isMeasureWrist == null) this.isMeasureWrist = managersProvider.getSpManager().isPressureTypeBandWrist();
		if (this.isMeasureWrist == null) {
			// Flags the tutorial so that the dialog answer calls back into this method instead of
			// starting a measurement.
			this.showTutorial = true;
			showIsMeasureWristDialog();
		} else {
			measureTutorialDialogFragment = TutorialDialogFactory.getDialog(this.operative, true, isMeasureWrist);
			super.showTutorialDialog();
			// Reset so that the next request reads the preference again instead of reusing a
			// one-off choice that was not remembered.
			this.isMeasureWrist = null;
		}
	}

	@Override
	public void onTakeMeasureClicked() {
		if (this.isMeasureWrist == null) this.isMeasureWrist = managersProvider.getSpManager().isPressureTypeBandWrist();
		if (this.isMeasureWrist == null) {
			showIsMeasureWristDialog();
		} else {
			measureTutorialDialogFragment = TutorialDialogFactory.getDialog(this.operative, true, isMeasureWrist);
			// The monitor is told the position before the base class starts the measurement flow,
			// and the tutorial dialog is built for that same position.
			healthMonitorManager.setMeasurePosistion(isMeasureWrist);
			super.onTakeMeasureClicked();
			this.isMeasureWrist = null;
		}
	}

	private void showIsMeasureWristDialog() {
		dialogManager.showPopUpFragment(PressureSelectionDialogFragment.newInstance(), PressureSelectionDialogFragment.class.getSimpleName());
	}

	@Override
	protected UseCaseCallbackImpl getLastMeasureUseCaseImpl() {
		return new GetLastPressureUsecaseCallbackImpl(this, genericErrorHandler);
	}

	@Override
	public void onMeasureError(PressureFailType reason) {
		callback.onMeasureTakenError(reason);
	}



	private void setValueDiagnostic(int sistolic, int diastolic) {
		// This reads as high when either value exceeds its limit.
		if (sistolic > Pressure.SYSTOLIC_OK || diastolic > Pressure.DIASTOLIC_OK) {
			// The high branch uses the ko colours for the message and both numbers; for example, a
			// normal systolic with a diastolic above DIASTOLIC_OK still takes it.
			setValueMessage(getString(R.string.measure_value_high));
			setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.pulse_color_ko));
			setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ko));
			setValue2Color(getActivity().getResources().getColor(R.color.meassure_color_ko));
		} else {
			setValueMessage(getString(R.string.measure_value_ok));
			setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ok));
			setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ok));
			setValue2Color(getActivity().getResources().getColor(R.color.meassure_color_ok));
		}
	}



	@Override
	public void onArmClicked(boolean remember) {
		// Arm choice, persisted only when the user asked to remember it; then whichever of
		// tutorial or measurement opened the dialog is resumed, and because the position is now
		// set that call skips the dialog.
		this.isMeasureWrist = false;
		if (remember) managersProvider.getSpManager().setPressureTypeBand(this.isMeasureWrist);
		if (this.showTutorial)  {
			this.showTutorial = false;
			showTutorialDialog();
		} else onTakeMeasureClicked();
	}

	@Override
	public void onWristClicked(boolean remember) {
		// Same flow as the arm choice but for wrist; storing true lets later requests skip the
		// dialog.
		this.isMeasureWrist = true;
		if (remember) managersProvider.getSpManager().setPressureTypeBand(this.isMeasureWrist);
		if (this.showTutorial)  {
			this.showTutorial = false;
			showTutorialDialog();
		} else onTakeMeasureClicked();
	}


	@Override
	public void onGenericDialogRightClick(String tag) {
		switch (tag) {
			// This generic dialog path sets the position for the current pass only and never
			// writes the preference.
			case IS_MEASURE_WRIST_DIALOG:
				this.isMeasureWrist = true;
				if (this.showTutorial)  {
					this.showTutorial = false;
					showTutorialDialog();
				} else onTakeMeasureClicked();
				break;
			default:
				super.onGenericDialogRightClick(tag);
		}
	}

	@Override
	public void onGenericDialogLeftClick(String tag) {
		switch (tag) {
			case IS_MEASURE_WRIST_DIALOG:
				this.isMeasureWrist = false;
				if (this.showTutorial)  {
					this.showTutorial = false;
					showTutorialDialog();
				} else onTakeMeasureClicked();
				break;
			default:
				super.onGenericDialogLeftClick(tag);
		}
	}

	/**
	 * Loads the latest stored pressure and the user through a Loader, fills the screen and starts
	 * the pending device connection.
	 */
	private class GetLastPressureUsecaseCallbackImpl
		extends UseCaseCallbackImpl<Void, GetLastPressureUseCase.OkOutput, String> {

		GetLastPressureUsecaseCallbackImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
			super(context, errorHandler);
		}

		@Override
		public Loader<UseCaseResponse<GetLastPressureUseCase.OkOutput, String>> onCreateLoader(int id, Bundle args) {
			return useCaseProvider.getGetLastPressureUseCase();
		}

		@Override
		public void onSuccess(GetLastPressureUseCase.OkOutput response) {
			super.onSuccess(response);

			dialogManager.hideLoadingFragment();

			// user and measure are base-class fields, overwritten on each successful load.
			user = response.getUser();

			measure = response.getPressure();

			// With no stored reading, the empty placeholder is shown instead of numbers.
			if (measure != null) {
				Date lastMeasure = measure.getDate();

				setValue(measure.getFormattedSystolicPressure());
				setValue2TextView(measure.getFormattedDiastolicPressure());

				setValueDiagnostic(measure.getSystolicPressure(), measure.getDiastolicPressure());

				// The day count both picks the plural form and fills in the number; for example, a
				// reading from 2 days ago uses the plural form and shows 2.
				setLastMeasureDaysTextView(getResources()
					.getQuantityString(
						R.plurals.temperature_last_measure_days,
						timeManager.daysBetween(lastMeasure, new Date()),
						timeManager.daysBetween(lastMeasure, new Date())
					)
				);

				// Update last day value
				timeManager.toString(lastMeasure, TimeManager.TimeFormat.HHMM);
				// Day, month name and year fill the three placeholders of measure_last_date in
				// that order.
				String day = timeManager.toString(lastMeasure, TimeManager.TimeFormat.D);
				String month = timeManager.toString(lastMeasure, TimeManager.TimeFormat.MMMM);
				String year = timeManager.toString(lastMeasure, TimeManager.TimeFormat.YYYY);

				setLastDayValueTextView(String.format(getString(R.string.measure_last_date), day, month, year));
			} else {
				setValue(getString(R.string.pressure_empty));
			}

			// The device connection starts only after the last reading has loaded, and only when
			// the screen was created with takeMeasure true, once: later reloads do not connect.
			if (takeMeasure) {
				connect();
				takeMeasure = false;
			}
		}

		@Override
		public void onError(String message) {
			super.onError(message);
			// The failure message is shown in an error dialog and also logged.
			dialogManager.showErrorDialog(message, "Error");
			Log.i(LOG_TAG, "GetLastPressureUseCase onError " + message);
		}
	}

	/**
	 * Host callback, extended with the pressure-specific failure reason that onMeasureError
	 * forwards.
	 */
	public interface Callback extends MeasureHomeViewController.Callback {
		void onMeasureTakenError(PressureFailType reason);
	}
}
