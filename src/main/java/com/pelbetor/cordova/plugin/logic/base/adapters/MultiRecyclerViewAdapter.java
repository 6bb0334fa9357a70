/*
 * Holds the rows in one list that answers positions, view types and binds. A view holder is made
 * by the first row in the list whose view type matches, so rows of one type must make
 * interchangeable holders. Binding hands each row the adapter's provider, handler, time manager
 * and image loader. Each mutator keeps RecyclerView in step with the narrowest change notice:
 * insert, range insert, removal, change, or a full refresh on clean.
 */
package com.pelbetor.cordova.plugin.logic.base.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetor.cordova.plugin.logic.interfaces.ImageLoader;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseHandler;

import java.util.ArrayList;
import java.util.List;

/** A list of rows of any kind; each row (a RecyclerModelViewItem) makes and fills its own view. */
public class MultiRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<RecyclerModelViewItem> items = new ArrayList<>();
    private final UseCaseProvider useCaseProvider;
    private final UseCaseHandler useCaseHandler;
    private final TimeManager timeManager;
    private final ImageLoader imageLoader;

    public MultiRecyclerViewAdapter(UseCaseProvider useCaseProvider, UseCaseHandler useCaseHandler, TimeManager timeManager, ImageLoader imageLoader) {
        this.useCaseProvider = useCaseProvider;
        this.useCaseHandler = useCaseHandler;
        this.timeManager = timeManager;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example: with rows [A(type 5), B(type 7), C(type 5)], a type-5 holder always comes from
        // A. The exception is thrown only when no row in the list has the requested type.
        for (RecyclerModelViewItem item : items) {
            if (item.getViewType() == viewType) {
                return item.onCreateViewHolder(parent);
            }
        }
        throw new IllegalStateException("No row of type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).onBindViewHolder(holder, useCaseProvider, useCaseHandler, timeManager, imageLoader);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void add(RecyclerModelViewItem item) {
        items.add(item);
        // Announces the new last position.
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(List<? extends RecyclerModelViewItem> newItems) {
        // The start is read before adding; an empty list of new rows announces a range of zero.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /** Removes the row equal to that one. */
    public void remove(RecyclerModelViewItem item) {
        // Uses equals, so the first equal row is the one removed; a row equal to none in the list
        // is ignored.
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public boolean contains(RecyclerModelViewItem item) {
        return items.contains(item);
    }

    /** Redraws the row equal to that one. */
    public void update(RecyclerModelViewItem item) {
        int position = items.indexOf(item);
        if (position >= 0) {
            // The given row replaces the stored one, so data carried by the new instance is what
            // gets bound.
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    public void clean() {
        items.clear();
        // A full refresh with no per-row animation.
        notifyDataSetChanged();
    }
}
