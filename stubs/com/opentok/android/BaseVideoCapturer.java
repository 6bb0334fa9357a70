/*
 * Stand-in for the OpenTok Android SDK's custom video source (com.opentok.android
 * .BaseVideoCapturer): a publisher built with one calls init() and startCapture() when it starts
 * publishing and stopCapture() when it stops; the capturer hands frames with
 * provideByteArrayFrame, which the publisher shows and sends to the other side (CallSimulator).
 */
package com.opentok.android;

public abstract class BaseVideoCapturer {

    /** The NV21 pixel format of provideByteArrayFrame (the stand-in's own number). */
    public static final int NV21 = 1;

    PublisherKit publisher;

    public abstract void init();

    public abstract int startCapture();

    public abstract int stopCapture();

    public abstract void destroy();

    /** One frame of the given format and size; mirrorX is not used by the stand-in. */
    public void provideByteArrayFrame(byte[] data, int format, int width, int height, int rotation, boolean mirrorX) {
        // Rotation is ignored here too, so frames go on unrotated; the SDK applies it.
        PublisherKit target = publisher;
        if (target != null && data != null) {
            target.frame(data, format, width, height);
        }
    }
}
