/*
 * Base callback that receives a use case's loader result and dispatches it. Subclasses override
 * onSuccess and onError, and may override the three failure hooks, whose defaults forward to the
 * optional error handler. The request stored by setRequestValues is left for subclasses to read.
 */
package com.pelbetor.cordova.plugin.logic.use_cases.base;

import android.app.Fragment;
import android.content.Loader;
import android.util.Log;

import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorNetworkException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorUnauthorizedException;
import com.pelbetor.cordova.plugin.logic.exceptions.UserInterruptedException;

/**
 * Hands a use case's outcome to onSuccess or onError; a network failure goes to
 * networkUnavailable, a refused token to unauthorized, any other exception to genericError, each of
 * which tells the error handler. Nothing is delivered when the user stopped the use case or the
 * screen is gone.
 */
public abstract class UseCaseCallbackImpl<Request, Result, Err> implements UseCaseCallback<Request, Result, Err> {

    protected final String LOG_TAG = getClass().getSimpleName();

    /**
     * Protected so subclasses can read it when building the use case's input.
     */
    protected Request request;
    private final ErrorHandler errorHandler;

    private final Fragment fragment;

    /** The fragment is the screen the use case runs for; once it is gone, outcomes are dropped. */
    public UseCaseCallbackImpl(Fragment fragment, ErrorHandler errorHandler) {
        this.fragment = fragment;
        this.errorHandler = errorHandler;
    }

    @Override
    public int getLoaderId() {
        // Derived from the concrete class name, so two instances of one subclass share an id and
        // the LoaderManager treats them as one loader. Different subclasses differ only as far as
        // their name hashes do.
        return getClass().getName().hashCode();
    }

    @Override
    public UseCaseCallback<Request, Result, Err> setRequestValues(Request request) {
        this.request = request;
        return this;
    }

    @Override
    public void onLoadFinished(Loader<UseCaseResponse<Result, Err>> loader, UseCaseResponse<Result, Err> response) {
        // A null fragment means no screen check, so its outcomes are always delivered.
        if (fragment != null && !fragment.isAdded()) {
            return;
        }
        // Exceptions are tested before errors, as in UseCaseResponse; e.g. a network exception
        // calls networkUnavailable and never onError.
        if (response.isException()) {
            Exception exception = response.getException();
            Log.e(LOG_TAG, String.valueOf(exception));
            // A user interruption is only logged, never shown.
            if (exception instanceof UserInterruptedException) {
                return;
            }
            if (exception instanceof PelbetorNetworkException) {
                networkUnavailable();
            } else if (exception instanceof PelbetorUnauthorizedException) {
                unauthorized();
            } else {
                genericError();
            }
        } else if (response.isError()) {
            onError(response.getError());
        } else {
            onSuccess(response.getResult());
        }
    }

    @Override
    public void onLoaderReset(Loader<UseCaseResponse<Result, Err>> loader) {
    }

    public void onSuccess(Result result) {
    }

    public void onError(Err error) {
    }

    protected void genericError() {
        if (errorHandler != null) {
            errorHandler.genericError();
        }
    }

    protected void networkUnavailable() {
        if (errorHandler != null) {
            errorHandler.networkUnavailable();
        }
    }

    protected void unauthorized() {
        if (errorHandler != null) {
            errorHandler.unauthorized();
        }
    }
}
