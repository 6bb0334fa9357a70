/*
 * Holds one page of otoscope photos plus a flag for whether more pages remain; a null list becomes
 * an empty one, so getValues never returns null.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of otoscope photos, in the backend's order (newest first).
 * endList is true when no later page is left.
 */
public class OtoscopeDataList
{

    private List<OtoscopeData> values;
    private boolean endList;

    public OtoscopeDataList(List<OtoscopeData> values, boolean endList)
    {
        // The given list is kept, not copied, so later changes the caller makes show here.
        this.values = values != null ? values : new ArrayList<OtoscopeData>();
        this.endList = endList;
    }

    public List<OtoscopeData> getValues()
    {
        return values;
    }

    public boolean isEndList()
    {
        return endList;
    }
}
