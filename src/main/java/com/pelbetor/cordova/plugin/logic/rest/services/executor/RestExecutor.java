/*
 * Turns a Retrofit call into a PelbetorRestResponse or a typed exception. It checks connectivity,
 * runs the call synchronously, then sorts the answer by status code. For other failing statuses
 * below 500 it parses the error body with Gson and returns it instead of throwing.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.executor;

import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorIllegalStateException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorNetworkException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceException;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorServiceNoImplemented;
import com.pelbetor.cordova.plugin.logic.exceptions.PelbetorUnauthorizedException;
import com.pelbetor.cordova.plugin.logic.rest.errors.ErrorBodyDTO;
import com.pelbetor.cordova.plugin.logic.rest.network_manager.NetworkManagerImpl;
import com.pelbetor.cordova.plugin.logic.rest.services.io.PelbetorRestResponse;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs a call on the calling thread. A 2xx answer gives its body, another 4xx its error body; no
 * network, 401, 501 and other 5xx are thrown as the matching Pelbetor exception.
 */
public class RestExecutor implements RestServiceExecutor {

    private final Gson gson;
    private final NetworkManagerImpl networkManager;

    public RestExecutor(Gson gson, NetworkManagerImpl networkManager) {
        this.gson = gson;
        this.networkManager = networkManager;
    }

    @Override
    public <T> PelbetorRestResponse<T> execute(Call<T> call) throws PelbetorIllegalStateException, PelbetorNetworkException, PelbetorUnauthorizedException, PelbetorServiceException, PelbetorServiceNoImplemented {
        // Checked before the call, so an offline device fails fast with the same exception type as
        // an I/O failure.
        if (!networkManager.isNetworkAvailable()) {
            throw new PelbetorNetworkException("No network available");
        }
        Response<T> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw new PelbetorNetworkException(e.toString());
        } catch (RuntimeException e) {
            throw new PelbetorIllegalStateException(e.toString());
        }
        if (response.isSuccessful()) {
            return new PelbetorRestResponse<>(response.body(), null);
        }
        // Order matters: 401 and 501 are tested before the general 5xx branch. For example, 503
        // gives a service exception carrying "503" and the reason phrase, while 501 names the
        // request URL instead.
        int code = response.code();
        if (code == 401) {
            throw new PelbetorUnauthorizedException(response.message());
        }
        if (code == 501) {
            throw new PelbetorServiceNoImplemented(call.request().url().toString());
        }
        if (code >= 500) {
            throw new PelbetorServiceException(code + " " + response.message());
        }
        // What remains is any other status below 500, e.g. 404 or 422; it comes back as a normal
        // response whose error body is set.
        return new PelbetorRestResponse<>(null, readErrorBody(response));
    }

    /**
     * Never returns null. When the body is missing, unreadable, not JSON or parses to null, it
     * falls back to the status code and message, e.g. "404" with its reason phrase.
     */
    private ErrorBodyDTO readErrorBody(Response<?> response) {
        ErrorBodyDTO errorBody = null;
        try {
            errorBody = gson.fromJson(response.errorBody().string(), ErrorBodyDTO.class);
        } catch (Exception e) {
            // Not JSON: the status line tells what happened.
        }
        return errorBody != null ? errorBody : new ErrorBodyDTO(String.valueOf(response.code()), response.message());
    }
}
