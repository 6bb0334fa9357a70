package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.stethome;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Backend calls of the StethoMe flow. Built by RestServices.providesStethoMe2Services() (Scalars
 * converter first, RxJava2 adapter); every URL is passed whole, built from urlBase.
 */
public interface StethoMe2Services {

    /**
     * Token the StethoMe SDK works with, answered as plain text.
     */
    @GET
    Single<String> getToken(@Url String url, @Query("userId") String userId);
}
