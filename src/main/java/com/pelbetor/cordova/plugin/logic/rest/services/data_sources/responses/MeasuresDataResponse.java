/*
 * Generic page body shared by every measurement kind; each subclass fixes T so Gson knows the list
 * element type.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses;

import com.pelbetor.cordova.plugin.logic.rest.dto.MetaDTO;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page of the measures list: {"measures": [...], "meta": {"pagination": {"next": url}}}. */
public class MeasuresDataResponse<T> {

    @SerializedName("measures")
    private List<T> measures;
    @SerializedName("meta")
    private MetaDTO meta;

    /**
     * Null when the reply has no "measures" key.
     */
    public List<T> getMeasureDTOS() {
        return measures;
    }

    /**
     * Never null: a missing meta yields a fresh empty MetaDTO on every call, and it is not stored.
     */
    public MetaDTO getMetaDTO() {
        return meta != null ? meta : new MetaDTO();
    }
}
