/*
 * Stand-in for the UVC camera library's camera handler (com.serenegiant.usb.common
 * .AbstractUVCCameraHandler): opens the camera through a control block of USBMonitor and runs its
 * preview. The pictures come from CameraSimulator: while the preview runs, each picture handed
 * there (and the current one when the preview starts) is shown on the camera view and reported as
 * one frame, scaled to the handler's size and converted to NV21, to the frame callback and the
 * preview-result listener. A capture saves the current picture, at that size, as a JPEG file.
 * Everything runs on the main thread.
 */
package com.serenegiant.usb.common;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.serenegiant.usb.CameraSimulator;
import com.serenegiant.usb.IFrameCallback;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.widget.CameraViewInterface;
import com.serenegiant.usb.widget.UVCCameraTextureView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractUVCCameraHandler {

    public interface OnPreViewResultListener {
        void onPreviewResult(byte[] nv21Yuv);
    }

    /** Told the path of the saved picture, or null when nothing could be captured. */
    public interface OnCaptureListener {
        void onCaptureResult(String picPath);
    }

    private static final List<AbstractUVCCameraHandler> previewing = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CameraViewInterface cameraView;
    private final int width;
    private final int height;

    private USBMonitor.UsbControlBlock ctrlBlock;
    private boolean previewOn = false;
    private IFrameCallback frameCallback;
    private OnPreViewResultListener previewResultListener;

    protected AbstractUVCCameraHandler(CameraViewInterface cameraView, int width, int height) {
        this.cameraView = cameraView;
        this.width = width;
        this.height = height;
    }

    /** Opens the camera of that connection, unless CameraSimulator says it fails to open. */
    public void open(USBMonitor.UsbControlBlock block) {
        if (block != null && !block.isClosed() && CameraSimulator.canOpenCamera()) {
            ctrlBlock = block;
        }
    }

    public boolean isOpened() {
        return ctrlBlock != null && !ctrlBlock.isClosed();
    }

    /** Starts the preview on the camera view; the surface argument is not used by the stand-in. */
    public void startPreview(Object surface) {
        if (!isOpened() || previewOn) {
            return;
        }
        previewOn = true;
        previewing.add(this);
        Bitmap scene = CameraSimulator.getScene();
        if (scene != null) {
            deliver(scene);
        }
    }

    public void stopPreview() {
        previewOn = false;
        previewing.remove(this);
        if (cameraView instanceof UVCCameraTextureView) {
            ((UVCCameraTextureView) cameraView).showFrame(null);
        }
    }

    public boolean isPreviewing() {
        return previewOn && isOpened();
    }

    /** Frames are given as NV21 whatever the pixel format asked for. */
    public void setFrameCallBack(IFrameCallback callback, int pixelFormat) {
        this.frameCallback = callback;
    }

    public void setOnPreViewResultListener(OnPreViewResultListener listener) {
        this.previewResultListener = listener;
    }

    /**
     * Saves the current picture as a JPEG file at that path and posts the path to the listener;
     * posts null when the preview is not running, no picture was handed, or the file cannot be
     * written.
     */
    public void captureStill(final String path, final OnCaptureListener listener) {
        final Bitmap scene = CameraSimulator.getScene();
        final boolean running = isPreviewing();
        mainHandler.post(() -> {
            String saved = null;
            if (running && scene != null && path != null) {
                try (OutputStream out = new FileOutputStream(path)) {
                    if (scaled(scene).compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                        saved = path;
                    }
                } catch (IOException e) {
                    saved = null;
                }
            }
            if (listener != null) {
                listener.onCaptureResult(saved);
            }
        });
    }

    /** Stops the preview and closes the connection (which gives onDisconnect). */
    public void close() {
        stopPreview();
        if (ctrlBlock != null) {
            ctrlBlock.close();
            ctrlBlock = null;
        }
    }

    public void release() {
        close();
        frameCallback = null;
        previewResultListener = null;
    }

    /** Called by CameraSimulator when a new picture is handed. */
    public static void sceneChanged(Bitmap scene) {
        for (AbstractUVCCameraHandler handler : new ArrayList<>(previewing)) {
            if (handler.isPreviewing()) {
                handler.deliver(scene);
            } else {
                previewing.remove(handler);
            }
        }
    }

    /** Called by CameraSimulator.reset. */
    public static void resetAll() {
        previewing.clear();
    }

    private void deliver(Bitmap scene) {
        if (cameraView instanceof UVCCameraTextureView) {
            ((UVCCameraTextureView) cameraView).showFrame(scene);
        }
        if (frameCallback == null && previewResultListener == null) {
            return;
        }
        byte[] nv21 = toNv21(scaled(scene));
        if (frameCallback != null) {
            ByteBuffer frame = ByteBuffer.allocateDirect(nv21.length);
            frame.put(nv21);
            frame.flip();
            frameCallback.onFrame(frame);
        }
        if (previewResultListener != null) {
            previewResultListener.onPreviewResult(nv21);
        }
    }

    private Bitmap scaled(Bitmap scene) {
        if (scene.getWidth() == width && scene.getHeight() == height) {
            return scene;
        }
        return Bitmap.createScaledBitmap(scene, width, height, true);
    }

    /** NV21: the full-size Y plane, then V and U interleaved for each 2x2 block. */
    private static byte[] toNv21(Bitmap picture) {
        int w = picture.getWidth();
        int h = picture.getHeight();
        int[] argb = new int[w * h];
        picture.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] nv21 = new byte[w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2)];
        int uv = w * h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                nv21[y * w + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0) {
                    nv21[uv++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    nv21[uv++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv21;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
