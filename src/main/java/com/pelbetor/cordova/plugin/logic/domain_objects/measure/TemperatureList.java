/*
 * Same shape for temperatures: null values become an empty list, and a given list is stored and
 * returned as the same object, so its order and contents stay exactly the caller's.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of temperatures, in the backend's order (newest first).
 * endList is true when no later page is left.
 */
public class TemperatureList
{

    private List<Temperature> values;
    private boolean endList;

    public TemperatureList(List<Temperature> values, boolean endList)
    {
        this.values = values != null ? values : new ArrayList<Temperature>();
        this.endList = endList;
    }

    public List<Temperature> getValues()
    {
        return values;
    }

    public boolean isEndList()
    {
        return endList;
    }
}
