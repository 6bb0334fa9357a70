/*
 * Stand-in for the UVC camera library's camera view contract
 * (com.serenegiant.usb.widget.CameraViewInterface): a view the camera preview is drawn on, which
 * reports its drawing surface being created, resized and destroyed.
 */
package com.serenegiant.usb.widget;

import android.view.Surface;

public interface CameraViewInterface {

    interface Callback {
        void onSurfaceCreated(CameraViewInterface view, Surface surface);

        void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height);

        void onSurfaceDestroy(CameraViewInterface view, Surface surface);
    }

    /**
     * Unlike the library's interface, only the callback setter is declared here.
     */
    void setCallback(Callback callback);
}
