/*
 * Holds one row of a weight list, whose four bound views are filled one at a time through the
 * setters, while setListener stores the caller's listener in the callback field that
 * BaseViewHolder keeps.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.home.view_holders;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.viewholders.BaseViewHolder;

public class WeightItemViewHolder extends BaseViewHolder<WeightItemViewHolder.Callback> {

    /**
     * ButterKnife fills these fields from the view ids; a setter called before binding has run
     * would dereference null.
     */
    @BindView(R2.id.holder_weight_icon_imageview)
    protected ImageView iconImageView;
    @BindView(R2.id.holder_weight_name_textview)
    protected TextView titleTextView;
    @BindView(R2.id.holder_weight_value_textview)
    protected TextView valueTextView;
    @BindView(R2.id.holder_weight_relativelayout)
    protected RelativeLayout relativeLayout;

    public WeightItemViewHolder(ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);
    }

    public void setListener(Callback callback) {
        this.callback = callback;
    }

    /**
     * icon is a drawable resource id handed to setImageResource.
     */
    public void setIcon(int icon) {
        iconImageView.setImageResource(icon);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setValue(String value) {
        valueTextView.setText(value);
    }

    /**
     * The Integer is unboxed for setBackgroundColor, so a null argument throws
     * NullPointerException.
     */
    public void setBackgroundColor(Integer backgroundColor) {
        relativeLayout.setBackgroundColor(backgroundColor);
    }

    /**
     * Adds nothing to the base callback and serves only as this holder's type parameter.
     */
    public interface Callback extends BaseViewHolder.Callback {
    }
}
