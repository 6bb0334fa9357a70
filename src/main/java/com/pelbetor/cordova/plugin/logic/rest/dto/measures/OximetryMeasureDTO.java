/*
 * Fixes MeasureDTO's payload type to MeasureDataOximetryDTO; the constructor only forwards its
 * arguments to the superclass.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

public class OximetryMeasureDTO extends MeasureDTO<MeasureDataOximetryDTO> {

    public OximetryMeasureDTO(String id, String source, String type, String measurementAt, MeasureDataOximetryDTO measure) {
        super(id, source, type, measurementAt, measure);
    }
}
