/*
 * A recycler item for the otoscope history list that also acts as its row holder's click listener.
 * onBindViewHolder formats the photo's date twice through TimeManager, as a day and as an hour,
 * loads the thumbnail through ImageLoader and registers itself with the holder. A zoom tap then
 * comes back through onZoomClick and reaches the outer Callback with this row's OtoscopeData.
 * equals and hashCode depend only on that data, so an adapter can match rows across reloads.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.historic.model_views;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.adapters.RecyclerModelViewItem;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.OtoscopeData;
import com.pelbetor.cordova.plugin.logic.interfaces.ImageLoader;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.historic.view_holders.OtoscopeHistoricViewHolder;

/**
 * One stored otoscope photo in the history: date, hour and thumbnail. A tap on the thumbnail asks
 * for the photo itself. Rows are equal when their photos are.
 */
public class OtoscopeHistoricModelView implements RecyclerModelViewItem, OtoscopeHistoricViewHolder.Callback {

    private final Activity context;
    /**
     * callback may be null, and in that case onZoomClick does nothing.
     */
    private final Callback callback;
    private final OtoscopeData otoscopeData;

    public OtoscopeHistoricModelView(Activity context, Callback callback, OtoscopeData otoscopeData) {
        this.context = context;
        this.callback = callback;
        this.otoscopeData = otoscopeData;
    }

    public OtoscopeData getOtoscopeData() {
        return otoscopeData;
    }

    @Override
    public int getViewType() {
        // The layout id is also the view type, so all photo rows share recycled holders.
        return R.layout.view_otoscope_historic;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OtoscopeHistoricViewHolder(parent, R.layout.view_otoscope_historic);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, TimeManager timeManager, ImageLoader imageLoader) {
        // The cast relies on every item with this view type having created its holder as an
        // OtoscopeHistoricViewHolder.
        OtoscopeHistoricViewHolder viewHolder = (OtoscopeHistoricViewHolder) holder;
        // A recycled holder may still point at the row it showed before, so resetting the listener
        // makes taps report this row's data.
        viewHolder.setListener(this);
        // The same timestamp is formatted twice, once with DDMMYYYY for the day line and once with
        // HHMM for the time.
        viewHolder.setDate(timeManager.toString(otoscopeData.getDate(), TimeManager.TimeFormat.DDMMYYYY));
        viewHolder.setHour(timeManager.toString(otoscopeData.getDate(), TimeManager.TimeFormat.HHMM));
        // A reused row drops the previous photo's thumbnail before this one arrives.
        viewHolder.getOtoscopeImageview().setImageDrawable(null);
        imageLoader.load(otoscopeData.getThumbnailUrl(), viewHolder.getOtoscopeImageview());
    }

    @Override
    public void onZoomClick() {
        // Taps are dropped when no Callback was given.
        if (callback != null) {
            callback.onDetailClicked(otoscopeData);
        }
    }

    @Override
    public void onDeleteClick() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtoscopeHistoricModelView)) {
            return false;
        }
        // The other row's private field can be read directly because both rows are the same class.
        OtoscopeData that = ((OtoscopeHistoricModelView) other).otoscopeData;
        // Two rows with null data are equal, while a null row and a non-null one are not.
        return otoscopeData != null ? otoscopeData.equals(that) : that == null;
    }

    @Override
    public int hashCode() {
        // This matches equals: equal data gives an equal hash, and null data hashes to 0.
        return otoscopeData != null ? otoscopeData.hashCode() : 0;
    }

    /**
     * Receives the OtoscopeData of the row whose thumbnail was tapped.
     */
    public interface Callback {
        void onDetailClicked(OtoscopeData otoscopeData);
    }
}
