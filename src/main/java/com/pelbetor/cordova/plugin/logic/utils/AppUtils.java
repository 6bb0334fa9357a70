package com.pelbetor.cordova.plugin.logic.utils;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Shortcuts into the system settings.
 */
public class AppUtils {

    /**
     * Request code of the app settings screen; the fragment gets it back in onActivityResult.
     */
    public static final int APP_DETAIL_SETTINGS_REQUEST_CODE = 9008;

    private AppUtils() {
    }

    /**
     * Opens this app's page in the system settings, where a permission refused for good can be
     * granted. The fragment's onActivityResult runs when the user comes back.
     */
    public static void startAppDetailSettingsForResult(Fragment fragment) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
        fragment.startActivityForResult(intent, APP_DETAIL_SETTINGS_REQUEST_CODE);
    }
}
