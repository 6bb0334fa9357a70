/*
 * Retrofit declaration of the token request: with @POST and @Url the caller's string is the whole
 * target, and the configured converter writes the request object as the body.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.authentication;

import com.pelbetor.cordova.plugin.logic.rest.dto.authentication.AccessTokenDTO;
import com.pelbetor.cordova.plugin.logic.rest.services.data_sources.request.AccessTokenRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** POST {urlBase}v1/auth/token: a push message's auth code for an access token. */
public interface AuthenticationServices {

    @POST
    Call<AccessTokenDTO> getAccessToken(@Url String url, @Body AccessTokenRequest request);
}
