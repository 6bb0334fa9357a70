/*
 * Single callback carrying the stethoscope's reported volume level as an integer.
 */
package com.pelbetor.cordova.plugin.logic.stethome;

/**
 * The stethoscope reported its volume level.
 */
public interface StethoscopeVolumeListener {
    void onVolumeLevelChanged(int level);
}
