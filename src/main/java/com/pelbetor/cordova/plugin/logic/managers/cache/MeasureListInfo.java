/*
 * Caches one joined measure list per user id; the first page stored becomes that user's list.
 */
package com.pelbetor.cordova.plugin.logic.managers.cache;

import com.pelbetor.cordova.plugin.logic.rest.dto.measures.MeasureListDTO;

import java.util.HashMap;
import java.util.Map;

/** One kind of measure list per user: the pages fetched so far, joined. */
public abstract class MeasureListInfo<L extends MeasureListDTO> {

    private final Map<String, L> lists = new HashMap<>();

    public L get(String userId) {
        return lists.get(userId);
    }

    @SuppressWarnings("unchecked")
    public void add(L page, String userId) {
        L list = lists.get(userId);
        if (list == null) {
            // This page object is kept and mutated by later appends, and pages are never
            // deduplicated.
            lists.put(userId, page);
        } else {
            list.append(page);
        }
    }
}
