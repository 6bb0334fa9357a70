/*
 * Names the three blood test kinds the app tells apart.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

/**
 * The blood tests of the health monitor; each has its own test paper and backend type.
 */
public enum BloodMeasureType
{
    GLUCOSE,
    CHOLESTEROL,
    URIC_ACID
}
