/*
 * Holds one page of blood pressures plus a flag for whether more pages remain; a null list becomes
 * an empty one.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of blood pressures, in the backend's order (newest first).
 * endList is true when no later page is left.
 */
public class PressureList
{

    private List<Pressure> values;
    private boolean endList;

    public PressureList(List<Pressure> values, boolean endList)
    {
        // The given list is kept, not copied, so later changes the caller makes show here.
        this.values = values != null ? values : new ArrayList<Pressure>();
        this.endList = endList;
    }

    public List<Pressure> getValues()
    {
        return values;
    }

    public boolean isEndList()
    {
        return endList;
    }
}
