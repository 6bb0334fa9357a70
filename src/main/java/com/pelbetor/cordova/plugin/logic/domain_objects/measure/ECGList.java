/*
 * Holds one page of ECG recordings plus a flag for whether more pages remain; a null list becomes
 * an empty one.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of ECG recordings, in the backend's order (newest first).
 * endList is true when no later page is left.
 */
public class ECGList
{

    private List<ECG> values;
    private boolean endList;

    public ECGList(List<ECG> values, boolean endList)
    {
        // The given list is kept, not copied.
        this.values = values != null ? values : new ArrayList<ECG>();
        this.endList = endList;
    }

    public List<ECG> getValues()
    {
        return values;
    }

    public boolean isEndList()
    {
        return endList;
    }
}
