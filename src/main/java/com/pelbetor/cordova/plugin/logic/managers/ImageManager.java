/*
 * Downloads images by url over OkHttp, adds the session token as a bearer header, and keeps each
 * decoded bitmap in memory under its url. load runs getImage on one background thread and sets the
 * bitmap on the view from the main thread. getImage blocks, so a direct call must come from off
 * the main thread.
 */
package com.pelbetor.cordova.plugin.logic.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.pelbetor.cordova.plugin.logic.interfaces.ImageLoader;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches the backend's images with the session's token, and keeps them for the session. */
public class ImageManager implements ImageLoader {

    private static final String LOG_TAG = "ImageManager";

    private final OkHttpClient client = new OkHttpClient();
    /**
     * There is one worker thread, so downloads run one at a time in the order load was called.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by the exact url string; entries are never removed, and a new token does not clear
     * them.
     */
    private final Map<String, Bitmap> cache = new ConcurrentHashMap<>();
    /**
     * volatile, so a token set by setCredentials on one thread is seen by the worker thread.
     */
    private volatile String token;

    public ImageManager(Context context, String token) {
        this.token = token;
    }

    public void setCredentials(String token) {
        this.token = token;
    }

    /** The image at that url, from the cache or else downloaded; null when it does not decode. */
    public Bitmap getImage(String url) throws IOException {
        Bitmap bitmap = cache.get(url);
        if (bitmap != null) {
            return bitmap;
        }
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // A failed status throws IOException carrying the HTTP code and the url, and
                // nothing is cached.
                throw new IOException(response.code() + " " + url);
            }
            bitmap = BitmapFactory.decodeStream(response.body().byteStream());
        }
        // A stream that does not decode gives null, which is not cached, so the next call
        // downloads it again.
        if (bitmap != null) {
            cache.put(url, bitmap);
        }
        return bitmap;
    }

    @Override
    public void load(final String url, final ImageView imageView) {
        if (url == null) {
            return;
        }
        executor.execute(() -> {
            try {
                final Bitmap bitmap = getImage(url);
                if (bitmap != null) {
                    // Views may only be touched on the main thread, so the result is posted there.
                    mainHandler.post(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                // Failures are only logged, and the view keeps whatever it was already showing.
                Log.e(LOG_TAG, e.toString());
            }
        });
    }
}
