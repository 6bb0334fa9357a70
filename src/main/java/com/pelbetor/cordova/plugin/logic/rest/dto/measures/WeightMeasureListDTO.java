/*
 * A page of WeightMeasureDTO entries, cached per user by WeightInfo; MeasureListDTO copies the
 * given measures.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.pelbetor.cordova.plugin.logic.rest.dto.PaginationDTO;

import java.util.List;

public class WeightMeasureListDTO extends MeasureListDTO<WeightMeasureDTO> {

    public WeightMeasureListDTO(List<WeightMeasureDTO> measures, PaginationDTO pagination) {
        super(measures, pagination);
    }
}
