/*
 * Calls the backend's token endpoint through the data source and wraps the outcome in a
 * PelbetorResponse: an ok response holding the token string, or an error response holding a KO
 * Meta built from the server's error body. Exceptions from the data source are not caught here and
 * reach the caller as the declared exceptions.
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
import com.pelbetor.cordova.plugin.logic.rest.dto.authentication.AccessTokenDTO;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.authentication.AuthenticationDataSource;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.request.AccessTokenRequest;
import com.pelbetor.cordova.plugin.logic.rest.services.io.PelbetorRestResponse;

public class AuthenticationManager {

    private final AuthenticationDataSource dataSource;
    private final String urlBase;

    public AuthenticationManager(AuthenticationDataSource dataSource, String urlBase) {
        this.dataSource = dataSource;
        this.urlBase = urlBase;
    }

    /** Exchanges a push message's auth id and code for an access token. */
    public PelbetorResponse<String> getAccessToken(String authId, String authCode, String clientId) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // The path is appended to urlBase with no separator, so urlBase must end with '/'.
        PelbetorRestResponse<AccessTokenDTO> response = dataSource.getAccessToken(urlBase.concat("v1/auth/token"), new AccessTokenRequest(authId, authCode, clientId));
        if (response.isSuccess()) {
            // Only the token string is kept; anything else in AccessTokenDTO is dropped.
            return new PelbetorOkResponse<>(response.getResponse().getAccessToken());
        }
        // A non-success response is returned, not thrown, so the caller must check which response
        // type came back to detect the failure.
        return new PelbetorErrorResponse<>(Meta.createKO(response.getErrorBody()));
    }
}
