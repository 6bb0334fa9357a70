package com.pelbetor.cordova.plugin.logic.managers.cache;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.BloodPressureMeasureListDTO;

/** The bloodPressure pages fetched so far, per user. */
public class BloodPressureInfo extends MeasureListInfo<BloodPressureMeasureListDTO> {
}
