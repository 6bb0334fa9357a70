/*
 * Base RecyclerView row that inflates its layout into the parent without attaching it. It binds
 * the annotated fields at once, so subclasses can use their views as soon as the constructor ends.
 */
package com.pelbetor.cordova.plugin.logic.base.viewholders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A list row inflated from a layout and bound with ButterKnife. */
public class BaseViewHolder<C extends BaseViewHolder.Callback> extends RecyclerView.ViewHolder {

    protected C callback;

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        // Passing the parent gives the layout its LayoutParams; false leaves attaching to
        // RecyclerView, which adds the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /** What a row tells whoever shows it. */
    public interface Callback {
    }
}
