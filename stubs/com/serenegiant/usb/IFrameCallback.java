/*
 * Stand-in for the UVC camera library's frame callback (com.serenegiant.usb.IFrameCallback):
 * receives each preview frame of a UVCCameraHandler, as NV21 bytes in a ByteBuffer.
 */
package com.serenegiant.usb;

import java.nio.ByteBuffer;

public interface IFrameCallback {
    void onFrame(ByteBuffer frame);
}
