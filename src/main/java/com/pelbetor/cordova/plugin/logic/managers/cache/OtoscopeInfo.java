package com.pelbetor.cordova.plugin.logic.managers.cache;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.OtoscopeMeasureListDTO;

/** The otoscope pages fetched so far, per user. */
public class OtoscopeInfo extends MeasureListInfo<OtoscopeMeasureListDTO> {
}
