/*
 * Supplies the uric acid constants to BloodMeasure through its protected getters; the constructors
 * only pass their input to super. CREATOR rebuilds an instance from a Parcel through the protected
 * constructor. The low and high limits mark abnormal results, while the min and max bound what the
 * paper can read.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import android.os.Parcel;

import com.pelbetor.cordova.plugin.logic.health_monitor.models.BloodMeasureDTO;

/**
 * Uric acid in mmol/L: low below 0.15 (2.5 mg/dL), high above 0.42 (7.0 mg/dL); the test paper
 * reads 0.18 to 1.19.
 */
public class UricAcid extends BloodMeasure
{

    public static final Creator<UricAcid> CREATOR = new Creator<UricAcid>()
    {
        @Override
        public UricAcid createFromParcel(Parcel source)
        {
            return new UricAcid(source);
        }

        @Override
        public UricAcid[] newArray(int size)
        {
            return new UricAcid[size];
        }
    };

    private static double VALUE_LOW = 0.15;

    private static double VALUE_HIGH = 0.42;

    private static double MIN_VALUE = 0.18;

    private static double MAX_VALUE = 1.19;

    /**
     * 0.42 × 16.81 ≈ 7.06 and 0.15 × 16.81 ≈ 2.52, which match the mg/dL limits given for the
     * class.
     */
    private static double MG_FACTOR = 16.81;

    /**
     * Only the limits can be read from this one.
     */
    public UricAcid()
    {
        super();
    }

    public UricAcid(BloodMeasureDTO bloodMeasureDTO)
    {
        super(bloodMeasureDTO);
    }

    protected UricAcid(Parcel in)
    {
        super(in);
    }

    public static UricAcid createFromDTO(BloodMeasureDTO bloodMeasureDTO)
    {
        return new UricAcid(bloodMeasureDTO);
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
        // As a DecimalFormat pattern it keeps at least one integer digit and exactly two decimals,
        // so 0.3 reads "0.30".
        return "#0.00";
    }
}
