/*
 * Contract tying a use case to Android's LoaderManager: the callback supplies its loader id and
 * request, and receives the outcome as a UseCaseResponse.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.base;

import android.app.LoaderManager;

/** Starts a use case as a loader and takes its outcome. */
public interface UseCaseCallback<Request, Result, Err> extends LoaderManager.LoaderCallbacks<UseCaseResponse<Result, Err>> {

    /** The loader's id: one per callback class, so callbacks share a LoaderManager. */
    int getLoaderId();

    /**
     * Chainable setter for the request the use case will run with.
     */
    UseCaseCallback<Request, Result, Err> setRequestValues(Request request);

    /** What a screen does for failures no callback handles itself. */
    interface ErrorHandler {

        void genericError();

        void networkUnavailable();

        void unauthorized();
    }
}
