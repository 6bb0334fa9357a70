/*
 * Lets MultiRecyclerViewAdapter hold rows of different kinds. The adapter asks each row for its
 * type, and asks the first row of a type for any new holder of that type. It then calls the
 * five-argument bind, whose default drops the use-case objects and calls the three-argument one.
 */
package com.pelbetor.cordova.plugin.logic.base.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetor.cordova.plugin.logic.interfaces.ImageLoader;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseHandler;

/** One row of a MultiRecyclerViewAdapter: it makes its row's view holder and fills it. */
public interface RecyclerModelViewItem {

    /** The row's layout; rows of one layout share their view holders. */
    int getViewType();

    /**
     * Must build a holder that any row of the same view type can bind.
     */
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    /**
     * Rows that need no use cases implement only this one.
     */
    void onBindViewHolder(RecyclerView.ViewHolder holder, TimeManager timeManager, ImageLoader imageLoader);

    /**
     * What the list calls: a row that runs a use case of its own (e.g. a download) gets the list's
     * provider and handler; any other row is filled as above.
     */
    default void onBindViewHolder(RecyclerView.ViewHolder holder, UseCaseProvider useCaseProvider, UseCaseHandler useCaseHandler, TimeManager timeManager, ImageLoader imageLoader) {
        onBindViewHolder(holder, timeManager, imageLoader);
    }
}
