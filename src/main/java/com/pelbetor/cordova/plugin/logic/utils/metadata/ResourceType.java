package com.pelbetor.cordova.plugin.logic.utils.metadata;

/** The kind of resource a manifest meta-data entry points at. */
public enum ResourceType {
    Drawable,
    Color
}
