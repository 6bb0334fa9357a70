/*
 * Stand-in for the OpenTok Android SDK's connection (com.opentok.android.Connection): one
 * participant's link to a session (the app's own, or the doctor's played by CallSimulator).
 */
package com.opentok.android;

public class Connection {

    private final String connectionId;

    Connection(String connectionId) {
        this.connectionId = connectionId;
    }

    public String getConnectionId() {
        return connectionId;
    }
}
