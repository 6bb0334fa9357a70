package com.pelbetor.cordova.plugin.logic.managers.cache;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.ECGMeasureListDTO;

/** The eCG pages fetched so far, per user. */
public class ECGInfo extends MeasureListInfo<ECGMeasureListDTO> {
}
