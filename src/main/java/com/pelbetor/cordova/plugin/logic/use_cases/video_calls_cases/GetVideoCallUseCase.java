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
 * The video call with that id, as the backend has it now (its state tells whether it goes on).
 */
public class GetVideoCallUseCase extends UseCase<String, VideoCall, String> {

    private final ManagersProvider managersProvider;

    public GetVideoCallUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<VideoCall, String> executeUseCase(String videoCallId) throws Exception {
        PelbetorResponse<VideoCallDTO> response = managersProvider.getVideoCallsManager().getVideoCall(videoCallId);
        if (!response.isSuccess())
            return UseCaseResponse.error(UseCaseErrors.getMessage(response));
        return UseCaseResponse.ok(VideoCall.createFromDTO(response.getResponseData()));
    }
}
