/*
 * Reasons a device connection can fail; VideoManager sends them by constant name.
 */
package com.pelbetor.cordova.plugin.videoroom.video.types;

/** Why a device connection failed. */
public enum ConnectionFailType {
    BLE_OFF,
    GPS_OFF,
    DEVICE_OFF,
    NO_PERMISSIONS,
    BLE_NOT_SUPPORTED,
    CHARGING,
    UNKNOW,
    UPDATE_ERROR
}
