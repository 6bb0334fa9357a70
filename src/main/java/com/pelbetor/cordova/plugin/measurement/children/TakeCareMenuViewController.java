/*
 * Builds a menu screen from a list of menu categories passed in its arguments, showing measurement
 * buttons two per row, and fetches the latest stored oxygen, temperature, pressure, ECG and weight
 * readings. initCallbacks reads the category list and creates one loader-backed use-case callback
 * per reading. prepareView maps categories to operative types and fills the rows, while
 * loadViewData and retryUseCase start the five callbacks. A button tap hands its operative type to
 * the host's Callback, and each success handler hides the loading dialog before passing formatted
 * values to a setter of this class.
 */
package com.pelbetor.cordova.plugin.measurement.children;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECG;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Pressure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Temperature;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Weight;
import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastECGUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastOxygenUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastPressureUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastTemperatureUseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastWeightUseCase;
import com.pelbetor.cordova.plugin.measurement.children.drawer_menu.types.HowFeelMenuType;
import com.pelbetor.cordova.plugin.videoroom.video.utils.ArrayUtils;
import com.jiangdg.usbcamera.UVCCameraHelper;

import java.util.ArrayList;
import java.util.Objects;

public class TakeCareMenuViewController
        extends BaseViewController<TakeCareMenuViewController.Callback>
{
	/**
	 * Bundle key that newInstance writes the menu list under and initCallbacks reads it back from.
	 */
	public static final String ARG_MENU_ITEMS = "arg_menu_items";

	@BindView(R.id.take_care_menu_buttons_container_menu_linear_layout)
	LinearLayout menuButtonsContainer;

	/**
	 * Starts as an empty list, so prepareView adds no buttons when the arguments hold no list;
	 * initCallbacks replaces it when the key is present.
	 */
	private ArrayList<HowFeelMenuType> menuItems = new ArrayList<>();
	private GetLastSPO2HUsecaseCallbackImpl getLastSPO2HUsecaseCallback;
	private GetLastTemperatureUsecaseCallbackImpl getLastTemperatureUsecaseCallback;
	private GetLastPressureUsecaseCallbackImpl getLastPressureUsecaseCallback;
	private GetLastECGUsecaseCallbackImpl getLastECGUsecaseCallback;
	private GetLastWeightUsecaseCallbackImpl getLastWeightUsecaseCallback;

	/**
	 * Puts the list in the fragment's arguments bundle as a Serializable, which ArrayList is, so
	 * the list can be read back from the bundle.
	 */
	public static BaseViewController newInstance(ArrayList<HowFeelMenuType> menuItems)
	{
		TakeCareMenuViewController fragment = new TakeCareMenuViewController();
		Bundle args = new Bundle();
		args.putSerializable(ARG_MENU_ITEMS, menuItems);
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public int getContentView()
	{
		return R.layout.fragment_take_care_menu;
	}

	@Override
	protected UseCaseCallback[] initCallbacks()
	{
		// The cast is unchecked; when the arguments or the key are missing, menuItems keeps its
		// empty default.
		if (getArguments() != null && getArguments().containsKey(ARG_MENU_ITEMS))
		{
			menuItems = (ArrayList<HowFeelMenuType>) getArguments().get(ARG_MENU_ITEMS);
		}
		// Each callback is bound to this fragment and shares the inherited genericErrorHandler.
		getLastSPO2HUsecaseCallback = new GetLastSPO2HUsecaseCallbackImpl(this, genericErrorHandler);
		getLastTemperatureUsecaseCallback = new GetLastTemperatureUsecaseCallbackImpl(this, genericErrorHandler);
		getLastPressureUsecaseCallback = new GetLastPressureUsecaseCallbackImpl(this, genericErrorHandler);
		getLastECGUsecaseCallback = new GetLastECGUsecaseCallbackImpl(this, genericErrorHandler);
		getLastWeightUsecaseCallback = new GetLastWeightUsecaseCallbackImpl(this, genericErrorHandler);
		// This class's five callbacks come first in the returned array, followed by whatever the
		// base class registers.
		return ArrayUtils.concat(new UseCaseCallback[]{getLastSPO2HUsecaseCallback,
				getLastTemperatureUsecaseCallback, getLastPressureUsecaseCallback,
				getLastECGUsecaseCallback, getLastWeightUsecaseCallback}, super.initCallbacks());
	}

	@Override
	public void prepareView()
	{
		// Types follow the order of menuItems, with a fixed order inside each category, and a
		// repeated category adds its types again; for example, [HEALTH_MONITOR, NUTRICENTER] gives
		// PRESSURE, OXYGEN, TEMPERATURE, PULSE, WEIGHT, which fills three rows.
		ArrayList<OperativeType> buttonsToShow = new ArrayList<>();
		for (HowFeelMenuType menuItem : menuItems)
		{
			if (menuItem.equals(HowFeelMenuType.HEALTH_MONITOR))
			{
				buttonsToShow.add(OperativeType.PRESSURE);
				buttonsToShow.add(OperativeType.OXYGEN);
				buttonsToShow.add(OperativeType.TEMPERATURE);
				buttonsToShow.add(OperativeType.PULSE);
			}
			if (menuItem.equals(HowFeelMenuType.HEALTH_MONITOR_BLOOD))
			{
				buttonsToShow.add(OperativeType.GLUCOSE);
				buttonsToShow.add(OperativeType.CHOLESTEROL);
				buttonsToShow.add(OperativeType.URIC_ACID);
			}
			if (menuItem.equals(HowFeelMenuType.STETHOSCOPE))
			{
				buttonsToShow.add(OperativeType.STETHOSCOPE);
			}
			// The otoscope button is added only when UVCCameraHelper reports a compatible USB
			// camera; otherwise the category adds nothing.
			if (menuItem.equals(HowFeelMenuType.OTOSCOPE) && UVCCameraHelper.isUSBCameraCompatible())
			{
				buttonsToShow.add(OperativeType.OTOSCOPE);
			}
			if (menuItem.equals(HowFeelMenuType.NUTRICENTER))
			{
				buttonsToShow.add(OperativeType.WEIGHT);
			}
		}
		// These hold the still-free left and right slots of the current row and are nulled as each
		// slot is used, so their state carries across loop iterations.
		View menuButton1 = null;
		View menuButton0 = null;
		ImageView image0 = null;
		TextView text0 = null;
		ImageView image1 = null;
		TextView text1 = null;
		for (OperativeType operative : buttonsToShow)
		{
			// Each inflated row holds two buttons; a new row is added once both are used
			if (menuButton1 == null)
			{
				// Inflated without a parent and then appended, so rows stack in the container in
				// the order the types are processed.
				View row = LayoutInflater.from(getActivity()).inflate(R.layout.view_take_care_menu_buttons, null);
				menuButtonsContainer.addView(row);
				menuButton0 = row.findViewById(R.id.menu_button0_menu_button_view);
				image0 = menuButton0.findViewById(R.id.menu_button0_imageview);
				text0 = menuButton0.findViewById(R.id.menu_button0_text_view);

				menuButton1 = row.findViewById(R.id.menu_button1_menu_button_view);
				image1 = menuButton1.findViewById(R.id.menu_button1_imageview);
				text1 = menuButton1.findViewById(R.id.menu_button1_text_view);
			}

			ImageView image = null;
			TextView text = null;
			View menuButton = null;
			// The left slot is used first and the right slot second; for three types, the first
			// inflates a row and takes slot 0, the second takes slot 1, and the third finds
			// menuButton1 null and inflates a new row.
			if (menuButton0 != null)
			{
				menuButton = menuButton0;
				image = image0;
				text = text0;
				menuButton0 = null;
			}
			else
			{
				menuButton = menuButton1;
				image = image1;
				text = text1;
				menuButton1 = null;
			}

			// ELECTROCARDIOGRAM and PULSE share the activity icon and the electrocardiogram label,
			// and the three blood tests share one icon. A type with no case here still uses up its
			// slot without being configured.
			switch (operative) {
				case TEMPERATURE:
					addButton(menuButton, image, text, operative, R.drawable.ico_temperatura, R.string.temperature);
					break;
				case PRESSURE:
					addButton(menuButton, image, text, operative, R.drawable.ico_tension, R.string.pressure_body);
					break;
				case OXYGEN:
					addButton(menuButton, image, text, operative, R.drawable.ico_oxigeno, R.string.oxygen_saturation);
					break;
				case ELECTROCARDIOGRAM:
				case PULSE:
					addButton(menuButton, image, text, operative, R.drawable.ico_actividad, R.string.electrocardiogram);
					break;
				case GLUCOSE:
					addButton(menuButton, image, text, operative, R.drawable.ico_blood, R.string.glucose);
					break;
				case CHOLESTEROL:
					addButton(menuButton, image, text, operative, R.drawable.ico_blood, R.string.cholesterol);
					break;
				case URIC_ACID:
					addButton(menuButton, image, text, operative, R.drawable.ico_blood, R.string.uric_acid);
					break;
				case STETHOSCOPE:
					addButton(menuButton, image, text, operative, R.drawable.ico_auscultacion, R.string.stethoscope);
					break;
				case OTOSCOPE:
					addButton(menuButton, image, text, operative, R.drawable.ico_otoscopio, R.string.otoscope);
					break;
				case WEIGHT:
					addButton(menuButton, image, text, operative, R.drawable.ico_bascula, R.string.weight);
					break;
			}
		}
	}

	/**
	 * Shows the slot, wires its click to callback.operativeSelected with this slot's type, and
	 * sets the icon and label from resource ids. requireNonNull throws a NullPointerException if
	 * the fragment is not attached to an activity.
	 */
	private void addButton(View view, ImageView icon, TextView label, OperativeType operativeType, int iconId, int labelId)
	{
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(v -> callback.operativeSelected(operativeType));
		icon.setImageDrawable(AppCompatResources.getDrawable(Objects.requireNonNull(getActivity()), iconId));
		label.setText(getString(labelId));
	}

	/**
	 * Starts all five use cases; each result is delivered to the matching callback's onSuccess
	 * below.
	 */
	@Override
	protected void loadViewData()
	{
		useCaseHandler.execute(getLastSPO2HUsecaseCallback);
		useCaseHandler.execute(getLastTemperatureUsecaseCallback);
		useCaseHandler.execute(getLastPressureUsecaseCallback);
		useCaseHandler.execute(getLastECGUsecaseCallback);
		useCaseHandler.execute(getLastWeightUsecaseCallback);
	}
	@Override
	public void retryUseCase()
	{
		// The base retry runs first, and then the five reading use cases are started again, just
		// as in loadViewData.
		super.retryUseCase();
		useCaseHandler.execute(getLastSPO2HUsecaseCallback);
		useCaseHandler.execute(getLastTemperatureUsecaseCallback);
		useCaseHandler.execute(getLastPressureUsecaseCallback);
		useCaseHandler.execute(getLastECGUsecaseCallback);
		useCaseHandler.execute(getLastWeightUsecaseCallback);
	}

	@OnClick(R.id.take_care_menu_go_back_image_view)
	void onBackButton()
	{

	}


	/**
	 * Receives the formatted heart rate from the SPO2H callback, which calls it only when the
	 * heart rate value is above zero.
	 */
	public void setHeartRate(String bpm){}

	public void setOxygen(String spo2){}

	/**
	 * Called by the temperature callback with the formatted value whenever a reading exists.
	 */
	public void setTemperature(String temperature){}

	/**
	 * Receives both formatted pressures together, systolic first and diastolic second.
	 */
	public void setPressure(String systolic, String diastolic){}

	public void setECG(String hrv){}
	public void setWeight(String weight){}

	/**
	 * Implemented by the host; operativeSelected is called from the click listeners set in
	 * addButton.
	 */
	public interface Callback extends BaseCallback
	{
		void operativeSelected(OperativeType operativeType);
		void onBackPressed(OperativeType operativeType);
	}
	/* SPO2H CALLBACK */
	private class GetLastSPO2HUsecaseCallbackImpl extends UseCaseCallbackImpl<Void, GetLastOxygenUseCase.OkOutput, String>
	{
		GetLastSPO2HUsecaseCallbackImpl(Fragment fragment, ErrorHandler errorHandler)
		{
			super(fragment, errorHandler);
		}

		/**
		 * The loader comes from useCaseProvider; loaderId and the input bundle are not used.
		 */
		@Override
		public Loader<UseCaseResponse<GetLastOxygenUseCase.OkOutput, String>> onCreateLoader(int loaderId, Bundle usecaseBundleInput)
		{
			return useCaseProvider.getGetLastOxygenUseCase();
		}

		@Override
		public void onSuccess(GetLastOxygenUseCase.OkOutput data)
		{
			// The base success handling runs before the loading dialog is hidden and the result is
			// read.
			super.onSuccess(data);

			dialogManager.hideLoadingFragment();

			SPO2H spo2H = data.getSpo2H();
			if (spo2H != null)
			{
				// Each value counts as missing when it is zero or lower, and the two checks are
				// separate; a reading with heart rate 72 and SPO2 0 updates only the heart rate.
				if (spo2H.getHeartRateValue() > 0)
					setHeartRate(spo2H.getFormattedHeartRate());

				if (spo2H.getSpo2hValue() > 0)
					setOxygen(spo2H.getFormattedSpo2h());
			}
		}
	}

	/* TEMPERATURE CALLBACK */
	private class GetLastTemperatureUsecaseCallbackImpl extends UseCaseCallbackImpl<Void, GetLastTemperatureUseCase.OkOutput, String>
	{

		GetLastTemperatureUsecaseCallbackImpl(Fragment fragment, ErrorHandler errorHandler)
		{
			super(fragment, errorHandler);
		}

		@Override
		public Loader<UseCaseResponse<GetLastTemperatureUseCase.OkOutput, String>> onCreateLoader(int loaderId, Bundle usecaseBundleInput)
		{
			return useCaseProvider.getGetLastTemperatureUseCase();
		}

		@Override
		public void onSuccess(GetLastTemperatureUseCase.OkOutput data)
		{
			super.onSuccess(data);

			dialogManager.hideLoadingFragment();

			// A null temperature means no reading is available, so the setter is skipped.
			Temperature temperature = data.getTemperature();
			if (temperature != null)
			{
				setTemperature(temperature.getFormattedTemperature());
			}
		}
	}

	/* PRESSURE CALLBACK */
	private class GetLastPressureUsecaseCallbackImpl extends UseCaseCallbackImpl<Void, GetLastPressureUseCase.OkOutput, String>
	{
		GetLastPressureUsecaseCallbackImpl(Fragment fragment, ErrorHandler errorHandler)
		{
			super(fragment, errorHandler);
		}

		@Override
		public Loader<UseCaseResponse<GetLastPressureUseCase.OkOutput, String>> onCreateLoader(int loaderId, Bundle usecaseBundleInput)
		{
			return useCaseProvider.getGetLastPressureUseCase();
		}

		@Override
		public void onSuccess(GetLastPressureUseCase.OkOutput data)
		{
			// The same order applies as in the other callbacks: base success first, then the
			// dialog is hidden.
			super.onSuccess(data);
			dialogManager.hideLoadingFragment();
			Pressure pressure = data.getPressure();

			if (pressure != null)
			{
				// Both values come from the same Pressure object, so the two setter arguments
				// always belong to one reading.
				setPressure(pressure.getFormattedSystolicPressure(), pressure.getFormattedDiastolicPressure());
			}
		}
	}

	/* ECG CALLBACK */
	private class GetLastECGUsecaseCallbackImpl extends UseCaseCallbackImpl<Void, GetLastECGUseCase.OkOutput, String>
	{
		GetLastECGUsecaseCallbackImpl(Fragment fragment, ErrorHandler errorHandler)
		{
			super(fragment, errorHandler);
		}

		@Override
		public Loader<UseCaseResponse<GetLastECGUseCase.OkOutput, String>> onCreateLoader(int loaderId, Bundle usecaseBundleInput)
		{
			return useCaseProvider.getGetLastECGUseCase();
		}

		@Override
		public void onSuccess(GetLastECGUseCase.OkOutput data)
		{
			super.onSuccess(data);

			dialogManager.hideLoadingFragment();

			ECG ecg = data.getECG();
			if (ecg != null)
			{
				// Only the formatted HRV value of the ECG is passed on.
				setECG(ecg.getHrvFormatedValue());
			}
		}
	}

	/* WEIGHT CALLBACK */
	private class GetLastWeightUsecaseCallbackImpl extends UseCaseCallbackImpl<Void, GetLastWeightUseCase.OkOutput, String>
	{
		GetLastWeightUsecaseCallbackImpl(Fragment fragment, ErrorHandler errorHandler)
		{
			super(fragment, errorHandler);
		}

		@Override
		public Loader<UseCaseResponse<GetLastWeightUseCase.OkOutput, String>> onCreateLoader(int loaderId, Bundle usecaseBundleInput)
		{
			return useCaseProvider.getGetLastWeightUseCase();
		}

		@Override
		public void onSuccess(GetLastWeightUseCase.OkOutput data)
		{
			super.onSuccess(data);
			dialogManager.hideLoadingFragment();
			// When no weight is returned, setWeight is not called and the display is left as it
			// was.
			Weight weight = data.getWeight();

			if (weight != null)
			{
				setWeight(weight.getFormattedWeight());
			}
		}
	}
}
