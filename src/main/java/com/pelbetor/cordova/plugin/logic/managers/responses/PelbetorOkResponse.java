/*
 * Successful PelbetorResponse: isSuccess is always true and getResponseData returns the data
 * given, while getMeta keeps the base null.
 */
package com.pelbetor.cordova.plugin.logic.managers.responses;

public class PelbetorOkResponse<T> extends PelbetorResponse<T> {

    private final T data;

    public PelbetorOkResponse(T data) {
        this.data = data;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public T getResponseData() {
        return data;
    }
}
