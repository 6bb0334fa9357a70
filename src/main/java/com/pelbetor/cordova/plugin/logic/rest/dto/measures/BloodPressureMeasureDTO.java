/*
 * Fixes MeasureDTO's payload type to MeasureDataBloodPressureDTO; the constructor only forwards
 * its five arguments to the superclass.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

public class BloodPressureMeasureDTO extends MeasureDTO<MeasureDataBloodPressureDTO> {

    public BloodPressureMeasureDTO(String id, String source, String type, String measurementAt, MeasureDataBloodPressureDTO measure) {
        super(id, source, type, measurementAt, measure);
    }
}
