/*
 * Contract for fetching one user record from a caller-supplied URL, returned as a
 * PelbetorRestResponse of UserDTO.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.users;

import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorIllegalStateException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorNetworkException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceNoImplemented;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorUnauthorizedException;
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.rest.services.io.PelbetorRestResponse;

public interface UsersDataSource {

    /**
     * Declares the same five checked exceptions as the other data sources; UsersDataSourceImpl
     * passes url on unchanged.
     */
    PelbetorRestResponse<UserDTO> getUser(String url) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;
}
