/*
 * Fixes MeasureDTO's payload type to MeasureDataStethoscopeDTO; the constructor only forwards its
 * arguments to the superclass.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

public class StethoscopeMeasureDTO extends MeasureDTO<MeasureDataStethoscopeDTO> {

    public StethoscopeMeasureDTO(String id, String source, String type, String measurementAt, MeasureDataStethoscopeDTO measure) {
        super(id, source, type, measurementAt, measure);
    }
}
