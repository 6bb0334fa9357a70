package com.pelbetor.cordova.plugin.logic.managers.cache;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.OximetryMeasureListDTO;

/** The oximetry pages fetched so far, per user. */
public class OximetryInfo extends MeasureListInfo<OximetryMeasureListDTO> {
}
