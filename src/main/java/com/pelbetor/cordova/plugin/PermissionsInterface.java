/*
 * Two calls: one checks a single permission, and one asks for several under a request code.
 */
package com.pelbetor.cordova.plugin;

/** Runtime permissions through the Cordova host; results come back through the plug-in. */
public interface PermissionsInterface {

    void requestPermissions(int requestCode, String[] permissions);

    boolean hasPermission(String permission);
}
