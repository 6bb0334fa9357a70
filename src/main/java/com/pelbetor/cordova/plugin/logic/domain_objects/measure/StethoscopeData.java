/*
 * Holds three constructor values and derives two things from them: a Date and a cache file path.
 * Nothing here reads the file or the URL. getDate builds a new Date on each call, so callers may
 * change the returned object freely. Two null ids count as equal, which matches the 0 that
 * hashCode gives them.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import android.content.Context;

import java.io.File;
import java.util.Date;

/**
 * A stethoscope recording stored by the backend as a WAV file at audioUrl. Once downloaded, its
 * PCM samples are kept in a local file named after the backend id. Equality uses that
 * id, ordering the date.
 */
public class StethoscopeData implements Comparable<StethoscopeData>
{

    private String id;
    private String audioUrl;
    private long timestamp;

    public StethoscopeData(String id, String audioUrl, long timestamp)
    {
        this.id = id;
        this.audioUrl = audioUrl;
        this.timestamp = timestamp;
    }

    public String getId()
    {
        return id;
    }

    public String getAudioUrl()
    {
        return audioUrl;
    }

    public Date getDate()
    {
        return new Date(timestamp);
    }

    /**
     * Where the recording's PCM samples are kept: the app's cache folder, "stethoscope/<id>.pcm".
     */
    public String getAudioPCMFilePath(Context context)
    {
        // Only builds the path; neither the folder nor the file is created here. For id "42" it
        // gives "<cache dir>/stethoscope/42.pcm", and a null id gives "null.pcm" through string
        // concatenation.
        return new File(new File(context.getCacheDir(), "stethoscope"), id + ".pcm").getAbsolutePath();
    }

    @Override
    public int compareTo(StethoscopeData another)
    {
        return getDate().compareTo(another.getDate());
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof StethoscopeData))
            return false;
        StethoscopeData that = (StethoscopeData) other;
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode()
    {
        return id != null ? id.hashCode() : 0;
    }
}
