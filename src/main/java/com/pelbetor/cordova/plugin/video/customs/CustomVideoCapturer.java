/*
 * Feeds the call NV21 frames from whichever camera is the current source. The front preview
 * callback calls provideByteArrayFrame directly. The USB camera gets the shared frame lock and an
 * inner callback, through which it switches the source and pushes its frames. Two flags decide
 * what runs: captureRunning (capture has been started) and usbSource (the USB camera is chosen).
 * startCapture opens the camera that usbSource picks, and the switch methods move between cameras,
 * opening the new one only while capture runs; start, stop and switches are synchronized on this
 * object.
 */
package com.pelbetor.cordova.plugin.video.customs;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import com.opentok.android.BaseVideoCapturer;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The call's video source: the phone's front camera, or a USB (UVC) camera once one is connected
 * with connectUSBCamera (UVCVideoCapturerCamera asks the USB permission and switches here with
 * changeUSBCamera; unplugging it switches back with changeFrontCamera). Frames are NV21, 640x480.
 * USB events go to the Callback.
 */
@SuppressWarnings("deprecation")
public class CustomVideoCapturer extends BaseVideoCapturer {

    private static final String LOG_TAG = "CustomVideoCapturer";
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    /** USB camera events, on the main thread. */
    public interface Callback {
        /** A USB camera was plugged in. */
        void onAttachUSBDevice();

        /** The USB camera was unplugged; the front camera is the source again. */
        void onDettachUSBDevice();

        /** The USB camera could not be used (permission refused). */
        void onCancelUSBDevice();
    }

    private final Callback callback;
    /**
     * Held around each front-camera frame delivery and also given to the USB camera, so both frame
     * paths share one lock.
     */
    private final ReentrantLock frameLock = new ReentrantLock();
    private final UVCVideoCapturerCamera usbCamera;
    private Camera frontCamera;
    private SurfaceTexture frontTexture;
    private int frontRotation = 0;
    /**
     * Read by the frame callbacks, hence volatile.
     */
    private volatile boolean captureRunning = false;
    private boolean usbSource = false;

    public CustomVideoCapturer(Activity activity, Callback callback) {
        this.callback = callback;
        this.usbCamera = new UVCVideoCapturerCamera(activity, frameLock, usbCallback);
        this.usbCamera.setCaptureSize(WIDTH, HEIGHT);
        // NV21 at 640x480 is 307200 luma bytes plus 153600 chroma bytes, 460800 in all.
        this.usbCamera.setExpectedFrameSize(WIDTH * HEIGHT * 3 / 2);
    }

    /** Asks to use the USB camera plugged in; changeUSBCamera follows if it is granted. */
    public void connectUSBCamera() {
        usbCamera.connectUSBCamera();
    }

    /** Whether a USB camera is plugged in. */
    public boolean isUSBCameraConnected() {
        return usbCamera.isUSBCameraConnected();
    }

    //region BaseVideoCapturer

    @Override
    public void init() {
        // Only starts listening for USB cameras; no camera opens until startCapture.
        usbCamera.listen();
    }

    @Override
    public synchronized int startCapture() {
        // Raised first so that frames from the camera opened next pass the running check.
        captureRunning = true;
        if (usbSource) {
            startUSBCamera();
        } else {
            startFrontCamera();
        }
        return 0;
    }

    @Override
    public synchronized int stopCapture() {
        captureRunning = false;
        // Both sources are closed, whichever was active.
        stopFrontCamera();
        usbCamera.release();
        return 0;
    }

    @Override
    public synchronized void destroy() {
        stopCapture();
        // With usbSource reset, any later startCapture opens the front camera.
        usbCamera.disconnectUSBCamera();
        usbCamera.destroy();
        usbSource = false;
    }

    //endregion

    //region UVCVideoCapturerCamera.Callback

