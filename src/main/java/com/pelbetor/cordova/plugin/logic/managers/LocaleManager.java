/*
 * Reads the device's current locale from the resources configuration on every call.
 */
package com.pelbetor.cordova.plugin.logic.managers;

import android.content.Context;

import java.util.Locale;

/** The locale the app shows dates in: the device's. */
public class LocaleManager {

    private final Context context;

    public LocaleManager(Context context) {
        this.context = context;
    }

    public Locale getLocale() {
        // Index 0 is the first locale in the user's preference list.
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
