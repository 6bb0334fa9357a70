package com.pelbetor.cordova.plugin.logic.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyBoard(Activity activity, IBinder windowToken) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
