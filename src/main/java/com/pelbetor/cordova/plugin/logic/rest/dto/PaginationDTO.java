/*
 * Holds only the "next" link; MeasureListDTO treats a null or empty next as the end of the list,
 * so next "" ends it.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto;

import com.google.gson.annotations.SerializedName;

/** A list page's position: the absolute link of the next page, none on the last page. */
public class PaginationDTO {

    @SerializedName("next")
    private String next;

    public PaginationDTO(String next) {
        this.next = next;
    }

    public String getNext() {
        return next;
    }
}
