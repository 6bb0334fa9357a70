/*
 * Thin wrapper over VideoCallDTO: each getter reads the DTO on every call, so it returns whatever
 * the DTO holds at that moment. The state is converted from its text form into VideoCallState on
 * each call and is never stored here, so a changed DTO state shows up at once.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.video_call;

import com.pelbetor.cordova.plugin.logic.rest.dto.video_calls.VideoCallDTO;

/**
 * A video call with a doctor: the OpenTok session and token to join it, and its state.
 */
public class VideoCall
{

    private VideoCallDTO videoCallDTO;

    public VideoCall(VideoCallDTO videoCallDTO)
    {
        this.videoCallDTO = videoCallDTO;
    }

    public static VideoCall createFromDTO(VideoCallDTO videoCallDTO)
    {
        return new VideoCall(videoCallDTO);
    }

    public VideoCallDTO getVideoCallDTO()
    {
        return videoCallDTO;
    }

    public String getSessionId()
    {
        return videoCallDTO.getSessionId();
    }

    public String getToken()
    {
        return videoCallDTO.getToken();
    }

    /**
     * Never null: a missing or unknown state is UNKNOWN.
     */
    public VideoCallState getState()
    {
        return VideoCallState.findByType(videoCallDTO.getState());
    }
}
