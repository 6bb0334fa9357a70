/*
 * Extends Exception directly, so it is checked and unrelated to the other Pelbetor exceptions.
 */
package com.pelbetor.cordova.plugin.logic.exceptions;

/** The backend does not serve the call (501). */
public class PelbetorServiceNoImplemented extends Exception {

    public PelbetorServiceNoImplemented(String message) {
        super(message);
    }
}
