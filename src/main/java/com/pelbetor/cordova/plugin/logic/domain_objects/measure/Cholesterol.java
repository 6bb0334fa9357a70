/*
 * Gives BloodMeasure the cholesterol constants; all behaviour comes from the base class, and
 * CREATOR rebuilds instances from a Parcel through the base Parcel constructor.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import android.os.Parcel;

import com.pelbetor.cordova.plugin.logic.health_monitor.models.BloodMeasureDTO;

/**
 * Total cholesterol in mmol/L: low below 3.1 (120 mg/dL), high above 5.2 (200 mg/dL); the test
 * paper reads 2.6 to 10.4.
 */
public class Cholesterol extends BloodMeasure
{

    /**
     * Parcelable reads this type back through this field, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<Cholesterol> CREATOR = new Creator<Cholesterol>()
    {
        @Override
        public Cholesterol createFromParcel(Parcel source)
        {
            return new Cholesterol(source);
        }

        @Override
        public Cholesterol[] newArray(int size)
        {
            return new Cholesterol[size];
        }
    };

    private static double VALUE_LOW = 3.1;

    private static double VALUE_HIGH = 5.2;

    private static double MIN_VALUE = 2.6;

    private static double MAX_VALUE = 10.4;

    /**
     * E.g. the high limit 5.2 × 38.67 = 201.08 shows on the MG scale as "201", and the low limit
     * 3.1 × 38.67 = 119.88 shows as "120".
     */
    private static double MG_FACTOR = 38.67;

    /**
     * Only the limits can be read from this one.
     */
    public Cholesterol()
    {
        super();
    }

    public Cholesterol(BloodMeasureDTO bloodMeasureDTO)
    {
        super(bloodMeasureDTO);
    }

    protected Cholesterol(Parcel in)
    {
        super(in);
    }

    public static Cholesterol createFromDTO(BloodMeasureDTO bloodMeasureDTO)
    {
        return new Cholesterol(bloodMeasureDTO);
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
        // One decimal place, so 5.2 mmol/L shows as "5.2" and 5 as "5.0".
        return "#0.0";
    }
}
