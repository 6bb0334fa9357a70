/*
 * Wraps a StethoMe DTO and orders examinations by its timestamp, building a new Date on each
 * getDate call.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import com.pelbetor.cordova.plugin.logic.health_monitor.models.StethomeDTO;

import java.util.Date;

/**
 * A StethoMe examination kept on the StethoMe server; the backend stores its id.
 */
public class StethomeData implements Comparable<StethomeData>
{

    private StethomeDTO stethomeDTO;

    public StethomeData(StethomeDTO stethomeDTO)
    {
        this.stethomeDTO = stethomeDTO;
    }

    public static StethomeData createFromDTO(StethomeDTO stethomeDTO)
    {
        return new StethomeData(stethomeDTO);
    }

    public StethomeDTO getStethomeDTO()
    {
        return stethomeDTO;
    }

    public Date getDate()
    {
        return new Date(stethomeDTO.getTimestamp());
    }

    @Override
    public int compareTo(StethomeData another)
    {
        // Earlier timestamps sort first, so Collections.sort puts the oldest examination at the
        // front.
        return getDate().compareTo(another.getDate());
    }
}
