/*
 * Wraps the server clock; a missing server_time leaves 0, which gives the epoch, and every call
 * returns a new Date.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ServerTimeResponseData {

    /** Milliseconds since the epoch. */
    @SerializedName("server_time")
    private long serverTime;

    public Date getServerTime() {
        return new Date(serverTime);
    }
}
