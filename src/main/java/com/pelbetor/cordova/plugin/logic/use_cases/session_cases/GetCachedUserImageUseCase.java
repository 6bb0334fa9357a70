package com.pelbetor.cordova.plugin.logic.use_cases.session_cases;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceException;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.responses.PelbetorResponse;
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseErrors;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCase;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;

/**
 * The session's user and its picture, which ImageManager keeps once downloaded. As in
 * GetSessionUserUseCase, a failed answer is thrown as a PelbetorServiceException.
 */
public class GetCachedUserImageUseCase extends UseCase<Void, GetCachedUserImageUseCase.OkOutput, Void> {

    private final ManagersProvider managersProvider;

    public GetCachedUserImageUseCase(Context context, ManagersProvider managersProvider) {
        super(context);
        this.managersProvider = managersProvider;
    }

    @Override
    protected UseCaseResponse<OkOutput, Void> executeUseCase(Void requestValues) throws Exception {
        PelbetorResponse<UserDTO> response = managersProvider.getUsersManager().getUser();
        if (!response.isSuccess())
            throw new PelbetorServiceException(UseCaseErrors.getMessage(response));
        User user = User.createFromDTO(response.getResponseData());
        Bitmap image = user.getImageUrl() != null ? managersProvider.getImageManager().getImage(user.getImageUrl()) : null;
        return UseCaseResponse.ok(new OkOutput(user, image));
    }

    public static class OkOutput {

        private final User user;
        private final Bitmap image;

        OkOutput(User user, Bitmap image) {
            this.user = user;
            this.image = image;
        }

        public User getUser() {
            return user;
        }

        /**
         * Null when the user has no picture or it does not decode.
         */
        public Bitmap getImage() {
            return image;
        }
    }
}
