/*
 * Holds the "access_token" key of an authentication response; with no setter, only deserialization
 * fills it.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.authentication;

import com.google.gson.annotations.SerializedName;

public class AccessTokenDTO {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
