/*
 * Pages are joined by append, and the newest page's pagination decides where the next fetch goes.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.measures;

import com.pelbetor.cordova.plugin.logic.rest.dto.PaginationDTO;

import java.util.ArrayList;
import java.util.List;

/** The measures fetched so far of one list, and where its next page is. */
public class MeasureListDTO<T> {

    private final List<T> measures;
    private PaginationDTO pagination;

    public MeasureListDTO(List<T> measures, PaginationDTO pagination) {
        // A null list becomes empty, and the copy lets append add even when the caller's list is
        // fixed-size.
        this.measures = measures != null ? new ArrayList<>(measures) : new ArrayList<>();
        this.pagination = pagination;
    }

    public List<T> getMeasuresDTOs() {
        return measures;
    }

    public boolean isEndList() {
        return pagination == null || pagination.getNext() == null || pagination.getNext().isEmpty();
    }

    public String getNextLink() {
        return pagination != null ? pagination.getNext() : null;
    }

    /** Appends a later page. */
    public void append(MeasureListDTO<T> page) {
        measures.addAll(page.measures);
        // Replaced, not merged, so isEndList and getNextLink reflect the latest page.
        pagination = page.pagination;
    }
}
