/*
 * Holds one finished request's outcome. As RestExecutor builds it, either the body or the error
 * body is set, never both.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.io;

import com.pelbetor.cordova.plugin.logic.rest.errors.ErrorBodyDTO;

/** A finished call: the parsed body on success, else the parsed error body. */
public class PelbetorRestResponse<T> {

    private final T response;
    private final ErrorBodyDTO errorBody;

    public PelbetorRestResponse(T response, ErrorBodyDTO errorBody) {
        this.response = response;
        this.errorBody = errorBody;
    }

    /**
     * Success means only that no error body is set, so a 2xx with an empty body is a success with
     * a null response.
     */
    public boolean isSuccess() {
        return errorBody == null;
    }

    public T getResponse() {
        return response;
    }

    public ErrorBodyDTO getErrorBody() {
        return errorBody;
    }
}
