/*
 * Carries the code and message of a failed backend call for PelbetorErrorResponse; instances come
 * only from createKO, since the constructor is private.
 */
package com.pelbetor.cordova.plugin.logic.managers.responses;

import com.pelbetor.cordova.plugin.logic.rest.errors.ErrorBodyDTO;

/** What went wrong, from the backend's error body. */
public class Meta {

    private final String code;
    private final String message;

    private Meta(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public static Meta createKO(ErrorBodyDTO errorBody) {
        // A missing error body still yields a Meta, with both fields null.
        return errorBody != null ? new Meta(errorBody.getCode(), errorBody.getMessage()) : new Meta(null, null);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
