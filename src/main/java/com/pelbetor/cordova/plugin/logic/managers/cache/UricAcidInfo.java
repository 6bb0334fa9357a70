package com.pelbetor.cordova.plugin.logic.managers.cache;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ValueMeasureListDTO;

/** The uricAcid pages fetched so far, per user. */
public class UricAcidInfo extends MeasureListInfo<ValueMeasureListDTO> {
}
