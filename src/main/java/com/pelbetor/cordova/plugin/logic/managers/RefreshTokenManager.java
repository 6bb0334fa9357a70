/*
 * start turns a server-time expiry into a local delay using the offset set before it, then posts a
 * single callback on the main thread.
 */
package com.pelbetor.cordova.plugin.logic.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the session token's expiry. expiresAt is the server's time (ms since the epoch) at which
 * the token ends; with the server-time offset known, the delegate hears onAuthLost at that moment
 * unless new credentials start the watch again first.
 */
public class RefreshTokenManager {

    public interface Callback {
        void onAuthLost();
    }

    private Callback delegate;
    private long serverTimeStampDiff;
    /**
     * Uses the main looper, so onAuthLost always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable authLost = () -> {
        if (delegate != null) {
            delegate.onAuthLost();
        }
    };

    public RefreshTokenManager(Context context) {
    }

    public void setDelegate(Callback delegate) {
        this.delegate = delegate;
    }

    /** Server time minus local time, in ms. */
    public void setServerTimeStampDiff(long serverTimeStampDiff) {
        this.serverTimeStampDiff = serverTimeStampDiff;
    }

    public void start(long expiresAt) {
        // Cancels any earlier watch, so only the latest expiry can fire.
        handler.removeCallbacks(authLost);
        // e.g. expiresAt 10000 with the server 2000 ms ahead gives a local expiry of 8000; at
        // local time 5000 the delay is 3000 ms.
        long localExpiry = expiresAt - serverTimeStampDiff;
        // An expiry already in the past gives a delay of 0, so onAuthLost runs on the next pass of
        // the looper.
        handler.postDelayed(authLost, Math.max(0, localExpiry - System.currentTimeMillis()));
    }
}
