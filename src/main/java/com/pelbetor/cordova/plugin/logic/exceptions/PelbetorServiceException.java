/*
 * Checked; only a message is kept, with no cause or status code attached.
 */
package com.pelbetor.cordova.plugin.logic.exceptions;

/** The backend failed (5xx) or answered what cannot be read. */
public class PelbetorServiceException extends Exception {

    public PelbetorServiceException(String message) {
        super(message);
    }
}
