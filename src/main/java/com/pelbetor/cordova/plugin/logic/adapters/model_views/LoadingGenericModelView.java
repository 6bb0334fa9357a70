/*
 * A list row that shows only a progress spinner and binds nothing. Equality is by class, so any
 * fresh instance finds the row already in the list through the adapter's equals-based remove and
 * contains.
 */
package com.pelbetor.cordova.plugin.logic.adapters.model_views;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetor.cordova.plugin.logic.base.adapters.RecyclerModelViewItem;
import com.pelbetor.cordova.plugin.logic.interfaces.ImageLoader;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;

/** The "loading more" row at the end of a list; all of them are equal, so one can be removed. */
public class LoadingGenericModelView implements RecyclerModelViewItem {

    /**
     * The hash of the class name gives one view type that every instance shares, so all of them
     * reuse the same holders. It also serves as hashCode, so equal instances hash alike.
     */
    private static final int VIEW_TYPE = LoadingGenericModelView.class.getName().hashCode();

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new ProgressBar(parent.getContext()));
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract; this row needs no
        // view lookups when bound.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, TimeManager timeManager, ImageLoader imageLoader) {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoadingGenericModelView;
    }

    @Override
    public int hashCode() {
        return VIEW_TYPE;
    }
}
