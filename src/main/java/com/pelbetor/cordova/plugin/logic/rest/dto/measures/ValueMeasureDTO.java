/*
 * Fixes MeasureDTO's payload type to MeasureDataValueDTO; the constructor just forwards its
 * arguments to the superclass.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

public class ValueMeasureDTO extends MeasureDTO<MeasureDataValueDTO> {

    public ValueMeasureDTO(String id, String source, String type, String measurementAt, MeasureDataValueDTO measure) {
        super(id, source, type, measurementAt, measure);
    }
}
