/*
 * Single-method callback, so a lambda can implement it.
 */
package com.pelbetor.cordova.plugin.videoroom;

/**
 * Told when the session token is no longer accepted.
 */
public interface TokenInterface {

    void onAuthLost();
}
