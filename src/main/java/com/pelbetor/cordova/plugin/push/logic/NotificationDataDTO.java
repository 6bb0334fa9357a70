/*
 * Gson target for a message's data. display and payload are nested objects parsed into their own
 * DTOs, and any part missing from the JSON stays null.
 */
package com.pelbetor.cordova.plugin.push.logic;

import com.google.gson.annotations.SerializedName;

/** The data of a push message as PushManager passes it on (type, subType, notId, display, payload). */
public class NotificationDataDTO {

    /**
     * Integer rather than int, so a message without notId reads as null rather than 0.
     */
    @SerializedName("notId")
    private Integer notId;
    @SerializedName("display")
    private DisplayDTO displayDTO;
    @SerializedName("payload")
    private PayloadDTO payloadDTO;

    public Integer getNotId() {
        return notId;
    }

    public DisplayDTO getDisplayDTO() {
        return displayDTO;
    }

    public PayloadDTO getPayloadDTO() {
        return payloadDTO;
    }
}
