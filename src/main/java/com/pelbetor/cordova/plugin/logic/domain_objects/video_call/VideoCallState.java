/*
 * findByType scans the constants in order and compares the exact text. UNKNOWN's null text is
 * skipped, so null input and variants such as "Accepted" or " accepted" all fall through to
 * UNKNOWN.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.video_call;

/**
 * A video call's state on the backend ("requested", "calling", "accepted", "finished").
 * UNKNOWN stands for a state the backend did not give or this app does not know.
 */
public enum VideoCallState
{
    REQUESTED("requested"),
    CALLING("calling"),
    ACCEPTED("accepted"),
    FINISHED("finished"),
    UNKNOWN(null);

    private String type;

    VideoCallState(String type)
    {
        this.type = type;
    }

    public static VideoCallState findByType(String type)
    {
        for (VideoCallState state : values())
        {
            if (state.type != null && state.type.equals(type))
                return state;
        }
        return UNKNOWN;
    }
}
