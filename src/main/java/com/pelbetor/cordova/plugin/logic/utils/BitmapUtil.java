/*
 * Converts and transforms Android bitmaps: it renders drawables, scales, mirrors, crops, rotates,
 * JPEG-encodes to Base64 and builds an ARGB bitmap from a camera preview frame. The transforms
 * build their results with Bitmap.createBitmap or createScaledBitmap. decodeByteArray relies on
 * decodeYUV420 to turn the raw frame into packed colour ints before the bitmap is made.
 */
package com.pelbetor.cordova.plugin.logic.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    public static Bitmap drawableToBitmap (Drawable drawable) {

        // A BitmapDrawable hands back its own bitmap with no rendering.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        }

        // Non-empty bounds win; otherwise the intrinsic size is used. A size of 0 or below, such
        // as -1 from a drawable with no intrinsic size, becomes 1 so createBitmap gets valid
        // dimensions.
        int width = drawable.getBounds().isEmpty() ? drawable.getIntrinsicWidth() : drawable.getBounds().width();
        int height = drawable.getBounds().isEmpty() ? drawable.getIntrinsicHeight() : drawable.getBounds().height();
        Bitmap bitmap = Bitmap.createBitmap(
                width <= 0 ? 1 : width,
                height <= 0 ? 1 : height,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Overwrites the drawable's bounds with the bitmap size so it fills the canvas. The
        // caller's drawable keeps these new bounds afterwards.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // With filter false, the scaling is done without bilinear smoothing.
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    public static Bitmap flipBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Scaling x by -1 around the centre mirrors horizontally. With width 100 the pivot is 50,
        // so a pixel at x=10 lands at x=90.
        matrix.postScale(-1,1 , bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Bitmap.createBitmap(bitmap, 0,0,bitmap.getWidth(),bitmap.getHeight(),matrix, true);
    }

    public static Bitmap cropToSquare(Bitmap bitmap, int size) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        if(size > originalHeight) size = originalHeight; // crop if won't fit
        if(size > originalWidth)  size = originalWidth;

        // The square is centred horizontally but starts a quarter of the spare height down. For a
        // 400x600 bitmap with size 500, size becomes 400, x is 0 and y is 50, so the crop covers
        // rows 50 to 449.
        return Bitmap.createBitmap(bitmap,(originalWidth - size)/2, (originalHeight - size)/4,size, size);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        Matrix matrix =  new Matrix();
        matrix.postRotate(rotation);
        // Rotation is in degrees, and createBitmap sizes the result to the rotated bounds: 90 on a
        // 400x300 bitmap gives 300x400. true turns on filtering.
        return Bitmap.createBitmap(bitmap, 0,0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static String compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,quality, baos);
        // quality is the JPEG quality from 0 to 100. NO_WRAP keeps the Base64 text on a single
        // line.
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap decodeByteArray(byte[] data, Camera.Parameters params) {
        // Width and height come from the camera's preview size, so data must be a preview frame of
        // that size in the layout decodeYUV420 reads.
        int width = params.getPreviewSize().width;
        int height = params.getPreviewSize().height;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int[] colours = new int[data.length];
        // Decode to colours
        decodeYUV420(colours, data, width, height);
        Bitmap bitmap = Bitmap.createBitmap(colours, width, height, Bitmap.Config.ARGB_8888);
        bitmap.compress(Bitmap.CompressFormat.JPEG,100, baos);

        return bitmap;
    }

    /**
     * Converts image data from yuv420 format to an array of pixels.
     */
    private static void decodeYUV420(int[] colours, byte[] data, int width, int height) {

        int uvp;
        final int colorConv1 = 1192;
        final int colorConv2 = 1634;
        final int colorConv3 = 833;
        final int colorConv4 = 400;
        final int colorConv5 = 2066;

        // Luma occupies the first width*height bytes. Chroma rows follow, one per pair of image
        // rows, each holding V,U byte pairs shared by two adjacent pixels.
        final int frameSize = width * height;
        int y, u, v;
        int yp = 0;

        int r,g,b;

        for( int i=0; i<height; i++) {
            // Rows 2k and 2k+1 share one chroma row, because i>>1 maps both to the same offset.
            uvp = frameSize + (i>>1) * width;
            u = 0;
            v = 0;

            for( int j=0; j<width; j++) {
                y = (0xff & data[yp]) - 16;
                // Luma below 16 clamps to 0 after the offset is subtracted.
                if(y<0) {
                    y = 0;
                }
                // Even columns read the next V,U pair, and the following odd column reuses it.
                if( (j & 1) == 0) {
                    v = (0xff & data[uvp++]) - 128;
                    u = (0xff & data[uvp++]) - 128;
                }

                r = colorConv1*y + colorConv2*v;
                g = colorConv1*y - colorConv3*v - colorConv4*u;
                b = colorConv1*y + colorConv5*u;

                // Each channel is clamped to 0..262143, an 18-bit range, so the packing below can
                // keep its top 8 bits.
                if(r<0) {
                    r = 0;
                } else if(r>262143) {
                    r = 262143;
                }

                if(g<0) {
                    g = 0;
                } else if(g > 262143) {
                    g = 262143;
                }

                if(b < 0) {
                    b = 0;
                } else if(b > 262143) {
                    b = 262143;
                }
                // Moves bits 10 to 17 of each channel into the red, green and blue bytes with full
                // alpha. For example, r=262143 gives (r<<6)&0xff0000 = 0xff0000, g>>2 masked gives
                // 0xff00, and b>>10 gives 0xff.
                colours[yp] = 0xff000000 | ((r<<6) & 0xff0000) | ((g>>2) & 0xff00) | ((b>>10) & 0xff);
                ++yp;
            }
        }
    }

}
