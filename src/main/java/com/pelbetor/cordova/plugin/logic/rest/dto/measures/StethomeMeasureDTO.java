/*
 * Fixes MeasureDTO's payload type to MeasureDataStethomeDTO; the constructor only forwards its
 * arguments to the superclass.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

public class StethomeMeasureDTO extends MeasureDTO<MeasureDataStethomeDTO> {

    public StethomeMeasureDTO(String id, String source, String type, String measurementAt, MeasureDataStethomeDTO measure) {
        super(id, source, type, measurementAt, measure);
    }
}
