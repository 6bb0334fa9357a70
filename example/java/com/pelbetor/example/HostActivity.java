/*
 * A CordovaActivity that loads its configured start page and exposes its web view and config.xml
 * plug-in list to HostBridge and ExampleDriver.
 */
package com.pelbetor.example;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginEntry;

import java.util.List;

/**
 * The host app's part: the Cordova activity that loads config.xml and the plug-ins it declares.
 */
public class HostActivity extends CordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // launchUrl has been set from config.xml by the superclass's onCreate just above.
        loadUrl(launchUrl);
    }

    public CordovaWebView getAppView() {
        return appView;
    }

    public List<PluginEntry> getPluginEntries() {
        return pluginEntries;
    }
}
