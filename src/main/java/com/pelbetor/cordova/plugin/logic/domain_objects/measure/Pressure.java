/*
 * Wraps a blood pressure DTO that comes from the backend, from a value entered by hand, or from a
 * Parcel, and exposes its two pressures raw and as text. isRightValue rejects readings outside the
 * device range. getDate caches the timestamp as a Date used for equality, hashing and ordering.
 * The Parcel code writes the cached date, then the DTO fields, in one fixed order.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbetor.cordova.plugin.logic.health_monitor.models.PressureDTO;

import java.util.Date;

/**
 * A blood pressure reading in mmHg. Equality, hashing and ordering use the date alone.
 */
public class Pressure implements Parcelable, Measure, Comparable<Pressure>
{

    public static final Creator<Pressure> CREATOR = new Creator<Pressure>()
    {
        @Override
        public Pressure createFromParcel(Parcel source)
        {
            return new Pressure(source);
        }

        @Override
        public Pressure[] newArray(int size)
        {
            return new Pressure[size];
        }
    };

    /**
     * Values above these limits are high.
     */
    public static int SYSTOLIC_OK = 140;

    public static int DIASTOLIC_OK = 90;

    private static int MIN_SYSTOLIC = 50;

    private static int MAX_SYSTOLIC = 280;

    private static int MIN_DIASTOLIC = 30;

    private static int MAX_DIASTOLIC = 200;

    private Date date = null;

    private PressureDTO pressureDTO;

    /**
     * A value entered by hand: it carries no heart rate.
     */
    public Pressure(int systolicPressure, int diastolicPressure, long timestamp)
    {
        // Heart rate 0 and source "user" mark the reading as manual, and the Parcel code carries
        // both as they are.
        pressureDTO = new PressureDTO(systolicPressure, diastolicPressure, 0, timestamp, "user");
    }

    /**
     * Reads must keep the order used by writeToParcel: the cached date first, then the DTO fields.
     */
    protected Pressure(Parcel in)
    {
        long dateMillis = in.readLong();
        // -1 means getDate had not run when the object was written; getDate then rebuilds the date
        // from the timestamp.
        this.date = dateMillis != -1 ? new Date(dateMillis) : null;
        int systolic = in.readInt();
        int diastolic = in.readInt();
        int heartRate = in.readInt();
        long timestamp = in.readLong();
        String source = in.readString();
        // Read in writeToParcel's order: systolic, diastolic, heart rate, timestamp, source.
        pressureDTO = new PressureDTO(systolic, diastolic, heartRate, timestamp, source);
    }

    public Pressure(PressureDTO pressureDTO)
    {
        this.pressureDTO = pressureDTO;
    }

    public static Pressure createFromDTO(PressureDTO pressureDTO)
    {
        return new Pressure(pressureDTO);
    }

    public PressureDTO getPressureDTO()
    {
        return pressureDTO;
    }

    public int getSystolicPressure()
    {
        return pressureDTO.getSystolicPressure();
    }

    public int getDiastolicPressure()
    {
        return pressureDTO.getDiastolicPressure();
    }

    public String getFormattedSystolicPressure()
    {
        return String.valueOf(pressureDTO.getSystolicPressure());
    }

    public String getFormattedDiastolicPressure()
    {
        return String.valueOf(pressureDTO.getDiastolicPressure());
    }

    @Override
    public boolean isRightValue()
    {
        // Systolic 50 to 280 and diastolic 30 to 200, both ends included, and systolic above
        // diastolic.
        int systolic = pressureDTO.getSystolicPressure();
        int diastolic = pressureDTO.getDiastolicPressure();
        // E.g. 120/80 passes; 280/200 passes at both upper ends; 90/95 fails because systolic is
        // not above diastolic; 45/30 fails on the systolic minimum.
        return systolic >= MIN_SYSTOLIC && systolic <= MAX_SYSTOLIC
                && diastolic >= MIN_DIASTOLIC && diastolic <= MAX_DIASTOLIC
                && systolic > diastolic;
    }

    public Date getDate()
    {
        if (date == null)
        {
            // Cached once, so equals, hashCode and compareTo keep using the first timestamp seen.
            date = new Date(pressureDTO.getTimestamp());
        }
        return date;
    }

    @Override
    public int compareTo(Pressure another)
    {
        return getDate().compareTo(another.getDate());
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof Pressure))
            return false;
        Pressure that = (Pressure) other;
        // Two readings in the same millisecond are equal even when their pressures differ.
        return getDate().equals(that.getDate());
    }

    @Override
    public int hashCode()
    {
        return getDate().hashCode();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes the cached date, or -1 when getDate has not run.
        dest.writeLong((this.date != null) ? this.date.getTime() : -1);
        dest.writeInt(pressureDTO.getSystolicPressure());
        dest.writeInt(pressureDTO.getDiastolicPressure());
        dest.writeInt(pressureDTO.getHeartRate());
        dest.writeLong(pressureDTO.getTimestamp());
        dest.writeString(pressureDTO.getSource());
    }
}
