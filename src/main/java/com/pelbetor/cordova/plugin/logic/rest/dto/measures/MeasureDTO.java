/*
 * Generic envelope for one measure: id, source, type and time are common, while T is the payload
 * of each kind, fixed by subclasses such as ValueMeasureDTO. Each field maps from a snake_case
 * JSON key, so "measurement_at" fills measurementAt.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.google.gson.annotations.SerializedName;

/** One stored measure as the backend lists it; measurementAt is "yyyy-MM-dd HH:mm:ss" (CET). */
public class MeasureDTO<T> {

    @SerializedName("id")
    private String id;
    @SerializedName("source")
    private String source;
    @SerializedName("type")
    private String type;
    /**
     * Kept as the raw string; nothing here parses it or converts its time zone.
     */
    @SerializedName("measurement_at")
    private String measurementAt;
    @SerializedName("measure")
    private T measure;

    public MeasureDTO(String id, String source, String type, String measurementAt, T measure) {
        this.id = id;
        this.source = source;
        this.type = type;
        this.measurementAt = measurementAt;
        this.measure = measure;
    }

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

    public T getMeasure() {
        return measure;
    }
}
