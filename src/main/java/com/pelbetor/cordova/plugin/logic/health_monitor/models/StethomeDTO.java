/*
 * Immutable reference to an examination stored elsewhere: it holds only the visit id, the time and
 * the source, never the recording itself.
 */
package com.pelbetor.cordova.plugin.logic.health_monitor.models;

/**
 * A StethoMe examination saved on the StethoMe server; externalId is the id of that visit.
 */
public class StethomeDTO {

    private String externalId;
    private long timestamp;
    private String source;

    public StethomeDTO(String externalId, long timestamp, String source) {
        this.externalId = externalId;
        this.timestamp = timestamp;
        this.source = source;
    }

    public static StethomeDTO create(String externalId, long timestamp, String source) {
        // Gives the same result as calling the constructor directly.
        return new StethomeDTO(externalId, timestamp, source);
    }

    public String getExternalId() {
        return externalId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSource() {
        return source;
    }
}
