/*
 * Retrofit contract for the video-call endpoints: one read and one state-changing POST. Both send
 * the caller's Authorization value as a header and take the full URL per request.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.video_calls;

import com.pelbetor.cordova.plugin.logic.rest.dto.video_calls.VideoCallDTO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** GET {urlBase}v1/video-calls/{id}; POST .../{id}/received, /pick-up, /hang-up. A null authorization keeps the session's token. */
public interface VideoCallsServices {

    @GET
    Call<VideoCallDTO> getVideoCall(@Url String url, @Header("Authorization") String authorization);

    @POST
    Call<VideoCallDTO> updateVideoCall(@Url String url, @Header("Authorization") String authorization);
}
