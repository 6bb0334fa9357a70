/*
 * Plain Gson target with getters only; each key of the payload object maps to one field.
 */
package com.pelbetor.cordova.plugin.push.logic;

import com.google.gson.annotations.SerializedName;

/**
 * The "payload" part of a video-call push message: the call, the auth id and code that the backend
 * exchanges for an access token, the user and when the session expires (ms since the epoch).
 */
public class PayloadDTO {

    @SerializedName("id")
    private String id;
    @SerializedName("authId")
    private String authId;
    @SerializedName("authCode")
    private String authCode;
    @SerializedName("userId")
    private String userId;
    /**
     * A long rather than a Long, so a message without expiresAt yields 0 rather than null.
     */
    @SerializedName("expiresAt")
    private long expiresAt;

    public String getId() {
        return id;
    }

    public String getAuthId() {
        return authId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
