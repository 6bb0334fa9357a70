/*
 * Audio payload with three strings from the JSON keys "audio", "mode" and "audio_url"; unlike
 * MeasureDataStethoscopeDTO, which has only the URL, it also keeps audio and mode, stored as
 * given.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.google.gson.annotations.SerializedName;

public class MeasureAudioDataStethoscopeDTO {

    @SerializedName("audio")
    private String audio;
    @SerializedName("mode")
    private String mode;
    @SerializedName("audio_url")
    private String audioUrl;

    public MeasureAudioDataStethoscopeDTO(String audio, String mode, String audioUrl) {
        this.audio = audio;
        this.mode = mode;
        this.audioUrl = audioUrl;
    }

    public String getAudio() {
        return audio;
    }

    public String getMode() {
        return mode;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}
