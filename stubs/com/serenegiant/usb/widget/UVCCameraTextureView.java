/*
 * Stand-in for the UVC camera library's preview view (com.serenegiant.usb.widget
 * .UVCCameraTextureView). It is a plain View, not a TextureView, so that it can be drawn without
 * hardware acceleration: it shows the last preview picture (fitted, on black), or black when no
 * preview runs. Its "surface" is created when the view is laid out with a size, or when
 * onSurfaceTextureAvailable is called; it changes with the size and is destroyed when the view
 * leaves the window. The Surface passed to the callback is always null (there is no real one).
 */
package com.serenegiant.usb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.View;

public class UVCCameraTextureView extends View implements CameraViewInterface {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Callback callback;
    private boolean surfaceCreated = false;
    private Bitmap frame;

    public UVCCameraTextureView(Context context) {
        super(context);
    }

    public UVCCameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The view draws the frames itself, so the texture is not kept. */
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
    }

    /** The texture to draw on is ready: the surface counts as created. */
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        createSurface();
    }

    /** Shows a preview picture; null clears the view to black. */
    public void showFrame(Bitmap picture) {
        this.frame = picture;
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getWidth() > 0 && getHeight() > 0) {
            createSurface();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        if (!surfaceCreated) {
            createSurface();
        } else if (callback != null) {
            callback.onSurfaceChanged(this, null, w, h);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (surfaceCreated) {
            surfaceCreated = false;
            if (callback != null) {
                callback.onSurfaceDestroy(this, null);
            }
        }
    }

    private void createSurface() {
        if (surfaceCreated) {
            return;
        }
        surfaceCreated = true;
        if (callback != null) {
            callback.onSurfaceCreated(this, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        if (frame == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) frame.getWidth(), getHeight() / (float) frame.getHeight());
        float w = frame.getWidth() * scale;
        float h = frame.getHeight() * scale;
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        canvas.drawBitmap(frame, null, new RectF(left, top, left + w, top + h), paint);
    }
}
