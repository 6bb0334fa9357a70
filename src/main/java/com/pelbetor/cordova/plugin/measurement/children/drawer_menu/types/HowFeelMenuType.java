/*
 * Maps each menu entry to a path string and back, falling back to HEALTH_MONITOR for any path it
 * does not recognise.
 */
package com.pelbetor.cordova.plugin.measurement.children.drawer_menu.types;

public enum HowFeelMenuType {

    HEALTH_MONITOR("dc1"),
    HEALTH_MONITOR_BLOOD("dc2"),
    STETHOSCOPE("stethoscope"),
    NUTRICENTER("nutricenter"),
    OTOSCOPE("otoscope");

    private String path;

    HowFeelMenuType(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Matching ignores case, so "Otoscope" finds OTOSCOPE; a null or unknown path matches none of
     * the checks and returns HEALTH_MONITOR.
     */
    public static HowFeelMenuType findByPath(String path) {
        if (STETHOSCOPE.getPath().equalsIgnoreCase(path)) {
            return STETHOSCOPE;
        }
        if (NUTRICENTER.getPath().equalsIgnoreCase(path)) {
            return NUTRICENTER;
        }
        if (OTOSCOPE.getPath().equalsIgnoreCase(path)) {
            return OTOSCOPE;
        }
        if (HEALTH_MONITOR_BLOOD.getPath().equalsIgnoreCase(path)) {
            return HEALTH_MONITOR_BLOOD;
        }
        return HEALTH_MONITOR;
    }
}
