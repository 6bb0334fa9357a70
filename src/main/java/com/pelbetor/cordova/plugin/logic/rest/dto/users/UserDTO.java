/*
 * Profile of one user, read by UsersManager; with no constructor or setters, only deserialization
 * fills it, so any absent key leaves its getter returning null.
 */
package com.pelbetor.cordova.plugin.logic.rest.dto.users;

import com.google.gson.annotations.SerializedName;

public class UserDTO {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image_url")
    private String imageUrl;
    /** "female" or "male". */
    @SerializedName("gender")
    private String gender;
    /**
     * Boxed Integer, like height, so a missing value is null and unboxing it would throw
     * NullPointerException.
     */
    @SerializedName("years")
    private Integer years;
    /** In cm. */
    @SerializedName("height")
    private Integer height;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGender() {
        return gender;
    }

    public Integer getYears() {
        return years;
    }

    public Integer getHeight() {
        return height;
    }
}
