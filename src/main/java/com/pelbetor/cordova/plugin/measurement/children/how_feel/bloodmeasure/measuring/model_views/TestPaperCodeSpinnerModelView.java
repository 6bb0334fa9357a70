/*
 * Spinner item holding one test paper code string. getView builds the closed spinner's view and
 * getDropDownView a list row, each from its own layout, both showing the same code.
 * getTestPaperCode hands the chosen code back to whoever reads the selection.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measuring.model_views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.adapters.SpinnerModelViewItem;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.view_holder.TextSpinnerDropDownViewHolder;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.view_holder.TextSpinnerViewHolder;

/**
 * One test paper code of the blood test spinner (or its prompt), shown as its text.
 */
public class TestPaperCodeSpinnerModelView implements SpinnerModelViewItem {

    private final String testPaperCode;

    /**
     * The Activity argument is not kept; only the code is stored.
     */
    public TestPaperCodeSpinnerModelView(Activity context, String testPaperCode) {
        this.testPaperCode = testPaperCode;
    }

    public String getTestPaperCode() {
        return testPaperCode;
    }

    @Override
    public View getView(ViewGroup parent) {
        // A new holder and view are inflated on every call; no earlier view is reused.
        TextSpinnerViewHolder viewHolder = new TextSpinnerViewHolder(parent, R.layout.view_text_spinner);
        viewHolder.setName(testPaperCode);
        return viewHolder.getView();
    }

    @Override
    public View getDropDownView(ViewGroup parent) {
        TextSpinnerDropDownViewHolder viewHolder = new TextSpinnerDropDownViewHolder(parent, R.layout.view_text_spinner_dropdown);
        viewHolder.setName(testPaperCode);
        return viewHolder.getView();
    }
}
