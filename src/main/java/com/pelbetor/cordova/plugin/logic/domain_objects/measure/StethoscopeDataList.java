/*
 * Holds a page as it was received: a null list becomes an empty one, and any other list is kept by
 * reference, not copied, so changes made through getValues or to the caller's list are shared.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of stethoscope recordings, in the backend's order (newest first).
 * endList is true when no later page is left.
 */
public class StethoscopeDataList
{

    private List<StethoscopeData> values;
    private boolean endList;

    public StethoscopeDataList(List<StethoscopeData> values, boolean endList)
    {
        this.values = values != null ? values : new ArrayList<StethoscopeData>();
        this.endList = endList;
    }

    public List<StethoscopeData> getValues()
    {
        return values;
    }

    public boolean isEndList()
    {
        return endList;
    }
}
