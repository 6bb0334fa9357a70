package com.pelbetor.cordova.plugin.logic.use_cases.session_cases;

import android.content.Context;

import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceException;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The session's user. The error type is Void, and a Void error would be taken for a success, so a
 * failed answer is thrown as a PelbetorServiceException (the callback's generic error).
 */
public class GetSessionUserUseCase extends UseCase<Void, GetSessionUserUseCase.OkOutput, Void> {

    private final ManagersProvider managersProvider;

    public GetSessionUserUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<OkOutput, Void> executeUseCase(Void requestValues) throws Exception {
        PelbetorResponse<UserDTO> response = managersProvider.getUsersManager().getUser();
        if (!response.isSuccess())
            throw new PelbetorServiceException(UseCaseErrors.getMessage(response));
        return UseCaseResponse.ok(new OkOutput(User.createFromDTO(response.getResponseData())));
    }

    public static class OkOutput {

        private final User user;

        OkOutput(User user) {
            this.user = user;
        }

        public User getUser() {
            return user;
        }
    }
}
