/*
 * Write-only request body: the constructor sets the three values, Gson writes them under their
 * @SerializedName keys, and nothing reads them back because there are no getters.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.request;

import com.google.gson.annotations.SerializedName;

/** POST {urlBase}v1/auth/token body: a push message's auth id and code, and the app's client id. */
public class AccessTokenRequest {

    @SerializedName("auth_id")
    private String authId;
    @SerializedName("auth_code")
    private String authCode;
    @SerializedName("client_id")
    private String clientId;

    public AccessTokenRequest(String authId, String authCode, String clientId) {
        this.authId = authId;
        this.authCode = authCode;
        this.clientId = clientId;
    }
}
