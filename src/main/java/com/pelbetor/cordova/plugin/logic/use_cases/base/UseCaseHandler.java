/*
 * Starts, reattaches, interrupts and destroys UseCase loaders held in one LoaderManager, keyed by
 * each callback's loader id. Every method first looks up the loader under that id and checks its
 * UseCase state. Each id must therefore map to a UseCase, or the cast throws ClassCastException.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.base;

import android.app.LoaderManager;

import java.util.List;
import java.util.Objects;

public class UseCaseHandler {

    private LoaderManager loaderManager;

    public UseCaseHandler(LoaderManager loaderManager) {
        this.loaderManager = loaderManager;
    }

    public <Request, Result, Err> void execute(final UseCaseCallback<Request, Result, Err> callback){
        Objects.requireNonNull(callback, "Callback in UseCase is null. Did you forget to init it?");
        // reestart loader
        UseCase loader = (UseCase) loaderManager.getLoader(callback.getLoaderId());
        // An idle or finished loader is replaced. A running one is reattached with initLoader, so
        // its pending result reaches this callback without a second run.
        if(loader == null || !loader.isRunning()){
            //will create new one and start it and destroy the rest if exists
            loaderManager.restartLoader(callback.getLoaderId(), null, callback);
        } else {
            loaderManager.initLoader(callback.getLoaderId(), null, callback);
        }
    }

    /**
     * Each overload applies the single-callback version in order. An empty set does nothing, and a
     * null element throws when its loader id is read.
     */
    public void stopLoader(UseCaseCallback...callbacks ) {
        for (UseCaseCallback callback: callbacks) {
            stopLoader(callback);
        }
    }

    public void stopLoader(List<UseCaseCallback> callbacks) {
        for (UseCaseCallback callback: callbacks) {
            stopLoader(callback);
        }
    }

    public void stopLoader(UseCaseCallback callback) {

        UseCase loader = (UseCase) loaderManager.getLoader(callback.getLoaderId());

        // Only a loader not yet delivered is interrupted, and UseCase.deliverResult then drops its
        // result.
        if(loader != null && !loader.checkStateDelivered()){
            loader.interrupt();
        }
    }

    public void pendingLoaders(UseCaseCallback callback) {
        UseCase loader = (UseCase) loaderManager.getLoader(callback.getLoaderId());
        // le asocia el callback
        if(loader != null && loader.isRunning()){
            // Reattaches the callback only to a running loader so that it receives the pending
            // result. Idle or delivered loaders are left alone.
            loaderManager.initLoader(callback.getLoaderId(), null, callback);
        }
    }

    public void pendingLoaders(List<UseCaseCallback> callbacks) {
        for (UseCaseCallback callback: callbacks) {
            UseCase loader = (UseCase) loaderManager.getLoader(callback.getLoaderId());
            if (loader != null && loader.isRunning()) {
                loaderManager.initLoader(callback.getLoaderId(), null, callback);
            }
        }
    }

    public void destroyLoader(UseCaseCallback callback) {
        UseCase loader = (UseCase) loaderManager.getLoader(callback.getLoaderId());
        // A loader that is idle or already delivered stays registered in the manager.
        if (loader != null && loader.isRunning()) {
            loaderManager.destroyLoader(callback.getLoaderId());
        }
    }
}
