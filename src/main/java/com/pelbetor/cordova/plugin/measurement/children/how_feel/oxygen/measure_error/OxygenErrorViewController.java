/*
 * Supplies only the SpO2 layout and title to MeasureErrorViewController, which builds the rest of
 * the error screen.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.oxygen.measure_error;

import android.os.Bundle;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_error.MeasureErrorViewController;

/**
 * Error screen of an SpO2 measurement whose reading was out of range.
 */
public class OxygenErrorViewController extends MeasureErrorViewController<MeasureErrorViewController.Callback> {

    /**
     * An empty arguments Bundle is set so getArguments is never null.
     */
    public static OxygenErrorViewController newInstance() {
        OxygenErrorViewController fragment = new OxygenErrorViewController();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_oxygen_measure;
    }

    @Override
    protected void loadViewData() {
        // super runs first, so the parent's setup is done before the title is set.
        super.loadViewData();
        setTitle(getString(R.string.oxygen_body));
    }
}
