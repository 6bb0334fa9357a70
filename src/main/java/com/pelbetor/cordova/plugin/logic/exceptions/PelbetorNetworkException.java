/*
 * Checked and message-only, with no cause attached by its constructor.
 */
package com.pelbetor.cordova.plugin.logic.exceptions;

/** No network, or the connection failed. */
public class PelbetorNetworkException extends Exception {

    public PelbetorNetworkException(String message) {
        super(message);
    }
}
