/*
 * Implements the video-call data source. It builds a Retrofit call from VideoCallsServices and
 * runs it through the injected RestServiceExecutor, which does the network check, the execution
 * and the mapping of status codes to results or exceptions. Both methods are thin pass-throughs.
 * With RestExecutor they block the calling thread until the answer arrives.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.video_calls;

import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorIllegalStateException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorNetworkException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceNoImplemented;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorUnauthorizedException;
import com.pelbetor.cordova.plugin.logic.rest.dto.video_calls.VideoCallDTO;
import com.pelbetor.cordova.plugin.logic.rest.services.executor.RestServiceExecutor;
import com.pelbetor.cordova.plugin.logic.rest.services.io.PelbetorRestResponse;

public class VideoCallsDataSourceImpl implements VideoCallsDataSource {

    /**
     * Holds all status handling, so this class catches and maps nothing itself.
     */
    private final RestServiceExecutor executor;
    private final VideoCallsServices services;

    public VideoCallsDataSourceImpl(RestServiceExecutor executor, VideoCallsServices services) {
        this.executor = executor;
        this.services = services;
    }

    @Override
    public PelbetorRestResponse<VideoCallDTO> getVideoCall(String url, String authorization) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // A fresh Retrofit call is built for each request, since a Call can be executed only once.
        return executor.execute(services.getVideoCall(url, authorization));
    }

    @Override
    public PelbetorRestResponse<VideoCallDTO> updateVideoCall(String url, String authorization) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        return executor.execute(services.updateVideoCall(url, authorization));
    }
}
