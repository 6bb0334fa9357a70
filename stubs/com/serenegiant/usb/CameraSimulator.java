/*
 * Stand-in for the UVC (USB video class) camera libraries (com.serenegiant.usb, and
 * com.jiangdg.usbcamera built on it): the entry point through which a test or the example plugs
 * the USB camera in and out, answers the USB permission request and hands the picture the camera
 * sees (not part of the real libraries). No hardware is involved; the stand-ins report these
 * events through the listeners the app registered, and never make a picture up. Call it on the
 * main thread; callbacks are posted to the main looper (idle it to let them run).
 *
 * A typical session:
 *   CameraSimulator.reset();
 *   CameraSimulator.setUSBCameraCompatible(true);     // the take-care menu shows the otoscope
 *   CameraSimulator.deliverFrame(bitmap);             // what the camera sees (or deliverImage(path))
 *   CameraSimulator.attach(null);                     // plugged in (null: an anonymous camera)
 *   // ... the app asks for the USB permission: onConnect, then the preview shows the picture
 *   CameraSimulator.deliverFrame(otherBitmap);        // a new picture, to every running preview
 *   CameraSimulator.detach();                         // unplugged
 *
 * Settings: setPermissionGranted(false) refuses the USB permission (the monitor answers onCancel);
 * setCameraOpens(false) grants it but the camera then fails to open.
 */
package com.serenegiant.usb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDevice;

import com.serenegiant.usb.common.AbstractUVCCameraHandler;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CameraSimulator {

    private static boolean usbCameraCompatible = false;
    private static boolean permissionGranted = true;
    private static boolean cameraOpens = true;
    private static boolean attached = false;
    private static UsbDevice device;
    private static Bitmap scene;

    private CameraSimulator() {
    }

    /** Unplugs the camera without reporting it, forgets the picture and restores the defaults. */
    public static void reset() {
        usbCameraCompatible = false;
        permissionGranted = true;
        cameraOpens = true;
        attached = false;
        device = null;
        scene = null;
        USBMonitor.resetAll();
        AbstractUVCCameraHandler.resetAll();
    }

    /** What UVCCameraHelper.isUSBCameraCompatible() answers; false until a test switches it on. */
    public static void setUSBCameraCompatible(boolean compatible) {
        usbCameraCompatible = compatible;
    }

    public static boolean isUSBCameraCompatible() {
        return usbCameraCompatible;
    }

    /** Whether the user grants the USB permission asked for with requestPermission (default true). */
    public static void setPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static boolean isPermissionGranted() {
        return permissionGranted;
    }

    /** Whether a camera whose permission was granted opens (default true). */
    public static void setCameraOpens(boolean opens) {
        cameraOpens = opens;
    }

    public static boolean canOpenCamera() {
        return cameraOpens;
    }

    /**
     * Plugs the camera in: every registered USBMonitor gets onAttach(device). The device may be
     * null (an anonymous camera); a monitor registered later is told at register().
     */
    public static void attach(UsbDevice usbDevice) {
        if (attached) {
            detach();
        }
        device = usbDevice;
        attached = true;
        USBMonitor.deviceAttached(usbDevice);
    }

    /**
     * Unplugs the camera: every registered USBMonitor gets onDettach(device); a connection the app
     * has not closed by then is closed, which gives onDisconnect.
     */
    public static void detach() {
        if (!attached) {
            return;
        }
        UsbDevice gone = device;
        attached = false;
        device = null;
        USBMonitor.deviceDetached(gone);
    }

    public static boolean isAttached() {
        return attached;
    }

    /** The camera plugged in (null when none, or when the camera was attached as null). */
    public static UsbDevice getDevice() {
        return device;
    }

    /**
     * Hands the picture the camera sees. Every running preview shows it and reports it as one
     * frame; it stays the camera's picture (shown when a preview starts, saved by a capture) until
     * the next one.
     */
    public static void deliverFrame(Bitmap picture) {
        scene = picture;
        if (picture != null) {
            AbstractUVCCameraHandler.sceneChanged(picture);
        }
    }

    /**
     * As deliverFrame(Bitmap), from an image file; false (and nothing delivered) if it does not
     * decode. Named apart from deliverFrame so that a steps file's "device" line finds it by name.
     */
    public static boolean deliverImage(String imagePath) {
        Bitmap picture;
        try (InputStream in = new FileInputStream(imagePath)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            picture = null;
        }
        if (picture == null) {
            return false;
        }
        deliverFrame(picture);
        return true;
    }

    /** The picture the camera sees now, or null if none was handed. */
    public static Bitmap getScene() {
        return scene;
    }
}
