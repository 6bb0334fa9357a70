package com.pelbetor.cordova.plugin.logic.managers.cache;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.WeightMeasureListDTO;

/** The weight pages fetched so far, per user. */
public class WeightInfo extends MeasureListInfo<WeightMeasureListDTO> {
}
