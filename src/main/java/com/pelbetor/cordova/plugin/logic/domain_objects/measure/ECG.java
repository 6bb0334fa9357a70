/*
 * Wraps an ECG DTO for display and for passing between screens. The formatters turn its integer
 * fields into strings, getFormattedMood maps the mood index to a localized label, and getDate
 * caches the DTO timestamp as a Date used for equality and ordering. Parcelling writes the cached
 * date and every DTO field in a fixed order, and the Parcel constructor reads them back into a
 * fresh ECGDTO, so both sides must change together.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.ECGDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An ECG recording: heart rate, HRV, breathing rate, mood, RR interval range, duration and the
 * wave samples. Equality, hashing and ordering use the date alone.
 */
public class ECG implements Parcelable, Measure, Comparable<ECG>
{

    public static final Creator<ECG> CREATOR = new Creator<ECG>()
    {
        @Override
        public ECG createFromParcel(Parcel source)
        {
            return new ECG(source);
        }

        @Override
        public ECG[] newArray(int size)
        {
            return new ECG[size];
        }
    };

    /**
     * Null until getDate is first called; only after that does writeToParcel carry a real date.
     */
    private Date date = null;

    private ECGDTO ecgDTO;

    /**
     * Reads must keep the order used by writeToParcel: the cached date first, then the DTO fields.
     */
    protected ECG(Parcel in)
    {
        long dateMillis = in.readLong();
        this.date = dateMillis != -1 ? new Date(dateMillis) : null;
        // Filled field by field through setters in writeToParcel's order; swapping two int reads
        // would silently mix values rather than fail.
        ecgDTO = new ECGDTO();
        ecgDTO.setHeartRate(in.readInt());
        ecgDTO.setHrv(in.readInt());
        ecgDTO.setBr(in.readInt());
        ecgDTO.setMood(in.readInt());
        ecgDTO.setRrMax(in.readInt());
        ecgDTO.setRrMin(in.readInt());
        ecgDTO.setDuration(in.readLong());
        ecgDTO.setTimestamp(in.readLong());
        // The writer never writes null, and an empty wave comes back as an empty list, so getWave
        // is non-null after a round trip.
        float[] samples = in.createFloatArray();
        List<Float> wave = new ArrayList<>();
        if (samples != null)
        {
            for (float sample : samples)
                wave.add(sample);
        }
        ecgDTO.setWave(wave);
    }

    public ECG(ECGDTO ecgDTO)
    {
        this.ecgDTO = ecgDTO;
    }

    public static ECG createFromDTO(ECGDTO ecgDTO)
    {
        return new ECG(ecgDTO);
    }

    public ECGDTO getEcgDTO()
    {
        return ecgDTO;
    }

    public List<Float> getWave()
    {
        return ecgDTO.getWave();
    }

    public String getFormattedHeartRate()
    {
        return String.valueOf(ecgDTO.getHeartRate());
    }

    public String getHrvFormatedValue()
    {
        return String.valueOf(ecgDTO.getHrv());
    }

    public String getBRFormatedValue()
    {
        return String.valueOf(ecgDTO.getBr());
    }

    public String getRRMaxFormatedValue()
    {
        return String.valueOf(ecgDTO.getRrMax());
    }

    public String getRRMinFormatedValue()
    {
        return String.valueOf(ecgDTO.getRrMin());
    }

    /**
     * The monitor gives the mood as an index from 1 to 100, read in five bands of 20 from calm to
     * agitated; 0 (or anything outside 1 to 100) means no mood was given.
     */
    public String getFormattedMood(Context context)
    {
        int mood = ecgDTO.getMood();
        // E.g. 20 is calm, 21 relaxed and 100 agitated, while 0 and 101 both give the no-mood
        // label.
        if (mood <= 0 || mood > 100)
            return context.getString(R.string.ecg_none);
        else if (mood <= 20)
            return context.getString(R.string.ecg_calm);
        else if (mood <= 40)
            return context.getString(R.string.ecg_relaxed);
        else if (mood <= 60)
            return context.getString(R.string.ecg_balanced);
        else if (mood <= 80)
            return context.getString(R.string.ecg_motivated);
        else
            return context.getString(R.string.ecg_agitated);
    }

    @Override
    public boolean isRightValue()
    {
        // A recording without a heart rate gave no result.
        return ecgDTO.getHeartRate() > 0;
    }

    /**
     * Cached after the first call, so a later change to the DTO timestamp does not move the date
     * used for equality and ordering.
     */
    public Date getDate()
    {
        if (date == null)
        {
            date = new Date(ecgDTO.getTimestamp());
        }
        return date;
    }

    @Override
    public int compareTo(ECG another)
    {
        return getDate().compareTo(another.getDate());
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        // Two recordings are equal when their dates match, whatever their heart rate or wave.
        if (!(other instanceof ECG))
            return false;
        ECG that = (ECG) other;
        return getDate().equals(that.getDate());
    }

    @Override
    public int hashCode()
    {
        return getDate().hashCode();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes the cached date, or -1 when getDate has not run; the reader then recomputes the
        // date from the timestamp.
        dest.writeLong((this.date != null) ? this.date.getTime() : -1);
        dest.writeInt(ecgDTO.getHeartRate());
        dest.writeInt(ecgDTO.getHrv());
        dest.writeInt(ecgDTO.getBr());
        dest.writeInt(ecgDTO.getMood());
        dest.writeInt(ecgDTO.getRrMax());
        dest.writeInt(ecgDTO.getRrMin());
        dest.writeLong(ecgDTO.getDuration());
        dest.writeLong(ecgDTO.getTimestamp());
        List<Float> wave = ecgDTO.getWave();
        // A null wave is written as an empty array and null samples as 0, so the reader always
        // gets a complete float array.
        float[] samples = new float[wave != null ? wave.size() : 0];
        for (int i = 0; i < samples.length; i++)
            samples[i] = wave.get(i) != null ? wave.get(i) : 0f;
        dest.writeFloatArray(samples);
    }
}
