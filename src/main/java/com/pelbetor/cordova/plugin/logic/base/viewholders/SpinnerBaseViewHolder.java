/*
 * Spinner counterpart of BaseViewHolder: inflates a layout without attaching it, binds the
 * annotated fields to it, and hands the root back through getView for the adapter to return.
 */
package com.pelbetor.cordova.plugin.logic.base.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/** A spinner entry's view, inflated from a layout and bound with ButterKnife. */
public class SpinnerBaseViewHolder {

    protected final View itemView;

    public SpinnerBaseViewHolder(ViewGroup parent, int layoutRes) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        ButterKnife.bind(this, itemView);
    }

    public View getView() {
        return itemView;
    }
}
