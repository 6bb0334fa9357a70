/*
 * Holds a call's backend fields; only id can be set from code.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.video_calls;

import com.google.gson.annotations.SerializedName;

/** A video call; state is one of requested, calling, accepted, finished. */
public class VideoCallDTO {

    @SerializedName("id")
    private String id;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("token")
    private String token;
    @SerializedName("state")
    private String state;

    /**
     * Sets only id, which is all VideoCallsManager's state actions read; sessionId, token and
     * state stay null on an instance built this way.
     */
    public VideoCallDTO(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public String getState() {
        return state;
    }
}
