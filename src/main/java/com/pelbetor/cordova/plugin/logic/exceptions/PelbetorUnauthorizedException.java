/*
 * Checked and message-only; it shares no parent with the other failures except Exception.
 */
package com.pelbetor.cordova.plugin.logic.exceptions;

/** The session's token was refused (401). */
public class PelbetorUnauthorizedException extends Exception {

    public PelbetorUnauthorizedException(String message) {
        super(message);
    }
}
