/*
 * A page of ValueMeasureDTO entries, shared by the cholesterol, glucose, heart rate, temperature
 * and uric acid caches.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.pelbetor.cordova.plugin.logic.rest.dto.PaginationDTO;

import java.util.List;

public class ValueMeasureListDTO extends MeasureListDTO<ValueMeasureDTO> {

    public ValueMeasureListDTO(List<ValueMeasureDTO> measures, PaginationDTO pagination) {
        super(measures, pagination);
    }
}
