/*
 * Both accessors default to null, so callers check isSuccess before reading either one.
 */
package com.pelbetor.cordova.plugin.logic.managers.responses;

/** A manager's answer: data on success, else the error's meta. */
public abstract class PelbetorResponse<T> {

    public abstract boolean isSuccess();

    public T getResponseData() {
        return null;
    }

    public Meta getMeta() {
        return null;
    }
}
