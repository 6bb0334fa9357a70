/*
 * Runs one request on a loader's worker thread and hands back a UseCaseResponse, tracking its own
 * state so that a delivered loader is not reloaded when it starts again. Callers set the request
 * with setRequestValues before the load starts. loadInBackground then calls executeUseCase through
 * run and turns any Exception or Throwable into an exception response, so nothing escapes the
 * worker. interrupt marks the state INTERRUPTED and interrupts the worker recorded in thread.
 * After that, deliverResult and onCanceled discard the result and reset the loader, and onReset
 * returns it to READY with no cached response.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.base;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.util.Log;

import com.pelbetor.cordova.plugin.logic.exceptions.UserInterruptedException;

public abstract class UseCase<Request, Result, Err> extends AsyncTaskLoader<UseCaseResponse<Result, Err>> {

    protected static final String LOG_LIFECYCLE_TAG = "USECASECYCLE";
    /**
     * Holds the concrete subclass's simple name, taken per instance, so log lines name the actual
     * use case.
     */
    protected final String LOG_TAG = getClass().getSimpleName();

    private Request mRequestValues;
    private enum UseCaseState {READY, RUNNING, DELIVERED, INTERRUPTED};
    /**
     * Written from both the worker and the main thread. volatile makes each write visible to the
     * other side, and the synchronized blocks in loadInBackground and interrupt stop RUNNING from
     * overwriting an INTERRUPTED mark.
     */
    private volatile UseCaseState state = UseCaseState.READY;
    private UseCaseResponse<Result, Err> response;
    /**
     * Holds the worker running executeUseCase, or null outside it. interrupt copies it to a local
     * because the worker may clear it at any moment.
     */
    private volatile Thread thread;

    public UseCase(Context context) {
        super(context);
    }

    public boolean isRunning() {
        return state == UseCaseState.RUNNING;
    }

    public boolean checkStateDelivered() {
        return state == UseCaseState.DELIVERED;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();

        // Once delivered, a start neither reloads nor re-sends. Only onReset puts the loader back
        // to READY.
        if (checkStateDelivered()) {
            return;
        }

        if (response != null){
            deliverResult(response);
        } else if (!isRunning()) {
            forceLoad();
        }
    }

    @Override
    public UseCaseResponse<Result, Err> loadInBackground() {
        Log.v(LOG_LIFECYCLE_TAG, String.format("loadInBackground %s", getClass().getSimpleName()));
        UseCaseResponse<Result, Err> pendingResult;
        // An interrupt() that came before the worker started is kept.
        synchronized (this) {
            if (state != UseCaseState.INTERRUPTED) {
                state = UseCaseState.RUNNING;
            }
        }
        try {
            // Recorded so that interrupt can reach this worker while executeUseCase runs.
            thread = Thread.currentThread();
            pendingResult = run();


            Log.i(LOG_LIFECYCLE_TAG, String.format("loadInBackground %s OK", getClass().getSimpleName()));
        } catch (Exception e) {

            // An exception raised after interrupt, such as one thrown by a blocking call on the
            // interrupted thread, is reported as a user interruption. deliverResult drops it
            // anyway while the state stays INTERRUPTED.
            if (state == UseCaseState.INTERRUPTED){
                Log.d(LOG_TAG, String.format("UseCase was interrupted by User: %s", e.toString()));
                pendingResult = UseCaseResponse.exception(new UserInterruptedException(e));
            } else {
                Log.e(LOG_LIFECYCLE_TAG, String.format("loadInBackground %s KO",getClass().getSimpleName() + " " + e.toString()));
                pendingResult = UseCaseResponse.exception(e);
            }

        } catch (Throwable t) {
            // Errors and other non-Exception throwables keep only their message in the wrapped
            // Exception. Their original type and stack are not carried over.
            Log.e(LOG_LIFECYCLE_TAG, String.format("loadInBackground Throwable %s KO",getClass().getSimpleName() + " " + t.toString()));
            pendingResult = UseCaseResponse.exception(new Exception(t.getMessage()));
        } finally {
            // Cleared so a later interrupt does not hit this pool thread while it runs other work.
            thread = null;
        }
        Log.i(LOG_LIFECYCLE_TAG, String.format("loadInBackground %s return pendingResult", getClass().getSimpleName()));
        return pendingResult;
    }

    public void interrupt() {
        Log.v(LOG_LIFECYCLE_TAG, String.format("interrupt %s", getClass().getSimpleName()));
        synchronized (this) {
            state = UseCaseState.INTERRUPTED;
        }
        Thread thread = this.thread;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public void deliverResult(UseCaseResponse<Result, Err> data) {
        // An interrupted result is dropped and the loader reset, so the callback never receives
        // it.
        if (checkStateInterrupted()) {
            Log.v(LOG_LIFECYCLE_TAG, String.format("deliverResult %s StateInterrupted!", getClass().getSimpleName()));
            return;
        }
        Log.v(LOG_LIFECYCLE_TAG, String.format("deliverResult %s", getClass().getSimpleName()));
        response = data;
        super.deliverResult(data);
        // Set after the framework delivery, so code reached from super.deliverResult still sees
        // the earlier state.
        state = UseCaseState.DELIVERED;
    }

    private boolean checkStateInterrupted() {
        if(state == UseCaseState.INTERRUPTED) {
            Log.v(LOG_LIFECYCLE_TAG ,String.format("checkStateInterrupted %s INTERRUPTED", getClass().getSimpleName()));
            // reset ends in onReset, which puts the state back to READY, so a later execute starts
            // fresh.
            this.reset();
            return true;
        }
        return false;
    }

    @Override
    public void onCanceled(UseCaseResponse<Result, Err> data) {
        if (checkStateInterrupted()) return;

        super.onCanceled(data);
        // Unless interrupted, a cancelled load keeps its result as the cached response and counts
        // as delivered.
        response = data;
        state = UseCaseState.DELIVERED;
    }

    @Override
    protected void onReset() {
        super.onReset();
        // Stops loading, then drops the cached response so that the next onStartLoading runs
        // forceLoad instead of re-sending an old result.
        onStopLoading();
        state = UseCaseState.READY;
        response = null;
    }

    /**
     * Runs on the loader's worker thread. A thrown exception becomes UseCaseResponse.exception
     * rather than reaching the caller.
     */
    protected abstract UseCaseResponse<Result, Err> executeUseCase(Request requestValues) throws Exception;

    /**
     * Must be called before the load starts, because run reads the value on the worker thread.
     * Returns this for chaining.
     */
    public UseCase<Request, Result, Err> setRequestValues(Request requestValues) {
        mRequestValues = requestValues;
        return this;
    }

    private UseCaseResponse<Result, Err> run() throws Exception {
        return executeUseCase(mRequestValues);
    }


};
