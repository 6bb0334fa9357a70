/*
 * Contract for trading an access-token request for a token: the caller supplies the full endpoint
 * URL and the request, and gets back a PelbetorRestResponse wrapping an AccessTokenDTO.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.authentication;

import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorIllegalStateException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorNetworkException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceNoImplemented;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorUnauthorizedException;
import com.pelbetor.cordova.plugin.logic.rest.dto.authentication.AccessTokenDTO;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.request.AccessTokenRequest;
import com.pelbetor.cordova.plugin.logic.rest.services.io.PelbetorRestResponse;

public interface AuthenticationDataSource {

    PelbetorRestResponse<AccessTokenDTO> getAccessToken(String url, AccessTokenRequest request) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented;
}
