/*
 * Wraps the "pagination" object of a response body; getPagination returns null when that key is
 * absent.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto;

import com.google.gson.annotations.SerializedName;

public class MetaDTO {

    @SerializedName("pagination")
    private PaginationDTO pagination;

    public PaginationDTO getPagination() {
        return pagination;
    }
}
