package com.pelbetor.cordova.plugin.logic.managers.cache;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.StethomeMeasureListDTO;

/** The stethome pages fetched so far, per user. */
public class StethomeInfo extends MeasureListInfo<StethomeMeasureListDTO> {
}
