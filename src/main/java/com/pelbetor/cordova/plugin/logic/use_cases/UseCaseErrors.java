/*
 * Static helper that turns a failed manager response into the error string a use case returns;
 * e.g. a response without meta gives "". The private constructor keeps it from being instantiated.
 */
package com.pelbetor.cordova.plugin.logic.use_cases;

import com.pelbetor.cordova.plugin.logic.managers.responses.Meta;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;

/**
 * The error a use case answers for a manager's failed response.
 */
public final class UseCaseErrors {

    private UseCaseErrors() {
    }

    /**
     * The backend's message, or "" when it gave none: UseCaseResponse takes a null error for a
     * success, so the error is never null.
     */
    public static String getMessage(PelbetorResponse<?> response) {
        Meta meta = response.getMeta();
        return meta != null && meta.getMessage() != null ? meta.getMessage() : "";
    }
}
