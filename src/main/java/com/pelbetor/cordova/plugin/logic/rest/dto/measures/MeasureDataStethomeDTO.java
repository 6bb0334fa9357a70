/*
 * Stethome payload holding only the "external_id" string, stored as given and returned unchanged
 * by getExternalId.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.google.gson.annotations.SerializedName;

public class MeasureDataStethomeDTO {

    @SerializedName("external_id")
    private String externalId;

    public MeasureDataStethomeDTO(String externalId) {
        this.externalId = externalId;
    }

    public String getExternalId() {
        return externalId;
    }
}
