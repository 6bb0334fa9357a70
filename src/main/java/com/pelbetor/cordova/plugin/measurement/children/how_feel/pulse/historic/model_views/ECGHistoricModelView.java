/*
 * Adapts one stored ECG into a row of the history list. onCreateViewHolder inflates the row
 * layout, onBindViewHolder writes the formatted values and the date, and equals and hashCode
 * delegate to the ECG.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.historic.model_views;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.adapters.RecyclerModelViewItem;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECG;
import com.pelbetor.cordova.plugin.logic.interfaces.ImageLoader;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.historic.view_holders.ECGHistoricViewHolder;

/**
 * One stored ECG in the history: its date and its RR max, RR min, heart rate, HRV and BR. Rows
 * are equal when their ECGs are (same date), so a page that repeats an ECG adds no row.
 */
public class ECGHistoricModelView implements RecyclerModelViewItem {

    /**
     * The only state the row keeps. Binding, equality and hashing all read it.
     */
    private final ECG ecg;

    /**
     * The context and the callback are accepted but not stored. Only the ECG is kept.
     */
    public ECGHistoricModelView(Activity context, Callback callback, ECG ecg) {
        this.ecg = ecg;
    }

    @Override
    public int getViewType() {
        return R.layout.view_ecg_historic_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ECGHistoricViewHolder(parent, R.layout.view_ecg_historic_item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, TimeManager timeManager, ImageLoader imageLoader) {
        ECGHistoricViewHolder viewHolder = (ECGHistoricViewHolder) holder;
        viewHolder.setRRMax(ecg.getRRMaxFormatedValue());
        viewHolder.setRRMin(ecg.getRRMinFormatedValue());
        viewHolder.setPulse(ecg.getFormattedHeartRate());
        viewHolder.setHrv(ecg.getHrvFormatedValue());
        viewHolder.setBR(ecg.getBRFormatedValue());
        viewHolder.setDate(timeManager.toDateTimeString(ecg.getDate()));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ECGHistoricModelView)) {
            return false;
        }
        ECG that = ((ECGHistoricModelView) other).ecg;
        return ecg != null ? ecg.equals(that) : that == null;
    }

    @Override
    public int hashCode() {
        return ecg != null ? ecg.hashCode() : 0;
    }

    /**
     * What the history screen hears from a row; the rows report nothing yet.
     */
    public interface Callback {
    }
}
