package com.pelbetor.cordova.plugin.logic.managers.cache;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ValueMeasureListDTO;

/** The temperature pages fetched so far, per user. */
public class TemperatureInfo extends MeasureListInfo<ValueMeasureListDTO> {
}
