/*
 * Retrofit contract for fetching one user; the caller builds the whole address and passes it in as
 * the request URL.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.users;

import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** GET {urlBase}v1/users/{nie}. */
public interface UsersServices {

    @GET
    Call<UserDTO> getUser(@Url String url);
}
