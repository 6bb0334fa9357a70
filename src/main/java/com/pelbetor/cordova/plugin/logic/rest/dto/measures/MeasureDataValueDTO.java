/*
 * Single-number payload of ValueMeasureDTO, shared by the cholesterol, glucose, heart rate,
 * temperature and uric acid lists.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.google.gson.annotations.SerializedName;

public class MeasureDataValueDTO {

    @SerializedName("value")
    private Double value;

    public MeasureDataValueDTO(Double value) {
        this.value = value;
    }

    public Double getValue() {
        return value;
    }
}
