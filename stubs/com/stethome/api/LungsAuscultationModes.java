/*
 * Stand-in for the StethoMe SDK: lungs auscultation modes. Pro gives the analysis of each
 * recorded point.
 */
package com.stethome.api;

public enum LungsAuscultationModes {
    Pro
}
