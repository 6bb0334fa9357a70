/*
 * Stand-in for the OpenTok Android SDK's stream (com.opentok.android.Stream): the audio/video one
 * participant publishes into a session.
 */
package com.opentok.android;

public class Stream {

    private final String name;

    Stream(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
