package com.pelbetor.cordova.plugin.logic.utils;

import android.app.Activity;

/**
 * Reads string resources of the activity, so that callers holding a fragment that may be
 * detached still read them from a live context.
 */
public class StringManager {

    private final Activity activity;

    public StringManager(Activity activity) {
        this.activity = activity;
    }

    public String getString(int resId) {
        return activity.getString(resId);
    }
}