    /** The USB camera's side: switches the source and passes its frames and events on. */
    private final UVCVideoCapturerCamera.Callback usbCallback = new UVCVideoCapturerCamera.Callback() {
        @Override
        public int changeUSBCamera() {
            return switchToUSBCamera();
        }

        @Override
        public int changeFrontCamera() {
            return switchToFrontCamera();
        }

        @Override
        public void provideByteArrayFrame(byte[] frame, int format, int width, int height, int rotation, boolean mirrorX) {
            CustomVideoCapturer.this.provideByteArrayFrame(frame, format, width, height, rotation, mirrorX);
        }

        @Override
        public boolean isCaptureRunning() {
            return captureRunning;
        }

        /** Called when the USB camera is closed. */
        @Override
        public int stopCapture() {
            // Goes through the outer synchronized stopCapture, which also clears captureRunning
            // and closes the front camera.
            return CustomVideoCapturer.this.stopCapture();
        }

        @Override
        public void onAttachUSBDevice() {
            if (callback != null) {
                callback.onAttachUSBDevice();
            }
        }

        @Override
        public void onDettachUSBDevice() {
            if (callback != null) {
                callback.onDettachUSBDevice();
            }
        }

        @Override
        public void onCancelUSBDevice() {
            if (callback != null) {
                callback.onCancelUSBDevice();
            }
        }
    };

    private synchronized int switchToUSBCamera() {
        if (usbSource) {
            return 0;
        }
        usbSource = true;
        // The front camera closes first. The USB camera opens now only if capture runs; otherwise
        // startCapture opens it later, since usbSource is set.
        stopFrontCamera();
        if (captureRunning) {
            startUSBCamera();
        }
        return 0;
    }

    private synchronized int switchToFrontCamera() {
        if (!usbSource) {
            return 0;
        }
        // Kept so that the front camera reopens only if capture was running before the switch.
        boolean running = captureRunning;
        usbSource = false;
        // release() closes the USB camera through stopCapture, which clears the running flag.
        usbCamera.release();
        usbCamera.disconnectUSBCamera();
        // Restored after the release so the running check in the preview callback passes again.
        captureRunning = running;
        if (running) {
            startFrontCamera();
        }
        return 0;
    }

    //endregion

    private void startUSBCamera() {
        usbCamera.setSurfaceTexture(new SurfaceTexture(0));
        usbCamera.startCapture();
    }

    /** The front camera, else the first one; none (no frames) on a device without cameras. */
    private void startFrontCamera() {
        // Already open: a second start keeps the running preview.
        if (frontCamera != null) {
            return;
        }
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            // Takes the first camera as a fallback and replaces it with the first front one. E.g.
            // with cameras [back, front], index 0 is taken, then 1, and the loop stops;
            // frontRotation follows the chosen camera.
            if (cameraId == -1 || info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                frontRotation = info.orientation;
            }
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }
        }
        if (cameraId == -1) {
            return;
        }
        try {
            frontCamera = Camera.open(cameraId);
            Camera.Parameters parameters = frontCamera.getParameters();
            Camera.Size size = previewSize(parameters.getSupportedPreviewSizes());
            // Captured by the callback so each frame reports the size actually set; 640x480 is
            // used only when the camera lists no sizes.
            final int width = size != null ? size.width : WIDTH;
            final int height = size != null ? size.height : HEIGHT;
            parameters.setPreviewSize(width, height);
            parameters.setPreviewFormat(ImageFormat.NV21);
            frontCamera.setParameters(parameters);
            // The preview needs a target texture; frames are taken from the preview callback, not
            // from it.
            frontTexture = new SurfaceTexture(0);
            frontCamera.setPreviewTexture(frontTexture);
            frontCamera.setPreviewCallback((data, camera) -> {
                frameLock.lock();
                try {
                    // Checked under the lock so that frames arriving after a stop or a switch to
                    // USB are dropped.
                    if (captureRunning && !usbSource) {
                        provideByteArrayFrame(data, NV21, width, height, frontRotation, true);
                    }
                } finally {
                    frameLock.unlock();
                }
            });
            frontCamera.startPreview();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Front camera: " + e);
            // Undoes a partial open, leaving frontCamera null so a later start tries again.
            stopFrontCamera();
        }
    }

    private static Camera.Size previewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        for (Camera.Size size : sizes) {
            // Prefers exactly 640x480; otherwise the first listed size.
            if (size.width == WIDTH && size.height == HEIGHT) {
                return size;
            }
        }
        return sizes.get(0);
    }

    private void stopFrontCamera() {
        if (frontCamera != null) {
            try {
                // The callback is removed first so that no further frames come from this camera.
                frontCamera.setPreviewCallback(null);
                frontCamera.stopPreview();
                frontCamera.release();
            } catch (Exception e) {
                Log.e(LOG_TAG, "Front camera: " + e);
            }
            // Cleared even if release threw, so that startFrontCamera opens a new camera.
            frontCamera = null;
        }
        if (frontTexture != null) {
            frontTexture.release();
            frontTexture = null;
        }
    }
}
