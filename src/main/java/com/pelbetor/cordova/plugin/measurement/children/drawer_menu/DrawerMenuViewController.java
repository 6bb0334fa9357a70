/*
 * A LoggedMenuViewController whose rows all take the drawer item height from dimension resources;
 * newInstance gives it an empty argument bundle.
 */
package com.pelbetor.cordova.plugin.measurement.children.drawer_menu;

import android.os.Bundle;

import com.pelbetor.cordova.plugin.R;

/** The drawer menu of the measurement screen: the full menu, rows of a fixed height. */
public class DrawerMenuViewController extends LoggedMenuViewController {

    public static DrawerMenuViewController newInstance() {
        DrawerMenuViewController fragment = new DrawerMenuViewController();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected Integer getMenuHeight() {
        // getDimensionPixelSize returns whole pixels for the current screen density.
        return getResources().getDimensionPixelSize(R.dimen.drawer_menu_item_height);
    }
}
