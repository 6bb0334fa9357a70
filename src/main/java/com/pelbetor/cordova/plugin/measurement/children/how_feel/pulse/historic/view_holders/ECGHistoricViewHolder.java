/*
 * Row view holder for one historic ECG entry. The constructor passes parent and layoutId to
 * BaseViewHolder, and ButterKnife's @BindView fills the six TextViews. The adapter then pushes
 * preformatted strings into them through the setters. Click handling goes through the Callback
 * interface, which adds onECGClick to the base callback contract.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.historic.view_holders;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.viewholders.BaseViewHolder;

public class ECGHistoricViewHolder extends BaseViewHolder<ECGHistoricViewHolder.Callback> {

    @BindView(R.id.view_ecg_historic_item_rrmax)
    protected TextView rrmaxTextView;
    @BindView(R.id.view_ecg_historic_item_rrmin)
    protected TextView rrminTextView;
    @BindView(R.id.view_ecg_historic_item_pulse)
    protected TextView pulseTextView;
    @BindView(R.id.view_ecg_historic_item_hrv)
    protected TextView hrvTextView;
    @BindView(R.id.view_ecg_historic_item_br)
    protected TextView brTextView;
    @BindView(R.id.view_ecg_historic_item_date)
    protected TextView dateTextView;

    public ECGHistoricViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);
    }

    /**
     * Each setter writes its text unchanged, so formatting the RR, pulse, HRV, BR and date values
     * is left to the caller.
     */
    public void setRRMax(String rrmax) {
        rrmaxTextView.setText(rrmax);
    }

    public void setRRMin(String rrmin) {
        rrminTextView.setText(rrmin);
    }

    public void setPulse(String pulse) {
        pulseTextView.setText(pulse);
    }

    public void setHrv(String hrv) {
        hrvTextView.setText(hrv);
    }

    public void setBR(String br) {
        brTextView.setText(br);
    }

    public void setDate(String date) {
        dateTextView.setText(date);
    }


    public interface Callback extends BaseViewHolder.Callback {
        void onECGClick();
    }

    /**
     * Overwrites the inherited callback field, so only the most recently set listener is kept.
     */
    public void setListener(ECGHistoricViewHolder.Callback callback) {
        this.callback = callback;
    }
}
