package com.pelbetor.cordova.plugin.logic.managers.cache;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ValueMeasureListDTO;

/** The cholesterol pages fetched so far, per user. */
public class CholesterolInfo extends MeasureListInfo<ValueMeasureListDTO> {
}
