/*
 * Keeps the original failure as its cause; its message is that cause's toString().
 */
package com.pelbetor.cordova.plugin.logic.exceptions;

/** A use case's failure that came after the user stopped it. */
public class UserInterruptedException extends Exception {

    public UserInterruptedException(Exception cause) {
        super(cause);
    }
}
