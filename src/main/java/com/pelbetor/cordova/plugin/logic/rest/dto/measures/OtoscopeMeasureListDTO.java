/*
 * A page of OtoscopeMeasureDTO entries, cached per user by OtoscopeInfo; MeasureListDTO copies the
 * given measures.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.pelbetor.cordova.plugin.logic.rest.dto.PaginationDTO;

import java.util.List;

public class OtoscopeMeasureListDTO extends MeasureListDTO<OtoscopeMeasureDTO> {

    public OtoscopeMeasureListDTO(List<OtoscopeMeasureDTO> measures, PaginationDTO pagination) {
        super(measures, pagination);
    }
}
