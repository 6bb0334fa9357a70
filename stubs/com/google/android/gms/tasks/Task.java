/*
 * Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks): the result
 * of an asynchronous call, here one that is already complete when it is handed out. As with the
 * real Task, a listener added to it runs later on the main thread (posted to the main looper).
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task that succeeded with that result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    /** A task that failed with that exception. */
    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    /** The result; throws when the task failed, as the real one does. */
    public TResult getResult() {
        if (exception != null) {
            // IllegalStateException here; the library throws RuntimeExecutionException wrapping
            // the cause.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
