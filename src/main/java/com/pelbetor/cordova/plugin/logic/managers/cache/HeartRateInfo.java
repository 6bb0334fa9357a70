package com.pelbetor.cordova.plugin.logic.managers.cache;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ValueMeasureListDTO;

/** The heartRate pages fetched so far, per user. */
public class HeartRateInfo extends MeasureListInfo<ValueMeasureListDTO> {
}
