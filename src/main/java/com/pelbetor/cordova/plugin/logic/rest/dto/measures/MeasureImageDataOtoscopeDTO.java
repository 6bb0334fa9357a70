/*
 * Otoscope image payload holding the "image" and "thumbnail" strings, stored as given;
 * MeasureDataOtoscopeDTO reads "image_url" and "thumbnail_url" instead.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.google.gson.annotations.SerializedName;

public class MeasureImageDataOtoscopeDTO {

    @SerializedName("image")
    private String image;
    @SerializedName("thumbnail")
    private String thumbnail;

    public MeasureImageDataOtoscopeDTO(String image, String thumbnail) {
        this.image = image;
        this.thumbnail = thumbnail;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
