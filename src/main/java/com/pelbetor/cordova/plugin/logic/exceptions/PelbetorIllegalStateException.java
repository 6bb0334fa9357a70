/*
 * A checked exception that carries only a message, so every caller must catch or declare it.
 */
package com.pelbetor.cordova.plugin.logic.exceptions;

/** The call could not be made in the app's present state. */
public class PelbetorIllegalStateException extends Exception {

    public PelbetorIllegalStateException(String message) {
        super(message);
    }
}
