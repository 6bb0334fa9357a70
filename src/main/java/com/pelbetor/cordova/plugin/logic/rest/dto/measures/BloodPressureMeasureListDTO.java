/*
 * A page of BloodPressureMeasureDTO entries, the type cached per user by BloodPressureInfo;
 * MeasureListDTO copies the measures and keeps the pagination.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.pelbetor.cordova.plugin.logic.rest.dto.PaginationDTO;

import java.util.List;

public class BloodPressureMeasureListDTO extends MeasureListDTO<BloodPressureMeasureDTO> {

    public BloodPressureMeasureListDTO(List<BloodPressureMeasureDTO> measures, PaginationDTO pagination) {
        super(measures, pagination);
    }
}
