/*
 * Carries the backend's failure code and message as strings; Meta.createKO copies both into a
 * Meta, and either may be null when its key is absent.
 */
package com.pelbetor.cordova.plugin.logic.rest.errors;

import com.google.gson.annotations.SerializedName;

/** The backend's error body: {"code": "...", "message": "..."}. */
public class ErrorBodyDTO {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;

    public ErrorBodyDTO(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
