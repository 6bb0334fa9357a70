/*
 * Holds one otoscope photo record as given to the constructor: an id, a picture url, a thumbnail
 * url and a timestamp, none of which change afterwards.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import java.util.Date;

/**
 * An otoscope photo stored by the backend: the picture and its thumbnail, by url. Equality uses
 * the backend id, ordering the date.
 */
public class OtoscopeData implements Comparable<OtoscopeData>
{

    private String id;
    private String imageUrl;
    private String thumbnailUrl;
    private long timestamp;

    public OtoscopeData(String id, String imageUrl, String thumbnailUrl, long timestamp)
    {
        this.id = id;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.timestamp = timestamp;
    }

    public String getId()
    {
        return id;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public String getThumbnailUrl()
    {
        return thumbnailUrl;
    }

    public Date getDate()
    {
        // Builds a new Date on each call, so a caller may change it without touching this record.
        return new Date(timestamp);
    }

    @Override
    public int compareTo(OtoscopeData another)
    {
        // Ordering and equality differ here: two photos with different ids but the same timestamp
        // compare as 0.
        return getDate().compareTo(another.getDate());
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof OtoscopeData))
            return false;
        OtoscopeData that = (OtoscopeData) other;
        // Only the id decides, so records with different urls or dates but the same id are equal,
        // and two records with null ids are equal too.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode()
    {
        return id != null ? id.hashCode() : 0;
    }
}
