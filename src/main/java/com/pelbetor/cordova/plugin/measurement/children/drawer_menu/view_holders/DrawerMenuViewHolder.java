/*
 * Row view holder for the drawer menu: it binds a container, an icon and a title, and exposes
 * setters that a model view calls to fill the row, plus a click listener that reports the tap
 * through its Callback.
 */
package com.pelbetor.cordova.plugin.measurement.children.drawer_menu.view_holders;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.viewholders.BaseViewHolder;

public class DrawerMenuViewHolder extends BaseViewHolder<DrawerMenuViewHolder.Callback> {

    @BindView(R2.id.view)
    protected RelativeLayout view;

    @BindView(R2.id.titleImageview)
    protected ImageView titleImageview;

    @BindView(R2.id.titleTextView)
    protected TextView titleTextView;

    public DrawerMenuViewHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    public void setListener(Callback callback) {
        // The whole row is clickable; each call replaces any earlier listener on itemView.
        itemView.setOnClickListener(v -> callback.onItemSelected());
    }

    public void setTitle(String menuTitle) {
        titleTextView.setText(menuTitle);
    }

    public void setTextColor(ColorStateList color) {
        titleTextView.setTextColor(color);
    }

    public void setBackgroundResource(int resId) {
        view.setBackgroundResource(resId);
    }

    public void setDrawableIcon(Drawable icon) {
        titleImageview.setImageDrawable(icon);
    }

    /**
     * Changes the existing layout params in place and sets them back so the new height is applied;
     * the value is taken as LayoutParams.height, which is in pixels or one of the
     * MATCH_PARENT/WRAP_CONTENT constants.
     */
    public void setHeight(Integer size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = size;
        view.setLayoutParams(params);
    }

    public interface Callback extends BaseViewHolder.Callback {
        void onItemSelected();
    }
}
