/*
 * Stand-in for the AndroidUSBCamera helper (com.jiangdg.usbcamera.UVCCameraHelper), in the variant
 * whose connect listener has eight methods. Built on the UVC stand-ins (USBMonitor,
 * UVCCameraHandler), so the camera is the one CameraSimulator plugs in and shows; no hardware.
 *
 * Order of events, all posted to the main looper, to the listener given to initUSBMonitor while
 * registerUSB is in force:
 *   camera plugged in (or already plugged in at registerUSB) -> onAttachDev
 *   requestPermission(0), permission granted -> onConnectDev(dev, true), then onStartPreview
 *     (the preview starts by itself on the view given to initUSBMonitor, at 640x480)
 *   requestPermission(0), permission refused -> onFailedPermissionDev
 *   requestPermission(0), the camera does not open -> onConnectDev(dev, false), onFailedConnected
 *   stopPreview / startPreview -> onStopPreview / onStartPreview
 *   closeCamera -> onStopPreview (if the preview ran), onDisConnectDev
 *   camera unplugged -> onDettachDev; then, if the app has not closed the camera, it is closed:
 *     onStopPreview (if the preview ran), onDisConnectDev
 * isUSBCameraCompatible() answers CameraSimulator.setUSBCameraCompatible (default false).
 */
package com.jiangdg.usbcamera;

import android.app.Activity;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;

import com.serenegiant.usb.CameraSimulator;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.common.AbstractUVCCameraHandler;
import com.serenegiant.usb.common.UVCCameraHandler;
import com.serenegiant.usb.widget.CameraViewInterface;

import java.util.List;

public class UVCCameraHelper {

    private static final int PREVIEW_WIDTH = 640;
    private static final int PREVIEW_HEIGHT = 480;

    public interface OnMyDevConnectListener {
        void onAttachDev(UsbDevice device);

        void onDettachDev(UsbDevice device);

        void onConnectDev(UsbDevice device, boolean isConnected);

        void onDisConnectDev(UsbDevice device);

        void onFailedPermissionDev(UsbDevice device);

        void onStartPreview();

        void onStopPreview();

        void onFailedConnected();
    }

    private static UVCCameraHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private CameraViewInterface cameraView;
    private OnMyDevConnectListener listener;
    private AbstractUVCCameraHandler.OnPreViewResultListener previewListener;
    private USBMonitor usbMonitor;
    private volatile UVCCameraHandler cameraHandler;
    private USBMonitor.UsbControlBlock ctrlBlock;
    private boolean previewing = false;

    private UVCCameraHelper() {
    }

    public static synchronized UVCCameraHelper getInstance() {
        if (instance == null) {
            instance = new UVCCameraHelper();
        }
        return instance;
    }

    public static boolean isUSBCameraCompatible() {
        return CameraSimulator.isUSBCameraCompatible();
    }

    public void setOnPreviewFrameListener(AbstractUVCCameraHandler.OnPreViewResultListener listener) {
        this.previewListener = listener;
        if (cameraHandler != null) {
            cameraHandler.setOnPreViewResultListener(listener);
        }
    }

    /**
     * Starts over for a new screen: a monitor left by an earlier screen is unregistered and its
     * camera closed without telling anyone.
     */
    public void initUSBMonitor(Activity activity, CameraViewInterface cameraView, OnMyDevConnectListener listener) {
        if (usbMonitor != null) {
            usbMonitor.unregister();
        }
        if (cameraHandler != null) {
            cameraHandler.release();
            cameraHandler = null;
        }
        ctrlBlock = null;
        previewing = false;
        this.activity = activity;
        this.cameraView = cameraView;
        this.listener = listener;
        this.usbMonitor = new USBMonitor(activity, monitorListener);
    }

    public void registerUSB() {
        if (usbMonitor != null) {
            usbMonitor.register();
        }
    }

    public void unregisterUSB() {
        if (usbMonitor != null) {
            usbMonitor.unregister();
        }
    }

    /** Asks for the permission to open the index-th camera plugged in; nothing if there is none. */
    public void requestPermission(int index) {
        if (usbMonitor == null) {
            return;
        }
        List<UsbDevice> devices = usbMonitor.getDeviceList();
        // An index out of range is ignored here; the library's requestPermission throws on an
        // index past the end of its device list.
        if (index >= 0 && index < devices.size()) {
            usbMonitor.requestPermission(devices.get(index));
        }
    }

    public boolean isCameraOpened() {
        UVCCameraHandler handler = cameraHandler;
        return handler != null && handler.isOpened();
    }

    public void startPreview(CameraViewInterface view) {
        if (!isCameraOpened() || previewing) {
            return;
        }
        cameraHandler.startPreview(view);
        previewing = true;
        final OnMyDevConnectListener l = listener;
        mainHandler.post(() -> l.onStartPreview());
    }

    public void stopPreview() {
        if (cameraHandler == null || !previewing) {
            return;
        }
        cameraHandler.stopPreview();
        previewing = false;
        final OnMyDevConnectListener l = listener;
        mainHandler.post(() -> l.onStopPreview());
    }

    /** Closes the camera; the listener hears onStopPreview (if the preview ran) and onDisConnectDev. */
    public void closeCamera() {
        if (cameraHandler != null) {
            cameraHandler.close();
        }
    }

    /** Saves the current preview picture as a JPEG file at that path; see AbstractUVCCameraHandler. */
    public void capturePicture(String savePath, AbstractUVCCameraHandler.OnCaptureListener listener) {
        if (cameraHandler != null) {
            cameraHandler.captureStill(savePath, listener);
        } else if (listener != null) {
            mainHandler.post(() -> listener.onCaptureResult(null));
        }
    }

    private final USBMonitor.OnDeviceConnectListener monitorListener = new USBMonitor.OnDeviceConnectListener() {

        @Override
        public void onAttach(UsbDevice device) {
            listener.onAttachDev(device);
        }

        @Override
        public void onDettach(UsbDevice device) {
            listener.onDettachDev(device);
        }

        @Override
        public void onConnect(UsbDevice device, USBMonitor.UsbControlBlock block, boolean createNew) {
            if (cameraHandler != null) {
                cameraHandler.release();
            }
            previewing = false;
            ctrlBlock = block;
            cameraHandler = UVCCameraHandler.createHandler(activity, cameraView, 0, PREVIEW_WIDTH, PREVIEW_HEIGHT, 0);
            cameraHandler.setOnPreViewResultListener(previewListener);
            cameraHandler.open(block);
            if (!cameraHandler.isOpened()) {
                // The connection is given back; its onDisconnect is not passed on.
                ctrlBlock = null;
                block.close();
                listener.onConnectDev(device, false);
                listener.onFailedConnected();
                return;
            }
            listener.onConnectDev(device, true);
            cameraHandler.startPreview(cameraView);
            previewing = true;
            listener.onStartPreview();
        }

        @Override
        public void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock block) {
            if (block != ctrlBlock) {
                return;
            }
            ctrlBlock = null;
            if (cameraHandler != null) {
                cameraHandler.stopPreview();
            }
            if (previewing) {
                previewing = false;
                listener.onStopPreview();
            }
            listener.onDisConnectDev(device);
        }

        @Override
        public void onCancel(UsbDevice device) {
            listener.onFailedPermissionDev(device);
        }

        @Override
        public void onFailedPermission(UsbDevice device) {
            listener.onFailedPermissionDev(device);
        }
    };
}
