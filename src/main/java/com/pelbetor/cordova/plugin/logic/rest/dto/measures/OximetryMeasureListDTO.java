/*
 * A page of OximetryMeasureDTO entries, cached per user by OximetryInfo; MeasureListDTO copies the
 * given measures.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.pelbetor.cordova.plugin.logic.rest.dto.PaginationDTO;

import java.util.List;

public class OximetryMeasureListDTO extends MeasureListDTO<OximetryMeasureDTO> {

    public OximetryMeasureListDTO(List<OximetryMeasureDTO> measures, PaginationDTO pagination) {
        super(measures, pagination);
    }
}
