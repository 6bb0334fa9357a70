/*
 * Lets the user type a blood pressure reading by hand into two fields fed by one digit stream:
 * systolic first, then diastolic. value holds the number being entered, and showValue routes it by
 * nextValue into systolic or diastolic, switching fields once systolic reaches three digits or the
 * extra button is pressed. Saving needs both numbers and sends them, stamped with the current
 * time, through a loader-backed use case; on success it clears all entry state and returns to the
 * caller.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.manually;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Pressure;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.manually.MeasureManuallyViewController;

import java.text.DecimalFormat;
import java.util.Date;

public class PressureManuallyViewController
	extends MeasureManuallyViewController<Pressure, MeasureManuallyViewController.Callback> {

	@BindView(R.id.manually_button_extra)
	View buttonView;

	/**
	 * Entry state: systolic and diastolic hold the last shown numbers, with 0 meaning empty, and
	 * nextValue is true while digits go to the diastolic field.
	 */
	int systolic = 0;
	int diastolic = 0;
	boolean nextValue = false;

	public static PressureManuallyViewController newInstance() {
		PressureManuallyViewController manuallyViewController = new PressureManuallyViewController();
		Bundle args = new Bundle();
		manuallyViewController.setArguments(args);
		return manuallyViewController;
	}

	@Override
	protected void loadViewData() {
		super.loadViewData();
		// Redraws both values after a reload during diastolic entry. nextValue is set again after
		// the systolic pass, which routes the second call to the diastolic field.
		if (nextValue) {
			nextValue = false;
			this.showValue(this.systolic);
			nextValue = true;
			this.value = this.diastolic;
			this.showValue(this.value);
		}
		setTitle(getString(R.string.pressure_body));
		setMessage(getString(R.string.pressure_enter_manually));
	}

	@Override
	public void onClearClicked() {
		// Resets all entry state so that the next digits start the systolic field again.
		this.value = 0;
		this.systolic = 0;
		this.diastolic = 0;
		this.nextValue = false;
		setValue(getString(R.string.pressure_empty));
		setValue2(getString(R.string.pressure_empty));
	}

	@Override
	public void onSaveClicked() {
		// Saving needs both values
		if (this.systolic != 0 && this.diastolic != 0) super.onSaveClicked();
	}

	@Override
	protected Pressure getRequestValues() {
		// The timestamp is taken at save time, in milliseconds, not at the time of entry.
		return new Pressure(systolic, diastolic, new Date().getTime());
	}

	@Override
	protected UseCaseCallbackImpl getSetLastMeasureUseCaseImpl() {
		return new SetLastPressureCallbackUseCaseImpl(this, genericErrorHandler);
	}

	@Override
	public void onDeleteClicked() {
		// value 0 means the diastolic field is empty, so deleting steps back to systolic and loads
		// its number into value before the base delete runs.
		if (this.value == 0) {
			this.nextValue = false;
			this.value = this.systolic;
		}
		super.onDeleteClicked();
	}

	@Override
	protected void showValue(int value) {
		// Example: typing 1, 2, 0 gives 120, which is over 99, so systolic becomes 120 and value
		// resets to 0, and the next digits start diastolic; 95 stays in systolic until the extra
		// button is pressed.
		if (!nextValue){
			this.systolic = value;
			if (value == 0) {
				// A zero value shows the empty placeholder
				setValue(getString(R.string.pressure_empty));
			} else if (value < 1000) {
				setValue(new DecimalFormat("#.#").format(value));
				if (value > 99) {nextValue = true; this.value = 0;}
			}
		}
		else {
			// Diastolic never switches fields on its own; it keeps taking digits until it is
			// cleared or saved.
			this.diastolic = value;
			if (value == 0) {
				// A zero value shows the empty placeholder
				setValue2(getString(R.string.pressure_empty));
			} else if (value < 1000) {
				setValue2(new DecimalFormat("#.#").format(value));
			}
		}
	}

	/**
	 * Bound to the extra button in prepareView; the typed systolic stays as it is and value
	 * restarts at 0 for diastolic.
	 */
	public void onNextValueClicked() {
		nextValue = true;
		value = 0;
	}

	@Override
	protected int getLayoutValueId() {
		return R.layout.view_pressure_measure;
	}

	@Override
	public void prepareView() {
		super.prepareView();
		// The extra button acts as the manual switch to the diastolic field for readings of fewer
		// than three digits.
		buttonView.setOnClickListener(view -> onNextValueClicked());
		buttonView.setVisibility(View.VISIBLE);
	}

	private class SetLastPressureCallbackUseCaseImpl
		extends UseCaseCallbackImpl<Pressure, Void, String> {

		SetLastPressureCallbackUseCaseImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
			super(context, errorHandler);
		}

		@Override
		public Loader<UseCaseResponse<Void, String>> onCreateLoader(int id, Bundle args) {
			return useCaseProvider.getSetPressureUseCase(request);
		}

		@Override
		public void onSuccess(Void response) {
			super.onSuccess(response);
			hideLoading();
			// Entry state is cleared before going back, so a reused view starts empty.
			value = 0;
			systolic = 0;
			diastolic = 0;
			nextValue = false;
			callback.measureManuallyBack();
		}

		@Override
		public void onError(String message) {
			super.onError(message);
			hideLoading();
			dialogManager.hideLoadingFragment();
			dialogManager.showErrorDialog(message, "Error");
			Log.i(LOG_TAG, "SetLastPressureUseCase onError " + message);
		}
	}
}
