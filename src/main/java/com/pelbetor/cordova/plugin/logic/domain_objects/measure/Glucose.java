/*
 * Gives BloodMeasure the glucose constants; all behaviour comes from the base class, and CREATOR
 * rebuilds instances from a Parcel through the base Parcel constructor.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import android.os.Parcel;

import com.pelbetor.cordova.plugin.logic.health_monitor.models.BloodMeasureDTO;

/**
 * Blood glucose in mmol/L: low below 3.9 (70 mg/dL), high above 7.8 (140 mg/dL); the test paper
 * reads 1.1 to 33.3.
 */
public class Glucose extends BloodMeasure
{

    /**
     * Parcelable reads this type back through this field, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<Glucose> CREATOR = new Creator<Glucose>()
    {
        @Override
        public Glucose createFromParcel(Parcel source)
        {
            return new Glucose(source);
        }

        @Override
        public Glucose[] newArray(int size)
        {
            return new Glucose[size];
        }
    };

    private static double VALUE_LOW = 3.9;

    private static double VALUE_HIGH = 7.8;

    private static double MIN_VALUE = 1.1;

    private static double MAX_VALUE = 33.3;

    /**
     * E.g. the high limit 7.8 × 18 = 140.4 shows on the MG scale as "140", and the low limit 3.9 ×
     * 18 = 70.2 shows as "70".
     */
    private static double MG_FACTOR = 18.0;

    /**
     * Only the limits can be read from this one.
     */
    public Glucose()
    {
        super();
    }

    public Glucose(BloodMeasureDTO bloodMeasureDTO)
    {
        super(bloodMeasureDTO);
    }

    protected Glucose(Parcel in)
    {
        super(in);
    }

    public static Glucose createFromDTO(BloodMeasureDTO bloodMeasureDTO)
    {
        return new Glucose(bloodMeasureDTO);
    }

    @Override
    protected double getValueLowLimit()
    {
        return VALUE_LOW;
    }

    @Override
    protected double getValueHighLimit()
    {
        return VALUE_HIGH;
    }

    @Override
    protected double getMinValue()
    {
        return MIN_VALUE;
    }

    @Override
    protected double getMaxValue()
    {
        return MAX_VALUE;
    }

    @Override
    protected double getMgFactor()
    {
        return MG_FACTOR;
    }

    @Override
    protected String getMolPattern()
    {
        // One decimal place: 33.3 shows as "33.3" and 6 as "6.0".
        return "#0.0";
    }
}
