/*
 * Wraps a pulse oximetry DTO that comes from the backend or from a Parcel, and exposes its
 * saturation and heart rate raw and as text. isRightValue checks only the saturation. getDate
 * caches the timestamp as a Date used for equality, hashing and ordering, and the Parcel code
 * writes the cached date, then the DTO fields, in one fixed order.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbetor.cordova.plugin.logic.health_monitor.models.SPO2HDTO;

import java.util.Date;

/**
 * A pulse oximetry reading: saturation in percent and heart rate in beats per minute. A heart rate
 * alone (a pulse) is kept with a saturation of 0. Equality, hashing and ordering use the date
 * alone.
 */
public class SPO2H implements Parcelable, Measure, Comparable<SPO2H>
{

    public static final Creator<SPO2H> CREATOR = new Creator<SPO2H>()
    {
        @Override
        public SPO2H createFromParcel(Parcel source)
        {
            return new SPO2H(source);
        }

        @Override
        public SPO2H[] newArray(int size)
        {
            return new SPO2H[size];
        }
    };

    /**
     * A saturation below this value is low.
     */
    public static int OXYGEN_OK = 95;

    /**
     * A heart rate above this value is high.
     */
    public static int PULSE_OK = 100;

    private static int MIN_SPO2H = 70;

    private static int MAX_SPO2H = 100;

    /**
     * Null until getDate runs; while it is null, writeToParcel stores -1.
     */
    private Date date = null;

    private SPO2HDTO spo2HDTO;

    /**
     * Reads must keep the order used by writeToParcel: the cached date first, then the DTO fields.
     */
    protected SPO2H(Parcel in)
    {
        long dateMillis = in.readLong();
        this.date = dateMillis != -1 ? new Date(dateMillis) : null;
        int spo2h = in.readInt();
        int heartRate = in.readInt();
        long timestamp = in.readLong();
        String source = in.readString();
        // Built from values read in writeToParcel's order: saturation, heart rate, timestamp,
        // source.
        spo2HDTO = new SPO2HDTO(spo2h, heartRate, timestamp, source);
    }

    public SPO2H(SPO2HDTO spo2HDTO)
    {
        this.spo2HDTO = spo2HDTO;
    }

    public static SPO2H createFromDTO(SPO2HDTO spo2HDTO)
    {
        return new SPO2H(spo2HDTO);
    }

    public SPO2HDTO getSpo2HDTO()
    {
        return spo2HDTO;
    }

    public int getHeartRateValue()
    {
        return spo2HDTO.getHeartRate();
    }

    public String getFormattedHeartRate()
    {
        return String.valueOf(spo2HDTO.getHeartRate());
    }

    public double getSpo2hValue()
    {
        // Widened to double from the DTO's integer value, so 97 comes back as 97.0.
        return spo2HDTO.getSpo2h();
    }

    public String getFormattedSpo2h()
    {
        return String.valueOf(spo2HDTO.getSpo2h());
    }

    /**
     * The heart rate is not checked. A pulse-only reading, stored with saturation 0, always fails;
     * 69 and 101 fail, while 70 and 100 pass.
     */
    @Override
    public boolean isRightValue()
    {
        // The accepted saturation range is 70 to 100, both ends included.
        return spo2HDTO.getSpo2h() >= MIN_SPO2H && spo2HDTO.getSpo2h() <= MAX_SPO2H;
    }

    public Date getDate()
    {
        if (date == null)
        {
            date = new Date(spo2HDTO.getTimestamp());
        }
        return date;
    }

    @Override
    public int compareTo(SPO2H another)
    {
        return getDate().compareTo(another.getDate());
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof SPO2H))
            return false;
        SPO2H that = (SPO2H) other;
        // Readings in the same millisecond are equal even when their saturation or heart rate
        // differ.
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
        // Writes the cached date, or -1 when getDate has not run; the reader then rebuilds the
        // date from the timestamp.
        dest.writeLong((this.date != null) ? this.date.getTime() : -1);
        dest.writeInt(spo2HDTO.getSpo2h());
        dest.writeInt(spo2HDTO.getHeartRate());
        dest.writeLong(spo2HDTO.getTimestamp());
        dest.writeString(spo2HDTO.getSource());
    }
}
