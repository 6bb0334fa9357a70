/*
 * A page of ECGMeasureDTO entries, cached per user by ECGInfo; MeasureListDTO copies the given
 * measures.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.pelbetor.cordova.plugin.logic.rest.dto.PaginationDTO;

import java.util.List;

public class ECGMeasureListDTO extends MeasureListDTO<ECGMeasureDTO> {

    public ECGMeasureListDTO(List<ECGMeasureDTO> measures, PaginationDTO pagination) {
        super(measures, pagination);
    }
}
