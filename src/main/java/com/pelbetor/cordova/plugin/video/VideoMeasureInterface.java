/*
 * Lets the video room obtain its measurement delegate; VideoRoomViewController reads it once, in
 * onCreate.
 */
package com.pelbetor.cordova.plugin.video;

/**
 * Gives the video room the delegate that takes measurements during the call.
 */
public interface VideoMeasureInterface {

    VideoMeasurementInterface getMeasurementDelegate();
}
