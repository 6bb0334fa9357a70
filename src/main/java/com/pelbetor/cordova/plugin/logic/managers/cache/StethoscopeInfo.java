package com.pelbetor.cordova.plugin.logic.managers.cache;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.StethoscopeMeasureListDTO;

/** The stethoscope pages fetched so far, per user. */
public class StethoscopeInfo extends MeasureListInfo<StethoscopeMeasureListDTO> {
}
