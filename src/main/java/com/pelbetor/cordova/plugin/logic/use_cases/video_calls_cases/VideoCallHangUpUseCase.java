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
 * Ends the video call on the backend.
 */
public class VideoCallHangUpUseCase extends UseCase<VideoCall, VideoCall, String> {

    private final ManagersProvider managersProvider;

    public VideoCallHangUpUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<VideoCall, String> executeUseCase(VideoCall videoCall) throws Exception {
        PelbetorResponse<VideoCallDTO> response = managersProvider.getVideoCallsManager().videoCallHangUp(videoCall.getVideoCallDTO(), null);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        return UseCaseResponse.ok(VideoCall.createFromDTO(response.getResponseData()));
    }
}
