/*
 * Each constant maps to one DTO getter in Weight.getValue(WeightType); a constant added without a
 * case there makes that method return null.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

/**
 * The values of a scale reading: weight, body mass index, body fat rate, rate of muscle, body
 * water (moisture rate), bone mass, basal metabolic rate, visceral fat, subcutaneous fat rate,
 * protein percentage and physical body age.
 */
public enum WeightType
{
    WEIGHT,
    BMI,
    BFR,
    ROM,
    VWC,
    BM,
    BMR,
    UVI,
    SFR,
    PP,
    BODY_AGE
}
