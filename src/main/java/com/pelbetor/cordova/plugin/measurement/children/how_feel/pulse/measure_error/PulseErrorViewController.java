/*
 * Shows the pulse error screen in the pulse layout with the pulse title. The message comes from
 * the base class.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.measure_error;

import android.os.Bundle;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_error.MeasureErrorViewController;

/**
 * Error screen of an ECG (pulse) measurement whose result was not valid.
 */
public class PulseErrorViewController extends MeasureErrorViewController<MeasureErrorViewController.Callback> {

    /**
     * Uses an empty arguments bundle, because the error needs no details.
     */
    public static PulseErrorViewController newInstance() {
        PulseErrorViewController fragment = new PulseErrorViewController();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_pulse_measure;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        setTitle(getString(R.string.pulse_body));
    }
}
