/*
 * Fixes MeasureDTO's payload type to MeasureDataWeightDTO; the constructor only forwards its
 * arguments to the superclass.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

public class WeightMeasureDTO extends MeasureDTO<MeasureDataWeightDTO> {

    public WeightMeasureDTO(String id, String source, String type, String measurementAt, MeasureDataWeightDTO measure) {
        super(id, source, type, measurementAt, measure);
    }
}
