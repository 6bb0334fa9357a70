/*
 * Oximetry payload read from the "spo2" and "heart_rate" keys; both are boxed Double, so an absent
 * key yields null rather than zero.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.google.gson.annotations.SerializedName;

public class MeasureDataOximetryDTO {

    @SerializedName("spo2")
    private Double spo2;
    @SerializedName("heart_rate")
    private Double heartRate;

    public MeasureDataOximetryDTO(Double spo2, Double heartRate) {
        this.spo2 = spo2;
        this.heartRate = heartRate;
    }

    public Double getSpo2() {
        return spo2;
    }

    public Double getHeartRate() {
        return heartRate;
    }
}
