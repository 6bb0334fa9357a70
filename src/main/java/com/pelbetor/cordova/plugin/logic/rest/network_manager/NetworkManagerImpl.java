/*
 * Answers whether the device has a network it is connected to right now, using Android's
 * ConnectivityManager.
 */
package com.pelbetor.cordova.plugin.logic.rest.network_manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkManagerImpl {

    private final Context context;

    public NetworkManagerImpl(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // False when the service or an active network is missing, or when the network is only
        // connecting.
        return info != null && info.isConnected();
    }
}
