/*
 * Implements UsersDataSource by building a Retrofit Call through UsersServices and handing it to
 * the RestServiceExecutor, returning its PelbetorRestResponse untouched. The two collaborators,
 * fixed at construction, are the only state.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.users;

import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorIllegalStateException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorNetworkException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceNoImplemented;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorUnauthorizedException;
import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;
import com.pelbetor.cordova.plugin.logic.rest.services.executor.RestServiceExecutor;
import com.pelbetor.cordova.plugin.logic.rest.services.io.PelbetorRestResponse;

public class UsersDataSourceImpl implements UsersDataSource {

    private final RestServiceExecutor executor;
    private final UsersServices services;

    public UsersDataSourceImpl(RestServiceExecutor executor, UsersServices services) {
        this.executor = executor;
        this.services = services;
    }

    @Override
    public PelbetorRestResponse<UserDTO> getUser(String url) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Building the Call performs no request; the exchange happens within executor.execute, and
        // nothing is retried or cached here.
        return executor.execute(services.getUser(url));
    }
}
