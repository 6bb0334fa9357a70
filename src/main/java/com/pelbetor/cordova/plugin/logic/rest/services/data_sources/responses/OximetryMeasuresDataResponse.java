/*
 * Fixes T to OximetryMeasureDTO so Gson can resolve the list element type.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.OximetryMeasureDTO;

public class OximetryMeasuresDataResponse extends MeasuresDataResponse<OximetryMeasureDTO> {
}
