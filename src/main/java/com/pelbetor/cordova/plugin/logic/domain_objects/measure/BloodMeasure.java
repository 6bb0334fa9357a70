/*
 * Shared core of blood test results: each subclass supplies only constants, and this class turns
 * them and the wrapped DTO into high and low flags, a range check and text in either scale. The
 * value stays in mmol/L and is converted only when formatted. The date is taken from the DTO
 * timestamp on first use, cached, and carried through a Parcel with the DTO, so a subclass CREATOR
 * only has to call the Parcel constructor.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbetor.cordova.plugin.logic.health_monitor.models.BloodMeasureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.BloodMeasureScaleType;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * A blood test result. The monitor gives, and the backend stores, the value in mmol/L; the MG
 * scale shows it in mg/dL. Each kind supplies its limits and its mg/dL factor. A kind built with
 * no DTO only answers its limits. Equality, hashing and ordering use the date alone.
 */
public abstract class BloodMeasure implements Parcelable, Measure, Comparable<BloodMeasure>
{

    /**
     * Filled on the first getDate call; while it is null, writeToParcel records it as -1.
     */
    private Date date = null;

    private BloodMeasureDTO bloodMeasureDTO;

    protected BloodMeasure()
    {
    }

    protected BloodMeasure(BloodMeasureDTO bloodMeasureDTO)
    {
        this.bloodMeasureDTO = bloodMeasureDTO;
    }

    /**
     * Reads must keep the order used by writeToParcel: the cached date first, then the DTO fields.
     */
    protected BloodMeasure(Parcel in)
    {
        long dateMillis = in.readLong();
        // -1 means the date was never computed before writing; getDate rebuilds it from the
        // timestamp later.
        this.date = dateMillis != -1 ? new Date(dateMillis) : null;
        // The flag byte from writeToParcel: 0 means there is no DTO, so an instance that only
        // carries limits round-trips without one.
        if (in.readByte() != 0)
        {
            double value = in.readDouble();
            long timestamp = in.readLong();
            String source = in.readString();
            bloodMeasureDTO = new BloodMeasureDTO(value, timestamp, source);
        }
    }

    /**
     * mmol/L below which the value is low.
     */
    protected abstract double getValueLowLimit();

    /**
     * mmol/L above which the value is high.
     */
    protected abstract double getValueHighLimit();

    /**
     * The range, in mmol/L, the test paper can measure.
     */
    protected abstract double getMinValue();

    protected abstract double getMaxValue();

    /**
     * mg/dL in one mmol/L.
     */
    protected abstract double getMgFactor();

    /**
     * The DecimalFormat pattern of a value in mmol/L.
     */
    protected abstract String getMolPattern();

    public BloodMeasureDTO getBloodMeasureDTO()
    {
        return bloodMeasureDTO;
    }

    /**
     * In mmol/L.
     */
    public double getValue()
    {
        return bloodMeasureDTO.getValue();
    }

    public boolean isValueHigh()
    {
        // Strictly greater, so a glucose of exactly 7.8 is not high.
        return getValue() > getValueHighLimit();
    }

    public boolean isValueLow()
    {
        return getValue() < getValueLowLimit();
    }

    public String getFormattedMeassure(BloodMeasureScaleType scale)
    {
        return format(getValue(), scale);
    }

    public String getFormattedValueHigh(BloodMeasureScaleType scale)
    {
        return format(getValueHighLimit(), scale);
    }

    public String getFormattedValueLow(BloodMeasureScaleType scale)
    {
        return format(getValueLowLimit(), scale);
    }

    /**
     * MG shows whole mg/dL; any other scale, null included, shows mmol/L.
     */
    private String format(double mmolValue, BloodMeasureScaleType scale)
    {
        // E.g. glucose 6.0 mmol/L: MG gives 6.0 × 18 = 108 and shows "108"; any other scale shows
        // "6.0". DecimalFormat uses the default locale, so the decimal separator may be a comma.
        if (BloodMeasureScaleType.MG.equals(scale))
            return new DecimalFormat("#0").format(mmolValue * getMgFactor());
        return new DecimalFormat(getMolPattern()).format(mmolValue);
    }

    @Override
    public boolean isRightValue()
    {
        // Both ends of the test paper's range are included.
        return getValue() >= getMinValue() && getValue() <= getMaxValue();
    }

    public Date getDate()
    {
        if (date == null)
        {
            date = new Date(bloodMeasureDTO.getTimestamp());
        }
        return date;
    }

    @Override
    public int compareTo(BloodMeasure another)
    {
        return getDate().compareTo(another.getDate());
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null || other.getClass() != getClass())
            return false;
        BloodMeasure that = (BloodMeasure) other;
        // getClass is used, not instanceof, so a Glucose and a Cholesterol with the same date are
        // never equal.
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
        // Writes the cached date, not the DTO timestamp, or -1 if getDate was never called.
        dest.writeLong((this.date != null) ? this.date.getTime() : -1);
        dest.writeByte((byte) (bloodMeasureDTO != null ? 1 : 0));
        if (bloodMeasureDTO != null)
        {
            dest.writeDouble(bloodMeasureDTO.getValue());
            dest.writeLong(bloodMeasureDTO.getTimestamp());
            dest.writeString(bloodMeasureDTO.getSource());
        }
    }
}
