/*
 * Holds one page of blood tests plus a flag that says whether more pages remain; a null list
 * becomes an empty one, so getValues never returns null.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of blood tests of one kind, in the backend's order (newest first).
 * endList is true when no later page is left.
 */
public class BloodMeasureList
{

    private List<BloodMeasure> values;
    private boolean endList;

    public BloodMeasureList(List<BloodMeasure> values, boolean endList)
    {
        // The given list is kept, not copied, so later changes the caller makes show here.
        this.values = values != null ? values : new ArrayList<BloodMeasure>();
        this.endList = endList;
    }

    public List<BloodMeasure> getValues()
    {
        return values;
    }

    public boolean isEndList()
    {
        return endList;
    }
}
