/*
 * Part of the OpenTok stand-in (not an SDK class): the publisher's view. It draws the last NV21
 * frame the capturer sent (at a quarter of its size, enough for a preview), on black.
 */
package com.opentok.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

class FrameView extends View {

    private static final int STEP = 4;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap frame;

    FrameView(Context context) {
        super(context);
    }

    void showNv21(byte[] data, int width, int height) {
        int w = width / STEP;
        int h = height / STEP;
        if (w <= 0 || h <= 0 || data.length < width * height * 3 / 2) {
            return;
        }
        int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sx = x * STEP;
                int sy = y * STEP;
                int lum = (data[sy * width + sx] & 0xff) - 16;
                int uv = width * height + (sy / 2) * width + (sx / 2) * 2;
                int v = (data[uv] & 0xff) - 128;
                int u = (data[uv + 1] & 0xff) - 128;
                int c = 298 * Math.max(lum, 0);
                argb[y * w + x] = Color.rgb(clamp((c + 409 * v + 128) >> 8),
                        clamp((c - 100 * u - 208 * v + 128) >> 8), clamp((c + 516 * u + 128) >> 8));
            }
        }
        frame = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
        postInvalidate();
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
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
