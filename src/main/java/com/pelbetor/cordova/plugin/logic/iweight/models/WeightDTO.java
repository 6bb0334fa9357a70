/*
 * Carries one scale reading, final or settling, with its weight, body metrics, time and origin.
 * Instances come only from the three factories, which decide finalValue and which metrics are
 * null; the private constructor stores whatever it is given. The object is Parcelable so it can
 * pass between Android components: writeToParcel writes the fields in one fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. No setters
 * exist, so the fields never change after construction.
 */
package com.pelbetor.cordova.plugin.logic.iweight.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A scale reading. Readings that are still settling (isFinalValue false) carry the weight only,
 * and every body metric is null; they are never saved. A final value from the scale carries every
 * metric, 0 for one it could not measure. A value entered by hand carries the weight only: its
 * metrics are null, so screens show none (e.g. a gap in a metric's history chart).
 */
public class WeightDTO implements Parcelable {

    /**
     * Android uses this to rebuild a WeightDTO from a Parcel; createFromParcel hands off to the
     * Parcel constructor, and newArray only makes an empty array of the asked size.
     */
    public static final Creator<WeightDTO> CREATOR = new Creator<WeightDTO>() {
        @Override
        public WeightDTO createFromParcel(Parcel source) {
            return new WeightDTO(source);
        }

        @Override
        public WeightDTO[] newArray(int size) {
            return new WeightDTO[size];
        }
    };

    /**
     * The time of the reading, written and read as the first value in the Parcel.
     */
    private long timestamp;
    /**
     * Where the reading came from, e.g. "user" for one entered by hand; writeString and readString
     * carry a null through the Parcel round trip unchanged.
     */
    private String source;
    private boolean finalValue;

    /** kg */
    private Double weight;
    /** % */
    private Double bodyFatRate;
    /** kg */
    private Double boneMass;
    /** kg/m2 */
    private Double bodyMassIndex;
    /** kcal */
    private Double basalMetabolicRate;
    /** years */
    private Double physicalBodyAge;
    /** % */
    private Double proteinPercentage;
    /** % */
    private Double rateOfMuscle;
    /** % */
    private Double subcutaneousFatRate;
    /** level */
    private Double visceralFat;
    /** % (body water) */
    private Double moistureRate;

    /**
     * The metrics come first and weight, timestamp and source come last, which differs from the
     * field order; all three factories pass arguments in this order, so any change here must be
     * made in each of them.
     */
    private WeightDTO(boolean finalValue, Double bodyFatRate, Double boneMass, Double bodyMassIndex,
                      Double basalMetabolicRate, Double physicalBodyAge, Double proteinPercentage,
                      Double rateOfMuscle, Double subcutaneousFatRate, Double visceralFat,
                      Double moistureRate, Double weight, long timestamp, String source) {
        this.finalValue = finalValue;
        this.bodyFatRate = bodyFatRate;
        this.boneMass = boneMass;
        this.bodyMassIndex = bodyMassIndex;
        this.basalMetabolicRate = basalMetabolicRate;
        this.physicalBodyAge = physicalBodyAge;
        this.proteinPercentage = proteinPercentage;
        this.rateOfMuscle = rateOfMuscle;
        this.subcutaneousFatRate = subcutaneousFatRate;
        this.visceralFat = visceralFat;
        this.moistureRate = moistureRate;
        this.weight = weight;
        this.timestamp = timestamp;
        this.source = source;
    }

    /**
     * Reads must keep the order used by writeToParcel.
     */
    protected WeightDTO(Parcel in) {
        this.timestamp = in.readLong();
        this.source = in.readString();
        // finalValue travels as one byte, and any non-zero byte reads back as true, matching the 1
        // or 0 that writeToParcel writes.
        this.finalValue = in.readByte() != 0;
        // readValue returns the Double or the null that writeValue wrote, so a missing metric
        // stays null and does not turn into 0.
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.bodyFatRate = (Double) in.readValue(Double.class.getClassLoader());
        this.boneMass = (Double) in.readValue(Double.class.getClassLoader());
        this.bodyMassIndex = (Double) in.readValue(Double.class.getClassLoader());
        this.basalMetabolicRate = (Double) in.readValue(Double.class.getClassLoader());
        this.physicalBodyAge = (Double) in.readValue(Double.class.getClassLoader());
        this.proteinPercentage = (Double) in.readValue(Double.class.getClassLoader());
        this.rateOfMuscle = (Double) in.readValue(Double.class.getClassLoader());
        this.subcutaneousFatRate = (Double) in.readValue(Double.class.getClassLoader());
        this.visceralFat = (Double) in.readValue(Double.class.getClassLoader());
        this.moistureRate = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * A final value with the weight only, e.g. one entered by hand (source "user"); every body
     * metric is null.
     */
    public static WeightDTO create(double weight, long timestamp, String source) {
        // The weight is a primitive, so once boxed it is never null here, while all ten metrics
        // are.
        return new WeightDTO(true, null, null, null, null, null, null, null, null, null, null, weight, timestamp, source);
    }

    /**
     * A final value with its body metrics, in the order of the backend's weight data.
     */
    public static WeightDTO create(Double bodyFatRate, Double boneMass, Double bodyMassIndex,
                                   Double basalMetabolicRate, Double physicalBodyAge, Double proteinPercentage,
                                   Double rateOfMuscle, Double subcutaneousFatRate, Double visceralFat,
                                   Double moistureRate, Double weight, long timestamp, String source) {
        // Stores every argument as given, nulls included, with finalValue true; nothing checks
        // ranges or units.
        return new WeightDTO(true, bodyFatRate, boneMass, bodyMassIndex, basalMetabolicRate, physicalBodyAge,
                proteinPercentage, rateOfMuscle, subcutaneousFatRate, visceralFat, moistureRate, weight, timestamp, source);
    }

    /**
     * A weight that is still settling on the scale.
     */
    public static WeightDTO createIntermediate(double weight, long timestamp, String source) {
        // The same as the weight-only create except that finalValue is false.
        return new WeightDTO(false, null, null, null, null, null, null, null, null, null, null, weight, timestamp, source);
    }

    public boolean isFinalValue() {
        return finalValue;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSource() {
        return source;
    }

    public Double getWeight() {
        return weight;
    }

    public Double getBodyFatRate() {
        return bodyFatRate;
    }

    public Double getBoneMass() {
        return boneMass;
    }

    public Double getBodyMassIndex() {
        return bodyMassIndex;
    }

    public Double getBasalMetabolicRate() {
        return basalMetabolicRate;
    }

    public Double getPhysicalBodyAge() {
        return physicalBodyAge;
    }

    public Double getProteinPercentage() {
        return proteinPercentage;
    }

    public Double getRateOfMuscle() {
        return rateOfMuscle;
    }

    public Double getSubcutaneousFatRate() {
        return subcutaneousFatRate;
    }

    public Double getVisceralFat() {
        return visceralFat;
    }

    public Double getMoistureRate() {
        return moistureRate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: timestamp, source, the
        // finalValue byte, weight, then the ten metrics in field order. A new field must go in at
        // the same place in both.
        dest.writeLong(this.timestamp);
        dest.writeString(this.source);
        dest.writeByte((byte) (this.finalValue ? 1 : 0));
        // writeValue writes a type tag before each value, so a null Double is written as null and
        // can be told apart from 0.
        dest.writeValue(this.weight);
        dest.writeValue(this.bodyFatRate);
        dest.writeValue(this.boneMass);
        dest.writeValue(this.bodyMassIndex);
        dest.writeValue(this.basalMetabolicRate);
        dest.writeValue(this.physicalBodyAge);
        dest.writeValue(this.proteinPercentage);
        dest.writeValue(this.rateOfMuscle);
        dest.writeValue(this.subcutaneousFatRate);
        dest.writeValue(this.visceralFat);
        dest.writeValue(this.moistureRate);
    }
}
