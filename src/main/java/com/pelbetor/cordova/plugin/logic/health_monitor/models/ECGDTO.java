/*
 * Mutable holder whose getters and setters do no checking. Every number starts at 0 until its
 * setter runs, so a 0 cannot be told apart from a value that was never set.
 */
package com.pelbetor.cordova.plugin.logic.health_monitor.models;

import java.util.ArrayList;
import java.util.List;

/**
 * An ECG recording, filled in field by field while the device streams it: heart rate, HRV,
 * breathing rate, mood, the RR interval range, the duration in seconds and the wave samples.
 */
public class ECGDTO {

    private int heartRate;
    private int hrv;
    private int br;
    private int mood;
    /**
     * No check keeps rrMin at or below rrMax; callers set each one on its own.
     */
    private int rrMax;
    private int rrMin;
    private long duration;
    private long timestamp;
    /**
     * Starts empty, so samples can be appended through getWave, which returns this same list.
     * setWave replaces it outright and may leave it null.
     */
    private List<Float> wave = new ArrayList<>();

    public ECGDTO() {
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getHrv() {
        return hrv;
    }

    public void setHrv(int hrv) {
        this.hrv = hrv;
    }

    public int getBr() {
        return br;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public int getRrMax() {
        return rrMax;
    }

    public void setRrMax(int rrMax) {
        this.rrMax = rrMax;
    }

    public int getRrMin() {
        return rrMin;
    }

    public void setRrMin(int rrMin) {
        this.rrMin = rrMin;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<Float> getWave() {
        return wave;
    }

    public void setWave(List<Float> wave) {
        // Stores the caller's list by reference, not a copy.
        this.wave = wave;
    }
}
