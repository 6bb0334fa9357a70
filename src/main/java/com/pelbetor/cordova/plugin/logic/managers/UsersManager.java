/*
 * Fetches the single user given by nie at construction and turns the data source's answer into a
 * PelbetorResponse: a PelbetorOkResponse with the UserDTO on success, else a PelbetorErrorResponse
 * carrying a Meta built from the error body.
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
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.users.UsersDataSource;
import com.pelbetor.cordova.plugin.logic.rest.services.io.PelbetorRestResponse;

/** The session's user, identified by nie. */
public class UsersManager {

    private final UsersDataSource dataSource;
    private final String urlBase;
    private final String nie;

    public UsersManager(UsersDataSource dataSource, String urlBase, String nie) {
        this.dataSource = dataSource;
        this.urlBase = urlBase;
        this.nie = nie;
    }

    public PelbetorResponse<UserDTO> getUser() throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // concat adds no separator, so urlBase must end with "/": with nie "X1" the path is
        // urlBase + "v1/users/X1", and a null nie makes concat throw NullPointerException.
        PelbetorRestResponse<UserDTO> response = dataSource.getUser(urlBase.concat("v1/users/").concat(nie));
        if (response.isSuccess()) {
            return new PelbetorOkResponse<>(response.getResponse());
        }
        // Data-source exceptions pass straight through; only a non-success response becomes a
        // value here, with null code and message when no error body came back.
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }
}
