package com.pelbetor.cordova.plugin.logic.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Screen state helpers.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Shows the activity over the lock screen and turns the screen on, as an incoming call does.
     */
    public static void unlockScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true);
            activity.setTurnScreenOn(true);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
