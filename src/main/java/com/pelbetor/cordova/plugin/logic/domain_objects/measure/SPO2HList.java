/*
 * Holds one page of pulse oximetry readings plus a flag for whether more pages remain; a null list
 * becomes an empty one.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of pulse oximetry readings, in the backend's order (newest first).
 * endList is true when no later page is left.
 */
public class SPO2HList
{

    private List<SPO2H> values;
    private boolean endList;

    public SPO2HList(List<SPO2H> values, boolean endList)
    {
        // The given list is kept, not copied, so later changes the caller makes show here.
        this.values = values != null ? values : new ArrayList<SPO2H>();
        this.endList = endList;
    }

    public List<SPO2H> getValues()
    {
        return values;
    }

    public boolean isEndList()
    {
        return endList;
    }
}
