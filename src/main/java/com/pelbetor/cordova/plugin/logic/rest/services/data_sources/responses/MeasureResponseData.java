/*
 * Envelope of the addMeasure reply: the saved record under "measure", or null if that key is
 * missing.
 */
package com.pelbetor.cordova.plugin.logic.rest.services.data_sources.responses;

import com.google.gson.annotations.SerializedName;

public class MeasureResponseData {

    @SerializedName("measure")
    private MeasureResponse measure;

    public MeasureResponse getMeasureResponse() {
        return measure;
    }
}
