/*
 * Value object that can travel in a Parcel. Everything except finalValue is fixed at construction,
 * and finalValue starts false until setFinalValue marks the reading.
 */
package com.pelbetor.cordova.plugin.logic.health_monitor.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A body temperature in degrees Celsius. source is "device" for monitor readings and "user" for
 * values entered by hand. finalValue marks the closing reading of a stable series.
 */
public class TemperatureDTO implements Parcelable {

    public static final Creator<TemperatureDTO> CREATOR = new Creator<TemperatureDTO>() {
        @Override
        public TemperatureDTO createFromParcel(Parcel source) {
            return new TemperatureDTO(source);
        }

        @Override
        public TemperatureDTO[] newArray(int size) {
            return new TemperatureDTO[size];
        }
    };

    private double value;
    private long timestamp;
    private String source;
    /**
     * Not a constructor argument, so create always returns a non-final reading; the caller must
     * set it afterwards on the last value.
     */
    private boolean finalValue = false;

    public TemperatureDTO(double value, long timestamp, String source) {
        this.value = value;
        this.timestamp = timestamp;
        this.source = source;
    }

    protected TemperatureDTO(Parcel in) {
        this.value = in.readDouble();
        this.timestamp = in.readLong();
        this.source = in.readString();
        // Reads the byte written by writeToParcel; any non-zero byte reads back as true.
        this.finalValue = in.readByte() != 0;
    }

    public static TemperatureDTO create(double value, long timestamp, String source) {
        return new TemperatureDTO(value, timestamp, source);
    }

    public double getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSource() {
        return source;
    }

    public boolean isFinalValue() {
        return finalValue;
    }

    public void setFinalValue(boolean finalValue) {
        this.finalValue = finalValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads: value, timestamp, source, then
        // finalValue as one byte, 1 for true and 0 for false. A new field means changing both
        // methods together.
        dest.writeDouble(this.value);
        dest.writeLong(this.timestamp);
        dest.writeString(this.source);
        dest.writeByte((byte) (this.finalValue ? 1 : 0));
    }
}
