package com.pelbetor.cordova.plugin.logic.use_cases.video_calls_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.video_call.VideoCall;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.video_calls.VideoCallDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * Accepts the video call; the answer carries the session and token to join it.
 */
public class VideoCallPickUpUseCase extends UseCase<VideoCall, VideoCall, String> {

    private final ManagersProvider managersProvider;

    public VideoCallPickUpUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<VideoCall, String> executeUseCase(VideoCall videoCall) throws Exception {
        PelbetorResponse<VideoCallDTO> response = managersProvider.getVideoCallsManager().videoCallPickUp(videoCall.getVideoCallDTO(), null);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        return UseCaseResponse.ok(VideoCall.createFromDTO(response.getResponseData()));
    }
}
