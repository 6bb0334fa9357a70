/*
 * Fixes MeasureDTO's payload type to MeasureDataOtoscopeDTO; the constructor only forwards its
 * arguments to the superclass.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

public class OtoscopeMeasureDTO extends MeasureDTO<MeasureDataOtoscopeDTO> {

    public OtoscopeMeasureDTO(String id, String source, String type, String measurementAt, MeasureDataOtoscopeDTO measure) {
        super(id, source, type, measurementAt, measure);
    }
}
