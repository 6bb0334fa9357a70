/*
 * Fixes T to StethoscopeMeasureDTO so Gson can resolve the list element type.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.StethoscopeMeasureDTO;

public class StethoscopeMeasuresDataResponse extends MeasuresDataResponse<StethoscopeMeasureDTO> {
}
