/*
 * Otoscope payload holding the "image_url" and "thumbnail_url" strings;
 * MeasureImageDataOtoscopeDTO uses the keys "image" and "thumbnail" instead, so the two do not
 * read the same JSON.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.google.gson.annotations.SerializedName;

public class MeasureDataOtoscopeDTO {

    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    public MeasureDataOtoscopeDTO(String imageUrl, String thumbnailUrl) {
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
