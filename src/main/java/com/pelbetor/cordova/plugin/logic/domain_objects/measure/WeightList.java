/*
 * Copies the given weights into its own list and sorts it by Weight.compareTo, so the caller's
 * list is untouched and the order does not depend on the backend's. Weights with equal dates are
 * all kept. getWeights returns that internal list itself, not a copy.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.measure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One page of weights, ordered oldest first: the history chart takes the last one as the newest.
 * endList is true when no later page is left.
 */
public class WeightList
{

    private ArrayList<Weight> weights;
    private boolean endList;

    public WeightList(List<Weight> weights, boolean endList)
    {
        this.weights = weights != null ? new ArrayList<>(weights) : new ArrayList<Weight>();
        Collections.sort(this.weights);
        this.endList = endList;
    }

    public ArrayList<Weight> getWeights()
    {
        return weights;
    }

    /**
     * The number of weights in this page.
     */
    public int getTotal()
    {
        return weights.size();
    }

    public boolean isEndList()
    {
        return endList;
    }
}
