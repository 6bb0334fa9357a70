/*
 * A page of StethomeMeasureDTO entries, cached per user by StethomeInfo; MeasureListDTO copies the
 * given measures.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.pelbetor.cordova.plugin.logic.rest.dto.PaginationDTO;

import java.util.List;

public class StethomeMeasureListDTO extends MeasureListDTO<StethomeMeasureDTO> {

    public StethomeMeasureListDTO(List<StethomeMeasureDTO> measures, PaginationDTO pagination) {
        super(measures, pagination);
    }
}
