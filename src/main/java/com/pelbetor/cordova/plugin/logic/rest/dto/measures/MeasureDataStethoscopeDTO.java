/*
 * Stethoscope payload holding only the "audio_url" string; MeasureAudioDataStethoscopeDTO carries
 * the same key plus audio and mode.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.google.gson.annotations.SerializedName;

public class MeasureDataStethoscopeDTO {

    @SerializedName("audio_url")
    private String audioUrl;

    public MeasureDataStethoscopeDTO(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}
