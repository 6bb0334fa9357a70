/*
 * Abstract drawer menu fragment that fills a RecyclerView with one DrawerMenuModelView row per
 * DrawerMenuType. onCreate builds the adapter and reads any item list passed in the fragment
 * arguments. loadViewData then builds the rows once, either from that list or from a fixed default
 * set, and hands them to the adapter that prepareView attached. A tap on a row comes back through
 * onItemSelected, which toggles the menu through the host callback and forwards the type's action
 * string; subclasses only choose the row height.
 */
package com.pelbetor.cordova.plugin.measurement.children.drawer_menu;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.base.adapters.MultiRecyclerViewAdapter;
import com.pelbetor.cordova.plugin.logic.base.adapters.RecyclerModelViewItem;
import com.pelbetor.cordova.plugin.logic.managers.LocaleManager;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.measurement.children.drawer_menu.model_views.DrawerMenuModelView;
import com.pelbetor.cordova.plugin.measurement.children.drawer_menu.types.DrawerMenuType;

import java.util.ArrayList;
import java.util.List;

public abstract class LoggedMenuViewController extends BaseViewController<LoggedMenuViewController.Callback> implements DrawerMenuModelView.Callback {

    public static final String ARG_DRAWER_ITEMS = "arg_drawer_items";
    /**
     * Rows built so far; a non-empty list marks the menu as already loaded, so loadViewData skips
     * rebuilding.
     */
    protected List<RecyclerModelViewItem> menuList = new ArrayList<>();

    @BindView(R2.id.container)
    protected View container;

    @BindView(R2.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * Created in onCreate and attached to the RecyclerView in prepareView, so it exists before the
     * view is prepared.
     */
    protected MultiRecyclerViewAdapter adapter;

    /**
     * Stays empty unless the arguments carry ARG_DRAWER_ITEMS; empty selects the built-in default
     * menu in loadViewData.
     */
    protected ArrayList<DrawerMenuType> drawerMenuItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The TimeManager gets its own LocaleManager bound to the current activity.
        adapter = new MultiRecyclerViewAdapter(useCaseProvider, useCaseHandler, new TimeManager(getActivity(), new LocaleManager(getActivity())), managersProvider.getImageManager());

        // getArguments() must be set before onCreate; the stored value is cast straight to
        // ArrayList<DrawerMenuType>, so callers must put exactly that type under the key.
        if(getArguments().containsKey(ARG_DRAWER_ITEMS)){
            drawerMenuItems = (ArrayList<DrawerMenuType>) getArguments().get(ARG_DRAWER_ITEMS);
        }
    }

    @Override
    protected void loadViewData() {
        // Reloading the view does not add the rows a second time, because setOptions appends
        // rather than replaces.
        if (menuList.isEmpty()) {
            // With no list supplied, the menu falls back to these 13 entries in this fixed order.
            if (drawerMenuItems.isEmpty()) {
                menuList.add(new DrawerMenuModelView(getActivity(), this, DrawerMenuType.MY_DATA, getMenuHeight()));
                menuList.add(new DrawerMenuModelView(getActivity(), this, DrawerMenuType.ADD_USER, getMenuHeight()));
                menuList.add(new DrawerMenuModelView(getActivity(), this, DrawerMenuType.SUBSCRIPTIONS, getMenuHeight()));
                menuList.add(new DrawerMenuModelView(getActivity(), this, DrawerMenuType.INVOICES, getMenuHeight()));
                menuList.add(new DrawerMenuModelView(getActivity(), this, DrawerMenuType.PAYMENT_METHODS, getMenuHeight()));
                menuList.add(new DrawerMenuModelView(getActivity(), this, DrawerMenuType.PRIVATE_INSURANCE, getMenuHeight()));
                menuList.add(new DrawerMenuModelView(getActivity(), this, DrawerMenuType.CHANGE_PIN, getMenuHeight()));
                menuList.add(new DrawerMenuModelView(getActivity(), this, DrawerMenuType.CUSTOMER_SUPPORT, getMenuHeight()));
                menuList.add(new DrawerMenuModelView(getActivity(), this, DrawerMenuType.GENERAL_CONDITIONS, getMenuHeight()));
                menuList.add(new DrawerMenuModelView(getActivity(), this, DrawerMenuType.PRIVACY_POLICY, getMenuHeight()));
                menuList.add(new DrawerMenuModelView(getActivity(), this, DrawerMenuType.SYSTEM_INFO, getMenuHeight()));
                menuList.add(new DrawerMenuModelView(getActivity(), this, DrawerMenuType.TUTORIAL, getMenuHeight()));
                menuList.add(new DrawerMenuModelView(getActivity(), this, DrawerMenuType.CLOSE_SESSION, getMenuHeight()));
            } else {
                // A supplied list is shown in its own order, duplicates included, one row per
                // entry.
                for (DrawerMenuType drawerMenuType : drawerMenuItems) {
                    menuList.add(new DrawerMenuModelView(getActivity(), this, drawerMenuType, getMenuHeight()));
                }
            }
            setOptions(menuList);
        }
    }

    @Override
    public void onItemSelected(DrawerMenuType drawerMenuType) {
        // The menu is toggled before the action is forwarded, so the host sees the drawer change
        // first.
        callback.onToggleMenu();
        callback.onButtonClick(drawerMenuType.getAction());
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_drawer_menu;
    }

    @Override
    public void prepareView() {
        // Row count changes never alter the RecyclerView's own size, which lets it skip relayout
        // of itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * addAll appends to whatever the adapter already holds, so each call adds rows rather than
     * replacing them.
     */
    public void setOptions(List<RecyclerModelViewItem> options) {
        adapter.addAll(options);
    }

    /**
     * Called once per row in loadViewData; the value is passed to each DrawerMenuModelView.
     */
    protected abstract Integer getMenuHeight();

    public interface Callback extends BaseCallback {
        void onToggleMenu();
        void onButtonClick(String action);
    }
}
