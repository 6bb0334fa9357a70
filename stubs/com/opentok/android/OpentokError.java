/*
 * Stand-in for the OpenTok Android SDK's error (com.opentok.android.OpentokError): what a session,
 * publisher or subscriber reports through onError. Only the members the app reads.
 */
package com.opentok.android;

public class OpentokError {

    public enum ErrorCode {
        ConnectionFailed,
        AuthorizationFailure,
        PublisherUnableToPublish,
        SessionConnectionLost
    }

    private final ErrorCode errorCode;
    private final String message;

    OpentokError(ErrorCode errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return errorCode + ": " + message;
    }
}
