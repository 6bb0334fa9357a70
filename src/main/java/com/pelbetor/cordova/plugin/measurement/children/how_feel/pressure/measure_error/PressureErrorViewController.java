/*
 * Shows the failed pressure measurement screen with a message chosen from the cuff's fail type.
 * The type is passed as a serializable argument by the factory and read back in loadViewData.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.measure_error;

import android.os.Bundle;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.PressureFailType;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_error.MeasureErrorViewController;

/**
 * Error screen of a failed blood pressure measurement. The message says why when the cuff
 * reported it (air leak, movement); a null type (a reading out of range) gets the generic message.
 */
public class PressureErrorViewController extends MeasureErrorViewController<MeasureErrorViewController.Callback> {

    /**
     * Arguments key for the fail type, read only by loadViewData.
     */
    private static final String ARG_FAIL_TYPE = "arg_fail_type";

    public static PressureErrorViewController newInstance(PressureFailType type) {
        PressureErrorViewController fragment = new PressureErrorViewController();
        Bundle args = new Bundle();
        // A null type is stored as it is and leads to the generic message.
        args.putSerializable(ARG_FAIL_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_pressure_measure;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        setTitle(getString(R.string.pressure_body));

        // Guards against missing arguments, so the type is null in that case too.
        PressureFailType type = getArguments() != null ? (PressureFailType) getArguments().getSerializable(ARG_FAIL_TYPE) : null;
        // equals is called on the constant, so a null type compares as false instead of throwing.
        // Any type other than these two gets the generic message.
        if (PressureFailType.AIR_LEAK.equals(type)) {
            setErrorMessage(getString(R.string.pressure_error_air_leak));
        } else if (PressureFailType.KEEP_QUIET.equals(type)) {
            setErrorMessage(getString(R.string.pressure_error_keep_quiet));
        } else {
            setErrorMessage(getString(R.string.meassure_error_message));
        }
    }
}
