/*
 * Stand-in for the UVC camera library's camera handler factory
 * (com.serenegiant.usb.common.UVCCameraHandler). See AbstractUVCCameraHandler; the encoder type
 * and the preview format are not used by the stand-in (frames are NV21).
 */
package com.serenegiant.usb.common;

import android.app.Activity;

import com.serenegiant.usb.widget.CameraViewInterface;

public class UVCCameraHandler extends AbstractUVCCameraHandler {

    private UVCCameraHandler(CameraViewInterface cameraView, int width, int height) {
        super(cameraView, width, height);
    }

    public static UVCCameraHandler createHandler(Activity parent, CameraViewInterface cameraView,
                                                 int encoderType, int width, int height, int format) {
        // The activity is ignored here, unlike the library's handler, which keeps it.
        return new UVCCameraHandler(cameraView, width, height);
    }
}
