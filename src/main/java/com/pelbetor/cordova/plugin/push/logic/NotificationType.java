/*
 * Lookup table from the push data's type string to a kind and its notification id, searched
 * linearly over values() in declaration order.
 */
package com.pelbetor.cordova.plugin.push.logic;

/**
 * The kinds of push message, by the "type" value of their data. Each kind is shown under one fixed
 * notification id, so a new message of a kind replaces the previous one.
 */
public enum NotificationType {

    /**
     * Ids 1 to 14 are all different, so no two kinds overwrite each other's notification; a new
     * kind needs an id not used here.
     */
    INBOX("inbox", 1),
    TREATMENT_ALARM("treatment_alarm", 2),
    TRACING_POLL("tracing_poll", 3),
    ASSITANCE_TAKEN("assistance_taken", 4),
    ASSITANCE_CRITICAL_EMERGENCY("assistance_critical_emergency", 5),
    ASSITANCE_END("assistance_end", 6),
    ASSITANCE_TO_APPOINTMENT("assistance_to_appointment", 7),
    ASSITANCE_TO_ONLINE("assistance_to_online", 8),
    ASSITANCE_TO_FACE_TO_FACE("assistance_to_face_to_face", 9),
    APP_LOGOUT("app_logout", 10),
    APP_RELOAD("app_reload", 11),
    VIDEO_CALL_INIT("video_call_init", 12),
    VIDEO_CALL_END("video_call_end", 13),
    CUSTOM("custom", 14),
    /** Any other or missing type: the message is ignored. */
    UNKNOWN(null, 0);

    private final String type;
    /**
     * Id 0 belongs only to UNKNOWN.
     */
    private final int notificationId;

    NotificationType(String type, int notificationId) {
        this.type = type;
        this.notificationId = notificationId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /** The kind with that "type" value (case ignored); UNKNOWN, never null, for any other. */
    public static NotificationType findByType(String type) {
        for (NotificationType notificationType : values()) {
            // The null check skips UNKNOWN, whose type is null, so UNKNOWN is reached only through
            // the fallback; a null input matches nothing and also yields UNKNOWN.
            if (notificationType.type != null && notificationType.type.equalsIgnoreCase(type)) {
                return notificationType;
            }
        }
        return UNKNOWN;
    }
}
