/*
 * Wraps a WeightDTO and adds formatting, a range check and ordering. Every value is read from the
 * DTO on each call, except the date, which is computed once and cached. The Parcel form carries
 * that cache and the DTO, and the constructor from a Parcel reads them back in the same order.
 * Missing values surface as null from getValue(WeightType), as 0 from getValue() and as "-" from
 * the formatted getters.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbetor.cordova.plugin.logic.iweight.models.WeightDTO;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * A scale reading, or a weight entered by hand (source "user", weight only). Equality, hashing
 * and ordering use the date alone.
 */
public class Weight implements Parcelable, Measure, Comparable<Weight>
{

    public static final Creator<Weight> CREATOR = new Creator<Weight>()
    {
        @Override
        public Weight createFromParcel(Parcel source)
        {
            return new Weight(source);
        }

        @Override
        public Weight[] newArray(int size)
        {
            return new Weight[size];
        }
    };

    /**
     * A body fat rate (%) above this value is high.
     */
    public static double WEIGHT_OK = 25;

    /**
     * Exclusive lower bound: a reading of exactly 0 kg fails isRightValue.
     */
    private static double MIN_WEIGHT = 0;

    /**
     * Inclusive upper bound: 300.0 kg passes, 300.1 fails.
     */
    private static double MAX_WEIGHT = 300;

    /**
     * Shown for a value the reading does not carry.
     */
    private static final String EMPTY_VALUE = "-";

    /**
     * Filled lazily by getDate from the DTO timestamp; null only means it has not been computed
     * yet.
     */
    private Date date = null;

    private WeightDTO weightDTO;

    /**
     * A weight in kg entered by hand.
     */
    public Weight(double value, long timestamp)
    {
        // The "user" source here must stay equal to the literal tested in isManualWeight, or
        // hand-entered weights would no longer be recognised.
        weightDTO = WeightDTO.create(value, timestamp, "user");
    }

    /**
     * Reads must keep the order used by writeToParcel: the cached date first, then the DTO.
     */
    protected Weight(Parcel in)
    {
        long dateMillis = in.readLong();
        // -1 is the marker writeToParcel uses for a date not yet computed. getDate then rebuilds
        // it from the DTO, so both paths yield the same value.
        this.date = dateMillis != -1 ? new Date(dateMillis) : null;
        weightDTO = in.readParcelable(WeightDTO.class.getClassLoader());
    }

    public Weight(WeightDTO weightDTO)
    {
        this.weightDTO = weightDTO;
    }

    public static Weight createFromDTO(WeightDTO weightDTO)
    {
        return new Weight(weightDTO);
    }

    public WeightDTO getWeightDTO()
    {
        return weightDTO;
    }

    /**
     * True for a weight entered by hand, which carries the weight only.
     */
    public boolean isManualWeight()
    {
        return "user".equals(weightDTO.getSource());
    }

    /**
     * The weight in kg (0 when the reading has none).
     */
    public double getValue()
    {
        // Unboxes the DTO's Double only after the null check; the resulting 0 then fails
        // isRightValue.
        return weightDTO.getWeight() != null ? weightDTO.getWeight() : 0;
    }

    /**
     * The value of one kind, null when the reading does not carry it.
     */
    public Double getValue(WeightType type)
    {
        switch (type)
        {
            case WEIGHT:
                return weightDTO.getWeight();
            case BMI:
                return weightDTO.getBodyMassIndex();
            case BFR:
                return weightDTO.getBodyFatRate();
            case ROM:
                return weightDTO.getRateOfMuscle();
            case VWC:
                return weightDTO.getMoistureRate();
            case BM:
                return weightDTO.getBoneMass();
            case BMR:
                return weightDTO.getBasalMetabolicRate();
            case UVI:
                return weightDTO.getVisceralFat();
            case SFR:
                return weightDTO.getSubcutaneousFatRate();
            case PP:
                return weightDTO.getProteinPercentage();
            case BODY_AGE:
                return weightDTO.getPhysicalBodyAge();
        }
        // Reached only if a WeightType constant has no case above.
        return null;
    }

    public String getFormattedWeight()
    {
        return format(weightDTO.getWeight(), "#0.0");
    }

    public String getFormattedBodyMassIndex()
    {
        return format(weightDTO.getBodyMassIndex(), "#0.0");
    }

    public String getFormattedBodyFatRate()
    {
        return format(weightDTO.getBodyFatRate(), "#0.0");
    }

    public String getFormattedRateOfMuscle()
    {
        return format(weightDTO.getRateOfMuscle(), "#0.0");
    }

    public String getFormattedMoistureRate()
    {
        return format(weightDTO.getMoistureRate(), "#0.0");
    }

    public String getFormattedBoneMass()
    {
        return format(weightDTO.getBoneMass(), "#0.0");
    }

    public String getFormattedBasalMetabolicRate()
    {
        // Whole numbers: a rate of 1543.6 is shown as "1544".
        return format(weightDTO.getBasalMetabolicRate(), "#0");
    }

    public String getFormattedVisceralFat()
    {
        return format(weightDTO.getVisceralFat(), "#0");
    }

    public String getFormattedSubcutaneousFatRate()
    {
        return format(weightDTO.getSubcutaneousFatRate(), "#0.0");
    }

    public String getFormattedProteinPercentage()
    {
        return format(weightDTO.getProteinPercentage(), "#0.0");
    }

    /**
     * Whole years; the scale sends 0 when it could not work the age out, shown as "0".
     */
    public String getFormattedPhysicalBodyAge()
    {
        return format(weightDTO.getPhysicalBodyAge(), "#0");
    }

    private static String format(Double value, String pattern)
    {
        if (value == null)
            return EMPTY_VALUE;
        // Builds a new DecimalFormat on each call with the default locale's symbols, so 72.36 with
        // "#0.0" gives "72.4" or "72,4" depending on the locale.
        return new DecimalFormat(pattern).format(value);
    }

    @Override
    public boolean isRightValue()
    {
        // Above 0 and up to 300 kg.
        return getValue() > MIN_WEIGHT && getValue() <= MAX_WEIGHT;
    }

    public Date getDate()
    {
        if (date == null)
        {
            // Cached so that equals, hashCode and compareTo reuse one Date instead of building one
            // per call.
            date = new Date(weightDTO.getTimestamp());
        }
        return date;
    }

    @Override
    public int compareTo(Weight another)
    {
        return getDate().compareTo(another.getDate());
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof Weight))
            return false;
        Weight that = (Weight) other;
        // Two readings taken in the same millisecond are equal even if their values differ, which
        // keeps equals consistent with compareTo.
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
        // Writes -1 when getDate has not run yet, so the date cache need not be built just to
        // parcel the object.
        dest.writeLong((this.date != null) ? this.date.getTime() : -1);
        dest.writeParcelable(this.weightDTO, flags);
    }
}
