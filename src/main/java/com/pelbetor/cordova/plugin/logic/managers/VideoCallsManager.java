/*
 * Reads and advances video calls on the backend, always returning a PelbetorResponse rather than
 * raw REST results. Every call builds a URL under urlBase + "v1/video-calls/<id>", the three state
 * actions add a suffix and go through update, and all answers pass through toResponse.
 * getVideoCall always passes a null authorization, while the state actions pass one only when a
 * token is given.
 */
package com.pelbetor.cordova.plugin.logic.managers;

import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorIllegalStateException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorNetworkException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceNoImplemented;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorUnauthorizedException;
import com.pelbetor.cordova.plugin.logic.managers.responses.Meta;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorErrorResponse;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorOkResponse;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.video_calls.VideoCallDTO;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.video_calls.VideoCallsDataSource;
import com.pelbetor.cordova.plugin.logic.rest.services.io.PelbetorRestResponse;

/** A video call's state on the backend. A token, when given, is used instead of the session's. */
public class VideoCallsManager {

    private final VideoCallsDataSource dataSource;
    private final String urlBase;

    public VideoCallsManager(VideoCallsDataSource dataSource, String urlBase) {
        this.dataSource = dataSource;
        this.urlBase = urlBase;
    }

    public PelbetorResponse<VideoCallDTO> getVideoCall(String videoCallId) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return toResponse(dataSource.getVideoCall(getVideoCallUrl(videoCallId), null));
    }

    /**
     * Marks the call as received; the videoCall need only carry an id, since update reads nothing
     * else from it, so one built with VideoCallDTO(id) is enough.
     */
    public PelbetorResponse<VideoCallDTO> videoCallReceived(VideoCallDTO videoCall, String token) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return update(videoCall, "/received", token);
    }

    public PelbetorResponse<VideoCallDTO> videoCallPickUp(VideoCallDTO videoCall, String token) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return update(videoCall, "/pick-up", token);
    }

    public PelbetorResponse<VideoCallDTO> videoCallHangUp(VideoCallDTO videoCall, String token) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return update(videoCall, "/hang-up", token);
    }

    private PelbetorResponse<VideoCallDTO> update(VideoCallDTO videoCall, String action, String token) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Only null skips the value: token "t1" yields "Bearer t1", and an empty token still
        // yields "Bearer ".
        String authorization = token != null ? "Bearer " + token : null;
        // With id "42" and action "/pick-up" the path is urlBase + "v1/video-calls/42/pick-up";
        // each action carries its own leading slash because getVideoCallUrl ends without one.
        return toResponse(dataSource.updateVideoCall(getVideoCallUrl(videoCall.getId()).concat(action), authorization));
    }

    /**
     * Shared by all four calls: a success unwraps the VideoCallDTO, and anything else becomes an
     * error response whose Meta has null fields if no error body arrived.
     */
    private PelbetorResponse<VideoCallDTO> toResponse(PelbetorRestResponse<VideoCallDTO> response) {
        if (response.isSuccess()) {
            return new PelbetorOkResponse<>(response.getResponse());
        }
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }

    private String getVideoCallUrl(String videoCallId) {
        // concat adds no separator, so urlBase must end with "/", and a null videoCallId throws
        // NullPointerException.
        return urlBase.concat("v1/video-calls/").concat(videoCallId);
    }
}
