/*
 * Shows the shared measure error screen in the blood test layout, titled with the generic blood
 * test text. Everything else comes from MeasureErrorViewController.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measure_error;

import android.os.Bundle;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_error.MeasureErrorViewController;

/**
 * Error screen of a blood test whose result was outside the test paper's range. The navigator
 * does not say which test it was, so the title names none.
 */
public class BloodErrorViewController extends MeasureErrorViewController<MeasureErrorViewController.Callback> {

    public static BloodErrorViewController newInstance() {
        BloodErrorViewController fragment = new BloodErrorViewController();
        // An empty Bundle, so getArguments never returns null for this fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutValueId() {
        return R.layout.view_blood_measure;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        setTitle(getString(R.string.blood_test));
    }
}
