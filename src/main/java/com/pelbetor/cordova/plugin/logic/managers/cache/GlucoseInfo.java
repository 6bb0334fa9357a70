package com.pelbetor.cordova.plugin.logic.managers.cache;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ValueMeasureListDTO;

/** The glucose pages fetched so far, per user. */
public class GlucoseInfo extends MeasureListInfo<ValueMeasureListDTO> {
}
