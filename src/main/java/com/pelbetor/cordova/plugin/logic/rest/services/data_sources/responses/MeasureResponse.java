/*
 * Holds the backend's copy of one saved measure as Gson read it; any field missing from the JSON
 * stays null, and there are no setters.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses;

import com.google.gson.annotations.SerializedName;

/** A stored measure; its "measure" object stays as Gson parsed it. */
public class MeasureResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("source")
    private String source;
    @SerializedName("type")
    private String type;
    @SerializedName("measurement_at")
    private String measurementAt;
    @SerializedName("measure")
    private Object measure;

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public String getMeasurementAt() {
        return measurementAt;
    }

    /**
     * With Gson's default Object handling, a JSON object arrives as a Map and its numbers as
     * Double, so callers must cast.
     */
    public Object getMeasure() {
        return measure;
    }
}
