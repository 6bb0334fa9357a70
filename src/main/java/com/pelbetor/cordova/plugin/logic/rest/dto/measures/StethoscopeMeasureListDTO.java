/*
 * A page of StethoscopeMeasureDTO entries, cached per user by StethoscopeInfo; MeasureListDTO
 * copies the measures and keeps the pagination.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.pelbetor.cordova.plugin.logic.rest.dto.PaginationDTO;

import java.util.List;

public class StethoscopeMeasureListDTO extends MeasureListDTO<StethoscopeMeasureDTO> {

    public StethoscopeMeasureListDTO(List<StethoscopeMeasureDTO> measures, PaginationDTO pagination) {
        super(measures, pagination);
    }
}
