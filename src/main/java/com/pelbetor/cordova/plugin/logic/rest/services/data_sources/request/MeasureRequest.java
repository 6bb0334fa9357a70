/*
 * Write-only JSON body for addMeasure: the constructor sets every field, and only Gson reads them,
 * since there are no getters.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.request;

import com.google.gson.annotations.SerializedName;

/** POST {urlBase}v1/measurements body; date is "yyyy-MM-dd HH:mm:ss" in CET. */
public class MeasureRequest {

    @SerializedName("user_id")
    private String userId;
    @SerializedName("date")
    private String date;
    @SerializedName("source")
    private String source;
    @SerializedName("type")
    private String type;
    @SerializedName("source_device_id")
    private String sourceDeviceId;
    /**
     * Declared as Object so any measure shape fits; Gson writes it by its runtime type, so a map
     * or DTO becomes a nested JSON object.
     */
    @SerializedName("measure")
    private Object measure;

    public MeasureRequest(String userId, String date, String source, String type, String sourceDeviceId, Object measure) {
        this.userId = userId;
        this.date = date;
        this.source = source;
        this.type = type;
        this.sourceDeviceId = sourceDeviceId;
        this.measure = measure;
    }
}
