/*
 * Wraps a TemperatureDTO reading as a Parcelable measure that can be range-checked, compared with
 * an earlier reading, formatted and ordered by time. The date is built lazily from the DTO
 * timestamp and cached. Equality, hashing and ordering all go through that date, so two readings
 * with the same timestamp count as equal whatever their values. Parceling writes the cached date,
 * or -1, before the DTO, and the parcel constructor reads them back in that same order.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbetor.cordova.plugin.logic.health_monitor.models.TemperatureDTO;

import java.text.DecimalFormat;
import java.util.Date;

public class Temperature implements Parcelable, Measure, Comparable<Temperature>
{

    public static final Creator<Temperature> CREATOR = new Creator<Temperature>()
    {
        @Override
        public Temperature createFromParcel(Parcel source)
        {
            return new Temperature(source);
        }

        @Override
        public Temperature[] newArray(int size)
        {
            return new Temperature[size];
        }
    };

    /**
     * Bounds for isRightValue, inclusive on both ends.
     */
    private static double MIN_TEMPERATURE = 35.5;

    public static double TEMPERATURE_FEVER = 37.4;

    private static double MAX_TEMPERATURE = 42.5;

    /**
     * Cache for getDate. It stays null until first requested and is parceled as -1 while unset.
     */
    private Date date = null;

    private TemperatureDTO temperatureDTO;

    public Temperature(double value, long timestamp) {
        temperatureDTO = TemperatureDTO.create(value, timestamp, "user");
    }

    protected Temperature(Parcel in)
    {
        // -1 marks a date that was never computed. getDate then rebuilds it from the DTO
        // timestamp, so the result is the same either way.
        long dateMillis = in.readLong();
        this.date = dateMillis != -1 ? new Date(dateMillis) : null;
        temperatureDTO = in.readParcelable(TemperatureDTO.class.getClassLoader());
    }

    public Temperature(TemperatureDTO temperatureDTO)
    {
        this.temperatureDTO = temperatureDTO;
    }

    public static Temperature createFromDTO(TemperatureDTO temperatureDTO)
    {
        return new Temperature(temperatureDTO);
    }

    public TemperatureDTO getTemperatureDTO()
    {
        return temperatureDTO;
    }

    /**
     * Formats the raw, unclamped value to one decimal place, e.g. 36.84 gives "36.8" and 5 gives
     * "5.0".
     */
    public String getFormattedTemperature()
    {
        return new DecimalFormat("#0.0").format(temperatureDTO.getValue());
    }

    public double getValue()
    {

        // Clamped for display: 43.1 reads as 42 and 33.0 as 35. isRightValue, isStableValue and
        // the formatted text use the raw value instead.
        if (temperatureDTO.getValue() < 34)
            return 35;
        else if (temperatureDTO.getValue() > 42)
            return 42;
        else
            return temperatureDTO.getValue();
    }

    @Override
    public boolean isRightValue()
    {
        // Both bounds are inclusive, so 35.5 and 42.5 pass while 35.4 and 42.6 fail.
        if (temperatureDTO.getValue() < MIN_TEMPERATURE || temperatureDTO.getValue() > MAX_TEMPERATURE)
            return false;

        return true;
    }

    /**
     * Accepts this reading when it lies within min_diference of the other, inclusive. With this at
     * 37.0 and the other at 36.8, a min_diference of 0.3 gives the window 36.5 to 37.1 and returns
     * true, while 0.1 gives 36.7 to 36.9 and returns false. A null reading counts as stable.
     */
    public boolean isStableValue(Temperature temperature, double min_diference)
    {
        if (temperature == null)
            return true;

        if (temperatureDTO.getValue() > temperature.getTemperatureDTO().getValue() + min_diference || temperatureDTO.getValue() < temperature.getTemperatureDTO().getValue() - min_diference)
            return false;

        return true;
    }


    public Date getDate()
    {
        if (date == null)
        {
            date = new Date(temperatureDTO.getTimestamp());
        }
        return date;
    }

    /**
     * Orders readings by timestamp, earliest first; the values play no part.
     */
    @Override
    public int compareTo(Temperature another)
    {
        return getDate().compareTo(another.getDate());
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof Temperature))
            return false;
        Temperature that = (Temperature) other;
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
        // Writes only the cached date, so an instance whose date was never requested writes -1.
        dest.writeLong((this.date != null) ? this.date.getTime() : -1);
        dest.writeParcelable(this.temperatureDTO, flags);
    }
}
