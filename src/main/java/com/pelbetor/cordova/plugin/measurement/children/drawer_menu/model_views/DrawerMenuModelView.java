/*
 * Adapter item for the drawer menu RecyclerView. It reports the item layout as its view type,
 * creates a DrawerMenuViewHolder for that layout, and on bind fills the holder from its
 * DrawerMenuType and height. The holder's listener calls the callback with this item's own type,
 * so the screen learns which row was tapped without tracking adapter positions.
 */
package com.pelbetor.cordova.plugin.measurement.children.drawer_menu.model_views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.adapters.RecyclerModelViewItem;
import com.pelbetor.cordova.plugin.logic.interfaces.ImageLoader;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.measurement.children.drawer_menu.types.DrawerMenuType;
import com.pelbetor.cordova.plugin.measurement.children.drawer_menu.view_holders.DrawerMenuViewHolder;

/** One drawer menu row: its title, icon and height; a tap tells the callback which row it was. */
public class DrawerMenuModelView implements RecyclerModelViewItem {

    public interface Callback {
        void onItemSelected(DrawerMenuType drawerMenuType);
    }

    private final Context context;
    private final Callback callback;
    private final DrawerMenuType type;
    /**
     * Height handed to the holder unchanged on every bind; being boxed, it can carry null.
     */
    private final Integer height;

    public DrawerMenuModelView(Context context, Callback callback, DrawerMenuType type, Integer height) {
        this.context = context;
        this.callback = callback;
        this.type = type;
        this.height = height;
    }

    @Override
    public int getViewType() {
        // The layout id doubles as the view type, so all items with this layout share recycled
        // holders.
        return R.layout.view_drawer_menu_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DrawerMenuViewHolder(parent, R.layout.view_drawer_menu_item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, TimeManager timeManager, ImageLoader imageLoader) {
        DrawerMenuViewHolder row = (DrawerMenuViewHolder) holder;
        // Set again on every bind because a recycled holder may still hold the listener of the row
        // it showed before.
        row.setListener(() -> callback.onItemSelected(type));
        // type.getTitle is a string resource id, resolved here for the current locale.
        row.setTitle(context.getString(type.getTitle()));
        row.setTextColor(AppCompatResources.getColorStateList(context, R.color.drawer_menu_text));
        row.setBackgroundResource(R.drawable.drawer_menu_item_background);
        row.setDrawableIcon(AppCompatResources.getDrawable(context, R.drawable.ico_drawer_menu_item));
        row.setHeight(height);
    }
}
