/*
 * Body-composition payload from a scale reading: eleven boxed Double values, each bound by
 * @SerializedName to a snake_case JSON key, so "body_fat_rate" fills bodyFatRate and "weight"
 * fills weight. A key missing from the JSON leaves its field null, so every getter may return null
 * and callers must check before unboxing. Nothing is computed or checked here; each getter returns
 * its field unchanged.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.google.gson.annotations.SerializedName;

public class MeasureDataWeightDTO {

    @SerializedName("body_fat_rate")
    private Double bodyFatRate;
    @SerializedName("bone_mass")
    private Double boneMass;
    /**
     * Read from the JSON as given; bodyMassIndex is not derived from weight and height here.
     */
    @SerializedName("body_mass_index")
    private Double bodyMassIndex;
    @SerializedName("basal_metabolic_rate")
    private Double basalMetabolicRate;
    @SerializedName("physical_body_age")
    private Double physicalBodyAge;
    @SerializedName("protein_percentage")
    private Double proteinPercentage;
    @SerializedName("rate_of_muscle")
    private Double rateOfMuscle;
    @SerializedName("subcutaneous_fat_rate")
    private Double subcutaneousFatRate;
    @SerializedName("visceral_fat")
    private Double visceralFat;
    @SerializedName("moisture_rate")
    private Double moistureRate;
    @SerializedName("weight")
    private Double weight;

    /**
     * All eleven arguments share the type Double and follow the field order, so the compiler
     * cannot catch two swapped values; keep every call site in this exact order.
     */
    public MeasureDataWeightDTO(Double bodyFatRate, Double boneMass, Double bodyMassIndex, Double basalMetabolicRate, Double physicalBodyAge, Double proteinPercentage, Double rateOfMuscle, Double subcutaneousFatRate, Double visceralFat, Double moistureRate, Double weight) {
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

    public Double getWeight() {
        return weight;
    }
}
