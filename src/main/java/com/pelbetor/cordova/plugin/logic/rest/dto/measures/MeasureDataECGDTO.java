/*
 * ECG payload: seven numeric readings plus the "wave" samples as a list of Float, each field bound
 * to its JSON key by @SerializedName. The fields are boxed, so a key missing from the JSON reads
 * as null.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeasureDataECGDTO {

    @SerializedName("br")
    private Double br;
    @SerializedName("duration")
    private Double duration;
    @SerializedName("hrv")
    private Double hrv;
    @SerializedName("mood")
    private Double mood;
    @SerializedName("rr_max")
    private Double rrMax;
    @SerializedName("rr_min")
    private Double rrMin;
    @SerializedName("heart_rate")
    private Double heartRate;
    @SerializedName("wave")
    private List<Float> wave;

    /**
     * Takes primitive doubles that are boxed into the Double fields, so an instance built here
     * never has a null reading, though wave may still be null.
     */
    public MeasureDataECGDTO(double br, double duration, double hrv, double mood, double rrMax, double rrMin, double heartRate, List<Float> wave) {
        this.br = br;
        this.duration = duration;
        this.hrv = hrv;
        this.mood = mood;
        this.rrMax = rrMax;
        this.rrMin = rrMin;
        this.heartRate = heartRate;
        this.wave = wave;
    }

    public Double getBr() {
        return br;
    }

    public Double getDuration() {
        return duration;
    }

    public Double getHrv() {
        return hrv;
    }

    public Double getMood() {
        return mood;
    }

    public Double getRrMax() {
        return rrMax;
    }

    public Double getRrMin() {
        return rrMin;
    }

    public Double getHeartRate() {
        return heartRate;
    }

    public List<Float> getWave() {
        return wave;
    }
}
