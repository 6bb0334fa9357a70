/*
 * Forwards the video room's settings shortcut to the logic package's AppUtils, so both open the
 * same settings page.
 */
package com.pelbetor.cordova.plugin.videoroom.video.utils;

import android.app.Fragment;

/**
 * Shortcuts into the system settings for the video room (the same as the measurement screens').
 */
public class AppUtils {

    /**
     * Only static members; no instances.
     */
    private AppUtils() {
    }

    /** Opens this app's page in the system settings; the fragment gets onActivityResult back. */
    public static void startAppDetailSettingsForResult(Fragment fragment) {
        com.pelbetor.cordova.plugin.logic.utils.AppUtils.startAppDetailSettingsForResult(fragment);
    }
}
