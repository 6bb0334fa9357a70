/*
 * Gson fills these fields by reflection from the JSON keys named in the annotations. There are no
 * setters, and any key missing from the message leaves its field null.
 */
package com.pelbetor.cordova.plugin.push.logic;

import com.google.gson.annotations.SerializedName;

/** The "display" part of a push message: the texts a notification shows. */
public class DisplayDTO {

    @SerializedName("name")
    private String name;
    @SerializedName("caller")
    private String caller;
    @SerializedName("header")
    private String header;
    @SerializedName("body")
    private String body;

    public String getName() {
        return name;
    }

    public String getCaller() {
        return caller;
    }

    public String getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }
}
