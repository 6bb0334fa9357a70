/*
 * Thirteen drawer rows, each pairing a fixed action string with the string resource id of its
 * title; the declaration order is the ordinal order.
 */
package com.pelbetor.cordova.plugin.measurement.children.drawer_menu.types;

import com.pelbetor.cordova.plugin.R;

/** The drawer menu's rows; the action is what JavaScript gets in its buttonClick event. */
public enum DrawerMenuType {

    MY_DATA("my_data", R.string.drawer_menu_my_data),
    ADD_USER("add_user", R.string.drawer_menu_add_user),
    SUBSCRIPTIONS("subscriptions", R.string.drawer_menu_subscriptions),
    INVOICES("invoices", R.string.drawer_menu_invoices),
    PAYMENT_METHODS("payment_methods", R.string.drawer_menu_payment_methods),
    PRIVATE_INSURANCE("private_insurance", R.string.drawer_menu_private_insurance),
    CHANGE_PIN("change_pin", R.string.drawer_menu_change_pin),
    CUSTOMER_SUPPORT("customer_support", R.string.drawer_menu_customer_support),
    GENERAL_CONDITIONS("general_conditions", R.string.drawer_menu_general_conditions),
    PRIVACY_POLICY("privacy_policy", R.string.drawer_menu_privacy_policy),
    SYSTEM_INFO("system_info", R.string.drawer_menu_system_info),
    TUTORIAL("tutorial", R.string.drawer_menu_tutorial),
    CLOSE_SESSION("close_session", R.string.drawer_menu_close_session);

    /**
     * Kept apart from the constant's name, so renaming a constant does not change the action
     * string.
     */
    private final String action;
    /**
     * A string resource id, not text; a Context must resolve it.
     */
    private final int title;

    DrawerMenuType(String action, int title) {
        this.action = action;
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public int getTitle() {
        return title;
    }
}
