/*
 * Keeps spinner entries in a list and notifies observers on each add. Every view request asks the
 * entry to build a view, and the convertView offered for reuse is not passed on.
 */
package com.pelbetor.cordova.plugin.logic.base.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A spinner's entries, each drawing itself (a SpinnerModelViewItem). */
public class MultiSpinnerAdapter extends BaseAdapter {

    private final List<SpinnerModelViewItem> items = new ArrayList<>();

    public MultiSpinnerAdapter(Activity activity) {
    }

    public void add(SpinnerModelViewItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SpinnerModelViewItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids follow the order of adds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner and its dropdown each use their own method of the entry.
        return items.get(position).getView(parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return items.get(position).getDropDownView(parent);
    }
}
