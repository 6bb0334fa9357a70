/*
 * Implements AuthenticationDataSource by delegation: AuthenticationServices builds an unexecuted
 * Retrofit Call for the token POST, and the RestServiceExecutor turns that Call into the
 * PelbetorRestResponse that is returned. The two collaborators, fixed at construction, are the
 * only state.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.authentication;

import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorIllegalStateException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorNetworkException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceNoImplemented;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorUnauthorizedException;
import com.pelbetor.cordova.plugin.logic.rest.dto.authentication.AccessTokenDTO;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.request.AccessTokenRequest;
import com.pelbetor.cordova.plugin.logic.rest.services.executor.RestServiceExecutor;
import com.pelbetor.cordova.plugin.logic.rest.services.io.PelbetorRestResponse;

public class AuthenticationDataSourceImpl implements AuthenticationDataSource {

    /**
     * Runs every Call built here, so it decides what the returned response holds.
     */
    private final RestServiceExecutor executor;
    private final AuthenticationServices services;

    public AuthenticationDataSourceImpl(RestServiceExecutor executor, AuthenticationServices services) {
        this.executor = executor;
        this.services = services;
    }

    @Override
    public PelbetorRestResponse<AccessTokenDTO> getAccessToken(String url, AccessTokenRequest request) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Building the Call sends nothing by itself; the exchange happens inside executor.execute,
        // whose result is returned unchanged.
        return executor.execute(services.getAccessToken(url, request));
    }
}
