/*
 * Callback that takes the confirmed mode as an integer code.
 */
package com.pelbetor.cordova.plugin.logic.stethome;

/**
 * The stethoscope confirmed an echo mode: 0 heart, 1 lungs.
 */
public interface StethoscopeEchoModeListener {
    void onEchoModeSwitch(int mode);
}
