/*
 * Adapts one row of weight data to the generic recycler adapter. The layout id holder_weight_item
 * serves both as the view type and as the layout of the holder it creates. onBindViewHolder copies
 * the stored callback, icon, title and value into that holder on every bind.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.home.model_views;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.adapters.RecyclerModelViewItem;
import com.pelbetor.cordova.plugin.logic.interfaces.ImageLoader;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.home.view_holders.WeightItemViewHolder;

/**
 * One body-metric row of a weight (weight, BMI, body fat rate, ...): icon, name and the value as
 * already formatted by the caller.
 */
public class WeightItemModelView implements RecyclerModelViewItem {

    private final Activity context;
    private final Callback callback;
    private final String title;
    private final String value;
    private final int icon;

    /**
     * @param callback may be null: the row has no actions
     * @param icon     drawable resource
     */
    public WeightItemModelView(Activity context, Callback callback, String title, String value, int icon) {
        this.context = context;
        this.callback = callback;
        this.title = title;
        this.value = value;
        this.icon = icon;
    }

    @Override
    public int getViewType() {
        // Using the layout id as the view type means every row of this class is recycled into the
        // same kind of holder.
        return R.layout.holder_weight_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The same layout id as getViewType, which is what lets onBindViewHolder cast the holder
        // it gets.
        return new WeightItemViewHolder(parent, R.layout.holder_weight_item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, TimeManager timeManager, ImageLoader imageLoader) {
        WeightItemViewHolder viewHolder = (WeightItemViewHolder) holder;
        // All four values are passed on every bind, a null callback included, so nothing from a
        // holder's earlier row is relied on.
        viewHolder.setListener(callback);
        viewHolder.setIcon(icon);
        viewHolder.setTitle(title);
        viewHolder.setValue(value);
    }

    /**
     * Adds nothing to the holder's callback; callers implement this type so the model view can
     * pass it straight to setListener.
     */
    public interface Callback extends WeightItemViewHolder.Callback {
    }
}
