/*
 * Failed PelbetorResponse: isSuccess is always false, getMeta returns the Meta given, and
 * getResponseData keeps the base class's null.
 */
package com.pelbetor.cordova.plugin.logic.managers.responses;

public class PelbetorErrorResponse<T> extends PelbetorResponse<T> {

    private final Meta meta;

    public PelbetorErrorResponse(Meta meta) {
        this.meta = meta;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public Meta getMeta() {
        return meta;
    }
}
