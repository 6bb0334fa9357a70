/*
 * Blood pressure payload read from the "systolic", "diastolic" and "heart_rate" keys. All three
 * are boxed Double, so a value missing from the JSON reads as null and callers must check before
 * unboxing.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.google.gson.annotations.SerializedName;

public class MeasureDataBloodPressureDTO {

    @SerializedName("systolic")
    private Double systolic;
    @SerializedName("diastolic")
    private Double diastolic;
    @SerializedName("heart_rate")
    private Double heartRate;

    public MeasureDataBloodPressureDTO(Double systolic, Double diastolic, Double heartRate) {
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.heartRate = heartRate;
    }

    public Double getSystolic() {
        return systolic;
    }

    public Double getDiastolic() {
        return diastolic;
    }

    public Double getHeartRate() {
        return heartRate;
    }
}
