/*
 * Wraps a single layout resource as a recycler item for the tutorial pager. The layout id doubles
 * as the view type, and binding is empty because the page has no data to fill.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.model_views;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetor.cordova.plugin.logic.base.adapters.RecyclerModelViewItem;
import com.pelbetor.cordova.plugin.logic.interfaces.ImageLoader;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;

/**
 * One page of a measurement tutorial: a fixed layout (picture and text) with nothing to fill. The
 * layout's root must match its parent, as the tutorial's ViewPager2 requires of its pages.
 */
public class TutorialPageModelView implements RecyclerModelViewItem {

    /**
     * This id is also the view type, so pages that use the same layout share recycled holders.
     */
    private final int layoutRes;

    public TutorialPageModelView(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public int getViewType() {
        return layoutRes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing attachToRoot false lets the adapter attach the view itself, while the root's
        // layout params are still resolved against parent. The empty anonymous subclass is needed
        // because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false)) {
        };
    }

    /**
     * There is nothing to bind, because the inflated layout is already complete.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, TimeManager timeManager, ImageLoader imageLoader) {
    }
}
