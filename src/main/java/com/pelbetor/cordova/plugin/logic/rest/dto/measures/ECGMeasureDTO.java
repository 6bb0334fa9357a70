/*
 * Fixes MeasureDTO's payload type to MeasureDataECGDTO; the constructor just forwards its
 * arguments to the superclass.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

public class ECGMeasureDTO extends MeasureDTO<MeasureDataECGDTO> {

    public ECGMeasureDTO(String id, String source, String type, String measurementAt, MeasureDataECGDTO measure) {
        super(id, source, type, measurementAt, measure);
    }
}
