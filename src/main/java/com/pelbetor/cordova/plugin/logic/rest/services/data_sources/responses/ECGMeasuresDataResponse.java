/*
 * Fixes T to ECGMeasureDTO so Gson knows the element type.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ECGMeasureDTO;

public class ECGMeasuresDataResponse extends MeasuresDataResponse<ECGMeasureDTO> {
}
